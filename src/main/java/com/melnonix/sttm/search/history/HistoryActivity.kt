/*
 * Shows the signed-in user's verse history from the Firebase Realtime Database, marks which
 * entries are favourites, and sorts them by update time. onCreate builds the HISTORY and
 * FAVOURITE_GROUPS references under USERS/userUid, and onStart/onStop attach and detach one
 * listener on each. The history listener resolves each entry's verse through a coroutine before
 * handing the list to the adapter. The favourites listener rebuilds a set of verse ids and
 * re-flags the rows already shown. Both listeners finish in updateData, which sorts the list and
 * toggles the empty view.
 */
package com.melnonix.sttm.search.history

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.melnonix.sttm.R
import com.melnonix.sttm.base.BaseMaterialNavigationActivity
import com.melnonix.sttm.database.DBManager
import com.melnonix.sttm.database.model.SuperModel
import com.melnonix.sttm.dialog.DoubleChoiceDialog
import com.melnonix.sttm.dialog.bundle_model.DoubleChoiceDialogContentModel
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteItemModel
import com.melnonix.sttm.firebase.FirebaseHistoryModel
import androidx.core.view.isVisible
import com.melnonix.sttm.resources.FirebaseDataManager
import com.melnonix.sttm.search.history.adapter.HistoryAdapter
import com.melnonix.sttm.search.history.adapter.HistoryViewHolder
import com.melnonix.sttm.search.shabadverses.ShabadVersesPagerActivity
import com.melnonix.sttm.utils.ColorStyles
import com.melnonix.sttm.view.SpaceItemDecoration
import com.melnonix.sttm.view.normal_views.ColorThemeImageView
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HistoryActivity : BaseMaterialNavigationActivity(), CoroutineScope, HistoryViewHolder.Listener {
    /**
     * A SupervisorJob serves as the whole context, so launch uses this job plus the dispatcher
     * passed to it, and cancelling it in onDestroy stops any history load still running.
     */
    override val coroutineContext: CompletableJob = SupervisorJob()

    lateinit var historyReference: DatabaseReference
    private lateinit var favouritesReference: DatabaseReference

    private val titleTextView by lazy { findViewById<TextView>(R.id.title_text_view) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val emptyTextView by lazy { findViewById<TextView>(R.id.empty_text_view) }
    private val clearHistoryTextView by lazy { findViewById<TextView>(R.id.clear_history_tv) }
    private val clearHistoryImageView by lazy { findViewById<ColorThemeImageView>(R.id.history_iv) }

    override fun getActivityLayoutResourceId(): Int {
        return R.layout.activity_history
    }

    override fun getSettingsType(): String? {
        return "SEARCH_SETTINGS"
    }

    override fun showMenuOnThisScreen(): Boolean {
        return false
    }

    internal val adapter by lazy { HistoryAdapter(this) }
    private var historyJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSortBtnVisibility(true)
        hideDrawerMenuBtn()

        // Set before anything reads sortAscending, so the list starts in ascending order.
        btnSortIv.tag = "SORT_A"
        btnSortIv.setOnClickListener {
            // The setter rewrites the tag, and updateData then re-sorts the adapter's current list
            // without reloading from Firebase.
            sortAscending = !sortAscending
            btnSortIv.setImageResource(if (sortAscending) R.drawable.ic_material_toolbar_sorting_a else R.drawable.ic_material_toolbar_sorting_z)
            updateData()
        }
        clearHistoryTextView.setOnClickListener { clearHistory() }
        clearHistoryImageView.setOnClickListener { clearHistory() }

        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpaceItemDecoration(this, R.dimen.padding, true, true))

        // Both references must be assigned here: onStart dereferences these lateinit fields, and
        // it always runs after onCreate.
        val userData = FirebaseDatabase.getInstance().getReference("USERS").child(userUid)
        historyReference = userData.child("HISTORY")
        favouritesReference = userData.child("FAVOURITE_GROUPS")
    }

    private fun clearHistory() {
        val dialog = DoubleChoiceDialog()
        val model = DoubleChoiceDialogContentModel()
        model.title = ""
        model.setContentMessage(getString(R.string.clear_history_prompt))
        model.btnLeftText = getString(R.string.no)
        model.btnRightText = getString(R.string.yes)
        val bundle = Bundle()
        bundle.putParcelable("DIALOG_CONTENT", model)
        dialog.arguments = bundle
        dialog.setListener(object : DoubleChoiceDialog.OnDoubleChoiceDialogListener {
            override fun onDialogDismiss() {
                dialog.dismiss()
            }

            override fun onDoubleChoiceDialogLeftButtonClicked() {
                dialog.dismiss()
            }

            override fun onDoubleChoiceDialogRightButtonClicked(position: Int) {
                showProgress(true)
                // Both callback arguments are ignored, so the progress bar is hidden and the
                // snackbar shown whatever the outcome.
                FirebaseDataManager.clearHistory(userUid) { _, _ ->
                    showProgress(false)
                    showSnackBar(getString(R.string.history_cleared))
                }
            }
        })
        dialog.show(fragmentManager, "")
    }

    override fun onStart() {
        super.onStart()
        // A Firebase value listener is called with the current data on attach, so every return to
        // the screen reloads both lists.
        historyReference.addValueEventListener(historyListener)
        favouritesReference.addValueEventListener(favouritesListener)
    }

    override fun onStop() {
        super.onStop()
        historyReference.removeEventListener(historyListener)
        favouritesReference.removeEventListener(favouritesListener)
    }

    override fun onDestroy() {
        coroutineContext.cancel()
        super.onDestroy()
    }

    override fun refreshContentUI() {
        super.refreshContentUI()
        val colorStyles = ColorStyles(this)
        val backgroundColor = colorStyles.getTextBackByTextThemeIndex(settings.selectedTextThemeIndex)
        val textColor = colorStyles.getTextColorByTextThemeIndex(settings.selectedTextThemeIndex)
        rootView.setBackgroundColor(backgroundColor)
        titleTextView.setTextColor(textColor)
        // Rebinds the visible rows after a theme change.
        adapter.notifyDataSetChanged()
    }

    // The sort button's tag holds the current sort order.
    private var sortAscending: Boolean
        get() = btnSortIv.tag == "SORT_A"
        set(value) {
            btnSortIv.tag = if (value) "SORT_A" else "SORT_Z"
        }

    /**
     * Held in a field so that onStop removes the same instance onStart added.
     */
    private val historyListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // Cancels any earlier load so a slower, older snapshot cannot overwrite the list built
            // from this newer one.
            historyJob?.cancel()
            historyJob = launch(Dispatchers.Main) {
                val newList = arrayListOf<FirebaseHistoryModel>()
                snapshot.children.forEach {
                    val model = it.getValue(FirebaseHistoryModel::class.java)
                    if (model != null) {
                        // Suspends on the local verse lookup. The result may be null, and the
                        // entry is still added.
                        model.superModel = getVerse(model.verseId)
                        // Keeps the child's key so a delete can remove exactly this node.
                        model.key = it.key
                        newList.add(model)
                    }
                }
                // Flags favourites before the list reaches the adapter, using whatever favourites
                // set is current at this moment.
                updateFavourites(newList)
                adapter.setData(newList)
                // Sorts the list that was just set and updates the empty state.
                updateData()
            }
        }

        override fun onCancelled(error: DatabaseError) {

        }
    }

    private val favouritesListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // Rebuilt from scratch on each change. Because it is a set, a verse found in several
            // groups counts once.
            favourites.clear()
            snapshot.children.forEach {
                // Two levels: each child of FAVOURITE_GROUPS is a group, and its children are the
                // favourite items.
                it.children.forEach { child ->
                    val model = child.getValue(FavouriteItemModel::class.java)
                    model?.key = child.key
                    if (model != null) {
                        favourites.add(model.verseId)
                    }
                }
            }
            // With no argument, this re-flags the adapter's existing rows. If history has not
            // loaded yet, the list is empty and nothing changes.
            updateFavourites()
            updateData()
        }

        override fun onCancelled(error: DatabaseError) {

        }
    }

    internal fun updateData() {
        // Sorts by updatedTime. For example, times 5, 2, 9 become 2, 5, 9 in ascending order and
        // 9, 5, 2 in descending order. Both sorts are stable, so equal times keep their order.
        adapter.setData(if (sortAscending) adapter.getData().sortedBy { it.updatedTime } else adapter.getData().sortedByDescending { it.updatedTime })
        // The recycler view and the empty text are kept mutually exclusive: an empty list shows
        // only the text.
        emptyTextView.isVisible = adapter.getData().isEmpty()
        recyclerView.isVisible = !emptyTextView.isVisible
        adapter.notifyDataSetChanged()
    }

    private val verses = mutableMapOf<Int, SuperModel>()
    private val favourites = mutableSetOf<Int>()

    internal suspend fun getVerse(id: Int): SuperModel? {
        // Returns the cached entry if present, otherwise queries the local database. The result
        // can be null when neither source has the id.
        return verses[id] ?: DBManager.getSuperModelsById(this, id)
    }

    /**
     * Defaults to the adapter's current rows, so either listener can refresh the flags without
     * rebuilding the list.
     */
    internal fun updateFavourites(items: List<FirebaseHistoryModel> = adapter.getData()) {
        items.forEach { it.favourite = favourites.contains(it.verseId) }
    }

    override fun onViewHolderClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val historyModel = adapter.getItem(position)
        // Opens the verse pager positioned on this entry's verse id.
        ShabadVersesPagerActivity.startWithVerse(this, historyModel.verseId)
    }

    override fun onViewHolderDeleteClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val historyModel = adapter.getItem(position)
        val key = historyModel.key
        // The key comes from the snapshot child in the history listener. The !! fails for any item
        // that was given no key.
        createRemoveDialog(key!!)
    }

    private fun createRemoveDialog(key: String) {
        val model = DoubleChoiceDialogContentModel()
        model.title = getString(R.string.delete)
        model.setContentMessage(getString(R.string.are_you_sure_you_want_to_delete_history))
        model.btnLeftText = getString(R.string.no)
        model.btnRightText = getString(R.string.yes)
        val dialog = DoubleChoiceDialog.getNewInstance()
        val bundle = Bundle(1)
        bundle.putParcelable("DIALOG_CONTENT", model)
        dialog.arguments = bundle
        dialog.setListener(object : DoubleChoiceDialog.OnDoubleChoiceDialogListener {
            override fun onDialogDismiss() {}
            override fun onDoubleChoiceDialogLeftButtonClicked() {
                dialog.dismiss()
            }

            override fun onDoubleChoiceDialogRightButtonClicked(position: Int) {
                // Removes only this history node. The history listener then receives the new
                // snapshot and rebuilds the list.
                historyReference.child(key).removeValue()
            }
        })
        dialog.show(fragmentManager, "")
    }
}

/*
 * Shows the signed-in user's verse and page bookmarks from Firebase in one list, opens a bookmark
 * when it is tapped, and deletes one after a yes/no dialog. Each onStart runs a chain of two
 * one-time reads: the verse listener fills the shared list and only then starts the page read. The
 * page listener appends to that list, sorts it and hands it to the adapter. updateData keeps the
 * empty message and the RecyclerView in step with the adapter's contents.
 */
package com.melnonix.sttm.bookmarks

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
import com.melnonix.sttm.bookmarks.adapter.BookMarkViewHolder
import com.melnonix.sttm.bookmarks.adapter.BookmarksAdapter
import com.melnonix.sttm.dialog.DoubleChoiceDialog
import com.melnonix.sttm.dialog.bundle_model.DoubleChoiceDialogContentModel
import com.melnonix.sttm.firebase.FirebaseBookmarkVerseModel
import com.melnonix.sttm.modern.extensions.isVisible
import com.melnonix.sttm.modern.extensions.setVisible
import com.melnonix.sttm.modern.reading.ReadingPagesActivity
import com.melnonix.sttm.modern.reading.model.PagesQuery
import com.melnonix.sttm.resources.FirebaseDataManager
import com.melnonix.sttm.resources.book.BookPageViewActivity
import com.melnonix.sttm.utils.ColorStyles
import com.melnonix.sttm.view.SpaceItemDecoration
import jp.wasabeef.recyclerview.animators.LandingAnimator

class BookmarksActivity : BaseMaterialNavigationActivity(), BookMarkViewHolder.Listener {

    /**
     * Built lazily on first access, so settingsType from the base activity is read only when the
     * adapter is first needed in onCreate.
     */
    internal val adapter by lazy { BookmarksAdapter(settingsType, this) }
    /**
     * Shared buffer for both listeners: the verse read resets it and the page read appends to it,
     * so it only holds a full result after the page callback.
     */
    val list = ArrayList<FirebaseBookmarkVerseModel>()
    private val titleTextView by lazy { findViewById<TextView>(R.id.title_text_view) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val emptyTextView by lazy { findViewById<TextView>(R.id.empty_text_view) }

    /**
     * Kept so onStop can detach the listener if the one-time read has not answered yet.
     */
    private var verseReference: DatabaseReference? = null
    private var pageReference: DatabaseReference? = null

    private val verseEventListener = object : ValueEventListener {

        override fun onCancelled(databaseError: DatabaseError) {
        }

        // Clearing here, and not in the page listener, is what stops repeated onStart reads from
        // duplicating entries; this callback must finish before the page read starts.
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            list.clear()
            // Children that Firebase cannot map to the model give null and are dropped by
            // mapNotNull; each kept model gets its node key and the VERSE tag, which click and
            // delete handling rely on.
            list.addAll(dataSnapshot.children.mapNotNull { snapshot ->
                val model = snapshot.getValue(FirebaseBookmarkVerseModel::class.java)
                model?.let {
                    model.key = snapshot.key
                    model.type = FirebaseBookmarkVerseModel.BookmarkType.VERSE
                }
                return@mapNotNull model
            })
            // The page read is started only from here, so pages load only after verses have
            // arrived.
            val userPageReference = FirebaseDatabase.getInstance().reference.child("USERS").child(userUid)
            val query = userPageReference.child("BOOKMARK_PAGES")
            query.addListenerForSingleValueEvent(pageEventListener)
            pageReference = query
        }
    }

    private val pageEventListener = object : ValueEventListener {

        override fun onCancelled(databaseError: DatabaseError) {
        }

        // Appends PAGE entries after the verse entries, then publishes the merged list.
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            list.addAll(dataSnapshot.children.mapNotNull { snapshot ->
                val model = snapshot.getValue(FirebaseBookmarkVerseModel::class.java)
                model?.let {
                    model.key = snapshot.key
                    model.type = FirebaseBookmarkVerseModel.BookmarkType.PAGE
                }
                return@mapNotNull model
            })
            if (list.size > 1) {
                // Newest first across both kinds; for example, a page bookmark at time 200 comes
                // before a verse bookmark at time 100.
                list.sortByDescending { it.createdUnixTime }
            }
            adapter.setData(list)
            updateData()
        }
    }

    override fun showMenuOnThisScreen() = false

    override fun getActivityLayoutResourceId() = R.layout.activity_bookmarks

    override fun getSettingsType() = "READ_SETTINGS"

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideDrawerMenuBtn()
        // Prepare Recycler view
        recyclerView.itemAnimator = LandingAnimator().apply {
            removeDuration = 500
            moveDuration = 500
            changeDuration = 100
        }
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpaceItemDecoration(this, R.dimen.padding, true, true))
        // Shows the empty message straight away, before any Firebase data has arrived.
        updateData()
    }

    override fun onStart() {
        super.onStart()
        // Without a signed-in user nothing is loaded and the list stays as it is.
        val userUid = userUid ?: return
        val userPageReference = FirebaseDatabase.getInstance().reference
                .child("USERS").child(userUid)
        val query = userPageReference.child("BOOKMARK_VERSES")
        query.addListenerForSingleValueEvent(verseEventListener)
        verseReference = query
    }

    override fun onStop() {
        super.onStop()
        // Detaching here means a read that answers after the screen stops does not change the
        // list.
        verseReference?.removeEventListener(verseEventListener)
        pageReference?.removeEventListener(pageEventListener)
    }

    override fun refreshContentUI() {
        super.refreshContentUI()
        val colorStyle = ColorStyles(this)
        // Get and set colors for normal text
        val backgroundColor = colorStyle.getTextBackByTextThemeIndex(settings.selectedTextThemeIndex)
        val textColor = colorStyle.getTextColorByTextThemeIndex(settings.selectedTextThemeIndex)
        rootView.setBackgroundColor(backgroundColor)
        titleTextView.setTextColor(textColor)
        // Rebinds every row so the items pick up the new theme colours.
        adapter.notifyDataSetChanged()
    }

    override fun onViewHolderClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val id = adapter.getItem(position).key
        // The bookmark key is split on underscores. A verse key such as "1_x_2_3" gives
        // PagesQuery(1, null, 2, null, 3), using parts 0, 2 and 3 as integers. A page key passes
        // its first two parts as strings.
        val parts = id.split("_").toTypedArray()
       if (adapter.getItem(position).type==FirebaseBookmarkVerseModel.BookmarkType.VERSE) {
           ReadingPagesActivity.start(this, settingsType,
                   PagesQuery(parts[0].toInt(), null, parts[2].toInt(), null, parts[3].toInt()), false)
       } else {
           BookPageViewActivity.start(this, parts[0], parts[1])
       }
    }

    override fun onViewHolderDeleteClick(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        createRemoveBookmarkDialog(adapter.getItem(position), position)
    }

    private fun createRemoveBookmarkDialog(item: FirebaseBookmarkVerseModel, position: Int) {
        val dialogContent = DoubleChoiceDialogContentModel()
        dialogContent.title = getString(R.string.delete_bookmark)
        dialogContent.contentMessage = getString(R.string.are_you_sure_you_want_to_delete_bookmark)
        dialogContent.btnLeftText = getString(R.string.no)
        dialogContent.btnRightText = getString(R.string.yes)
        // Create New Instance
        val dialog = DoubleChoiceDialog.getNewInstance()
        val extras = Bundle(1)
        extras.putParcelable("DIALOG_CONTENT", dialogContent)
        dialog.arguments = extras
        // The position is stored on the dialog and handed back to
        // onDoubleChoiceDialogRightButtonClicked, which removes that adapter row.
        dialog.position = position
        dialog.setListener(object : DoubleChoiceDialog.OnDoubleChoiceDialogListener {
            override fun onDoubleChoiceDialogLeftButtonClicked() {
                // Dismiss
                dialog.dismiss()
            }

            override fun onDoubleChoiceDialogRightButtonClicked(position: Int) {
                dialog.dismiss()
                // The row is removed from the adapter before the Firebase delete, so the UI
                // updates even if the user has since signed out and the delete is skipped.
                adapter.remove(position)
                updateData()
                // The item's type chooses which Firebase bookmark node the key is removed from.
                if (item.type==FirebaseBookmarkVerseModel.BookmarkType.VERSE) {
                    val userUid = userUid ?: return
                    FirebaseDataManager.removeVerseFromBookmarks(userUid, item.key) { _, _ -> }
                } else {
                    val userUid = userUid ?: return
                    FirebaseDataManager.removePageFromBookmarks(userUid, item.key) { _, _ -> }
                }
                FirebaseDatabase.getInstance().reference.child("USERS").child(userUid).child("BOOKMARK_VERSES").addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(databaseError: DatabaseError) {
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                    }
                })
            }

            override fun onDialogDismiss() {
                // Placeholder method
            }
        })
        // Show Dialog
        dialog.show(fragmentManager, "")
    }

    private fun updateData() {
        // The empty message is shown only when the adapter has no items, and the list is shown
        // only when the message is hidden.
        emptyTextView.setVisible(adapter.getData().isEmpty())
        recyclerView.setVisible(!emptyTextView.isVisible())
        adapter.notifyDataSetChanged()
    }
}

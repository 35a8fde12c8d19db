/*
 * Shows a bottom sheet listing learning resources for one shabad, kept live from ResourcesManager
 * while the sheet is started. The shabad id travels in the fragment arguments. onStart registers a
 * listener whose updates and errors refresh the adapter, and onStop removes it. Tapping a row
 * passes the resource to the host activity, if it implements Listener, and closes the sheet.
 */
package com.melnonix.sttm.modern.resources

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.resources.adapter.ResourceViewHolder
import com.melnonix.sttm.modern.resources.adapter.ResourcesAdapter
import com.melnonix.sttm.resources.manager.Resource
import com.melnonix.sttm.resources.manager.ResourcesManager
import com.melnonix.sttm.view.SpaceItemDecoration

class LearnMoreDialogFragment : BottomSheetDialogFragment(),
                                ResourcesManager.Callback<List<Resource>>,
                                ResourceViewHolder.Listener {

    companion object {
        private const val KEY_SHABAD_ID = "shabad_id"

        /**
         * Keeping the id in the arguments lets it come back when the framework recreates the
         * fragment.
         */
        @JvmStatic fun newInstance(shabadId: Int): LearnMoreDialogFragment {
            val fragment = LearnMoreDialogFragment()
            val args = Bundle(1)
            args.putInt(KEY_SHABAD_ID, shabadId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is lazy, so it is read only after the arguments exist. requireArguments throws if they
     * were never set.
     */
    private val shabadId by lazy { requireArguments().getInt(KEY_SHABAD_ID) }

    private val resourcesManager: ResourcesManager = ResourcesManager

    private val adapter: ResourcesAdapter by lazy { ResourcesAdapter(this) }

    /**
     * This is null when the host does not implement Listener, and a click then only dismisses the
     * sheet.
     */
    private var listener: Listener? = null

    /**
     * Kept so onStop can remove the same listener that onStart registered.
     */
    private var valueEventListener: ValueEventListener? = null

    override fun setupDialog(dialog: Dialog, @StyleRes style: Int) {
        super.setupDialog(dialog, style)

        // The sheet's window is made non-focusable, so it does not take input focus.
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = requireActivity().window ?: return

        // Only in immersive full-screen mode: stop the sheet's views from applying system window insets
        val flags = window.decorView.systemUiVisibility
        if (flags == 3846) {
            var view: View? = view

            // Walks from the sheet's root view up through its parents, clearing fitsSystemWindows
            // and installing a listener that returns the insets without consuming them.
            while (view != null) {
                view.fitsSystemWindows = false
                // setOnApplyWindowInsetsListener needs API 20, so on older versions only the flag
                // is cleared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
                    view.setOnApplyWindowInsetsListener { _, insets -> insets }
                view = view.parent as View?
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_learn_more, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycleView).addItemDecoration(SpaceItemDecoration(requireContext(), R.dimen.padding, true, true))
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        valueEventListener = resourcesManager.listenForResourcesForShabad(shabadId, this)
    }

    override fun onStop() {
        super.onStop()
        valueEventListener?.let { resourcesManager.removeValueEventListenerForShabadResources(shabadId, it) }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun showItems(data: List<Resource>) {
        // sortedBy is stable, so resources in the same category keep the order they arrived in.
        adapter.setData(data.sortedBy { it.category.ordinal })
    }

    override fun onDataChange(data: List<Resource>?) {
        // Null data shows an empty list, clearing whatever was shown before.
        data?.let { showItems(it) } ?: showItems(emptyList())
    }

    override fun onCancelled(error: DatabaseError) {
        showItems(emptyList())
    }

    override fun onViewHolderClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The item is fetched before dismiss, and the sheet closes whether or not a listener
        // exists.
        listener?.onResourceClicked(adapter.getItem(position))
        dismiss()
    }

    interface Listener {
        fun onResourceClicked(resource: Resource)
    }
}

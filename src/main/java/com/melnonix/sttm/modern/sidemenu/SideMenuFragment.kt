/*
 * Shows the display-option switches for one settings type as a side menu and rebuilds the whole
 * list from the manager whenever a switch changes. The settings type comes from the arguments set
 * by newInstance, and the manager is built from it lazily on first use. updateView reads
 * availability and selection from the manager and hands the flat row list to the adapter. Each
 * toggle is written to the manager before the list is rebuilt. Backdrop and close-button clicks go
 * to the host only if the host implements Delegate.
 */
package com.melnonix.sttm.modern.sidemenu

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.fragment.BaseFragment
import com.melnonix.sttm.modern.sidemenu.adapter.SideMenu
import com.melnonix.sttm.modern.sidemenu.adapter.SideMenuAdapter
import com.melnonix.sttm.modern.sidemenu.adapter.SideMenuHeaderViewHolder
import com.melnonix.sttm.modern.sidemenu.adapter.SideMenuSwitchViewHolder
import com.melnonix.sttm.modern.sidemenu.model.AppSettingsDisplayOptionsManager
import com.melnonix.sttm.modern.sidemenu.model.DisplayOption
import com.melnonix.sttm.modern.sidemenu.model.DisplayOptionsGroup
import com.melnonix.sttm.modern.sidemenu.model.DisplayOptionsManager
import kotlinx.android.synthetic.main.fragment_side_menu.*

class SideMenuFragment : BaseFragment(R.layout.fragment_side_menu), SideMenuHeaderViewHolder.Listener, SideMenuSwitchViewHolder.Listener {

    companion object {

        /**
         * Bundle key for the settings type; newInstance and settingsType must use the same key.
         */
        private const val KEY_SETTINGS_TYPE = "settings_type"

        @JvmStatic
        fun newInstance(settingsType: String) = SideMenuFragment().also {
            it.arguments = bundleOf(KEY_SETTINGS_TYPE to settingsType)
        }

    }

    // Built on first access, so it needs the fragment attached for requireContext; it keeps the
    // application context rather than the host.
    private val manager: DisplayOptionsManager by lazy { AppSettingsDisplayOptionsManager(requireContext().applicationContext, settingsType) }
    // Throws if the fragment was created without this argument, so create it through newInstance.
    private val settingsType: String by lazy { requireArguments().getString(KEY_SETTINGS_TYPE)!! }
    private val adapter by lazy { SideMenuAdapter(this) }
    private var delegate: Delegate? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement Delegate; close requests are then ignored.
        delegate = context as? Delegate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the area around the menu closes it, the same as the header's close button.
        constraintView.setOnClickListener {
            closeMenu()
        }
        recycleView.adapter = adapter
        adapter.setItems(listOf(SideMenu.Header), true)
        updateView()
    }

    override fun onDetach() {
        super.onDetach()
        delegate = null
    }

    private fun updateView() {
        val list = mutableListOf<SideMenu>()
        list.add(SideMenu.Header)
        // For example, a group with top-level option A (selected, child a1) and B (unselected,
        // child b1) gives the rows Section, A, a1, B.
        for (group in DisplayOptionsGroup.values()) {
            val parents = group.options.filter {
                it.parent == null && manager.isOptionAvailable(it, group)
            }
            // A group with no available top-level option gets no section header at all.
            if (parents.isEmpty()) continue
            list.add(SideMenu.Section(group))
            for (parent in parents) {
                val selected = manager.isOptionSelected(parent, group)
                list.add(SideMenu.Item.Switch(parent, group, selected))
                // child options are listed only while their parent is selected
                list.addAll(group.options.filter {
                    it.parent == parent && selected && manager.isOptionAvailable(it, group)
                }.map {
                    SideMenu.Item.Switch(it, group, manager.isOptionSelected(it, group))
                })
            }
        }
        // Replaces every row and redraws the whole list, with no per-row diffing.
        adapter.setItems(list, true)
    }

    private fun closeMenu() {
        delegate?.closeSideMenu()
    }

    override fun onCloseButtonClick() {
        closeMenu()
    }

    override fun onCheckedChanged(option: DisplayOption, group: DisplayOptionsGroup, isChecked: Boolean) {
        // Writing first matters, because updateView reads selection back from the manager to
        // decide which children to show.
        manager.setOptionSelected(option, group, isChecked)
        updateView()
    }

    interface Delegate {
        fun closeSideMenu()
    }

}

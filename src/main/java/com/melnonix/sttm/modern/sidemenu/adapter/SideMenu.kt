/*
 * Rows of the side menu, each carrying the string resource used as its title. Being sealed lets
 * the adapter's when over row types stay exhaustive.
 */
package com.melnonix.sttm.modern.sidemenu.adapter

import androidx.annotation.StringRes
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.sidemenu.model.DisplayOption
import com.melnonix.sttm.modern.sidemenu.model.DisplayOptionsGroup

sealed class SideMenu(@StringRes val titleResId: Int) {

    object Header : SideMenu(R.string.display_options)

    class Section(val group: DisplayOptionsGroup) : SideMenu(group.titleResId)

    sealed class Item(@StringRes titleResId: Int) : SideMenu(titleResId) {

        /**
         * Carries the group so a toggle can be written back for the right group.
         */
        class Switch(val option: DisplayOption, val group: DisplayOptionsGroup, val isChecked: Boolean) : Item(option.titleResId)

    }

}

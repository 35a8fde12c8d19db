package com.melnonix.sttm.modern.sidemenu.model

/**
 * Interface for managing the visibility of display options.
 */
interface DisplayOptionsManager {
    /**
     * Returns true if provided option is available to be shown to the user, false otherwise.
     */
    fun isOptionAvailable(option: DisplayOption, group: DisplayOptionsGroup): Boolean

    /**
     * Returns true if provided option should be enabled, false otherwise.
     */
    fun isOptionSelected(option: DisplayOption, group: DisplayOptionsGroup): Boolean

    /**
     * Tells the manager that the option with name [option] has had its option enabled status changed.
     * The new status is [isSelected]
     */
    fun setOptionSelected(option: DisplayOption, group: DisplayOptionsGroup, isSelected: Boolean)
}

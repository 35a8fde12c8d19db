// Stand-in for the Yalantis "beamazingtoday" (ToDoList) library, which no Maven registry serves:
// a tap on the list outside the add field, so the caller can close that field.
package com.yalantis.beamazingtoday.listeners;

public interface OnOutsideClickedListener {
    void onOutsideClicked();
}

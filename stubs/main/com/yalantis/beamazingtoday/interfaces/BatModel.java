// Stand-in for the Yalantis "beamazingtoday" (ToDoList) library, which no Maven registry serves:
// one row of a BatRecyclerView list, with the id and ordering the app's models override.
package com.yalantis.beamazingtoday.interfaces;

public interface BatModel extends Comparable<BatModel> {
    long getId();

    boolean isChecked();

    String getText();

    void setChecked(boolean checked);
}

// Stand-in for the Yalantis "beamazingtoday" (ToDoList) library, which no Maven registry serves:
// a tap on a row.
package com.yalantis.beamazingtoday.listeners;

import com.yalantis.beamazingtoday.interfaces.BatModel;

public interface OnItemClickListener {
    void onClick(BatModel item, int position);
}

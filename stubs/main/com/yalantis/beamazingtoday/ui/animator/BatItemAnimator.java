// Stand-in for the Yalantis "beamazingtoday" (ToDoList) library, which no Maven registry serves:
// the list's item animator; the default RecyclerView animations.
package com.yalantis.beamazingtoday.ui.animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class BatItemAnimator extends DefaultItemAnimator {
}

// Stand-in for the Yalantis "beamazingtoday" (ToDoList) library, which no Maven registry serves:
// told when the user adds, deletes or moves a row.
package com.yalantis.beamazingtoday.listeners;

public interface BatListener {
    void add(String text);

    void delete(int position);

    void move(int from, int to);
}

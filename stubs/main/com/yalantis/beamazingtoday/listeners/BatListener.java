// Stand-in for the Yalantis "beamazingtoday" (ToDoList) library, which no Maven registry serves:
// told when the user adds a row from the list's add field; this stand-in reports no deletes or moves.
package com.yalantis.beamazingtoday.listeners;

public interface BatListener {
    void add(String text);

    void delete(int position);

    void move(int from, int to);
}

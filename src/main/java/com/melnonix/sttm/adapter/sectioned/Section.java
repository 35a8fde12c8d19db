/*
 * A group of items that may show a header row above them.
 */
package com.melnonix.sttm.adapter.sectioned;

import java.util.List;

public interface Section<I> {
    boolean displayHeader();

    List<I> getItems();
}

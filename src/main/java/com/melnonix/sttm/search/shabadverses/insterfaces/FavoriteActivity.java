/*
 * Declares one no-argument callback used to refresh a favorite button.
 */
package com.melnonix.sttm.search.shabadverses.insterfaces;

public interface FavoriteActivity {
    void updateFavoriteButton();
}

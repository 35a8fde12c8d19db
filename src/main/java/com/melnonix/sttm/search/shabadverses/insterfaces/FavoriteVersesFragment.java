/*
 * Declares favorite() and isInFavorites, which maps integer keys to strings.
 */
package com.melnonix.sttm.search.shabadverses.insterfaces;

import java.util.HashMap;

public interface FavoriteVersesFragment {
    void favorite();
    String isInFavorites(HashMap<Integer, String> likedVerses);
}

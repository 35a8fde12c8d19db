/*
 * Int constants for the three text themes, checked by lint through IntDef. names and values are
 * parallel arrays in the same order as the constants.
 */
package com.melnonix.sttm.utils.settings;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ TextTheme.WHITE, TextTheme.SEPIA, TextTheme.NIGHT})
@Retention(RetentionPolicy.SOURCE)
public @interface TextTheme {
    String[] names = new String[] {"WHITE", "SEPIA", "NIGHT"};
    int[] values = new int[] { 0, 1, 2 };

    int WHITE = 0;
    int SEPIA = 1;
    int NIGHT = 2;
}

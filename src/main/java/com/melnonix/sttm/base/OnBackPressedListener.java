/*
 * Lets a fragment claim a back press by returning true.
 */
package com.melnonix.sttm.base;

public interface OnBackPressedListener {
    boolean onBackPressed();
}

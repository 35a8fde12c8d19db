/*
 * Gives all four DrawerLayout.DrawerListener callbacks empty bodies, so subclasses inherit no-ops.
 */
package com.melnonix.sttm.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A DrawerListener that does nothing; override only the callbacks needed.
 */
public class SimpleDrawerListener implements DrawerLayout.DrawerListener {

    /**
     * Called repeatedly while the drawer moves, with slideOffset from 0 when closed to 1 when
     * fully open.
     */
    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}

package com.melnonix.sttm.reading;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.melnonix.sttm.AppHost;

/** A fresh start of the app, and the shell's main menu tapped as a user does: the item opens, then its sub-item. */
final class Menu {
    private Menu() {
    }

    /** A new install, signed out, with default settings; returns the search screen. */
    static Activity startApp() throws Exception {
        FirebaseAuth.getInstance().signOut();
        Activity search = AppHost.startApp();
        AppHost.frames(300);
        return search;
    }

    static Activity open(Activity from, int item, int subItem) throws Exception {
        AppHost.menu(from, item, subItem);
        return Screen.next(from);
    }
}

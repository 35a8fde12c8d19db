package com.melnonix.sttm.reading;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;

import java.lang.reflect.Field;
import java.util.Map;

/** A fresh start of the app, and the shell's main menu tapped as a user does: the item opens, then its sub-item. */
final class Menu {
    private Menu() {
    }

    /** A new install, signed out, with default settings; returns the search screen. */
    @SuppressWarnings("unchecked")
    static Activity startApp() throws Exception {
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.resetForTests();
        forgetSettings();
        // A new process has no media router yet (one kept from an earlier test points at a dropped framework router).
        Field router = androidx.mediarouter.media.MediaRouter.class.getDeclaredField("sGlobal");
        router.setAccessible(true);
        router.set(null, null);
        Activity search = AppHost.startApp();
        Screen.idle(300);
        return search;
    }

    /** What a new process loses: the settings held in memory (the stored ones stay). */
    @SuppressWarnings("unchecked")
    static void forgetSettings() throws Exception {
        Field settings = AppSettingsManager.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((Map<String, AppSettingsModel>) settings.get(AppSettingsManager.getInstance())).clear();
    }

    static Activity open(Activity from, int item, int subItem) throws Exception {
        View root = from.getWindow().getDecorView();
        View entry = find(root, item, -1);
        View sub = find(root, item, subItem);
        for (int i = 0; i < 30 && !sub.hasOnClickListeners(); i++) {
            if (!"SELECTED".equals(entry.getTag(R.string.selected_tag))) entry.performClick();
            Screen.idle(100);
        }
        sub.performClick();
        return Screen.next(from);
    }

    private static View find(View view, int item, int subItem) {
        Object itemTag = view.getTag(R.string.item_tag);
        Object subTag = view.getTag(R.string.sub_item_tag);
        if (itemTag != null && Integer.valueOf(itemTag.toString()) == item
                && (subItem < 0 ? subTag == null : subTag != null && Integer.valueOf(subTag.toString()) == subItem)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), item, subItem);
                if (found != null) return found;
            }
        }
        return null;
    }
}

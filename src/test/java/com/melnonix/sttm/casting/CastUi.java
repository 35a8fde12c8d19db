package com.melnonix.sttm.casting;

import android.view.View;
import android.widget.EditText;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;

/** What a user does on the cast screens: the connection popup. */
final class CastUi {
    private CastUi() {
    }

    /** Types into the field key by key, as the keyboard does. */
    static void type(EditText field, String text) {
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /** Fills the shown connection popup and taps connect. */
    static void connect(String code, String pin) {
        View popup = AppHost.popup().getContentView();
        type(popup.findViewById(R.id.uniq_sync_code_et), code);
        if (pin != null) type(popup.findViewById(R.id.pin_et), pin);
        popup.findViewById(R.id.connect_iv).performClick();
    }
}

/*
 * Binds TextSettingsDialog's minus and plus views by id and nulls them on unbind. The lookups use
 * findRequiredView without a type cast, since both fields are plain Views.
 */
package com.melnonix.sttm.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class TextSettingsDialog_ViewBinding implements Unbinder {
    private TextSettingsDialog target;

    @UiThread
    public TextSettingsDialog_ViewBinding(TextSettingsDialog target, View source) {
        this.target = target;

        target.btnMinusTv = Utils.findRequiredView(source, R.id.btn_minus_tv, "field 'btnMinusTv'");
        target.btnPlusTv = Utils.findRequiredView(source, R.id.btn_plus_tv, "field 'btnPlusTv'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TextSettingsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind throw instead of clearing the fields
        // again.
        this.target = null;

        target.btnMinusTv = null;
        target.btnPlusTv = null;
    }
}

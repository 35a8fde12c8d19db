/*
 * Binds FilterTypesDialog's radioGroup field to the filter_types_rg view and clears it again on
 * unbind. The lookup fails if the view is missing or has another type.
 */
package com.melnonix.sttm.dialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class FilterTypesDialog_ViewBinding implements Unbinder {
    private FilterTypesDialog target;

    @UiThread
    public FilterTypesDialog_ViewBinding(FilterTypesDialog target, View source) {
        this.target = target;

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.filter_types_rg, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterTypesDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.radioGroup = null;
    }
}

/*
 * Binds LangFilterDialog's radio group and its four language buttons to their layout ids, then
 * sets the fields back to null on unbind. Each lookup fails if its view is missing or is not the
 * declared type. The dialog reads these fields right after binding, so a missing id stops view
 * creation there. unbind may be called only once.
 */
package com.melnonix.sttm.dialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class LangFilterDialog_ViewBinding implements Unbinder {
    private LangFilterDialog target;

    @UiThread
    public LangFilterDialog_ViewBinding(LangFilterDialog target, View source) {
        this.target = target;

        // The string names the field in the error raised when the view cannot be found or cast.
        target.langGroupRg = Utils.findRequiredViewAsType(source, R.id.lang_filter_rg, "field 'langGroupRg'", RadioGroup.class);
        target.gurmukhiRb = Utils.findRequiredViewAsType(source, R.id.gurmukhi_rb, "field 'gurmukhiRb'", AppCompatRadioButton.class);
        target.englishRb = Utils.findRequiredViewAsType(source, R.id.english_rb, "field 'englishRb'", AppCompatRadioButton.class);
        target.spanishRb = Utils.findRequiredViewAsType(source, R.id.spanish_rb, "field 'spanishRb'", AppCompatRadioButton.class);
        target.punjabiRb = Utils.findRequiredViewAsType(source, R.id.punjabi_rb, "field 'punjabiRb'", AppCompatRadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LangFilterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a repeated unbind throws rather than running
        // twice.
        this.target = null;

        target.langGroupRg = null;
        target.gurmukhiRb = null;
        target.englishRb = null;
        target.spanishRb = null;
        target.punjabiRb = null;
    }
}

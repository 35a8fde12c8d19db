/*
 * Binds one raag row: sets the raag name in the text color of the selected text theme, picks a
 * Gurmukhi font or the default typeface, and paints a small dot in the theme's primary color. The
 * color styles and the font are built once per holder in the constructor and reused on every bind.
 */
package com.melnonix.sttm.indexes.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melnonix.sttm.R;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.ColorUtils;

public class RaagViewHolder extends ItemViewHolder<SuperIndexRaagsModel, ItemViewHolder.OnViewHolderClickListener> {

    private final TextView raagTextView;
    private final View pointView;
    private final ColorStyles colorStyles;
    private final Typeface typeface;
    private final String settingsType;

    RaagViewHolder(ViewGroup parent, OnViewHolderClickListener listener, String settingsType) {
        super(parent, R.layout.item_indexes_raag, listener);
        raagTextView = findViewById(R.id.raag_name_tv);
        pointView = findViewById(R.id.point_v);
        this.settingsType = settingsType;
        colorStyles = new ColorStyles(getContext());
        typeface = ResourcesCompat.getFont(getContext(), R.font.gurakh2);
    }

    @Override
    public void bind(SuperIndexRaagsModel model) {
        // The theme index is read on each bind rather than cached, so rows pick up a changed theme
        // when they are rebound.
        final int textThemeIndex = AppSettingsManager.getInstance()
                .getSettings(settingsType)
                .getSelectedTextThemeIndex();
        final int textColor = colorStyles.getTextColorByTextThemeIndex(textThemeIndex);
        final int primaryColor = ColorUtils.getThemeColorPrimary(getContext());

        raagTextView.setText(model.getRaagModel().getRaagName());
        raagTextView.setTextColor(textColor);
        // Both branches set a typeface because holders are recycled. Without the else branch, a
        // non-Gurmukhi row could keep the font of an earlier row. Only a value of exactly 1
        // selects the custom font.
        if (model.getRaagModel().isGurmukhi() == 1) {
            raagTextView.setTypeface(typeface);
        } else {
            raagTextView.setTypeface(Typeface.DEFAULT);
        }
        pointView.setBackground(ColorUtils.createCircleColoredShape(primaryColor, primaryColor, 0));
    }

    @Override
    public void onViewDetach() {
        //Unused
    }
}

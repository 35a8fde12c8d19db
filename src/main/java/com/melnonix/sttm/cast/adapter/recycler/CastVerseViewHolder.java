/*
 * Shows one verse's Gurmukhi text as a cast list row and tints the row when it is the selected
 * one. bind sets the text. setSelected, which the adapter calls after each bind, reads the color
 * schema from the settings for settingsType and applies a translucent row background.
 */
package com.melnonix.sttm.cast.adapter.recycler;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnonix.sttm.R;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;

public class CastVerseViewHolder
        extends ItemViewHolder<SuperModel, ItemViewHolder.OnViewHolderClickListener> {

    private final String settingsType;
    private final TextView textView;
    private final ColorStyles colorStyles;

    public CastVerseViewHolder(@NonNull ViewGroup viewGroup, @Nullable OnViewHolderClickListener listener, @NonNull String settingsType) {
        super(viewGroup, R.layout.item_cast_verse, listener);
        this.settingsType = settingsType;
        textView = itemView.findViewById(R.id.text);
        // Built once per holder from the row's context and reused on every selection change.
        colorStyles = new ColorStyles(itemView.getContext());
    }

    @Override
    public void bind(@NonNull SuperModel item) {
        textView.setText(item.getVerse().getGurmukhi());
        // The selection tint goes on itemView, so the text itself is kept transparent.
        textView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onViewDetach() {
        // do nothing
    }

    public void setSelected(boolean selected) {
        // Settings are read on every call, so a changed color schema shows on the next bind.
        final AppSettingsModel settingsModel = AppSettingsManager.getInstance().getSettings(settingsType);
        int color = Color.TRANSPARENT;
        if (selected) {
            int colorSchemaIndex = settingsModel.getColorSchemaIndex();
            String[] schema = colorStyles.getColorSchemaByIndex(colorSchemaIndex);
            // The schema entry at index 3 gets a 0x33 alpha inserted after '#'. For example,
            // "#FF8800" becomes "#33FF8800", about 20% opacity.
            color = Color.parseColor(schema[3].replace("#", "#33"));
        }
        // Black text is set whether or not the row is selected.
        textView.setTextColor(Color.BLACK);
        itemView.setBackgroundColor(color);
    }

}

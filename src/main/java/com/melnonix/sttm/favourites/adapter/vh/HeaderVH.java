/*
 * Binds the header row of a favourites group: the group name in an editable field, with edit and
 * apply buttons tinted to the theme. Colours come from the selected text theme in the settings for
 * this holder's type, read again on each bind. Renaming is left to the adapter's listener, which
 * receives the current name along with the field and the apply button.
 */
package com.melnonix.sttm.favourites.adapter.vh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;
import com.melnonix.sttm.favourites.adapter.FavouriteAdapter;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteSuperItemModel;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;

public class HeaderVH extends RecyclerView.ViewHolder {

    @BindView(R.id.group_name_tv) EditText groupNameEt;
    @BindView(R.id.edit_group_iv) ImageView editGroupIv;
    @BindView(R.id.card) View card;
    @BindView(R.id.apply_changes_iv) ImageView applyChangesIv;

    private final String settingsType;

    public HeaderVH(View itemView, String settingsType) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.settingsType = settingsType;
    }

    public void bind(FavouriteSuperItemModel itemModel, FavouriteAdapter.OnFavouriteListener onFavouriteListener) {
        AppSettingsModel appSettings = getSettings();

        int textThemePos = appSettings.getSelectedTextThemeIndex();
        ColorStyles colorStyles = new ColorStyles(itemView.getContext());
        int textColor = colorStyles.getTextColorByTextThemeIndex(textThemePos);
        int lighterBackColor = colorStyles.getTextBackLighterByTextThemeIndex(textThemePos);


        groupNameEt.setTextColor(textColor);
        // Resets the field from the model on each bind, so text typed into a recycled header is
        // replaced by this row's name.
        groupNameEt.setText(itemModel.getGroupName());

        // Only tinted here; this holder sets no click handler on it.
        applyChangesIv.setColorFilter(textColor);

        editGroupIv.setColorFilter(textColor);
        editGroupIv.setOnClickListener(view -> {
            if (onFavouriteListener != null) {
                onFavouriteListener.onRenameGroupClicked(itemModel.getGroupName(), groupNameEt, applyChangesIv);
            }
        });

        card.setBackgroundColor(lighterBackColor);
    }

    private AppSettingsModel getSettings() {
        return AppSettingsManager.getInstance().getSettings(settingsType);
    }
}

/*
 * Binds one favourite verse row, showing the Gurmukhi text inside a swipe-to-reveal layout whose
 * hidden actions are copy, remove and move up. Colours come from the app settings, read fresh on
 * every bind under this holder's settings type, so theme changes show on the next bind. Each
 * action forwards the row's data to the adapter's listener. The swipe's open state is mirrored in
 * the model, so recycled views reopen or close to match their row.
 */
package com.melnonix.sttm.favourites.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.melnonix.sttm.R;
import com.melnonix.sttm.favourites.adapter.FavouriteAdapter;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteSuperItemModel;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;

public class BodyVH extends RecyclerView.ViewHolder {

    @BindView(R.id.gurmukhi_text_tv) TextView gurmukhiTv;
    @BindView(R.id.swipe_layout) public SwipeRevealLayout swipeRevealLayout;
    @BindView(R.id.copy_shabad_iv) ImageView copyShabadIv;
    @BindView(R.id.remove_shabad_iv) ImageView removeShabadIv;
    @BindView(R.id.up_shabad_iv) ImageView upShabadIv;

    /**
     * Key passed to AppSettingsManager to choose which settings set colour this row.
     */
    private final String settingsType;

    public BodyVH(View itemView, String settingsType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.settingsType = settingsType;
    }

    public void bind(FavouriteSuperItemModel itemModel, FavouriteAdapter.OnFavouriteListener onFavouriteListener) {
        AppSettingsModel appSettings = getSettings();

        int textThemePos = appSettings.getSelectedTextThemeIndex();
        ColorStyles colorStyles = new ColorStyles(itemView.getContext());
        int lighterBgColor = colorStyles.getTextBackLighterByTextThemeIndex(textThemePos);

        // The custom Gurmukhi colour wins unless the user keeps the theme defaults; the same
        // colour tints the action icons.
        int textColor;
        if (appSettings.isUseTextColorsDefaults()) {
            textColor = colorStyles.getTextColorByTextThemeIndex(textThemePos);
        } else {
            textColor = appSettings.getGurmukhiColor();
        }

        // Recording the close in the model keeps a recycled holder from reopening this row on its
        // next bind.
        swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                itemModel.setSettingsOpened(false);
                swipeRevealLayout.close(true);
            }
        });

        // Restores the swipe state, because holders are reused across rows and would otherwise
        // keep the previous row's position.
        if(itemModel.isSettingsOpened()) {
            swipeRevealLayout.open(true);
        } else {
            swipeRevealLayout.close(true);
        }

        swipeRevealLayout.setBackgroundColor(lighterBgColor);

        // Throws if the model has no Verse, so body rows need one loaded.
        gurmukhiTv.setText(itemModel.getVerse().getGurmukhi());

        removeShabadIv.setColorFilter(textColor);
        removeShabadIv.setOnClickListener(view -> {
            if(onFavouriteListener != null) {
                // Position is read at click time, not bind time, so it reflects any moves since
                // binding; RecyclerView returns NO_POSITION (-1) if the holder is no longer bound.
                onFavouriteListener.onRemoveShabadClicked(itemModel.getGroupName(), itemModel.getVerseIdKey(), getAdapterPosition());
            }
        });

        copyShabadIv.setColorFilter(textColor);
        copyShabadIv.setOnClickListener(view -> {
            if(onFavouriteListener != null) {
                onFavouriteListener.onCopyShabadClicked(itemModel);
            }
        });

        upShabadIv.setColorFilter(textColor);
        upShabadIv.setOnClickListener(view -> {
            if(onFavouriteListener != null) {
                onFavouriteListener.onUpButtonClick(itemModel);
            }
        });

        gurmukhiTv.setOnClickListener(view -> {
            if(onFavouriteListener != null) {
                onFavouriteListener.onItemShabadClick(itemModel);
            }
        });
        gurmukhiTv.setTextColor(textColor);
        gurmukhiTv.setBackgroundColor(lighterBgColor);
    }

    private AppSettingsModel getSettings() {
        return AppSettingsManager.getInstance().getSettings(settingsType);
    }
}

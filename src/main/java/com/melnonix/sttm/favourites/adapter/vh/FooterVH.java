/*
 * Binds the footer row of a favourites group: an underlined show-all or show-less link and a
 * remove-group button, both reporting the group name to the adapter's listener. Colours always
 * come from the text theme in the current settings, with no custom colour override. The link is
 * hidden for small groups.
 */
package com.melnonix.sttm.favourites.adapter.vh;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;
import com.melnonix.sttm.favourites.adapter.FavouriteAdapter;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteSuperItemModel;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;

public class FooterVH extends RecyclerView.ViewHolder {

    @BindView(R.id.remove_group_iv) ImageView removeGroupIv;
    @BindView(R.id.see_more_tv) TextView seeMoreTv;
    @BindView(R.id.card) View card;

    private final String settingsType;

    public FooterVH(View itemView, String settingsType) {
        super(itemView);
        this.settingsType = settingsType;
        ButterKnife.bind(this, itemView);
    }

    public void bind(FavouriteSuperItemModel itemModel, FavouriteAdapter.OnFavouriteListener onFavouriteListener) {
        AppSettingsModel appSettings = getSettings();

        int textThemePos = appSettings.getSelectedTextThemeIndex();
        ColorStyles colorStyles = new ColorStyles(itemView.getContext());
        int textColor = colorStyles.getTextColorByTextThemeIndex(textThemePos);
        int lighterBgColor = colorStyles.getTextBackLighterByTextThemeIndex(textThemePos);


        // The label follows the model: "show less" when the group is already expanded, otherwise
        // "show all".
        int showBtnTxtRes = R.string.show_all;
        if (itemModel.isShowAll()) {
            showBtnTxtRes = R.string.show_less;
        }

        SpannableString showAllText = new SpannableString(itemView.getContext().getString(showBtnTxtRes));
        // Underlines the whole label, from 0 to its length; the exclusive flags keep text added at
        // either edge out of the span.
        showAllText.setSpan(new UnderlineSpan(), 0, showAllText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        seeMoreTv.setTextColor(textColor);
        seeMoreTv.setText(showAllText);
        seeMoreTv.setOnClickListener(view -> {
            if (onFavouriteListener != null) {
                onFavouriteListener.onShowBtnClicked(itemModel.getGroupName());
            }
        });

        removeGroupIv.setColorFilter(textColor);
        removeGroupIv.setOnClickListener(view -> {
            if (onFavouriteListener != null) {
                // Position is taken when tapped, so it is current even after earlier rows were
                // removed.
                onFavouriteListener.onRemoveGroupClicked(itemModel.getGroupName(), getAdapterPosition());
            }
        });

        card.setBackgroundColor(lighterBgColor);

        // Example: a group of 3 items hides the link, and one of 4 shows it. Setting visibility on
        // every bind also resets recycled footers.
        seeMoreTv.setVisibility(itemModel.getGroupItemsCount() <= 3 ? View.GONE : View.VISIBLE);
    }

    private AppSettingsModel getSettings() {
        return AppSettingsManager.getInstance().getSettings(settingsType);
    }

}

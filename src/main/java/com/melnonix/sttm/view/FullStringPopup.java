/*
 * A full-width popup that shows one text in the colors of the current view settings and forwards a
 * tap on the text or its card to a listener. A tap calls the listener directly, so setListener
 * must be called before the popup can be tapped.
 */
package com.melnonix.sttm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsType;
import com.melnonix.sttm.utils.settings.TextTheme;

public class FullStringPopup extends RelativePopupWindow {

    @BindView(R.id.text_tv)
    TextView gurmukhiTextTv;
    @BindView(R.id.full_popup_cv)
    CardView fullPopupCv;

    private OnFullPopupClickListener listener;

    public void setListener(OnFullPopupClickListener listener) {
        this.listener = listener;
    }

    public FullStringPopup(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_full_text, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setAnimationStyle(0);
        }
        gurmukhiTextTv.setText(text);

        AppSettingsModel settingsModel =
            AppSettingsManager.getInstance().getSettings(SettingsType.VIEW);
        ColorStyles colorStyles = new ColorStyles(context);
        @TextTheme int theme = settingsModel.getSelectedTextThemeIndex();
        // When text color defaults are on, the theme's text color is used; otherwise the user's
        // Gurmukhi color is used. The background always follows the theme.
        int gurmukhiColor = settingsModel.isUseTextColorsDefaults()
            ? colorStyles.getTextColorByTextThemeIndex(theme) : settingsModel.getGurmukhiColor();
        gurmukhiTextTv.setBackgroundColor(colorStyles.getTextBackByTextThemeIndex(theme));
        gurmukhiTextTv.setTextColor(gurmukhiColor);
    }

    /**
     * Both views are bound to this one handler and lead to the same callback.
     */
    @OnClick({R.id.text_tv, R.id.full_popup_cv})
    void onClickViews(View v) {
        switch (v.getId()){
            case R.id.text_tv:
            case R.id.full_popup_cv:
                listener.onPopupClick();
                break;
        }
    }


    /**
     * Implemented by the popup's owner to react to a tap; the popup itself does not dismiss on
     * that tap.
     */
    public interface OnFullPopupClickListener {
        void onPopupClick();
    }
}

/*
 * A settings panel fragment with three text theme swatches and a text size control, painted in the
 * colors of the selected text theme. onCreateView inflates the layout, binds the views with
 * ButterKnife and paints them through updateUi. onViewCreated paints them again. While the
 * fragment is started, a receiver repaints the panel on each SETTINGS_CHANGED broadcast. Theme and
 * size clicks write the new value into the settings of every SettingsType, so all types stay in
 * step. Theme changes also call uploadSettings.
 */
package com.melnonix.sttm.base.drawer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialMenuActivity;
import com.melnonix.sttm.settings.MaterialSettingsActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.Constants;
import com.melnonix.sttm.utils.settings.SettingsType;
import com.melnonix.sttm.utils.settings.TextTheme;

public class SettingsFragment extends DrawerSuperFragment {

    private View rootView;

    /**
     * These fields are filled by SettingsFragment_ViewBinding during ButterKnife.bind and are null
     * again after unbind. updateUi must not run before binding or after unbinding.
     */
    @BindView(R.id.root_rl)       RelativeLayout rootRl;
    @BindView(R.id.settings_title_tv)       TextView settingsTitle;
    @BindView(R.id.color_theme_title)       TextView colorThemeTitle;
    @BindView(R.id.text_size_title)         TextView textSizeTitle;
    @BindView(R.id.text_size_tv)         TextView textSizeTv;
    @BindView(R.id.minus_btn)         ImageView minusBtn;
    @BindView(R.id.plus_btn)        ImageView plusBtn;
    @BindView(R.id.close_drawer_iv)         ImageView closeDrawerIv;
    @BindView(R.id.divider_3)         View divider3;

    @BindView(R.id.sepia_theme_tv)        TextView sepiaThemeTv;
    @BindView(R.id.white_theme_tv)        TextView whiteThemeTv;
    @BindView(R.id.night_theme_tv)        TextView nightThemeTv;

    /**
     * A single receiver per fragment, registered in onStart and unregistered in onStop, so each
     * register call is paired with exactly one unregister.
     */
    private DrawerTextSettingsReceiver receiver = new DrawerTextSettingsReceiver();

    /**
     * showClose is stored in the arguments bundle under the key "showClose", so it survives when
     * the framework re-creates the fragment.
     */
    public static SettingsFragment getNewInstance(boolean showClose){
        SettingsFragment mSettingsFragment = new SettingsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("showClose", showClose);
        mSettingsFragment.setArguments(mBundle);
        return mSettingsFragment;
    }

    /**
     * An inner class, so it can call updateUi on its fragment. It ignores the intent's contents
     * and rebuilds everything from the stored settings.
     */
    private class DrawerTextSettingsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateUi();
        }
    }

    /**
     * Reads the theme index from the host type's settings and gets the background and text colors
     * from ColorStyles. It tints every bound view, sets up the close control for the host, and
     * then marks the selected swatch.
     */
    private void updateUi() {

        AppSettingsModel appSettings = getSettings();
        ColorStyles colorStyles = new ColorStyles(getContext());

        int textThemeIndex = appSettings.getSelectedTextThemeIndex();
        int textBackColor = colorStyles.getTextBackByTextThemeIndex(textThemeIndex);
        int textColor = colorStyles.getTextColorByTextThemeIndex(textThemeIndex);

        rootRl.setBackgroundColor(textBackColor);
        colorThemeTitle.setTextColor(textColor);
        textSizeTitle.setTextColor(textColor);
        textSizeTv.setTextColor(textColor);
        minusBtn.setColorFilter(textColor);
        plusBtn.setColorFilter(textColor);
        closeDrawerIv.setColorFilter(textColor);
        settingsTitle.setTextColor(textColor);
        divider3.setBackgroundColor(textColor);

        // Inside MaterialSettingsActivity the close icon is hidden and the title is centered.
        // Under any other host, tapping the close icon hides the top sheet, which requires that
        // host to be a BaseMaterialMenuActivity.
        if(getActivity() instanceof MaterialSettingsActivity) {
            closeDrawerIv.setVisibility(View.GONE);
            settingsTitle.setGravity(Gravity.CENTER);

        } else {
            closeDrawerIv.setOnClickListener(view -> {
                if (getActivity() != null)
                    ((BaseMaterialMenuActivity) getActivity()).setTopSheetVisibility(false);
            });
        }

        switch (appSettings.getSelectedTextThemeIndex()) {
            case TextTheme.WHITE:
                whiteThemeTv.setBackground(createCircleColoredShape(getResources().getColor(R.color.light_theme_text_back)
                        , getResources().getColor(R.color.light_theme_text_color)));
                sepiaThemeTv.setBackground(createCircleColoredShape(getResources().getColor(R.color.sepia_theme_text_back)
                        , -999));
                nightThemeTv.setBackground(createCircleColoredShape(getResources().getColor(R.color.night_theme_text_back)
                        , -999));
                divider3.setBackgroundColor(getResources().getColor(R.color.lightGrey));
                break;
            case TextTheme.SEPIA:
                whiteThemeTv.setBackground(createCircleColoredShape(getResources().getColor(R.color.light_theme_text_back)
                        , -999));
                sepiaThemeTv.setBackground(createCircleColoredShape(getResources().getColor(R.color.sepia_theme_text_back)
                        , getResources().getColor(R.color.sepia_theme_text_color)));
                nightThemeTv.setBackground(createCircleColoredShape(getResources().getColor(R.color.night_theme_text_back)
                        , -999));
                divider3.setBackgroundColor(getResources().getColor(R.color.sepia_theme_text_color));
                break;
            case TextTheme.NIGHT:
                whiteThemeTv.setBackground(createCircleColoredShape(getResources().getColor(R.color.light_theme_text_back)
                        , -999));
                sepiaThemeTv.setBackground(createCircleColoredShape(getResources().getColor(R.color.sepia_theme_text_back)
                        , -999));
                nightThemeTv.setBackground(createCircleColoredShape(getResources().getColor(R.color.night_theme_text_back)
                        , getResources().getColor(R.color.night_theme_text_color)));
                divider3.setBackgroundColor(getResources().getColor(R.color.night_theme_text_color));
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity()!=null) {
            // The receiver is registered on the activity, so broadcasts reach it only between
            // onStart and onStop.
            getActivity().registerReceiver(receiver, new IntentFilter("SETTINGS_CHANGED"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity()!=null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is needed for MaterialSettingsActivity: onCreateView sets the close icon VISIBLE
        // after its own updateUi, and this later call hides it again.
        updateUi();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = layoutInflater.inflate(R.layout.fragment_drawer_text_settings,viewGroup,false);
        // Binding must come before updateUi, which reads every bound field.
        ButterKnife.bind(this,rootView);

        //render ui
        updateUi();

        // This runs after updateUi, so for a MaterialSettingsActivity host it briefly undoes the
        // GONE that updateUi set.
        closeDrawerIv.setVisibility(View.VISIBLE);

        setupTextSize();
        touchListener();
        return rootView;
    }

    private void setupTextSize() {
        // TextView.setTextSize(float) takes the stored value as scaled pixels.
        textSizeTv.setTextSize(getSettings().getTextSize());
    }

    private void increaseTextSize() {
        changeTextSize(4);
    }

    private void decreaseTextSize() {
        changeTextSize(-4);
    }

    /**
     * Each press moves the size by 4, kept within 8..48: 44 goes to 48 and then stops, 10 goes to 8.
     */
    private void changeTextSize(int sign) {
        // The size is read from the host type's settings, but it is written to every type below.
        float textSizeFloat = getSettings().getTextSize();

        //negative sign means minus
        if (sign<0 && textSizeFloat<=Constants.MIN_TEXT_SIZE)
            return;

        //positive sign means plus
        if (sign>0 && textSizeFloat>=Constants.MAX_TEXT_SIZE)
            return;

        // The early returns stop a press once a bound is reached, and the clamp keeps an in-range
        // step from overshooting. For example, a size 2 below the maximum plus 4 lands exactly on
        // the maximum.
        textSizeFloat = Math.max(Constants.MIN_TEXT_SIZE, Math.min(Constants.MAX_TEXT_SIZE, textSizeFloat + sign));

        // saving to settings
        AppSettingsManager mSettings = AppSettingsManager.getInstance();
        // Every settings type gets the same size. Unlike a theme change, this path does not call
        // uploadSettings.
        for (String type: SettingsType.values) {
            AppSettingsModel model = mSettings.getSettings(type);
            model.setTextSize(textSizeFloat);
            mSettings.saveSettings(model, type);
        }
        // Only the size preview is refreshed here. Colors are not repainted.
        setupTextSize();
    }

    @OnClick({R.id.white_theme_tv, R.id.sepia_theme_tv, R.id.night_theme_tv,
            R.id.plus_btn, R.id.minus_btn
    })
    void onClickView(View view) {
        // The indices 0, 1 and 2 must equal TextTheme.WHITE, SEPIA and NIGHT, or updateUi will
        // mark the wrong swatch.
        switch (view.getId()){
            case R.id.white_theme_tv:
                saveTextThemeSettings(0); // light
                break;
            case R.id.sepia_theme_tv:
                saveTextThemeSettings(1); // sepia
                break;
            case R.id.night_theme_tv:
                saveTextThemeSettings(2); // night
                break;
            case R.id.minus_btn:
                decreaseTextSize();
                break;
            case R.id.plus_btn:
                increaseTextSize();
                break;
        }

    }

    private void touchListener() {
        // The buttons are fully opaque at rest and drop to half opacity while pressed.
        minusBtn.setOnTouchListener(getOnTextViewTransparentTouchListener(minusBtn, 1.0f, 0.5f));
        plusBtn.setOnTouchListener(getOnTextViewTransparentTouchListener(plusBtn, 1.0f, 0.5f));
    }

    private GradientDrawable createCircleColoredShape(int originalColorBox, int originalColorStrokeBox)
    {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Eight radii cover the x and y of all four corners, so any view whose sides are under
        // 2000px is drawn as a pill or circle.
        shape.setCornerRadii(new float[] { 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000 });
        // -999 is the marker for no stroke, so a color whose int value is -999 can never be drawn
        // as an outline.
        if (originalColorStrokeBox != -999) {
            shape.setStroke(1, originalColorStrokeBox);
        }
        shape.setColor(originalColorBox);
        return shape;
    }

    /**
     * For each settings type, this stores the theme index and the matching text color as the
     * Gurmukhi color, then uploads. It does not repaint the panel itself. A repaint happens only
     * when the receiver gets SETTINGS_CHANGED.
     */
    private void saveTextThemeSettings(int selectedPosition){

        ColorStyles colorStyles = new ColorStyles(requireContext());
        AppSettingsManager appSettings = AppSettingsManager.getInstance();

        for (String type: SettingsType.values) {
            AppSettingsModel appSettingsModel = appSettings.getSettings(type);
            appSettingsModel.setSelectedTextThemeIndex(selectedPosition);
            appSettingsModel.setGurmukhiColor(colorStyles.getTextColorByTextThemeIndex(selectedPosition));
            appSettings.saveSettings(appSettingsModel, type);
        }
        AppSettingsManager.getInstance().uploadSettings();
    }
}

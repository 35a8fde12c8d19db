/*
 * Exercises the settings top sheet on the search screen and the full settings screen, checking
 * that each change shows at once and is stored for every settings type. Changes go through
 * ShellUi.tap, which idles a frame after each click. Colour rows go through pick, which opens the
 * picker dialog, touches its palette, confirms and asserts that all types agree. Each test ends
 * with AppHost.forgetSettings and reads the settings again through ShellUi.settings, so the final
 * checks see stored values. Both tests share the tall 360x1400 dp configuration.
 */
package com.melnonix.sttm.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 4 and 5: the settings top sheet and the settings screen; each change goes to every type, is applied, and survives a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SettingsTest {

    @Test
    public void topSheetSettingsGoToEveryTypeApplyAndSurviveARestart() throws Exception {
        Activity search = AppHost.startApp();
        // The settings button opens the top sheet; the 200 ms idle lets it show before its
        // checkboxes are tapped.
        search.findViewById(R.id.btn_settings).performClick();
        AppHost.idle(200);
        ShellUi.tap(search.findViewById(R.id.keep_screen_awake_cb));
        // Keep screen awake must set FLAG_KEEP_SCREEN_ON in the window flags; the mask isolates
        // that one bit.
        assertTrue((search.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ShellUi.tap(search.findViewById(R.id.left_align_all_text_cb));
        ShellUi.tap(search.findViewById(R.id.continuous_scroll_v_cb));

        // Manual brightness: the window follows the slider.
        ShellUi.tap(search.findViewById(R.id.checkbox_brightness));
        // Turning off system brightness sets the window to 0.5 before the slider is moved.
        assertEquals(0.5f, search.getWindow().getAttributes().screenBrightness, 0.001);
        SeekBar slider = search.findViewById(R.id.brightness_slider);
        // The touch is at 90% of the slider's width, and the test asks only for progress above 70
        // rather than an exact value.
        AppHost.touch(slider, 0.9f);
        int brightness = slider.getProgress();
        assertTrue(String.valueOf(brightness), brightness > 70);
        // The window brightness must equal progress / 100; for example, progress 90 gives 0.9.
        assertEquals(brightness / 100f, search.getWindow().getAttributes().screenBrightness, 0.001);

        // The colour rows show once the default colours are off; a row's picker sets the colour.
        View gurmukhiRow = search.findViewById(R.id.gurmukhi_color_item);
        // The Gurmukhi row stays hidden while default text colours are on; unchecking the defaults
        // shows it.
        assertEquals(View.GONE, gurmukhiRow.getVisibility());
        ShellUi.tap(search.findViewById(R.id.text_colors_defaults_cb));
        assertEquals(View.VISIBLE, gurmukhiRow.getVisibility());
        // The two-coloured previews keep their whole label (an odd length used to lose its last letter).
        assertEquals("Larivaar colour", ((TextView) search.findViewById(R.id.larivaar_color_text_view)).getText().toString());
        // pick returns the colour stored for every type, and the row's preview swatch must show
        // that same colour.
        int gurmukhi = pick(search, gurmukhiRow);
        assertEquals(gurmukhi, ((ColorDrawable) search.findViewById(R.id.gurmukhi_color_view).getBackground()).getColor());
        // Select without touching the palette leaves the row's colour as it was.
        int highlightBefore = ShellUi.settings(SettingsType.VIEW).getTextColorForTextTheme(search, 0, 0);
        ShellUi.tap(search.findViewById(R.id.highlight_color_item));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        // The highlight colour is read with getTextColorForTextTheme and the same arguments before
        // and after, so confirming without a palette touch must not change it.
        assertEquals(highlightBefore, ShellUi.settings(SettingsType.VIEW).getTextColorForTextTheme(search, 0, 0));
        // The second visit touches the palette, so pick returns the new highlight colour that the
        // per-type check at the end expects.
        int highlight = pick(search, search.findViewById(R.id.highlight_color_item));

        // A colour scheme recolours this screen at once and themes the next one.
        String[] schema = new ColorStyles(search).getColorSchemaByIndex(2);
        ShellUi.tap(search.findViewById(R.id.color_schema_2));
        assertEquals(Color.parseColor(schema[3]), ((ColorDrawable) ((Toolbar) search.findViewById(R.id.toolbar)).getBackground()).getColor());
        assertEquals(Color.parseColor(schema[4]), search.getWindow().getStatusBarColor());
        // A screen opened afterwards must take its colorPrimary from the ColorSchema2 theme; the
        // check against ColorSchema5 shows the match is not one that any scheme would pass.
        search.findViewById(R.id.btn_home_iv).performClick();
        AppHost.menu(search, "Search", "Favorites");
        Activity favourites = AppHost.next(search);
        assertEquals(colorPrimary(new ContextThemeWrapper(search, R.style.ColorSchema2)), colorPrimary(favourites));
        assertNotEquals(colorPrimary(new ContextThemeWrapper(search, R.style.ColorSchema5)), colorPrimary(favourites));

        // After the in-memory settings are forgotten, each type is read again, so every value set
        // above must have been stored for all types, not only for the search screen's.
        AppHost.forgetSettings();
        for (String type : SettingsType.values) {
            AppSettingsModel settings = ShellUi.settings(type);
            assertTrue(type, settings.isKeepScreenOn() && settings.isAlignLeft() && settings.isContinuousScroll());
            assertFalse(type, settings.isUseSystemBrightness() || settings.isUseTextColorsDefaults());
            assertEquals(type, brightness, settings.getBrightness());
            assertEquals(type, gurmukhi, settings.getGurmukhiColor());
            assertEquals(type, highlight, settings.getTextColorForTextTheme(search, 0, 0));
            assertEquals(type, 2, settings.getColorSchemaIndex());
        }
    }

    @Test
    public void textThemeAndSizeOnTheSettingsScreen() throws Exception {
        Activity search = AppHost.startApp();
        search.findViewById(R.id.btn_home_iv).performClick();
        AppHost.menu(search, "Settings", "Settings");
        Activity screen = AppHost.next(search);
        // On the settings screen, the shell hides its close-drawer and settings buttons.
        assertEquals(View.GONE, screen.findViewById(R.id.close_drawer_iv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_settings).getVisibility());
        // Night is text theme 2: every type must store index 2 and the Gurmukhi colour that
        // ColorStyles gives for that theme.
        ShellUi.tap(screen.findViewById(R.id.night_theme_tv));
        ColorStyles styles = new ColorStyles(screen);
        for (String type : SettingsType.values) {
            assertEquals(type, 2, ShellUi.settings(type).getSelectedTextThemeIndex());
            assertEquals(type, styles.getTextColorByTextThemeIndex(2), ShellUi.settings(type).getGurmukhiColor());
        }
        // (the embedded fragment's root, root_rl, takes the id of its <fragment> tag)
        assertEquals(styles.getTextBackByTextThemeIndex(2), ((ColorDrawable) screen.findViewById(R.id.shell_text_settings_fragment).getBackground()).getColor());
        // Plus leaves every type at 24, although search and view start at 16 and 20 as ToolbarTest
        // checks, so the button writes one shared size rather than stepping each type's own.
        ShellUi.tap(screen.findViewById(R.id.plus_btn));
        for (String type : SettingsType.values) assertEquals(type, 24, ShellUi.settings(type).getTextSize(), 0);

        // Scheme 4 must recolour this toolbar at once. After the restart, the search type must
        // hold scheme 4 and the cast type must still hold text theme 2 from above.
        ShellUi.tap(screen.findViewById(R.id.color_schema_4));
        assertEquals(Color.parseColor(styles.getColorSchemaByIndex(4)[3]), ((ColorDrawable) ((Toolbar) screen.findViewById(R.id.toolbar)).getBackground()).getColor());
        AppHost.forgetSettings();
        assertEquals(4, ShellUi.settings(SettingsType.SEARCH).getColorSchemaIndex());
        assertEquals(2, ShellUi.settings(SettingsType.CAST).getSelectedTextThemeIndex());
    }

    /** Opens a colour row's picker, touches the palette and selects; returns the colour stored for every type. */
    private static int pick(Activity activity, View row) {
        // The Gurmukhi colour before the tap; only the Gurmukhi row is required to have changed.
        int before = ShellUi.settings(SettingsType.VIEW).getGurmukhiColor();
        ShellUi.tap(row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View picker = dialog.findViewById(R.id.color_picker);
        // Idling and drawing the dialog for 100 ms lets it settle before the touch at 30% of the
        // picker's width.
        ShellUi.draw(dialog.getWindow().getDecorView(), 100);
        AppHost.touch(picker, 0.3f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        AppSettingsModel view = ShellUi.settings(SettingsType.VIEW);
        // The highlight row's colour is read through getTextColorForTextTheme and the Gurmukhi
        // row's through getGurmukhiColor; the loop below makes the same choice for each type, and
        // a stored 0 fails the check.
        int color = row.getId() == R.id.highlight_color_item ? view.getTextColorForTextTheme(activity, 0, 0) : view.getGurmukhiColor();
        assertNotEquals(0, color);
        for (String type : SettingsType.values) {
            AppSettingsModel settings = ShellUi.settings(type);
            assertEquals(type, color, row.getId() == R.id.highlight_color_item ? settings.getTextColorForTextTheme(activity, 0, 0) : settings.getGurmukhiColor());
        }
        if (row.getId() == R.id.gurmukhi_color_item) assertNotEquals(before, color);
        return color;
    }

    /**
     * Resolves colorPrimary through the context's theme, following references, and returns the
     * resolved colour int from value.data.
     */
    private static int colorPrimary(android.content.Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }
}

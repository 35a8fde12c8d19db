/*
 * Renders the cast screen on a remote Display, switching between a verse view and an image view.
 * onCreate inflates the layout and applies settings. setMode, showItem, showImage and
 * updateAppSettings use the views that onCreate finds, so they must run after it. The current mode
 * is not stored; it is read back from which view is visible.
 */
package com.melnonix.sttm.cast.remote;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.widget.ImageView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.cast.view.VerseView;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.modern.extensions.ViewExtension;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.ColorStyles;

public class CastRemoteDisplayPresentation extends RemoteDisplayPresentation {
    private final ColorStyles colorStyles;
    private VerseView verseView;
    private ImageView imageView;

    CastRemoteDisplayPresentation(Context context, Display display) {
        super(context, display);
        colorStyles = new ColorStyles(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_display);
        verseView = findViewById(R.id.verse_view);
        imageView = findViewById(R.id.image_view);
        updateAppSettings();
    }

    public void setMode(CastMode mode) {
        ViewExtension.setVisible(verseView, mode == CastMode.SHABAD);
        ViewExtension.setVisible(imageView, mode == CastMode.IMAGE);
    }

    public CastMode getMode() {
        // Any state in which the verse view is hidden reports IMAGE, even if the image view is
        // hidden too.
        return ViewExtension.isVisible(verseView) ? CastMode.SHABAD : CastMode.IMAGE;
    }

    public void showItem(SuperModel item) {
        verseView.showVerse(item);
    }

    public void showImage(Uri uri) {
        imageView.setImageURI(uri);
    }

    public void updateAppSettings() {
        // The text theme index selected in the cast settings picks the image view's background
        // color, and the verse view then refreshes its own settings.
        int textThemeIndex = AppSettingsManager.getInstance().getSettings("CAST_SETTINGS")
                .getSelectedTextThemeIndex();
        int imageBackground = colorStyles.getTextBackByTextThemeIndex(textThemeIndex);
        imageView.setBackgroundColor(imageBackground);
        verseView.updateAppSettings();
    }
}

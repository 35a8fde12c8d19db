/*
 * Renders the header row of a verse section, choosing what to fill by the section header's kind:
 * page header, shabad header or shabad view header. Each bind reads the current settings for the
 * holder's settings type and colors the shared text views from the selected text theme. It then
 * fills and reveals only the group that matches the header kind. A null or other header gets the
 * coloring and nothing else. Only the shabad header path reads the shabad and raag models. The
 * other two paths read either the page number or the first verse of the first item list.
 */
package com.melnonix.sttm.reading.adapter;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.melnonix.sttm.R;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.database.model.RaagModel;
import com.melnonix.sttm.database.model.ShabadModel;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.modern.extensions.ViewExtension;
import com.melnonix.sttm.modern.reading.model.VersesHeader;
import com.melnonix.sttm.modern.view.DecorationView;
import com.melnonix.sttm.reading.VersesSection;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.ColorUtils;
import com.melnonix.sttm.utils.StringUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class ShabadTitleViewHolder extends ItemViewHolder<VersesSection<List<SuperModel>>, VerseItemViewHolder.Listener> {

    private final TextView shabadNameTextView;
    private final TextView raagNameTextView;

    private final TextView pageNumberTextView;
    private final TextView referenceTextView;
    private final TextView raagWriterTextView;
    private final View dividerView;

    private final TextView styledPageNumberTextView;

    private final DecorationView[] decorationViews;

    private final ColorStyles colorStyles;
    /**
     * Key passed to AppSettingsManager to pick which settings set colors and themes this row.
     */
    private final String settingsType;
    private final Typeface typeface;
    private final Group shabadViewGroup;
    private final Group shabadInfoGroup;
    private final Group pageNumberGroup;

    /**
     * Views are looked up once here and reused on every bind of a recycled row.
     */
    public ShabadTitleViewHolder(ViewGroup viewGroup, String settingsType) {
        super(viewGroup, R.layout.shabad_title, null);

        this.settingsType = settingsType;
        shabadViewGroup = findViewById(R.id.shabad_raag_writer_group);
        raagWriterTextView = findViewById(R.id.raag_writer_text_view);
        shabadInfoGroup = findViewById(R.id.shabad_info_group);
        shabadNameTextView = findViewById(R.id.shabad_name_tv);
        raagNameTextView = findViewById(R.id.raag_name_tv);
        pageNumberTextView = findViewById(R.id.page_number_tv);
        referenceTextView = findViewById(R.id.reference_text_view);
        dividerView = findViewById(R.id.divider_v);
        pageNumberGroup = findViewById(R.id.page_number_group);

        styledPageNumberTextView = findViewById(R.id.styled_page_number_text_view);
        decorationViews = new DecorationView[] {
            findViewById(R.id.decoration_view_1),
            findViewById(R.id.decoration_view_1),
        };

        // The Gurmukhi font is loaded once and applied only to names flagged as Gurmukhi.
        typeface = ResourcesCompat.getFont(itemView.getContext(), R.font.gurakh2);
        colorStyles = new ColorStyles(viewGroup.getContext());
    }

    /**
     * Empty because the holder registers no listeners or tasks that need releasing.
     */
    @Override
    public void onViewDetach() {

    }

    @Override
    public void bind(VersesSection<List<SuperModel>> item) {
        // Settings are read on each bind so a recycled row picks up theme changes made since it
        // was last shown.
        AppSettingsModel settings = AppSettingsManager.getInstance().getSettings(settingsType);
        int textThemeIndex = settings.getSelectedTextThemeIndex();
        int textColor = colorStyles.getTextColorByTextThemeIndex(textThemeIndex);
        // Reference and raag writer text follow the theme color while defaults are on; otherwise
        // they use the stored reference color.
        int referenceTextColor = settings.isUseTextColorsDefaults()? textColor: settings.getReferenceColor();

        shabadNameTextView.setTextColor(textColor);
        raagNameTextView.setTextColor(textColor);
        pageNumberTextView.setTextColor(textColor);
        referenceTextView.setTextColor(referenceTextColor);
        dividerView.setBackgroundColor(textColor);
        raagWriterTextView.setTextColor(referenceTextColor);

        // The reference is three quarters of the shabad name's size, e.g. a 40px name gives 30px.
        // PX units are used because getTextSize returns pixels.
        referenceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, shabadNameTextView.getTextSize() * 0.75f);

        VersesHeader header = item.getSection();
        if (header instanceof VersesHeader.PageHeader) {
            VersesHeader.PageHeader pageHeader = (VersesHeader.PageHeader) header;
            // The page badge draws its text in the theme's background color over the text color at
            // 0.30 alpha, so the badge inverts the row's contrast.
            styledPageNumberTextView.setTextColor(colorStyles.getTextBackByTextThemeIndex(textThemeIndex));
            styledPageNumberTextView.setText(String.valueOf(pageHeader.getPage()));
            ViewCompat.setBackgroundTintList(styledPageNumberTextView, ColorStateList.valueOf(ColorUtils.adjustAlpha(textColor, 0.30f)));

            for (DecorationView decorationView: decorationViews) decorationView.setTintColor(textColor);
            AppSettingsModel settingsCast = AppSettingsManager.getInstance().getSettings("CAST_SETTINGS");
            // Cast settings are read under a fixed key regardless of settingsType; bani sync mode
            // hides the page number group.
            if (settingsCast.isBaniSyncMode()) {
                ViewExtension.setVisible(pageNumberGroup,false);
            } else {
                ViewExtension.setVisible(pageNumberGroup,true);
            }
        } else if (header instanceof VersesHeader.ShabadHeader) {
            VersesHeader.ShabadHeader shabadHeader = (VersesHeader.ShabadHeader) header;
            ShabadModel shabadModel = shabadHeader.getShabad();
            RaagModel raagModel = shabadHeader.getRaag();

            // The flag is an int; only 1 selects the Gurmukhi font, and any other value restores
            // the default so a recycled row doesn't keep the old font.
            if (shabadModel.getIsGurmukhi() == 1) {
                shabadNameTextView.setTypeface(typeface);
            } else {
                shabadNameTextView.setTypeface(Typeface.DEFAULT);
            }

            shabadNameTextView.setText(shabadModel.getDescription());

            // A null or empty page clears the text; otherwise commas are stripped before
            // formatting, e.g. "1,234" becomes "1234".
            if (shabadModel.getPage() == null || shabadModel.getPage().isEmpty()) {
                pageNumberTextView.setText(null);
            } else {
                pageNumberTextView.setText(getContext().getString(R.string.format_shabad_page_s, shabadModel.getPage().replaceAll(",", "")));
            }
            pageNumberTextView.setVisibility(View.GONE);

            if (raagModel.isGurmukhi() == 1) {
                raagNameTextView.setTypeface(typeface);
            } else {
                raagNameTextView.setTypeface(Typeface.DEFAULT);
            }

            raagNameTextView.setText(raagModel.getRaagName());

            // The reference comes from the first verse of the first item list; a missing or empty
            // first list hides the reference view.
            List<SuperModel> verses = CollectionsKt.firstOrNull(item.getItems());
            if (verses != null && !verses.isEmpty()) {
                SuperModel superModel = CollectionsKt.first(verses);
                referenceTextView.setText(StringUtils.generateReference(superModel));
                referenceTextView.setVisibility(View.VISIBLE);
            } else {
                referenceTextView.setVisibility(View.GONE);
            }
            ViewExtension.setVisible(shabadInfoGroup,true);
        } else if (header instanceof VersesHeader.ShabadViewHeader) {
            // Uses the same first-verse lookup as the shabad header, but shows the result in the
            // raag writer view.
            List<SuperModel> verses = CollectionsKt.firstOrNull(item.getItems());
            if (verses != null && !verses.isEmpty()) {
                SuperModel superModel = CollectionsKt.first(verses);
                raagWriterTextView.setText(StringUtils.generateReference(superModel));
                raagWriterTextView.setVisibility(View.VISIBLE);
            } else {
                raagWriterTextView.setVisibility(View.GONE);
            }
            // This bind only ever makes groups visible; none is set hidden here for another header
            // kind.
            ViewExtension.setVisible(shabadViewGroup,true);
        }
    }
}

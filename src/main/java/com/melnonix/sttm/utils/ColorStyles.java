/*
 * Supplies the reader's colors from app resources: seven string-array color schemas loaded once at
 * construction, and a set of resolved colors per text theme. getTextThemeModelByIndex builds a
 * fresh TextThemeModel for the WHITE, SEPIA or NIGHT theme. The four single-color getters each
 * build such a model and return one of its fields. An index matching none of the three themes
 * gives a model whose colors are all 0.
 */
package com.melnonix.sttm.utils;

import android.content.Context;

import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.settings.TextTheme;

import java.util.ArrayList;
import java.util.List;

public class ColorStyles {
    private Context mContext;
    /**
     * Holds the schemas in load order, so list index i is color_schema_i for i from 0 to 6.
     */
    private List<String[]> colorSchemas;

    public ColorStyles(Context context) {
        mContext = context;
        colorSchemas = new ArrayList<>();
        colorSchemas.add(mContext.getResources().getStringArray(R.array.color_schema_0));
        colorSchemas.add(mContext.getResources().getStringArray(R.array.color_schema_1));
        colorSchemas.add(mContext.getResources().getStringArray(R.array.color_schema_2));
        colorSchemas.add(mContext.getResources().getStringArray(R.array.color_schema_3));
        colorSchemas.add(mContext.getResources().getStringArray(R.array.color_schema_4));
        colorSchemas.add(mContext.getResources().getStringArray(R.array.color_schema_5));
        colorSchemas.add(mContext.getResources().getStringArray(R.array.color_schema_6));
    }

    public List<String[]> getColorSchemas() {
        return colorSchemas;
    }

    public String[] getColorSchemaByIndex(int index) {
        // Indices outside 0 to 6 make List.get throw IndexOutOfBoundsException.
        return colorSchemas.get(index);
    }

    public TextThemeModel getTextThemeModelByIndex(int index) {
        // Fields start at 0 and stay 0 for an unmatched index. CredentialsManager.getSetting uses
        // the text color from here as the fallback for colors stored as 0, so an unmatched theme
        // index leaves those colors at 0.
        TextThemeModel model = new TextThemeModel();
        switch (index) {
            case TextTheme.WHITE:
                // getColor returns the resolved ARGB int of the resource, which is what every
                // model field holds.
                model.setTextThemeTextColor(mContext.getResources().getColor(R.color.light_theme_text_color));
                model.setTextThemeBackColor(mContext.getResources().getColor(R.color.light_theme_text_back));
                model.setTextThemeBackLighterColor(mContext.getResources().getColor(R.color.light_theme_text_back_lighter));
                model.setTextThemeBackLighterColor(mContext.getResources().getColor(R.color.light_theme_text_back_lighter));

                model.setBackgroundThemeBookmarksPage(mContext.getResources().getColor(R.color.light_theme_bookmark_page_light));
                break;
            case TextTheme.SEPIA:
                model.setTextThemeTextColor(mContext.getResources().getColor(R.color.sepia_theme_text_color));
                model.setTextThemeBackColor(mContext.getResources().getColor(R.color.sepia_theme_text_back));
                model.setTextThemeBackLighterColor(mContext.getResources().getColor(R.color.sepia_theme_text_back_lighter));

                model.setBackgroundThemeBookmarksPage(mContext.getResources().getColor(R.color.light_theme_bookmark_page_sepia));
                break;
            case TextTheme.NIGHT:
                model.setTextThemeTextColor(mContext.getResources().getColor(R.color.night_theme_text_color));
                model.setTextThemeBackColor(mContext.getResources().getColor(R.color.night_theme_text_back));
                model.setTextThemeBackLighterColor(mContext.getResources().getColor(R.color.night_theme_text_back_lighter));

                model.setBackgroundThemeBookmarksPage(mContext.getResources().getColor(R.color.light_theme_bookmark_page_night));
                break;
        }
        return model;
    }

    public int getTextColorByTextThemeIndex(int themeIndex) {
        // Each single-color getter resolves all of the theme's colors again to return one of them;
        // when several colors are needed, one getTextThemeModelByIndex call does the same work
        // once.
        return getTextThemeModelByIndex(themeIndex).getTextThemeTextColor();
    }

    public int getTextBackByTextThemeIndex(int themeIndex) {
        return getTextThemeModelByIndex(themeIndex).getTextThemeBackColor();
    }

    public int getTextBackLighterByTextThemeIndex(int themeIndex) {
        return getTextThemeModelByIndex(themeIndex).getTextThemeBackLighterColor();
    }
    public int getBackgroundThemeBookmarksPageIndex(int themeIndex) {
        return getTextThemeModelByIndex(themeIndex).getBackgroundThemeBookmarksPage();
    }


    /**
     * A non-static inner class, so each instance keeps a reference to the ColorStyles that created
     * it; it holds only the resolved color ints for one theme.
     */
    public class TextThemeModel {
        private int textThemeTextColor;
        private int textThemeBackColor;
        private int textThemeBackLighterColor;
        private int backgroundThemeBookmarksPage;

        public int getBackgroundThemeBookmarksPage() {
            return backgroundThemeBookmarksPage;
        }

        public void setBackgroundThemeBookmarksPage(int backgroundThemeBookmarksPage) {
            this.backgroundThemeBookmarksPage = backgroundThemeBookmarksPage;
        }

        public int getTextThemeTextColor() {
            return textThemeTextColor;
        }

        public void setTextThemeTextColor(int textThemeTextColor) {
            this.textThemeTextColor = textThemeTextColor;
        }

        public int getTextThemeBackColor() {
            return textThemeBackColor;
        }

        public void setTextThemeBackColor(int textThemeBackColor) {
            this.textThemeBackColor = textThemeBackColor;
        }

        public int getTextThemeBackLighterColor() {
            return textThemeBackLighterColor;
        }

        public void setTextThemeBackLighterColor(int textThemeBackLighterColor) {
            this.textThemeBackLighterColor = textThemeBackLighterColor;
        }
    }
}

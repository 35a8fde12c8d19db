/*
 * Stores app settings, the signed-in user and the last search filter as JSON strings in
 * PreferenceCache, using one Gson set up with an AppSettingsModel type adapter. getSetting reads a
 * settings entry and fills every color left at 0, and an empty translation map, with defaults from
 * ColorStyles and resources. It then writes the result back through saveSettings, so each read
 * also stores the completed model. Callers reach the class through get, which keeps one instance
 * and swaps in the latest Context on each call.
 */
package com.melnonix.sttm.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melnonix.sttm.R;
import com.melnonix.sttm.modern.data.AppSettingsModeTypeAdapter;
import com.melnonix.sttm.user.model.UserModel;

import java.util.HashMap;

public class CredentialsManager {
    private static CredentialsManager instance;
    private Context context;
    private final Gson gson;

    private static final String KEY_USER = "key_user";

    public static CredentialsManager get(Context context) {
        if (instance == null) {
            instance = new CredentialsManager(context);
        }
        // The context is replaced on each call, so later preference access uses the latest
        // caller's context; the Gson adapter keeps whatever context it was given when the instance
        // was first built.
        instance.context = context;
        return instance;
    }

    private CredentialsManager(Context c) {
        context = c;
        gson =
                new GsonBuilder().registerTypeAdapter(AppSettingsModel.class, new AppSettingsModeTypeAdapter(context))
                        .create();
    }

    /**
     * Stamps the model with its key before serializing, so the stored JSON names its own
     * preference key; a null model removes the entry instead.
     */
    void saveSettings(AppSettingsModel settingsModel, String key) {
        if (settingsModel != null) {
            settingsModel.setType(key);
        }
        if (settingsModel == null) {
            PreferenceCache.remove(context, key);
        } else {
            PreferenceCache.putString(context, key, gson.toJson(settingsModel));
        }
    }

    /**
     * @param type preference key of the settings
     * @return the stored settings, with missing colors and translations filled with defaults
     */
    AppSettingsModel getSetting(String type) {
        String json = PreferenceCache.getString(context, type);
        if ((json == null) || json.equals("")) {
            // A missing or empty entry becomes JSON holding only the type, so Gson yields a model
            // whose other fields take their defaults, and the filling below completes it.
            json = "{\"type\":\"" + type + "\"}";
        }
        AppSettingsModel model = gson.fromJson(json, AppSettingsModel.class);
        ColorStyles colorStyles = new ColorStyles(context);
        // The theme's text color is the fallback for most colors. A value of 0 counts as unset, so
        // a stored color that is exactly 0 is also replaced.
        int defaultColor = colorStyles.getTextColorByTextThemeIndex(model.getSelectedTextThemeIndex());
        if (model.getGurmukhiColor() == 0) {
            model.setGurmukhiColor(defaultColor);
        }

        if (model.getGurbaniHeadersColor() == 0) {
            model.setGurbaniHeadersColor(defaultColor);
        }

        if (model.getEnglishColor() == 0) {
            model.setEnglishColor(defaultColor);
        }

        if (model.getTransliterationColor() == 0) {
            model.setTransliterationColor(defaultColor);
        }

        // Punjabi falls back to the platform's dark gray, and Larivaar below falls back to the
        // app's orange, instead of to the theme color.
        if (model.getPunjabiColor() == 0) {
            model.setPunjabiColor(ContextCompat.getColor(context,android.R.color.darker_gray));
        }

        if (model.getSpanishColor() == 0) {
            model.setSpanishColor(defaultColor);
        }
        if (model.getReferenceColor() == 0) {
            model.setReferenceColor(defaultColor);
        }

        if (model.getLarivaarColor() == 0) {
            model.setLarivaarColor(ContextCompat.getColor(context, R.color.orange));
        }

        // A null or empty translation map is rebuilt with every translation_types entry set to
        // false; a partly filled map is kept as it is.
        if (model.getTranslationHM() == null || model.getTranslationHM().size() == 0) {
            String[] translation_types = context.getResources().getStringArray(R.array.translation_types);
            model.setTranslationHM(new HashMap<String, Boolean>());
            for (String translation_type : translation_types) {
                model.getTranslationHM().put(translation_type, false);
            }
        }
        // Writes the completed model back, so the defaults filled here persist after the first
        // read.
        saveSettings(model, type);

        return model;
    }

    public void saveUser(UserModel userModel) {
        String userJson = gson.toJson(userModel);
        PreferenceCache.putString(context, KEY_USER, userJson);
    }

    public UserModel getUser() {
        String json = PreferenceCache.getString(context, KEY_USER);
        // Returns null when nothing is stored under the user key.
        if (json == null) return null;
        return gson.fromJson(json, UserModel.class);
    }

    public void clearUser() {
        // Also drops the saved search filter, so the next getLastSelectedSearchModel call
        // recreates the zeroed default.
        PreferenceCache.remove(context, KEY_USER);
        PreferenceCache.remove(context, Constants.LAST_SELECTED_SEARCH_FILTER_MODEL);
    }

    public void saveLastSelectedSearchModel(LastSelectedSearchFilterModel lastSelectedSearchFilterModel) {
        String json = gson.toJson(lastSelectedSearchFilterModel);
        PreferenceCache.putString(context, Constants.LAST_SELECTED_SEARCH_FILTER_MODEL, json);
    }

    public LastSelectedSearchFilterModel getLastSelectedSearchModel() {
        String json = PreferenceCache.getString(context, Constants.LAST_SELECTED_SEARCH_FILTER_MODEL);
        // When nothing is stored, saves a model with language type, language position and filter
        // position all at 0, then calls itself to read that stored value back through Gson.
        if (json == null) {
            LastSelectedSearchFilterModel lastSelectedSearchFilterModel = new LastSelectedSearchFilterModel();
            lastSelectedSearchFilterModel.setSelectedLangType(0);
            lastSelectedSearchFilterModel.setLangPosition(0);
            lastSelectedSearchFilterModel.setFilterPosition(0);
            saveLastSelectedSearchModel(lastSelectedSearchFilterModel);
            return getLastSelectedSearchModel();
        }
        return gson.fromJson(json, LastSelectedSearchFilterModel.class);
    }
}

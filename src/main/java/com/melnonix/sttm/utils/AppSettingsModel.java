/*
 * Holds display and behaviour settings as one mutable object that can be passed between Android
 * components as a Parcelable. These settings include feature toggles, per-language text colours,
 * brightness, slider speed, text size, colour-scheme and text-theme choices, and which
 * translations to show. Most members are plain get/set pairs. The real logic is in three places:
 * mapping the colour-scheme index to a style, checking whether any translation is switched on, and
 * a per-text-theme settings map keyed by TextTheme.names that falls back to that theme's defaults
 * when it has no entry. Parceling writes fields in a fixed sequence, and the Parcel constructor
 * reads them back in exactly that sequence.
 */
package com.melnonix.sttm.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melnonix.sttm.R;
import com.melnonix.sttm.cast.model.ConnectionDataModel;
import com.melnonix.sttm.modern.manager.settings.TextThemeSettings;
import com.melnonix.sttm.modern.manager.settings.TextThemeSettingsKt;
import com.melnonix.sttm.utils.settings.TextTheme;

import java.util.HashMap;
import java.util.Map;

public class AppSettingsModel implements Parcelable {

    /**
     * Public string keys, one per setting; the methods of this class work on the fields directly
     * and do not go through these keys.
     */
    public static final String KEY_ALIGN_LEFT = "alignLeft";
    public static final String KEY_COLOR_SCHEMA_INDEX = "colorSchemaIndex";
    public static final String KEY_IS_KEEP_SCREEN_ON = "isKeepScreenOn";
    public static final String KEY_TEXT_SIZE = "textSize";
    public static final String KEY_IS_LARIVAAR = "isLarivaar";
    public static final String KEY_IS_LARIVAAR_ASISST = "isLarivaarAssist";
    public static final String KEY_IS_BISRAAMS = "isBisraams";
    public static final String KEY_IS_TRANSLITERATION = "isTransliteration";
    public static final String KEY_IS_REFERENCE = "isReference";
    public static final String KEY_IS_DICTIONARY = "isDictionary";
    public static final String KEY_IS_RESOURCES = "isResources";
    public static final String KEY_TRANSLATION_HM = "translationHM";

    public static final String KEY_HIGHLIGHT_COLORS = "textThemeColors";
    public static final String KEY_SELECTED_TEXT_THEME_INDEX = "selectedTextThemeIndex";
    public static final String KEY_SELECTED_DISPLAY_TEXT_THEME_INDEX = "selectedDisplayTextThemeIndex";
    public static final String KEY_USE_TEXT_COLORS_DEFAULTS = "useTextColorsDefaults";

    public static final String KEY_CONTINUOUS_SCROLL = "continuousScroll";
    public static final String KEY_WRAP_GURBANI = "wrapGurbani";
    public static final String KEY_SYSTEM_BRIGHTNESS = "isUseSystemBrightness";
    public static final String KEY_BRIGHTNESS = "brightness";
    public static final String KEY_SLIDER_SPEED = "sliderSpeed";

    public static final String KEY_GURMUKHI_COLOR = "gurmukhiColor";
    public static final String KEY_GURBANI_HEADERS_COLOR = "gurbaniHeadersColor";
    public static final String KEY_ENGLISH_COLOR = "englishColor";
    public static final String KEY_TRANSLITERATION_COLOR = "transliterationColor";
    public static final String KEY_PUNJABI_COLOR = "punjabiColor";
    public static final String KEY_SPANISH_COLOR = "spanishColor";
    public static final String KEY_LARIVAAR_COLOR = "larivaarColor";
    public static final String KEY_REFERENCE_COLOR = "referenceColor";
    public static final String KEY_BANI_SYNC_MODE = "baniSyncMode";
    public static final String KEY_BANI_CONTROLLER_MODE = "baniControllerMode";
    public static final String KEY_TYPE = "type";
    public static final String CONNECTION_DATA_KEY = "connectionDataKey";

    /**
     * Android rebuilds Parcelable objects through this public static CREATOR field;
     * createFromParcel hands the parcel to the protected constructor, which does the
     * field-by-field read.
     */
    public static final Parcelable.Creator<AppSettingsModel> CREATOR = new Parcelable.Creator<AppSettingsModel>() {
        @Override
        public AppSettingsModel createFromParcel(Parcel in) {
            return new AppSettingsModel(in);
        }

        @Override
        public AppSettingsModel[] newArray(int size) {
            return new AppSettingsModel[size];
        }
    };
    
    /**
     * Field defaults apply to objects built with the no-argument constructor: type starts as
     * "DISABLED_SETTINGS", isUseSystemBrightness starts true, and every other flag starts false.
     */
    private String type = "DISABLED_SETTINGS";
    private boolean isLarivaar = false;
    private boolean isLarivaarAssist = false;
    private boolean isBisraams = false;
    private boolean isTransliteration = false;
    private boolean isReference = false;
    private boolean isDictionary = false;
    private boolean isResources = false;
    private boolean isKeepScreenOn = false;
    private boolean useTextColorsDefaults = false;
    private boolean alignLeft = false;
    private boolean continuousScroll = false;
    private boolean wrapGurbani = false;
    private boolean isBaniControllerMode = false;
    private boolean isBaniSyncMode = false;
    private boolean isUseSystemBrightness = true;

    private int brightness = 0;
    private int sliderSpeed = 0;
    private int gurmukhiColor = 0;
    private int gurbaniHeadersColor = 0;
    /**
     * These colour fields have no initialiser, so as instance fields they start at 0, the same as
     * the ones above.
     */
    private int englishColor;
    private int transliterationColor;
    private int punjabiColor;
    private int spanishColor;
    private int bisraamColor;
    private int larivaarColor;
    private int referenceColor;
    /**
     * Maps a translation key to whether it is shown; it stays null until setTranslationHM is
     * called, and hasTranslations treats null as no translations.
     */
    private HashMap<String, Boolean> translationHM;

    private int colorSchemaIndex = 0;
    private float textSize = 0;

    private ConnectionDataModel connectionDataModel;
    private int selectedTextThemeIndex = 0;
    private int selectedDisplayTextThemeIndex = 0;
    /**
     * Keyed by TextTheme.names[index], not by the numeric index; themes missing from the map
     * resolve to defaults in getTextThemeSettings. The theme-based methods and writeToParcel
     * dereference it, so it must be set first.
     */
    private Map<String, TextThemeSettings> textThemeSettings;


    public AppSettingsModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a parcel has no field
     * names; reordering or inserting a read on one side alone shifts every later value.
     */
    protected AppSettingsModel(Parcel in) {
        type = in.readString();
        // Booleans travel as single bytes; any non-zero byte reads back as true, and writeToParcel
        // writes 1 for true and 0 for false.
        isLarivaar = in.readByte() != 0;
        isLarivaarAssist = in.readByte() != 0;
        isBisraams = in.readByte() != 0;
        isTransliteration = in.readByte() != 0;
        isReference = in.readByte() != 0;
        isDictionary = in.readByte() != 0;
        isResources = in.readByte() != 0;
        isKeepScreenOn = in.readByte() != 0;
        useTextColorsDefaults = in.readByte() != 0;
        alignLeft = in.readByte() != 0;
        continuousScroll = in.readByte() != 0;
        isUseSystemBrightness = in.readByte() != 0;
        wrapGurbani = in.readByte() != 0;
        brightness = in.readInt();
        sliderSpeed = in.readInt();
        gurmukhiColor = in.readInt();
        gurbaniHeadersColor = in.readInt();
        englishColor = in.readInt();
        transliterationColor = in.readInt();
        punjabiColor = in.readInt();
        spanishColor = in.readInt();
        larivaarColor = in.readInt();
        // The unchecked cast succeeds only because writeToParcel passes translationHM, declared as
        // a HashMap, to writeSerializable.
        translationHM = (HashMap<String, Boolean>) in.readSerializable();
        colorSchemaIndex = in.readInt();
        textSize = in.readFloat();
        selectedTextThemeIndex = in.readInt();
        selectedDisplayTextThemeIndex = in.readInt();
        // This cast needs a HashMap in the parcel, which is why writeToParcel copies the theme map
        // into a new HashMap before writing it.
        textThemeSettings = (HashMap<String, TextThemeSettings>) in.readSerializable();
    }

    public ConnectionDataModel getConnectionDataModel() {
        return connectionDataModel;
    }

    public boolean isBaniSyncMode() {
        return isBaniSyncMode;
    }

    public void setBaniSyncMode(boolean baniSyncMode) {
        isBaniSyncMode = baniSyncMode;
    }

    public boolean isBaniControllerMode() {
        return isBaniControllerMode;
    }

    public void setBaniControllerMode(boolean baniControllerMode) {
        isBaniControllerMode = baniControllerMode;
    }

    public void setConnectionDataModel(ConnectionDataModel connectionDataModel) {
        this.connectionDataModel = connectionDataModel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isLarivaar() {
        return isLarivaar;
    }

    public void setLarivaar(boolean larivaar) {
        isLarivaar = larivaar;
    }

    public boolean isLarivaarAssist() {
        return isLarivaarAssist;
    }

    public void setLarivaarAssist(boolean larivaarAssist) {
        isLarivaarAssist = larivaarAssist;
    }

    public boolean isBisraams() {
        return isBisraams;
    }

    public void setBisraams(boolean bisraams) {
        isBisraams = bisraams;
    }

    public boolean isTransliteration() {
        return isTransliteration;
    }

    public void setTransliteration(boolean transliteration) {
        isTransliteration = transliteration;
    }

    public boolean isReference() {
        return isReference;
    }

    public void setReference(boolean reference) {
        isReference = reference;
    }

    public boolean isDictionary() {
        return isDictionary;
    }

    public void setDictionary(boolean dictionary) {
        isDictionary = dictionary;
    }

    public boolean isResources() {
        return isResources;
    }

    public void setResources(boolean resources) {
        isResources = resources;
    }

    public boolean isKeepScreenOn() {
        return isKeepScreenOn;
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        isKeepScreenOn = keepScreenOn;
    }

    public void setUseTextColorsDefaults(boolean useDefaults) {
        this.useTextColorsDefaults = useDefaults;
    }

    public boolean isUseTextColorsDefaults() {
        return useTextColorsDefaults;
    }

    public boolean isUseSystemBrightness() {
        return isUseSystemBrightness;
    }

    public void setUseSystemBrightness(boolean useSystemBrightness) {
        this.isUseSystemBrightness = useSystemBrightness;
    }

    public void setBrightness(int value) {
        this.brightness = value;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getSliderSpeed() {
        return sliderSpeed;
    }

    public void setSliderSpeed(int sliderSpeed) {
        this.sliderSpeed = sliderSpeed;
    }

    public void setAlignLeft(boolean alignLeft) {
        this.alignLeft = alignLeft;
    }

    public void setContinuousScroll(boolean continuousScroll) {
        this.continuousScroll = continuousScroll;
    }

    public boolean isAlignLeft() {
        return alignLeft;
    }

    public boolean isContinuousScroll() {
        return continuousScroll;
    }

    public boolean isWrapGurbani() {
        return wrapGurbani;
    }

    public void setWrapGurbani(boolean wrapGurbani) {
        this.wrapGurbani = wrapGurbani;
    }

    public int getGurmukhiColor() {
        return gurmukhiColor;
    }

    public void setGurmukhiColor(int gurmukhiColor) {
        this.gurmukhiColor = gurmukhiColor;
    }

    public int getGurbaniHeadersColor() {
        return gurbaniHeadersColor;
    }

    public void setGurbaniHeadersColor(int gurbaniHeadersColor) {
        this.gurbaniHeadersColor = gurbaniHeadersColor;
    }

    public int getEnglishColor() {
        return englishColor;
    }

    public void setEnglishColor(int englishColor) {
        this.englishColor = englishColor;
    }

    public int getTransliterationColor() {
        return transliterationColor;
    }

    public void setTransliterationColor(int transliterationColor) {
        this.transliterationColor = transliterationColor;
    }

    public int getPunjabiColor() {
        return punjabiColor;
    }

    public void setPunjabiColor(int punjabiColor) {
        this.punjabiColor = punjabiColor;
    }

    /**
     * Resolves the theme's settings (the stored entry, or that theme's defaults) and lets the
     * Kotlin helper pick the colour for attrId. useTextColorsDefaults is passed along so the
     * helper can decide between the default colours and the stored ones.
     */
    public int getTextColorForTextTheme(Context context, int textTheme, int attrId) {
        return TextThemeSettingsKt.getTextThemeColor(getTextThemeSettings(textTheme, context), context, textTheme, attrId, useTextColorsDefaults);
    }

    /**
     * Read, modify, store back: a settings object produced by defaultForTheme is not yet in the
     * map, so without the final put the new colour would be dropped. When the entry already
     * exists, the put replaces it with the same object.
     */
    public void setTextColorForTextTheme(Context context, int textTheme, int attrId, int color) {
        TextThemeSettings textThemeSettings = getTextThemeSettings(textTheme, context);
        TextThemeSettingsKt.setTextThemeColor(textThemeSettings, attrId, color);
        setTextThemeSettings(textThemeSettings, textTheme);
    }

    public int getSpanishColor() {
        return spanishColor;
    }

    public void setSpanishColor(int spanishColor) {
        this.spanishColor = spanishColor;
    }

    public int getBisraamColor() {
        return bisraamColor;
    }

    public void setBisraamColor(int bisraamColor) {
        this.bisraamColor = bisraamColor;
    }

    public int getLarivaarColor() {
        return larivaarColor;
    }

    public void setLarivaarColor(int larivaarColor) {
        this.larivaarColor = larivaarColor;
    }

    public int getReferenceColor() {
        return referenceColor;
    }

    public void setReferenceColor(int referenceColor) {
        this.referenceColor = referenceColor;
    }

    public HashMap<String, Boolean> getTranslationHM() {
        return translationHM;
    }

    /**
     * Returns true as soon as any entry maps to Boolean.TRUE. A null map, an empty map, or entries
     * that are all false or null give false. For example, {a=false, b=null, c=true} returns true
     * once it reaches c, while {a=false} returns false.
     */
    public boolean hasTranslations() {
        if (translationHM != null) {
            for (String key : translationHM.keySet()) {
                Boolean show = translationHM.get(key);
                // A null check comes before unboxing, so a key stored with a null value counts as
                // hidden instead of throwing NullPointerException.
                if (show != null && show)
                    return true;
            }
        }
        return false;
    }

    public void setTranslationHM(HashMap<String, Boolean> translationHM) {
        this.translationHM = translationHM;
    }

    public int getColorSchemaIndex() {
        return colorSchemaIndex;
    }

    /**
     * Turns the stored index into a style resource id: 0 gives ColorSchema0 and 6 gives
     * ColorSchema6. For example, index 3 returns R.style.ColorSchema3.
     */
    public int getColorSchemaThemeId() {
        switch (colorSchemaIndex) {
            case 0:
                return R.style.ColorSchema0;  // default, color scheme 1
            case 1:
                return R.style.ColorSchema1;
            case 2:
                return R.style.ColorSchema2;
            case 3:
                return R.style.ColorSchema3;
            case 4:
                return R.style.ColorSchema4;
            case 5:
                return R.style.ColorSchema5;
            case 6:
                return R.style.ColorSchema6;

        }
        // Only indices 0 to 6 have a style, so any other value stored through setColorSchemaIndex,
        // such as 7 or -1, ends up here as an IllegalArgumentException.
        throw new IllegalArgumentException();
    }

    public void setColorSchemaIndex(int colorSchemaIndex) {
        this.colorSchemaIndex = colorSchemaIndex;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getSelectedTextThemeIndex() {
        return selectedTextThemeIndex;
    }

    public void setSelectedTextThemeIndex(int selectedTextThemeIndex) {
        this.selectedTextThemeIndex = selectedTextThemeIndex;
    }

    public int getSelectedDisplayTextThemeIndex() {
        return selectedDisplayTextThemeIndex;
    }

    public void setSelectedDisplayTextThemeIndex(int selectedDisplayTextThemeIndex) {
        this.selectedDisplayTextThemeIndex = selectedDisplayTextThemeIndex;
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes to the map also change this
     * model and what it later parcels.
     */
    public Map<String, TextThemeSettings> getTextThemeSettings() {
        return textThemeSettings;
    }

    /**
     * Looks up by theme name, so theme must be a valid index into TextTheme.names and the map must
     * be non-null. If no entry exists for that name, a fresh default for the theme is returned,
     * and the map is not changed.
     */
    public TextThemeSettings getTextThemeSettings(int theme, Context context) {
        TextThemeSettings settings = textThemeSettings.get(TextTheme.names[theme]);
        return settings == null ? TextThemeSettings.Companion.defaultForTheme(theme, context) : settings;
    }

    /**
     * Replaces the whole map; later put calls from setTextThemeSettings(TextThemeSettings, int) go
     * into whatever map is passed here.
     */
    public void setTextThemeSettings(Map<String, TextThemeSettings> settings) {
        this.textThemeSettings = settings;
    }

    /**
     * Stores or replaces the entry under TextTheme.names[themeIndex]. It uses the existing map, so
     * setTextThemeSettings(Map) must have supplied one before this is called.
     */
    public void setTextThemeSettings(TextThemeSettings textThemeSettings, int themeIndex) {
        this.textThemeSettings.put(TextTheme.names[themeIndex], textThemeSettings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the contract with the Parcel constructor: each write must sit at the
        // same position as its matching read, and it must keep the same type (string, byte, int,
        // float or serializable).
        dest.writeString(type);
        dest.writeByte((byte) (isLarivaar ? 1 : 0));
        dest.writeByte((byte) (isLarivaarAssist ? 1 : 0));
        dest.writeByte((byte) (isBisraams ? 1 : 0));
        dest.writeByte((byte) (isTransliteration ? 1 : 0));
        dest.writeByte((byte) (isReference ? 1 : 0));
        dest.writeByte((byte) (isDictionary ? 1 : 0));
        dest.writeByte((byte) (isResources ? 1 : 0));
        dest.writeByte((byte) (isKeepScreenOn ? 1 : 0));
        dest.writeByte((byte) (useTextColorsDefaults ? 1 : 0));
        dest.writeByte((byte) (alignLeft ? 1 : 0));
        dest.writeByte((byte) (continuousScroll ? 1 : 0));
        // isUseSystemBrightness is written before wrapGurbani, breaking the order the fields are
        // declared in; the constructor reads them in this same swapped order, so the two must
        // change together.
        dest.writeByte((byte) (isUseSystemBrightness ? 1 : 0));
        dest.writeByte((byte) (wrapGurbani ? 1 : 0));
        dest.writeInt(brightness);
        dest.writeInt(sliderSpeed);
        dest.writeInt(gurmukhiColor);
        dest.writeInt(gurbaniHeadersColor);
        dest.writeInt(englishColor);
        dest.writeInt(transliterationColor);
        dest.writeInt(punjabiColor);
        dest.writeInt(spanishColor);
        dest.writeInt(larivaarColor);
        dest.writeSerializable(translationHM);
        dest.writeInt(colorSchemaIndex);
        dest.writeFloat(textSize);
        dest.writeInt(selectedTextThemeIndex);
        dest.writeInt(selectedDisplayTextThemeIndex);
        // Copying into a new HashMap makes the serialized object a HashMap whatever Map
        // implementation the field holds, which the constructor's cast depends on. The copy is
        // shallow, so the TextThemeSettings values themselves are serialized unchanged.
        dest.writeSerializable(new HashMap<>(textThemeSettings));
    }
}

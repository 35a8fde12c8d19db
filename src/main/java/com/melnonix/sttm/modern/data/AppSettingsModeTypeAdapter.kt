/*
 * Builds an AppSettingsModel from a JSON object for Gson, giving every field it reads a default
 * when its key is absent. The type string is read first because the text size fallback and the
 * per-type translation, reference and resources defaults all branch on it. Plain fields are read
 * directly, while the translation map, connection data and text theme map go back through Gson's
 * deserialization context. Finally every name in TextTheme.names gets a settings entry, so a saved
 * map with fewer themes still yields a full one.
 */
package com.melnonix.sttm.modern.data

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.melnonix.sttm.R
import com.melnonix.sttm.cast.model.ConnectionDataModel
import com.melnonix.sttm.modern.manager.settings.TextThemeSettings
import com.melnonix.sttm.utils.AppSettingsModel
import com.melnonix.sttm.utils.settings.TextTheme
import java.lang.reflect.Type

/**
 * The Android Context is kept for resource colors and theme defaults; inside deserialize the name
 * context means Gson's deserialization context, so the Android one is reached as this.context.
 */
class AppSettingsModeTypeAdapter(private val context: Context) :
    JsonDeserializer<AppSettingsModel> {

    /**
     * Resolved once per adapter and used only as the fallbacks for punjabiColor and larivaarColor.
     */
    private val grayColor: Int = ContextCompat.getColor(context, android.R.color.darker_gray)
    private val orangeColor: Int = ContextCompat.getColor(context, R.color.orange)

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AppSettingsModel {
        val appSettingsModel = AppSettingsModel()
        val jsonObject = json.asJsonObject
        appSettingsModel.type =
            jsonObject.get("type")?.asString ?: "DISABLED_SETTINGS"
        // The fallback depends on the type read above: no textSize with type CAST_SETTINGS gives
        // 32f, and JSON with neither key falls to DISABLED_SETTINGS and so 20f.
        appSettingsModel.textSize = jsonObject.get("textSize")?.asFloat
            ?: when (appSettingsModel.type) {
                "CAST_SETTINGS" -> 32f
                "SEARCH_SETTINGS" -> 16f
                else -> 20f
            }
        appSettingsModel.colorSchemaIndex =
            jsonObject.get("colorSchemaIndex")?.asInt
                ?: 5
        appSettingsModel.selectedTextThemeIndex =
            jsonObject.get("selectedTextThemeIndex")?.asInt ?: 0
        appSettingsModel.selectedDisplayTextThemeIndex =
            jsonObject.get("selectedDisplayTextThemeIndex")?.asInt ?: 0
        // Colors are packed ARGB ints; absent ones fall back to black except Punjabi and Larivaar.
        appSettingsModel.gurmukhiColor = jsonObject.get("gurmukhiColor")?.asInt
            ?: Color.BLACK
        appSettingsModel.gurbaniHeadersColor =
            jsonObject.get("gurbaniHeadersColor")?.asInt
                ?: Color.BLACK
        appSettingsModel.englishColor =
            jsonObject.get("englishColor")?.asInt ?: Color.BLACK
        appSettingsModel.transliterationColor =
            jsonObject.get("transliterationColor")?.asInt ?: Color.BLACK
        appSettingsModel.punjabiColor =
            jsonObject.get("punjabiColor")?.asInt ?: grayColor
        appSettingsModel.spanishColor =
            jsonObject.get("spanishColor")?.asInt ?: Color.BLACK
        appSettingsModel.referenceColor =
            jsonObject.get("referenceColor")?.asInt ?: Color.BLACK
        appSettingsModel.brightness =
            jsonObject.get("brightness")?.asInt ?: 50
        appSettingsModel.sliderSpeed =
            jsonObject.get("sliderSpeed")?.asInt ?: 50
        appSettingsModel.larivaarColor =
            jsonObject.get("larivaarColor")?.asInt ?: orangeColor
        appSettingsModel.setUseTextColorsDefaults(
            jsonObject.get("useTextColorsDefaults")?.asBoolean ?: true
        )

        // An absent key yields an empty mutable map, so the type branch below can still add
        // entries.
        appSettingsModel.translationHM =
            jsonObject.get("translationHM")?.let {
                context.deserialize<HashMap<String, Boolean>>(
                    it,
                    TRANSLATIONS_TYPE
                )
            } ?: hashMapOf()

        // Type-specific defaults for translations, references and resources
        when (appSettingsModel.type) {
            "READ_SETTINGS",
            "VIEW_SETTINGS" -> {
                // Only missing keys are filled: a stored English false stays false, while an
                // absent English or Punjabi entry becomes true. Types not listed here, such as
                // CAST_SETTINGS, leave reference and resources as the model itself holds them.
                appSettingsModel.translationHM[TYPE_ENGLISH] =
                    appSettingsModel.translationHM[TYPE_ENGLISH] ?: true
                appSettingsModel.translationHM[TYPE_PUNJABI] =
                    appSettingsModel.translationHM[TYPE_PUNJABI] ?: true
                appSettingsModel.setReference(jsonObject.get("isReference")?.asBoolean ?: true)
                appSettingsModel.setResources(jsonObject.get("isResources")?.asBoolean ?: true)
            }
            "SEARCH_SETTINGS" -> {
                appSettingsModel.translationHM[TYPE_ENGLISH] =
                    appSettingsModel.translationHM[TYPE_ENGLISH] ?: true
                appSettingsModel.setReference(jsonObject.get("isReference")?.asBoolean ?: true)
                // Search defaults references on and resources off, and defaults only English on.
                appSettingsModel.setResources(jsonObject.get("isResources")?.asBoolean ?: false)
            }
            "SEHAJ_PAAT_SETTINGS" -> {
                // Sehaj paat adds no translation defaults and turns references and resources off
                // unless stored.
                appSettingsModel.setReference(jsonObject.get("isReference")?.asBoolean ?: false)
                appSettingsModel.setResources(jsonObject.get("isResources")?.asBoolean ?: false)
            }
        }

        appSettingsModel.setLarivaar(
            jsonObject.get("isLarivaar")?.asBoolean ?: false
        )
        appSettingsModel.setLarivaarAssist(
            jsonObject.get("isLarivaarAssist")?.asBoolean ?: false
        )
        appSettingsModel.setBisraams(
            jsonObject.get("isBisraams")?.asBoolean ?: false
        )
        appSettingsModel.setTransliteration(
            jsonObject.get("isTransliteration")?.asBoolean ?: false
        )
        appSettingsModel.setKeepScreenOn(
            jsonObject.get("isKeepScreenOn")?.asBoolean ?: false
        )
        appSettingsModel.setDictionary(
            jsonObject.get("isDictionary")?.asBoolean ?: false
        )
        appSettingsModel.setAlignLeft(
            jsonObject.get("alignLeft")?.asBoolean ?: false
        )
        appSettingsModel.setContinuousScroll(
            jsonObject.get("continuousScroll")?.asBoolean ?: false
        )
        // Unlike the other switches, system brightness defaults to on.
        appSettingsModel.setUseSystemBrightness(
            jsonObject.get("isUseSystemBrightness")?.asBoolean ?: true
        )
        appSettingsModel.setWrapGurbani(
            jsonObject.get("wrapGurbani")?.asBoolean ?: false
        )
        // Left null when the key is absent.
        appSettingsModel.connectionDataModel = jsonObject.get("connectionDataModel")?.let { context.deserialize<ConnectionDataModel>(it, ConnectionDataModel::class.java) }
        appSettingsModel.setBaniControllerMode(
            jsonObject.get("isBaniControllerMode")?.asBoolean ?: false
        )
        appSettingsModel.setBaniSyncMode(
            jsonObject.get("isBaniSyncMode")?.asBoolean ?: false
        )
        // Decoded entries are kept as they are, and an absent key yields an empty map.
        appSettingsModel.textThemeSettings =
            jsonObject.get("textThemeSettings")?.let {
                context.deserialize<HashMap<String, TextThemeSettings>>(it, TEXT_THEME_SETTINGS_TYPE)
            } ?: hashMapOf()

        // Each theme name lacking an entry gets defaultForTheme with its position in names, and
        // stored entries are never overwritten. Example: if the stored map holds only the first
        // name, every other name is added from its index.
        TextTheme.names.forEach { name ->
            if (appSettingsModel.textThemeSettings[name] == null) {
                appSettingsModel.textThemeSettings[name] =
                    TextThemeSettings.defaultForTheme(TextTheme.names.indexOf(name), this.context)
            }
        }

        return appSettingsModel
    }

    companion object {

        /**
         * Translation keys that READ, VIEW and SEARCH settings default on.
         */
        private const val TYPE_ENGLISH = "English"
        private const val TYPE_PUNJABI = "Punjabi"

        /**
         * javaObjectType gives the boxed Boolean, since a parameterized HashMap needs a reference
         * type argument.
         */
        private val TRANSLATIONS_TYPE =
            TypeToken.getParameterized(HashMap::class.java, String::class.java, Boolean::class.javaObjectType).type

        private val TEXT_THEME_SETTINGS_TYPE =
            TypeToken.getParameterized(HashMap::class.java, String::class.java, TextThemeSettings::class.java).type
    }
}

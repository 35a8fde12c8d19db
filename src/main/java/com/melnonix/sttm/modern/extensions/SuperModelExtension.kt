/*
 * Extension functions that turn lists of SuperModel verses into display structures. They group
 * verses into pages, split lists into per-shabad sections, pick one text variant and color it as a
 * Spannable, format Gurmukhi text, and locate a search string inside a verse's first-letter codes.
 * groupSections first splits items into runs by shabad id, then sets each section's writer and
 * resource flag, and only then regroups each section's items with group. The styled translation
 * checks the settings before it reads the text through the plain translation, and it returns null
 * when that variant is hidden or absent.
 */
@file:JvmName("SuperModelExtension")

package com.melnonix.sttm.modern.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import com.melnonix.sttm.database.model.SuperModel
import com.melnonix.sttm.database.model.Words
import com.melnonix.sttm.firebase.FirebaseMarkedVerseModel
import com.melnonix.sttm.modern.manager.settings.TextThemeColor
import com.melnonix.sttm.modern.model.Grouping
import com.melnonix.sttm.modern.model.OnVerseClickListener
import com.melnonix.sttm.modern.model.Translation
import com.melnonix.sttm.modern.reading.model.VersesHeader
import com.melnonix.sttm.reading.VersesSection
import com.melnonix.sttm.utils.AppSettingsModel
import com.melnonix.sttm.utils.ColorStyles
import com.melnonix.sttm.utils.FormatUtils
import com.melnonix.sttm.utils.ShabadUtils
import com.melnonix.sttm.utils.format.DisplayOptionsUtils

/**
 * Items without a shabad all get this id, so consecutive such items fall into the same section.
 */
private const val NO_ID = -1

private const val SPACE = ' '

/**
 * Matches any string that holds at least one digit anywhere in it.
 */
private val NUMBER_REGEX = Regex("^.*[0-9]++.*$")

/**
 * PAGE gives the whole list as one group and ITEM gives one group per verse. Any other grouping
 * closes a group after each verse whose Gurmukhi holds a digit, so [a, b1, c, d2, e] becomes [[a,
 * b1], [c, d2], [e]].
 */
fun List<SuperModel>.group(grouping: Grouping): List<List<SuperModel>> =
    if (grouping == Grouping.PAGE) listOf(this)
    else if (grouping == Grouping.ITEM) map { mutableListOf(it) }
    else {
        val list = mutableListOf<MutableList<SuperModel>>()
        var index = 0
        forEach {
            // A group is created only when a verse arrives for it, so a digit verse at the end
            // leaves no empty trailing group.
            val pageList = if (index >= list.size) mutableListOf<SuperModel>().also(list::add)
            else list[index]
            pageList.add(it)
            // A verse whose gurmukhi contains a number closes the current group
            if (NUMBER_REGEX.matches(it.gurmukhi)) index++
        }
        list
    }

/**
 * Sections are runs of consecutive items with the same shabad id, so an id that comes back after a
 * different one starts a new section. Only the first section carries the header, and an empty list
 * returns an empty list without touching the lateinit section.
 */
fun List<SuperModel>.groupSections(
    grouping: Grouping,
    header: VersesHeader
): List<VersesSection<List<SuperModel>>> {
    val list = mutableListOf<VersesSection<SuperModel>>()
    lateinit var section: VersesSection<SuperModel>
    var lastId = NO_ID

    forEachIndexed { i, item ->
        val id = item.shabad?.shabadId ?: NO_ID
        if (i == 0) {
            section = VersesSection(id, mutableListOf(), header)
            list += section
            lastId = id
        } else if (id != lastId) {
            section = VersesSection(id, mutableListOf())
            list += section
            lastId = id
        }
        section.items += item
    }

    // Writers are set on the flat item lists, before group replaces them with nested lists.
    list.forEach { ShabadUtils.setFirstAvailableWriter(it.items) }

    // Keeps the index of the last section for each shabad id
    SparseIntArray().run {
        for (i in list.indices) {
            // SparseIntArray.append overwrites a key that is already present, so each shabad id
            // ends up mapped to the index of its last section.
            append(list[i].shabadId, i)
        }
        for (i in 0 until size()) {
            val indexOfLast = valueAt(i)
            // Only the last section of each shabad is updated here; it displays resources when its
            // final item has a nextPageCount of 0.
            list[indexOfLast].setShouldDisplayResources(list[indexOfLast].items.last().nextPageCount == 0)
        }
    }

    // The sections are rebuilt with grouped items, and the header and the resource flag are
    // carried over from the flat sections.
    return list.map {
        VersesSection(it.shabadId, it.items.group(grouping), it.section).apply {
            setShouldDisplayResources(it.shouldDisplayResources())
        }
    }
}

/**
 * Joins each verse's non-null variant, putting a space after every item except the last, so ["a",
 * null, "c"] gives "a c".
 */
fun List<SuperModel>.translation(translation: Translation): String =
    StringBuilder().apply {
        clear()
        this@translation.forEachIndexed { index, item ->
            item.translation(translation)?.let { str ->
                append(str)
                // Here size resolves to the list's size, because StringBuilder has no size member.
                if (index < size - 1) {
                    append(SPACE)
                }
            }
        }
    }.toString()

/**
 * Collects shabad ids in first-seen order without duplicates; the contains check makes this
 * quadratic in the number of distinct ids.
 */
fun List<SuperModel>.shabadIds(): List<Int> {
    val list = mutableListOf<Int>()
    forEach {
        if (!list.contains(it.shabad.shabadId)) {
            list.add(it.shabad.shabadId)
        }
    }
    return list
}

/**
 * Gurmukhi, transliteration and English are read from the model itself, and the Punjabi and
 * Spanish variants from its verse.
 */
fun SuperModel.translation(translation: Translation): String? =
    when (translation) {
        Translation.GURMUKHI -> gurmukhi
        Translation.TRANSLITERATION -> transliteration
        Translation.ENGLISH -> english
        Translation.PUNJABI -> verse.punjabi
        Translation.PUNJABI_TA -> verse.punjabiTA
        Translation.PUNJABI_MS -> verse.punjabiMS
        Translation.PUNJABI_FT -> verse.punjabiFT
        Translation.SPANISH -> verse.spanish
    }

fun SuperModel.translation(
    context: Context,
    translation: Translation,
    settings: AppSettingsModel,
    colorStyles: ColorStyles
): Spannable? {
    // Gurmukhi is always shown, transliteration follows its own flag, and the other variants show
    // only when translationHM holds their type.
    val hasTranslation = when (translation) {
        Translation.GURMUKHI -> true
        Translation.TRANSLITERATION -> settings.isTransliteration
        Translation.ENGLISH,
        Translation.PUNJABI,
        Translation.PUNJABI_TA,
        Translation.PUNJABI_MS,
        Translation.PUNJABI_FT,
        Translation.SPANISH -> settings.translationHM.has(translation.getType(context))
    }

    if (!hasTranslation) return null

    val text = translation(translation) ?: return null

    val spannable = SpannableStringBuilder(text)
    val index = settings.selectedTextThemeIndex
    // The theme color is the default; Gurmukhi keeps it even when defaults are off, because it
    // falls into the else branch.
    var color = colorStyles.getTextColorByTextThemeIndex(index)

    if (!settings.isUseTextColorsDefaults) {
        color = when (translation) {
            Translation.TRANSLITERATION -> settings.transliterationColor
            Translation.ENGLISH -> settings.englishColor
            Translation.PUNJABI -> settings.punjabiColor
            Translation.PUNJABI_TA -> settings.getTextColorForTextTheme(context, index, TextThemeColor.PUNJABI_TA)
            Translation.PUNJABI_MS -> settings.getTextColorForTextTheme(context, index, TextThemeColor.PUNJABI_MS)
            Translation.PUNJABI_FT -> settings.getTextColorForTextTheme(context, index, TextThemeColor.PUNJABI_FT)
            Translation.SPANISH -> settings.spanishColor
            else -> color
        }
    }

    spannable.setSpan(ForegroundColorSpan(color))
    return spannable
}

/**
 * Formats and concatenates every verse in one theme color, which is computed once. A verse is
 * flagged as selected by matching id, and no marked verse is passed.
 */
fun List<SuperModel>.gurmukhi(
    context: Context,
    settings: AppSettingsModel,
    assist: Boolean,
    selected: SuperModel?,
    listener: OnVerseClickListener
): Spannable {
    val spannable = SpannableStringBuilder()
    ColorStyles(context).getTextColorByTextThemeIndex(settings.selectedTextThemeIndex).also { color ->
        forEach { verse ->
            spannable.append(
                    DisplayOptionsUtils.format(
                            context,
                            verse,
                            null,
                            settings,
                            assist,
                            selected?.id == verse.id,
                            color,
                            listener
                    )
            )
        }
    }
    return spannable
}

/**
 * The single-verse form of the list version, which also passes a marked verse and allows a null
 * listener.
 */
fun SuperModel.gurmukhi(
    context: Context,
    settings: AppSettingsModel,
    assist: Boolean,
    selected: SuperModel?,
    markedVerse: FirebaseMarkedVerseModel?,
    listener: OnVerseClickListener?
): Spannable {
    val color = ColorStyles(context)
        .getTextColorByTextThemeIndex(settings.selectedTextThemeIndex)
    return DisplayOptionsUtils.format(
        context, this, markedVerse, settings, assist,
        selected?.id == id, color, listener
    )
}

/**
 * Stores the match position as a 1-based entry index, with the search length, in words.
 */
fun SuperModel.getWords(searchText: String) {
    var searchString = ","
    val tempGurm = verse.firstLetterStr
    // The first four characters are dropped, which requires firstLetterStr to be at least four
    // characters long, or substring throws.
    val gurmWords = tempGurm.substring(4, tempGurm.length)
    // Each letter is written as a zero-padded three-digit code followed by a comma
    for (i in searchText.indices) {
        var character = FormatUtils.toAscii(searchText.toCharArray()[i].toString()).toString()
        // Pads the code to three digits, so 7 becomes "007" and 65 becomes "065".
        if (character.length < 2) character = "00$character"
        else if (character.length < 3) character = "0$character"
        searchString = "$searchString$character,"
    }

    // The leading comma makes a match start on an entry boundary.
    var pos = gurmWords.indexOf(searchString)

    // Each entry takes four characters, so a match at offset 8 gives 8 / 4 + 1 = 3. A miss (-1)
    // also yields 1.
    pos /= 4
    pos++
    words = Words(pos, searchText.length)
}

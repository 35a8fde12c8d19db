/*
 * Feeds a sectioned RecyclerView with rows of verses, where each row item is a list of SuperModel
 * verses and each section carries a shabad id. setData stores the raw verses and header and picks
 * a selected verse from the query. group then narrows the verses by page and builds sections from
 * them with SuperModelExtension.groupSections, so it must run after setData before anything is
 * shown. Per-shabad resource counters and listen resources sit in maps that binding and
 * next-resource lookup read. getSelectedText turns the selected verse into one styled spannable:
 * Gurmukhi first, then each non-empty translation on its own line.
 */
package com.melnonix.sttm.reading.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.adapter.sectioned.ItemPosition;
import com.melnonix.sttm.adapter.sectioned.SectionRecyclerViewAdapter;
import com.melnonix.sttm.adapter.sectioned.SectionWrapper;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.firebase.FirebaseMarkedVerseModel;
import com.melnonix.sttm.modern.extensions.FirebaseMarkedVerseModelExtension;
import com.melnonix.sttm.modern.extensions.SpannableExtension;
import com.melnonix.sttm.modern.extensions.SuperModelExtension;
import com.melnonix.sttm.modern.model.Grouping;
import com.melnonix.sttm.modern.model.Translation;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.modern.reading.model.VersesHeader;
import com.melnonix.sttm.modern.text.FontSpan;
import com.melnonix.sttm.modern.text.TranslationTextTextTouchSpan;
import com.melnonix.sttm.reading.VersesSection;
import com.melnonix.sttm.resources.manager.Resource;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public class ShabadVersesAdapter extends
        SectionRecyclerViewAdapter<
                List<SuperModel>, VersesSection<List<SuperModel>>,
                VerseItemViewHolder.Listener, VerseItemViewHolder, ShabadTitleViewHolder
                > {

    /**
     * Returned by getItemViewType in place of VIEW_TYPE_ITEM when grouping is SECTION;
     * onCreateViewHolder and onBindViewHolder route it back to the item holder paths, so its value
     * must differ from the base adapter's own view types.
     */
    private static final int VIEW_TYPE_ITEM_GROUPED = 3;

    /**
     * Key for AppSettingsManager.getSettings, also handed to every view holder created here.
     */
    private final String settingsType;

    /**
     * Null until setData gets a non-empty list; group builds no sections while it is null.
     */
    private VersesHeader header;

    /**
     * Every verse from the last setData, in the order given.
     */
    private final List<SuperModel> ungroupedItems;
    /**
     * Subset of ungroupedItems kept by filter; sections are built from this list.
     */
    private final List<SuperModel> filteredItems;

    /**
     * First verse matching the PagesQuery passed to setData, or null; every bound item holder
     * receives it.
     */
    private SuperModel selectedVerse;

    /**
     * Last grouping passed to group; while null, getItemViewType keeps the base view types.
     */
    private Grouping grouping;

    /**
     * Both maps are keyed by shabad id and fill independently of setData, so their entries survive
     * new data.
     */
    private final Map<Integer, Long> resourcesCounters;
    private final Map<Integer, Resource> listenResources;

    private Context context;

    public ShabadVersesAdapter(String settingsType, VerseItemViewHolder.Listener listener, Context context) {
        super(listener);

        this.resourcesCounters = new HashMap<>();
        this.listenResources = new HashMap<>();
        this.ungroupedItems = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        this.settingsType = settingsType;
        this.context = context;
    }

    /**
     * State is cleared before the checks, so null or empty input leaves no header and no
     * selection; filteredItems and the sections stay as they were until group runs again.
     * verses.second must be non-null when verses is.
     */
    public void setData(Pair<VersesHeader, List<SuperModel>> verses, PagesQuery callback) {
        this.ungroupedItems.clear();
        this.selectedVerse = null;
        this.header = null;

        if (verses == null || verses.second.isEmpty())
            return;

        this.header = verses.first;

        this.ungroupedItems.addAll(verses.second);

        if (callback == null)
            return;

        // Only the first non-null criterion is used: a verse id wins over a shabad id, which wins
        // over a shabad id list.
        Integer verseId = callback.getVerseId();
        Integer shabadId = callback.getShabadId();
        int[] shabadIds = callback.getShabadIds();

        for (final SuperModel item : verses.second) {

            boolean isSelected = false;

            if (verseId != null) {
                isSelected = item.getVerse().getId() == verseId;
            }
            else if (shabadId != null) {
                // This branch matches against the external shabad, while the list branch below
                // matches against the verse's own shabad.
                if (item.getExternalShabad() != null &&
                        item.getExternalShabad().getShabadId() == shabadId)
                    isSelected = true;
            }
            else if (shabadIds != null) {
                // Example: shabadIds {12, 40} and an item whose shabad id is 40 gives firstOrNull
                // 40, which is non-null, so the item is selected.
                if (ArraysKt.firstOrNull(shabadIds, new Function1<Integer, Boolean>() {
                    @Override
                    public Boolean invoke(Integer integer) {
                        return item.getShabad().getShabadId() == integer;
                    }
                }) != null)
                    isSelected = true;
            }

            if (isSelected) {
                selectedVerse = item;
                // Stops at the first match, so when every verse of a shabad matches, the earliest
                // one in the list is chosen.
                break;
            }
        }
    }

    public SuperModel getSelectedVerse() {
        return selectedVerse;
    }

    /**
     * Gurmukhi is sized at 1.5 times the setting's text size and translations at the plain size.
     * Each translation gets its own builder, and the builders are joined with newlines in map
     * order.
     */
    private SpannableStringBuilder getSelectedFormattedText() {
        AppSettingsModel settings = AppSettingsManager.getInstance().getSettings(settingsType);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: 20 sp at a density of 2 gives 40 px, so Gurmukhi uses 60 px.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, settings.getTextSize(), metrics);
        int gurmukhiSize = (int) (textSize * 1.5f);

        SpannableStringBuilder result = new SpannableStringBuilder();

        // Insertion order of this LinkedHashMap is the order translations appear in the result.
        Map<Translation, SpannableStringBuilder> richTranslations = new LinkedHashMap<>();

        richTranslations.put(Translation.TRANSLITERATION, new SpannableStringBuilder());
        richTranslations.put(Translation.PUNJABI_TA, new SpannableStringBuilder());
        richTranslations.put(Translation.PUNJABI, new SpannableStringBuilder());
        richTranslations.put(Translation.PUNJABI_MS, new SpannableStringBuilder());
        richTranslations.put(Translation.PUNJABI_FT, new SpannableStringBuilder());
        richTranslations.put(Translation.SPANISH, new SpannableStringBuilder());
        richTranslations.put(Translation.ENGLISH, new SpannableStringBuilder());

        Typeface typeFace = ResourcesCompat.getFont(context, com.melnonix.sttm.R.font.gurakh2);

        Layout.Alignment alignment = settings.isAlignLeft() ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_CENTER;

        VerseItemViewHolder.Listener listener = getListener();

        FirebaseMarkedVerseModel markedVerse = null;

        if (listener != null) {
            // Without a listener no marked verse exists, so no highlight colors are applied.
            markedVerse = listener.onViewHolderMarkedVerseDisplayed(selectedVerse);
        }

        // When the marked verse carries a non-empty comment, background highlights are skipped for
        // Gurmukhi and for every translation.
        boolean hasVerseComment = markedVerse != null && markedVerse.getVerseComment() != null &&
                !markedVerse.getVerseComment().isEmpty();

        Spannable gurmukhispannable = SuperModelExtension.gurmukhi(selectedVerse, context, settings, false, null, markedVerse, null);
        SpannableExtension.setSpan(gurmukhispannable, new AbsoluteSizeSpan(gurmukhiSize));

        // A Gurmukhi value of 0 means no highlight for that line.
        if (markedVerse != null && markedVerse.getGurmukhi() != 0 && !hasVerseComment) {
            int color = FirebaseMarkedVerseModelExtension.colorForTranslation(markedVerse, Translation.GURMUKHI, context, settings.getSelectedTextThemeIndex());
            SpannableExtension.setSpan(gurmukhispannable, new BackgroundColorSpan(color));
        }

        result.append(gurmukhispannable);

        for (Translation translation : richTranslations.keySet()) {

            Spannable builder = SuperModelExtension.translation(selectedVerse, context, translation, settings, new ColorStyles(context));

            SpannableStringBuilder typeBuilder = richTranslations.get(translation);

            // A translation that yields null leaves its builder empty, and the joining loop then
            // drops it. typeBuilder is never null, since the loop walks the map's own keys.
            if (builder == null || typeBuilder == null)
                continue;

            if (typeBuilder.length() > 0) {
                typeBuilder.append(' ');
            }

            // Punjabi translations use the gurakh2 font and all others the default typeface.
            if (translation == Translation.PUNJABI || translation == Translation.PUNJABI_TA || translation == Translation.PUNJABI_MS || translation == Translation.PUNJABI_FT) {
                SpannableExtension.setSpan(builder, new FontSpan(typeFace));
            } else {
                SpannableExtension.setSpan(builder, new FontSpan(Typeface.DEFAULT));
            }

            SpannableExtension.setSpan(builder, new AbsoluteSizeSpan((int) textSize));
            SpannableExtension.setSpan(builder, new AlignmentSpan.Standard(alignment));
            SpannableExtension.setSpan(builder, new TranslationTextTextTouchSpan(selectedVerse, translation, null));

            // A color of 0 means that translation is not highlighted.
            if (markedVerse != null && !hasVerseComment) {
                int color = FirebaseMarkedVerseModelExtension.colorForTranslation(markedVerse, translation, context, settings.getSelectedTextThemeIndex());

                if (color != 0) {
                    SpannableExtension.setSpan(builder, new BackgroundColorSpan(color));
                }
            }

            // PUNJABI, PUNJABI_MS and PUNJABI_FT, but not PUNJABI_TA, get a leading newline at a
            // quarter of the text size. At 40 px that is a 10 px line, which adds a small gap
            // above the text.
            if (translation == Translation.PUNJABI || translation == Translation.PUNJABI_MS || translation == Translation.PUNJABI_FT) {

                int start = typeBuilder.length();
                typeBuilder.append("\n");
                int end = typeBuilder.length();

                typeBuilder.setSpan(new AbsoluteSizeSpan((int)(textSize / 4.0f)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            typeBuilder.append(builder);
        }

        // The Gurmukhi line comes first, then a newline plus each non-empty translation builder.
        SpannableStringBuilder formatted = new SpannableStringBuilder();
        formatted.append(result);

        for (Translation translation : richTranslations.keySet()) {

            Spannable typeSpan = richTranslations.get(translation);

            if (typeSpan != null && typeSpan.length() > 0) {
                formatted.append("\n");
                formatted.append(typeSpan);
            }
        }

        return formatted;
    }

    /**
     * Returns the filtered list, which stays empty until group has run after setData.
     */
    public List<SuperModel> getUngroupedItems() {
        return filteredItems;
    }

    /**
     * grouping is stored even when there is no header, so the view types switch right away.
     * Filtering and section building need the header.
     */
    public void group(Grouping grouping, boolean grouped) {
        this.grouping = grouping;

        if (header == null)
            return;

        this.filter(grouped, this.header.getIndex() == 1);
        this.setSections(SuperModelExtension.groupSections(filteredItems, grouping, this.header));
    }

    /**
     * Only a PageHeader with index 1 narrows the list; anything else keeps every verse. Example
     * with page 5, ungrouped: only page-5 verses remain. Grouped: page-5 verses with nextPageCount
     * 0 and earlier-page verses with nextPageCount above 0 remain, while a page-5 verse with
     * nextPageCount 1 is dropped.
     */
    private void filter(boolean grouped, boolean hasHeader) {
        filteredItems.clear();

        if (hasHeader && header instanceof VersesHeader.PageHeader) {

            int currentPage = ((VersesHeader.PageHeader) header).getPage();

            for (SuperModel item : ungroupedItems) {

                boolean shouldAppend;

                if (!grouped) {
                    shouldAppend = item.getVerse().getPageNo() == currentPage;
                } else {
                    shouldAppend = (item.getVerse().getPageNo() == currentPage &&
                            item.getNextPageCount() == 0) || (item.getVerse().getPageNo() < currentPage
                            && item.getNextPageCount() > 0);
                }

                if (shouldAppend)
                    filteredItems.add(item);
            }
        } else {
            filteredItems.addAll(ungroupedItems);
        }
    }

    /**
     * Replaces any earlier count for the shabad; the count is read again at each bind.
     */
    public void setResourcesCounterForShabad(int shabadId, long counter) {
        resourcesCounters.put(shabadId, counter);
    }

    public Map<Integer, Long> getResourcesCounters() {
        return resourcesCounters;
    }

    /**
     * A null resource removes the entry, so getListenResourceForItem then returns null for that
     * shabad.
     */
    public void setListenResourceForShabad(int shabadId, Resource resource) {
        if (resource == null) {
            listenResources.remove(shabadId);
        }
        else {
            listenResources.put(shabadId, resource);
        }
    }

    public Resource getListenResourceForItem(SuperModel item) {
        return getListenResourceForItem(item.getShabad().getShabadId());
    }

    public Resource getListenResourceForItem(int shabadId) {
        return listenResources.get(shabadId);
    }

    /**
     * Finds the first section whose shabad id equals the resource's and returns the listen
     * resource of the section after it. Returns null if there is no match, the match is the last
     * section, or the next shabad has no resource.
     */
    public Resource getNextResourceForResource(Resource resource) {

        List<VersesSection<List<SuperModel>>> sections = getSections();

        int i = 0;
        for (VersesSection<List<SuperModel>> section : sections) {
            if (section.getShabadId() == resource.getShabdId()) {
                if (i < sections.size() - 1) {
                    return getListenResourceForItem(sections.get(i + 1).getShabadId());
                }

                break;
            }
            ++i;
        }

        return null;
    }

    /**
     * Rows hold lists of verses, so this returns the position of the row containing the verse, or
     * null if no row has it.
     */
    public ItemPosition getItemPosition(int verseId) {

        for (List<SuperModel> verses : getAllItems()) {
            for (SuperModel item : verses) {
                if (item.getVerse().getId() == verseId) {
                    return getItemPosition(verses);
                }
            }
        }

        return null;
    }

    /**
     * Skips matching sections with no items and returns the position of the first item of the
     * first matching non-empty section, else null.
     */
    public ItemPosition getFirstShabadItemPosition(int shabadId) {
        List<VersesSection<List<SuperModel>>> sections = getSections();
        for (VersesSection<List<SuperModel>> section : sections) {
            if (section.getShabadId() == shabadId) {
                if (!section.getItems().isEmpty()) {
                    return getItemPosition(section.getItems().get(0));
                }
            }
        }

        return null;
    }

    public SpannableStringBuilder getSelectedText() {
        return getSelectedFormattedText();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Grouped rows use the same VerseItemViewHolder as plain items.
        if (viewType == VIEW_TYPE_ITEM_GROUPED) {
            return onCreateItemViewHolder(parent);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public VerseItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new VerseItemViewHolder(parent, getListener(), settingsType);
    }

    @Override
    public ShabadTitleViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ShabadTitleViewHolder(parent, settingsType);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);

        if (viewType == VIEW_TYPE_ITEM && grouping == Grouping.SECTION) {
            viewType = VIEW_TYPE_ITEM_GROUPED;
        }

        return viewType;
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        Log.i("AnimationEvent", "onDetach");
        // The holder is notified only after the base adapter has handled the detach.
        holder.onViewDetach();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        if (holder.getItemViewType() == VIEW_TYPE_ITEM_GROUPED) {
            // Grouped rows skip the base bind and reach onBindItemViewHolder through the section
            // wrapper, so they still get the selected verse and the resource count.
            SectionWrapper<VersesSection<List<SuperModel>>, List<SuperModel>> sectionWrapper = getSectionWrapper(position);
            onBindItemViewHolder((VerseItemViewHolder) holder,
                    sectionWrapper.getSectionPosition(),
                    sectionWrapper.getItemPosition(),
                    sectionWrapper.getItem());
        }
        else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindItemViewHolder(VerseItemViewHolder holder, int sectionPosition, int itemPosition, List<SuperModel> item) {
        // Set before the base bind so the holder already knows the selection when its item is
        // bound.
        holder.setSelectedVerse(selectedVerse);

        super.onBindItemViewHolder(holder, sectionPosition, itemPosition, item);

        VersesSection<List<SuperModel>> section = getSections().get(sectionPosition);

        int count = section.getItems().size();

        Long resourceCount = resourcesCounters.get(section.getShabadId());

        // The count appears only on the last item of a section that shows resources and has a
        // positive count. Every other row is reset to 0 so a recycled holder does not keep an old
        // count.
        if (section.shouldDisplayResources() && itemPosition == (count - 1) && resourceCount != null && resourceCount > 0) {
            holder.setRelatedResourcesCount(resourceCount);
        }
        else {
            holder.setRelatedResourcesCount(0L);
        }
    }
}

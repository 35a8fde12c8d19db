/*
 * Shows advanced search results in a RecyclerView, one row per SuperModel, with formatted
 * Gurmukhi, optional transliteration and translations, a reference line, a source icon and a
 * favourite marker. Each holder subscribes in bind to the adapter's shared PublishSubject, so one
 * posted refresh model can change text size, favourites, display options or theme on the bound
 * rows without rebinding them. Settings are read from the "SEARCH_SETTINGS" entry at bind time,
 * and later refresh models may replace them. Taps, long taps and favourite taps go to the
 * listener. The listener must be set before any row binds, because bind calls it directly for the
 * device width and the favourite state.
 */
package com.melnonix.sttm.search.advanced.adapter;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;
import com.melnonix.sttm.database.model.Source;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.database.model.Verse;
import com.melnonix.sttm.database.model.Words;
import com.melnonix.sttm.modern.extensions.MapExtension;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.StringUtils;
import com.melnonix.sttm.utils.format.DisplayOptionsUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class SearchAdvancedAdapter extends RecyclerView.Adapter<SearchAdvancedAdapter.SearchResultVH> {

    /**
     * Held by reference, so the item count and each bound item come from this list as it is at
     * that moment.
     */
    private List<SuperModel> mList;
    private OnSearchAdvancedAdapterListener mListener;

    /**
     * Holders subscribe in bind, and a PublishSubject does not replay, so a refresh reaches only
     * holders that are subscribed when it is posted.
     */
    public PublishSubject<SearchAdvancedAdapterRefreshModel> mTextSizePublishSubject = PublishSubject.create();

    public SearchAdvancedAdapter(List<SuperModel> mList) {
        this.mList = mList;
    }

    public void setListener(OnSearchAdvancedAdapterListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public SearchResultVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_search_advanced, parent, false);
        return new SearchResultVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultVH holder, int position) {
        // The position is passed on so that a favourite tap can report which row it came from.
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SearchResultVH extends RecyclerView.ViewHolder {

        @BindView(R.id.gurmukhi_tv)
        TextView gurmukhiTv;
        @BindView(R.id.transliteration_tv)
        TextView transliterationTv;
        @BindView(R.id.punjabi_tv)
        TextView punjabiTv;
        @BindView(R.id.english_tv)
        TextView englishTv;
        @BindView(R.id.spanish_tv)
        TextView spanishTv;
        @BindView(R.id.writer_page_source_tv)
        TextView writerPageSourceTv;
        @BindView(R.id.root_rl)
        LinearLayout rootRl;
        @BindView(R.id.writer_icon_iv)
        ImageView writerIconIv;
        @BindView(R.id.favourite_iv)
        ImageView favouriteIv;
        @BindView(R.id.image_group_rl)
        View imageGroupRl;
        @BindView(R.id.item_top_rl)
        View itemTopRl;

        SearchResultVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Two vertical paddings are resolved once per holder; setDisplayOptions picks one of
            // them on each update.
            paddingSmall = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.padding_x0_125);
            paddingLarge = itemView.getResources().getDimensionPixelOffset(R.dimen.padding_x0_5);
            colorStyles = new ColorStyles(itemView.getContext());
        }

        private AppSettingsModel mAppSettingsModel;
        Subscription mSubscription;
        SuperModel superModel;
        /**
         * Stays -1 until the first bind.
         */
        int position = -1;
        /**
         * Theme text colour, reused by setupTextData when it formats the Gurmukhi text.
         */
        private int textColor;
        private final int paddingSmall;
        private final int paddingLarge;
        private final ColorStyles colorStyles;

        // Text size and favourite refreshes are exclusive; display and theme updates may both apply
        Action1<SearchAdvancedAdapterRefreshModel> mTextSizeAction = new Action1<SearchAdvancedAdapterRefreshModel>() {
            @Override
            public void call(SearchAdvancedAdapterRefreshModel model) {
                // A text size of -1 means no size was sent. When display options and theme arrive
                // together, the theme is applied after the display options and the Gurmukhi text
                // is formatted again, so the new textColor is used.
                if (model.getTextSize() != -1) {
                    setTextSizes(model.getTextSize());
                } else if (model.isRefreshFavourites()) {
                    setFavoriteImage();
                } else if (model.getNewDisplaySettingOptions() != null) {
                    setDisplayOptions(model.getNewDisplaySettingOptions());
                    if (model.getNewTextThemeSettingOptions() != null) {
                        setTextThemeUI(model.getNewTextThemeSettingOptions());
                        setupTextData(superModel, superModel.getWords());
                    }
                } else if (model.getNewTextThemeSettingOptions() != null) {
                    setTextThemeUI(model.getNewTextThemeSettingOptions());
                }
            }
        };

        private void setTextThemeUI(AppSettingsModel settingsModel) {
            mAppSettingsModel = settingsModel;
            setTextColors();
        }

        private void setTextColors() {
            // Needs mAppSettingsModel to be set, which is why bind loads the settings before
            // calling this method.
            textColor = colorStyles.getTextColorByTextThemeIndex(mAppSettingsModel.getSelectedTextThemeIndex());
            int colorTransliteration, colorPunjabi, colorEnglish, colorSpanish;
            // The reference colour always follows the theme colour, even when custom language
            // colours are turned on.
            int colorReference = adjustAlpha(textColor, DEFAULT_COLOR_ALPHA);
            if (mAppSettingsModel.isUseTextColorsDefaults()) {
                colorTransliteration = colorSpanish = colorEnglish = colorPunjabi = textColor;
            } else {
                colorTransliteration = mAppSettingsModel.getTransliterationColor();
                colorPunjabi = mAppSettingsModel.getPunjabiColor();
                colorEnglish = mAppSettingsModel.getEnglishColor();
                colorSpanish = mAppSettingsModel.getSpanishColor();
            }

            transliterationTv.setTextColor(adjustAlpha(colorTransliteration, DEFAULT_COLOR_ALPHA));
            // Punjabi is dimmed more than the other lines. For example, an opaque colour with
            // alpha 255 becomes 255*0.55=140.25, rounded to 140, while the 0.9 factor gives 229.5,
            // rounded to 230.
            punjabiTv.setTextColor(adjustAlpha(colorPunjabi, PUNJABI_COLOR_ALPHA));
            englishTv.setTextColor(adjustAlpha(colorEnglish, DEFAULT_COLOR_ALPHA));
            spanishTv.setTextColor(adjustAlpha(colorSpanish, DEFAULT_COLOR_ALPHA));
            writerPageSourceTv.setTextColor(colorReference);
        }

        private static final float DEFAULT_COLOR_ALPHA = 0.9F;
        private static final float PUNJABI_COLOR_ALPHA = 0.55F;

        // Scales only the alpha channel of the color by the given factor
        private int adjustAlpha(int color, float factor) {
            // Math.round keeps the result an int in the range 0..255, because the factor used here
            // is at most 1.
            int alpha = Math.round(Color.alpha(color) * factor);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            return Color.argb(alpha, red, green, blue);
        }

        public void bind(SuperModel model, int pos) {
            // superModel must be set before the later steps, because setDisplayOptions and
            // setFavoriteImage read it.
            superModel = model;
            position = pos;
            // A recycled holder drops its old subscription first, so each holder stays subscribed
            // at most once.
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            mSubscription = mTextSizePublishSubject.subscribe(mTextSizeAction);
            // A fresh bind resets any settings that earlier refresh models had set on this holder.
            mAppSettingsModel = AppSettingsManager.getInstance().getSettings("SEARCH_SETTINGS");
            itemTopRl.setMinimumWidth(mListener.getDeviceWidth());
            Verse verse = model.getVerse();
            Source source = model.getSource();

            setTextColors();
            setTextSizes(mAppSettingsModel.getTextSize());
            // Passing null keeps the settings just loaded.
            setDisplayOptions(null);

            if (source != null) {
                setBookIcon(source);
            }

            // This plain text is only temporary; the setupTextData call at the end of bind
            // replaces it with formatted text.
            if (verse.getGurmukhi() != null) {
                gurmukhiTv.setText(verse.getGurmukhi());
            }

            setFavoriteImage();
            setListenersOnView(model, verse, pos);
            setupTextData(model, model.getWords());
        }

        private void setTextSizes(float textSize) {
            // Sizes scale from one base value. For example, 20 gives 22 for Gurmukhi, 20 for the
            // other language lines and 15 for the reference.
            gurmukhiTv.setTextSize(textSize * 1.1F);
            transliterationTv.setTextSize(textSize);
            punjabiTv.setTextSize(textSize);
            englishTv.setTextSize(textSize);
            spanishTv.setTextSize(textSize);
            writerPageSourceTv.setTextSize(textSize * 0.75f);
        }

        private void setDisplayOptions(AppSettingsModel displaySettingOptions) {
            if (displaySettingOptions != null) {
                mAppSettingsModel = displaySettingOptions;
            }
            // Each optional line is shown only when its setting is on and the verse has non-empty
            // text for it. Otherwise it is set to GONE, so a recycled row does not keep showing
            // text from an earlier verse.
            if (mAppSettingsModel.isTransliteration() && superModel.getVerse().getTransliteration() != null && !superModel.getVerse().getTransliteration().isEmpty()) {
                transliterationTv.setVisibility(View.VISIBLE);
                transliterationTv.setText(superModel.getVerse().getTransliteration());
            } else {
                transliterationTv.setVisibility(View.GONE);
            }

            // A translation counts as enabled when its language name is present in the translation
            // map.
            if (MapExtension.has(mAppSettingsModel.getTranslationHM(), "English") && superModel.getVerse().getEnglish() != null && !superModel.getVerse().getEnglish().isEmpty()) {
                englishTv.setVisibility(View.VISIBLE);
                englishTv.setText(superModel.getVerse().getEnglish());
            } else {
                englishTv.setVisibility(View.GONE);
            }

            if (MapExtension.has(mAppSettingsModel.getTranslationHM(), "Punjabi") && superModel.getVerse().getPunjabi() != null && !superModel.getVerse().getPunjabi().isEmpty()) {
                punjabiTv.setVisibility(View.VISIBLE);
                punjabiTv.setText(superModel.getVerse().getPunjabi());
            } else {
                punjabiTv.setVisibility(View.GONE);
            }

            if (MapExtension.has(mAppSettingsModel.getTranslationHM(), "Spanish") && superModel.getVerse().getSpanish() != null && !superModel.getVerse().getSpanish().isEmpty()) {
                spanishTv.setVisibility(View.VISIBLE);
                spanishTv.setText(superModel.getVerse().getSpanish());
            } else {
                spanishTv.setVisibility(View.GONE);
            }

            if (mAppSettingsModel.isReference()) {
                writerPageSourceTv.setText(StringUtils.generateReference(superModel));
                writerPageSourceTv.setVisibility(View.VISIBLE);
            } else {
                writerPageSourceTv.setVisibility(View.GONE);
            }

            // Formats the Gurmukhi text again, so that settings such as larivaar assist take
            // effect.
            setupTextData(superModel,superModel.getWords());

            // Rows that show neither translations nor transliteration get the smaller padding.
            if (!mAppSettingsModel.hasTranslations() && !mAppSettingsModel.isTransliteration()) {
                itemView.setPadding(0, paddingSmall, 0, paddingSmall);
            } else {
                itemView.setPadding(0, paddingLarge, 0, paddingLarge);
            }
        }

        private void setBookIcon(Source source) {
            // Each known source id loads its own drawable. Any other id loads nothing and leaves
            // the current image in place.
            switch (source.getSourceId()) {
                case "S":
                    Picasso.get().load(R.drawable.ic_sahib_4).into(writerIconIv);
                    break;
                case "D":
                    Picasso.get().load(R.drawable.ic_sahib_3).into(writerIconIv);
                    break;
                case "G":
                    Picasso.get().load(R.drawable.ic_grand_guru).into(writerIconIv);
                    break;
                case "B":
                    Picasso.get().load(R.drawable.ic_sahib_1).into(writerIconIv);
                    break;
                case "A":
                    Picasso.get().load(R.drawable.ic_sahib_2).into(writerIconIv);
                    break;
                case "N":
                    Picasso.get().load(R.drawable.ic_sahib).into(writerIconIv);
                    break;
            }
        }

        private void setFavoriteImage() {
            if (mListener.isAddedToFavourite(superModel.getVerse().getId())) {
                favouriteIv.setVisibility(View.VISIBLE);
                ColorStyles prefsColor = new ColorStyles(itemView.getContext());
                String[] colors = prefsColor.getColorSchemaByIndex(mAppSettingsModel.getColorSchemaIndex());
                // Tints the marker with the fourth entry of the selected colour schema, parsed as
                // a colour string.
                favouriteIv.setColorFilter(Color.parseColor(colors[3]));
            } else {
                favouriteIv.setVisibility(View.GONE);
            }
        }

        private void setListenersOnView(SuperModel model, Verse verse, int pos) {
            // A tap on the row or on the Gurmukhi text opens the same item.
            rootRl.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onSearchItemClicked(model);
                }
            });

            gurmukhiTv.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onSearchItemClicked(model);
                }
            });

            // Returning true consumes the long press, so no tap follows it. Both long-press
            // handlers pass rootRl as the view.
            rootRl.setOnLongClickListener(view -> {
                if (mListener != null) {
                    mListener.onLongClickOnItem(model, rootRl);
                }
                return true;
            });

            gurmukhiTv.setOnLongClickListener(view -> {
                if (mListener != null) {
                    mListener.onLongClickOnItem(model, rootRl);
                }
                return true;
            });

            // pos and verse are captured at bind time, so the listener gets the position this row
            // had when it was bound.
            imageGroupRl.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onFavouriteClick(verse.getId(), pos);
                }
            });
        }

        private void setupTextData(SuperModel superModel, Words words) {
            // Builds the Gurmukhi text from the current settings and textColor, so it has to run
            // after setTextColors has run.
            gurmukhiTv.setText(DisplayOptionsUtils.format(
                    itemView.getContext(),
                    superModel,
                    null,
                    mAppSettingsModel,
                    mAppSettingsModel.isLarivaarAssist(),
                    false,
                    words,
                    textColor,
                    null
            ));
            // Lets clickable spans in the formatted text react to taps.
            gurmukhiTv.setMovementMethod(LinkMovementMethod.getInstance());
            // A highlight colour of 0 is fully transparent, so tapped spans show no highlight.
            gurmukhiTv.setHighlightColor(0);
        }
    }

    /**
     * Supplies the device width and the favourite state during bind, and receives the row's tap
     * events.
     */
    public interface OnSearchAdvancedAdapterListener {
        void onFavouriteClick(int verseId, int adapterPos);

        void onSearchItemClicked(SuperModel model);

        void onLongClickOnItem(SuperModel model, View view);

        int getDeviceWidth();

        boolean isAddedToFavourite(int verseId);
    }
}

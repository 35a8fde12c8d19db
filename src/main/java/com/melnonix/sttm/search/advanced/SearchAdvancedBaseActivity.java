/*
 * Runs a verse search screen with two inputs: a Gurmukhi field typed through the
 * PunjabiKeyboardView, and a plain field that uses the system keyboard. The language spinner
 * chooses which field is shown and which filter names the filter spinner offers. Both selections
 * are saved through CredentialsManager and restored on the next setup. Typing schedules a
 * debounced prepareSearch, which builds a SearchTransitModel and runs a SearchTask; its callbacks
 * refill mList for the RecyclerView adapter. A Firebase listener keeps the favourite verse ids
 * that the adapter asks about. updateState sets the StateLayout to CONTENT or EMPTY after most
 * keyboard and result changes.
 */
package com.melnonix.sttm.search.advanced;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.PunjabiKeyboardView;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.cast.CastShabadsPagerActivity;
import com.melnonix.sttm.cast.CastType;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.favourites.AddToFavouritesActivity;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteItemModel;
import com.melnonix.sttm.modern.extensions.ActivityExtension;
import com.melnonix.sttm.modern.extensions.ViewExtension;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.modern.widget.InterceptedFrameLayout;
import com.melnonix.sttm.modern.widget.StateLayout;
import com.melnonix.sttm.search.advanced.adapter.SearchAdvancedAdapter;
import com.melnonix.sttm.search.advanced.adapter.SearchAdvancedAdapterRefreshModel;
import com.melnonix.sttm.search.async.SearchTask;
import com.melnonix.sttm.search.dialog.DictionaryDialog;
import com.melnonix.sttm.search.shabadverses.ShabadVersesPagerActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.CredentialsManager;
import com.melnonix.sttm.utils.LastSelectedSearchFilterModel;
import com.melnonix.sttm.utils.SearchTransitModel;
import com.melnonix.sttm.utils.settings.TextTheme;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the adapter's listener for row clicks, long clicks and favourite queries, and as the
 * SearchTask callback that receives results.
 */
public abstract class SearchAdvancedBaseActivity extends BaseMaterialNavigationActivity implements SearchAdvancedAdapter.OnSearchAdvancedAdapterListener, SearchTask.Callback {

    private boolean isAdvancedSearch;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn_iv)
    ImageView searchBtnIv;
    @BindView(R.id.clear_image_view)
    ImageView clearImageView;
    @BindView(R.id.search_hint_text_view)
    TextView searchHintTextView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.search_filter_btn_iv)
    ImageView searchFilterBtnIv;
    @BindView(R.id.search_gurmukhi_et)
    EditText searchGurmukhiEt;
    @BindView(R.id.punjabi_keyboard_view)
    PunjabiKeyboardView keyboardView;
    @BindView(R.id.lang_content_ll)
    LinearLayout langContentLl;
    @BindView(R.id.filter_content_ll)
    LinearLayout filterContentLl;
    @BindView(R.id.lang_filter_container_ll)
    LinearLayout langFilterContainerLl;
    @BindView(R.id.lang_spinner)
    Spinner langSpinner;
    @BindView(R.id.lang_title)
    TextView langTitleTextView;
    @BindView(R.id.filter_spinner)
    Spinner filterSpinner;
    @BindView(R.id.filter_title)
    TextView filterTitleTextView;
    @BindView(R.id.intercepted_frame_layout)
    InterceptedFrameLayout interceptedFrameLayout;
    /**
     * Screen width in pixels, measured once in onCreate and returned unchanged by getDeviceWidth.
     */
    protected int mDeviceWidth = 0;
    /**
     * These colour and index fields are recomputed by refreshUI(settings, colorStyles) on every
     * onStart and every settings change.
     */
    protected int mColorSchemaColor;
    protected int mSelectedTextThemeIndex;
    protected int mSelectedColorSchemaIndex;
    protected int mBackColor;
    protected int mTextColor;
    protected SearchAdvancedAdapter mAdapter;
    protected LinearLayoutManager mLayoutManager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_layout)
    ViewGroup contentLayout;
    /**
     * Holds the model of the last search started by prepareSearch; while it is null, the next
     * prepareSearch always runs.
     */
    private SearchTransitModel previousSearch;
    private String[] mLangTypesArray = null;
    private String[] mFilterTypesArray = null;
    private boolean isSoftwareKeyboardShown;
    /**
     * Input mode taken from the language spinner: position 0 gives 0 (Gurmukhi field), positions 1
     * and 2 give 1, position 3 gives 2. It selects the filter array and the query fields that
     * prepareSearch fills.
     */
    private int mSelectedInputLanguageType = 0;
    private String mSelectedFilterType = "First Letters From Start";
    private SearchTask searchTask;
    private TextWatcher mGurmukhiTextWatcher;
    private TextWatcher mLanguageTextWatcher;
    private DictionaryDialog mDictionaryDialog;
    private Subscription mDictionaryDialogSubscription;
    /**
     * Restored selection, loaded in setupSearchFilterPanel; setSpinnerAdapters reads it without a
     * null check, so it must be loaded before that call.
     */
    private LastSelectedSearchFilterModel mLastSearchFilterModel;
    /**
     * Posts the delayed auto-close of the filter panel that the filter spinner schedules.
     */
    private Handler mSearchFilterContainerHandler = new Handler();
    /**
     * Debounces automatic searches: each qualifying keystroke removes the pending runnable and
     * posts a new one, so only the last one fires.
     */
    private Handler mAutoSearchHandler = new Handler();


    @Override
    protected boolean showKeyboard() {
        // The system keyboard is wanted only while the plain field is the input; the Gurmukhi
        // field uses the on-screen keyboard view instead.
        return searchGurmukhiEt.getVisibility() != View.VISIBLE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate runs, so it already holds during the base class's
        // own creation.
        isSearchActivity = true;
        super.onCreate(savedInstanceState);
        mDeviceWidth = getScreenWidth();
        setupSearchFilterPanel();
        setupAdapter();
        subscribeToFirebaseFavourites();
        ButterKnife.bind(this);
        mAdapter.setListener(this);
        // A transit model passed in the intent starts a search at once through startSearch, which
        // neither sets the PROGRESS state nor records previousSearch, so typing the same query
        // later still runs it.
        if (getIntent().hasExtra("KEY_SEARCH_TRANSIT_MODEL")) {

            SearchTransitModel searchTransitModel = getIntent().getParcelableExtra("KEY_SEARCH_TRANSIT_MODEL");

            startSearch(searchTransitModel);
        }
        // Any touch the frame layout reports closes both the on-screen and the system keyboard and
        // records that the system one is hidden, before updateState re-evaluates the layout state.
        interceptedFrameLayout.setInterceptTouchListener(event -> {
            keyboardView.setVisibility(View.GONE);
            ActivityExtension.hideSoftInputFromWindow(this);
            isSoftwareKeyboardShown = false;
            updateState();
            return false;
        });
    }


    @Override
    protected void onDestroy() {
        // The running search is cancelled and both handlers drop their pending runnables, so no
        // debounced search or panel close fires after destruction.
        super.onDestroy();
        unSubscribeFromFirebaseFavourites();
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        mAutoSearchHandler.removeCallbacksAndMessages(null);
        if (mSearchFilterContainerHandler != null) {
            mSearchFilterContainerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Colours and spinner adapters are rebuilt on every start, so settings changed while the
        // screen was stopped take effect.
        refreshUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    /**
     * Turning focusability off drops any focus the Gurmukhi field holds; turning
     * focusable-in-touch-mode back on also makes it focusable again per the framework, so a later
     * tap can focus it. The keyboard view's visibility is not changed here.
     */
    public void hideKeyboard() {
        searchGurmukhiEt.setFocusable(false);
        searchGurmukhiEt.setFocusableInTouchMode(true);
    }

    @Override
    public void onBackPressed() {
        // Back closes things in order: first the filter panel through the same toggle as its
        // button, which also saves the selection, then the on-screen keyboard, and only then the
        // screen itself.
        if (langContentLl.getVisibility() == View.VISIBLE) {
            onSearchFilterBtnCLicked();
        } else {
            if (keyboardView.getVisibility() == View.VISIBLE) {
                keyboardView.setVisibility(View.GONE);
                updateState();
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public int getDeviceWidth() {
        return mDeviceWidth;
    }

    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    @Override
    public void onSettingsChanged(AppSettingsModel model) {
        super.onSettingsChanged(model);
        refreshUI();
        onContentTextSizeChanged();
        mAdapter.notifyDataSetChanged();
        mLayoutManager.scrollToPosition(0);
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Text size reaches the rows through the adapter's subject; onFavouritesIndexesReceived sends
     * through the same subject with its refresh-favourites flag set instead.
     */
    protected void onContentTextSizeChanged() {
        float textSize = getSettings().getTextSize();
        SearchAdvancedAdapterRefreshModel model = new SearchAdvancedAdapterRefreshModel();
        model.setTextSize(textSize);
        mAdapter.mTextSizePublishSubject.onNext(model);
    }

    @Override
    public String getSettingsType() {
        return "SEARCH_SETTINGS";
    }

    /**
     * The spinner adapters are rebuilt after recolouring because their item layout depends on the
     * text theme.
     */
    protected void refreshUI() {
        AppSettingsModel settings = getSettings();
        ColorStyles colorStyles = new ColorStyles(this);
        refreshUI(settings, colorStyles);
        setSpinnerAdapters();

    }

    protected void refreshUI(AppSettingsModel settings, ColorStyles colorStyles) {
        mSelectedTextThemeIndex = settings.getSelectedTextThemeIndex();
        mBackColor = colorStyles.getTextBackByTextThemeIndex(mSelectedTextThemeIndex);
        mTextColor = colorStyles.getTextColorByTextThemeIndex(mSelectedTextThemeIndex);
        mSelectedColorSchemaIndex = settings.getColorSchemaIndex();
        // Color.parseColor throws IllegalArgumentException when the schema entry is not a colour
        // string it recognises.
        mColorSchemaColor = Color.parseColor(colorStyles.getColorSchemaByIndex(mSelectedColorSchemaIndex)[3]);
        recyclerView.setBackgroundColor(mBackColor);
        ViewCompat.setBackgroundTintList(clearImageView, ColorStateList.valueOf(mColorSchemaColor));
        searchBtnIv.setColorFilter(mTextColor);
        searchFilterBtnIv.setColorFilter(mTextColor);
        langTitleTextView.setTextColor(mTextColor);
        filterTitleTextView.setTextColor(mTextColor);
    }


    /**
     * Watchers are created once and removed before being added again, so repeated calls leave one
     * watcher on each field instead of stacking duplicates.
     */
    private void setupSearchFilterPanel() {

        if (mGurmukhiTextWatcher != null) {
            searchGurmukhiEt.removeTextChangedListener(mGurmukhiTextWatcher);
        }
        if (mLanguageTextWatcher != null) {
            searchEt.removeTextChangedListener(mLanguageTextWatcher);
        }
        if (mGurmukhiTextWatcher == null) {
            mGurmukhiTextWatcher = getGurmukhiTextWatcher();
        }
        if (mLanguageTextWatcher == null) {
            mLanguageTextWatcher = getLanguageTextWatcher();
        }

        searchGurmukhiEt.setInputType(0x00080000);
        searchGurmukhiEt.addTextChangedListener(mGurmukhiTextWatcher);
        searchEt.addTextChangedListener(mLanguageTextWatcher);
        // The on-screen keyboard types into the Gurmukhi field.
        keyboardView.setEditText(searchGurmukhiEt);
        // Loaded before setSpinnerAdapters, which restores both spinner positions and the input
        // type from it.
        mLastSearchFilterModel = CredentialsManager.get(this).getLastSelectedSearchModel();
        setSpinnerAdapters();
        setupKeyboardListener(recyclerView, this);

        // Focus on the plain field hides the on-screen keyboard, and losing focus hides the system
        // keyboard; the focus state is kept in isSoftwareKeyboardShown, which updateState reads
        // for this field.
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardView.setVisibility(View.GONE);
                } else {
                    hideKeyboard(rootView);
                }
                isSoftwareKeyboardShown = hasFocus;
                updateState();
            }
        });

        // Returning false leaves the touch unconsumed, so the field's normal focus and cursor
        // handling still runs after the keyboard view is hidden.
        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardView.setVisibility(View.GONE);
                updateState();
                return false;
            }
        });

        // Returning false from onCreateActionMode stops the text selection action mode from
        // starting, so no copy or paste toolbar appears for the Gurmukhi field.
        searchGurmukhiEt.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        // The event is passed to the field's own onTouchEvent so the cursor moves, then the system
        // keyboard is hidden; returning true marks the touch consumed, so the field does not
        // handle it a second time.
        searchGurmukhiEt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardView.setVisibility(View.VISIBLE);
                v.onTouchEvent(event);
                // Hide the soft keyboard
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                updateState();
                return true;
            }
        });
        // Switching mode shows exactly one of the two fields; the Gurmukhi mode hides the system
        // keyboard, and the others hide the on-screen keyboard and request the system one for the
        // plain field.
        langSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        mSelectedInputLanguageType = 0;
                        hideSoftKeyboard(SearchAdvancedBaseActivity.this);
                        searchEt.setVisibility(View.GONE);
                        searchGurmukhiEt.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mSelectedInputLanguageType = 1;
                        keyboardView.setVisibility(View.GONE);
                        searchEt.setVisibility(View.VISIBLE);
                        searchGurmukhiEt.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(searchEt, InputMethodManager.SHOW_IMPLICIT);
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(searchEt, InputMethodManager.SHOW_IMPLICIT);
                        break;
                    case 2:
                        mSelectedInputLanguageType = 1;
                        keyboardView.setVisibility(View.GONE);
                        searchEt.setVisibility(View.VISIBLE);
                        searchGurmukhiEt.setVisibility(View.GONE);
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(searchEt, InputMethodManager.SHOW_IMPLICIT);
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(searchEt, InputMethodManager.SHOW_IMPLICIT);
                        break;
                    case 3:
                        mSelectedInputLanguageType = 2;
                        keyboardView.setVisibility(View.GONE);
                        searchEt.setVisibility(View.VISIBLE);
                        searchGurmukhiEt.setVisibility(View.GONE);
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(searchEt, InputMethodManager.SHOW_IMPLICIT);
                        break;
                }
                // The filter adapter is rebuilt for the new mode before saving, so the stored
                // filter position refers to the new mode's filter array.
                setFilterTypeAdapter();
                saveLastSearchFilterOptions();
                updateState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The panel's tag holds the time it was opened, in ms. A selection more than 1 s after
        // opening schedules the panel to close 2.5 s later: opened at t, a change at t+4000 closes
        // it at t+6500, while one at t+300 schedules nothing. A closed panel's tag is "", so
        // Long.valueOf throws and the empty catch skips scheduling.
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                saveLastSearchFilterOptions();
                try {
                    Long onTime = Long.valueOf(filterContentLl.getTag().toString());
                    Long curTime = Long.valueOf(System.currentTimeMillis());
                    if (curTime - onTime > 1_000) {
                        if (mSearchFilterContainerHandler == null) {
                            mSearchFilterContainerHandler = new Handler();
                        }
                        // Earlier pending closes are removed, so only the latest selection's close
                        // fires.
                        mSearchFilterContainerHandler.removeCallbacksAndMessages(null);
                        mSearchFilterContainerHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onSearchFilterBtnCLicked();
                            }
                        }, 2_500);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The starting visibility follows the restored language position: position 0 keeps the
        // Gurmukhi field, and any other hides it together with the on-screen keyboard.
        updateSearchHint();
        if (langSpinner.getSelectedItemPosition() == 0) {
            keyboardView.setEditText(searchGurmukhiEt);
            searchEt.setVisibility(View.GONE);
        } else {
            keyboardView.setVisibility(View.GONE);
            searchGurmukhiEt.setVisibility(View.GONE);
        }
        updateState();
    }


    /**
     * Tints both spinners, picks the item layout for the theme, loads the language list, and
     * restores the language position and input type; then it picks the filter list for that type
     * and restores the filter position.
     */
    private void setSpinnerAdapters() {
        int themeIndex = getSettings().getSelectedTextThemeIndex();
        ColorStyles colorStyles = new ColorStyles(this);
        int textColor = colorStyles.getTextColorByTextThemeIndex(themeIndex);
        Spinner[] spinners = new Spinner[]{langSpinner, filterSpinner};
        for (int i = 0; i < spinners.length; i++) {
            ViewCompat.setBackgroundTintList(spinners[i], ColorStateList.valueOf(textColor));
        }
        int spinnerLayoutResource;
        switch (themeIndex) {
            case TextTheme.WHITE:
                spinnerLayoutResource = R.layout.simple_spinner_item_white;
                break;
            case TextTheme.SEPIA:
                spinnerLayoutResource = R.layout.simple_spinner_item_sepia;
                break;
            case TextTheme.NIGHT:
                spinnerLayoutResource = R.layout.simple_spinner_item_night;
                break;
            default:
                // A theme index other than the three handled ones throws IllegalArgumentException,
                // so refreshUI fails for it.
                throw new IllegalArgumentException();
        }
        mLangTypesArray = getResources().getStringArray(R.array.search_base_language_types);
        ArrayAdapter<String> langSpinnerAdapter = new ArrayAdapter<>(this, spinnerLayoutResource, mLangTypesArray);
        langSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        langSpinner.setAdapter(langSpinnerAdapter);
        langSpinner.setSelection(mLastSearchFilterModel.getLangPosition());
        // The input type comes from the stored model, not from the spinner position;
        // saveLastSearchFilterOptions and saveLastSelectedSearchModel store both together.
        mSelectedInputLanguageType = mLastSearchFilterModel.getSelectedLangType();
        if (mSelectedInputLanguageType == 0) {
            mFilterTypesArray = getResources().getStringArray(R.array.filter_type_gurmukhi);
        } else if (mSelectedInputLanguageType == 1) {
            mFilterTypesArray = getResources().getStringArray(R.array.filter_type_language);
        } else if (mSelectedInputLanguageType == 2) {
            mFilterTypesArray = getResources().getStringArray(R.array.filter_type_transliteration);
        }

        ArrayAdapter<String> filterSpinnerAdapter = new ArrayAdapter<>(this, spinnerLayoutResource, mFilterTypesArray);
        filterSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        int filterPosition = mLastSearchFilterModel.getFilterPosition();
        // A stored position outside 1 to count-1 is reset to 0 and saved: with 4 filters, a stored
        // 5 or -1 becomes 0; a stored 0 stays 0 but is saved again.
        if (filterPosition >= filterSpinnerAdapter.getCount() || filterPosition <= 0) {
            mLastSearchFilterModel.setFilterPosition(0);
            CredentialsManager.get(this).saveLastSelectedSearchModel(mLastSearchFilterModel);
        }
        filterSpinner.setAdapter(filterSpinnerAdapter);
        filterSpinner.setSelection(mLastSearchFilterModel.getFilterPosition());

    }

    /**
     * Empty text, checked before trimming, shows the hint, clears the results and forgets
     * previousSearch. A search is scheduled only when the trimmed text is longer than 2
     * characters: typing "abcd" quickly posts on "abc", then replaces that post on "abcd", so one
     * search runs 500 ms after the last key.
     */
    private TextWatcher getGurmukhiTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = s.toString().trim();
                if (s.length() == 0) {
                    searchHintTextView.setVisibility(View.VISIBLE);
                    clearImageView.setVisibility(View.GONE);
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    previousSearch = null;
                } else {
                    searchHintTextView.setVisibility(View.GONE);
                    clearImageView.setVisibility(View.VISIBLE);
                }
                if (key.length() > 2) {
                    mAutoSearchHandler.removeCallbacksAndMessages(null);
                    mAutoSearchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prepareSearch();
                        }
                    }, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Unlike the Gurmukhi watcher, one untrimmed character is enough to schedule a search, and
     * emptying the field leaves the results and previousSearch unchanged.
     */
    private TextWatcher getLanguageTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    searchHintTextView.setVisibility(View.VISIBLE);
                    clearImageView.setVisibility(View.GONE);
                } else {
                    searchHintTextView.setVisibility(View.GONE);
                    clearImageView.setVisibility(View.VISIBLE);
                }
                if (s.length() >= 1) {
                    mAutoSearchHandler.removeCallbacksAndMessages(null);
                    mAutoSearchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prepareSearch();
                        }
                    }, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Writes a fresh model built from the spinners; the mLastSearchFilterModel field is not
     * updated here, so setFilterTypeAdapter still reads the older in-memory positions.
     */
    private void saveLastSearchFilterOptions() {
        LastSelectedSearchFilterModel searchFilterModel = new LastSelectedSearchFilterModel();
        searchFilterModel.setLangPosition(langSpinner.getSelectedItemPosition());
        searchFilterModel.setFilterPosition(filterSpinner.getSelectedItemPosition());
        searchFilterModel.setSelectedLangType(mSelectedInputLanguageType);
        CredentialsManager.get(this).saveLastSelectedSearchModel(searchFilterModel);
        updateSearchHint();
    }

    /**
     * The filter spinner's position must index mFilterTypesArray, or this throws
     * ArrayIndexOutOfBoundsException.
     */
    private void updateSearchHint() {
        String filter = mFilterTypesArray[filterSpinner.getSelectedItemPosition()];
        searchHintTextView.setText(getString(R.string.format_search_s, filter));
    }

    /**
     * Repeats the tint and layout choice of setSpinnerAdapters but rebuilds only the filter
     * spinner, so the language selection is kept. The in-memory filter position is reused if it
     * fits the new array: a stored 3 with a 2-item array falls back to 0.
     */
    private void setFilterTypeAdapter() {
        int themeIndex = getSettings().getSelectedTextThemeIndex();
        ColorStyles colorStyles = new ColorStyles(this);
        int textColor = colorStyles.getTextColorByTextThemeIndex(themeIndex);
        Spinner[] spinners = new Spinner[]{langSpinner, filterSpinner};
        for (int i = 0; i < spinners.length; i++) {
            ViewCompat.setBackgroundTintList(spinners[i], ColorStateList.valueOf(textColor));
        }
        int spinnerLayoutResource;
        switch (themeIndex) {
            case TextTheme.WHITE:
                spinnerLayoutResource = R.layout.simple_spinner_item_white;
                break;
            case TextTheme.SEPIA:
                spinnerLayoutResource = R.layout.simple_spinner_item_sepia;
                break;
            case TextTheme.NIGHT:
                spinnerLayoutResource = R.layout.simple_spinner_item_night;
                break;
            default:
                throw new IllegalArgumentException();
        }
        if (mSelectedInputLanguageType == 0) {
            mFilterTypesArray = getResources().getStringArray(R.array.filter_type_gurmukhi);
        } else if (mSelectedInputLanguageType == 1) {
            mFilterTypesArray = getResources().getStringArray(R.array.filter_type_language);
        } else if (mSelectedInputLanguageType == 2) {
            mFilterTypesArray = getResources().getStringArray(R.array.filter_type_transliteration);
        }
        ArrayAdapter<String> filterSpinnerAdapter = new ArrayAdapter<>(this, spinnerLayoutResource, mFilterTypesArray);
        filterSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        filterSpinner.setAdapter(filterSpinnerAdapter);
        if (mLastSearchFilterModel != null && mLastSearchFilterModel.getFilterPosition() < mFilterTypesArray.length) {
            filterSpinner.setSelection(mLastSearchFilterModel.getFilterPosition());
        } else {
            filterSpinner.setSelection(0);
        }
    }

    /**
     * Opening the panel stamps the current time into both tags for the filter spinner's auto-close
     * check. Closing it saves the selection, clears the tags so that check fails, and cancels any
     * pending close.
     */
    @OnClick(R.id.search_filter_btn_iv)
    void onSearchFilterBtnCLicked() {
        Picasso picasso = Picasso.get();
        if (langContentLl.getVisibility() == View.VISIBLE) {
            picasso.load(R.drawable.ic_search_gurbani_filter).into(searchFilterBtnIv);
            saveLastSelectedSearchModel(langSpinner.getSelectedItemPosition(), filterSpinner.getSelectedItemPosition(), mSelectedInputLanguageType);
            langContentLl.setVisibility(View.GONE);
            filterContentLl.setVisibility(View.GONE);
            filterContentLl.setTag("");
            langContentLl.setTag("");
            mSearchFilterContainerHandler.removeCallbacksAndMessages(null);
        } else {
            picasso.load(R.drawable.ic_search_filter_apply).into(searchFilterBtnIv);
            langContentLl.setVisibility(View.VISIBLE);
            filterContentLl.setVisibility(View.VISIBLE);
            filterContentLl.setTag(String.valueOf(System.currentTimeMillis()));
            langContentLl.setTag(String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * Updates the in-memory model first, creating it if absent, and then persists it, so later
     * reads of mLastSearchFilterModel match what was saved.
     */
    private void saveLastSelectedSearchModel(int langPosition, int filterPosition, int selectedInputLanguageType) {
        if (mLastSearchFilterModel == null) {
            mLastSearchFilterModel = new LastSelectedSearchFilterModel();
        }
        mLastSearchFilterModel.setLangPosition(langPosition);
        mLastSearchFilterModel.setFilterPosition(filterPosition);
        mLastSearchFilterModel.setSelectedLangType(selectedInputLanguageType);
        CredentialsManager.get(this).saveLastSelectedSearchModel(mLastSearchFilterModel);
    }

    /**
     * Results are cleared and added into the same mList object passed here, and mList is never
     * reassigned in this class.
     */
    private void setupAdapter() {
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new SearchAdvancedAdapter(mList);
        mAdapter.setListener(this);

        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.slide_from_right_animation);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // When a drag starts, only one keyboard is closed: the on-screen one if it is visible,
        // otherwise the system one.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView1, int newState) {
                super.onScrollStateChanged(recyclerView1, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (keyboardView.getVisibility() != View.GONE) {
                        keyboardView.setVisibility(View.GONE);
                    } else {
                        hideSoftKeyboard(SearchAdvancedBaseActivity.this);

                    }
                    updateState();
                }
            }
        });

    }


    private DatabaseReference mFavouritesReference;
    private FavouritesValueEventListener mFavouritesValueEventListener = new FavouritesValueEventListener();

    /**
     * The listener is called with the current favourite groups and again after each change, until
     * unSubscribeFromFirebaseFavourites removes it.
     */
    private void subscribeToFirebaseFavourites() {
        mFavouritesReference = FirebaseDatabase.getInstance().getReference("USERS").child(getUserUid()).child("FAVOURITE_GROUPS");
        mFavouritesReference.addValueEventListener(mFavouritesValueEventListener);
    }

    /**
     * The NullPointerException is caught for the case where no reference was assigned.
     */
    private void unSubscribeFromFirebaseFavourites() {
        try {
            mFavouritesReference.removeEventListener(mFavouritesValueEventListener);
        } catch (NullPointerException ignored) {

        }
    }

    protected List<SuperModel> mList = new ArrayList<>();
    protected List<Integer> mFavouritesIndexes = new ArrayList<>();

    /**
     * Children are read two levels deep, groups and then their items; each item that maps to a
     * FavouriteItemModel adds its verse id, so an id held in two groups appears twice.
     */
    private class FavouritesValueEventListener implements ValueEventListener {

        /**
         * Called with a snapshot of the favourite groups and again each time they change.
         *
         * @param dataSnapshot The current data at the location
         */
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {

            // Cleared first so favourites removed on the server drop out of the list.
            mFavouritesIndexes.clear();
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                for (DataSnapshot item : snapshot.getChildren()) {
                    FavouriteItemModel favouriteItemModel = item.getValue(FavouriteItemModel.class);
                    if (favouriteItemModel != null) {
                        mFavouritesIndexes.add(favouriteItemModel.getVerseId());
                    }
                }
            }
            onFavouritesIndexesReceived();
        }

        /**
         * Called when the listener fails at the server or is removed by the database rules.
         *
         * @param databaseError A description of the error that occurred
         */
        @Override
        public void onCancelled(DatabaseError databaseError) {
            // On failure the adapter is still told to refresh, using whatever ids the list holds.
            onFavouritesIndexesReceived();
        }
    }

    protected void onFavouritesIndexesReceived() {
        SearchAdvancedAdapterRefreshModel model = new SearchAdvancedAdapterRefreshModel();
        model.setRefreshFavourites(true);
        mAdapter.mTextSizePublishSubject.onNext(model);
    }

    @Override
    public boolean isAddedToFavourite(int actualId) {
        return mFavouritesIndexes.contains(actualId);
    }

    @OnClick(R.id.clear_image_view)
    void onClearSearchBtnClicked() {
        searchEt.setText(null);
        searchGurmukhiEt.setText(null);
    }

    @OnClick(R.id.search_btn_iv)
    void onSearchBtnClicked() {
        if (prepareSearch()) {
            hideSoftKeyboard(this);
            keyboardView.setVisibility(View.GONE);
            updateState();
        }
    }

    @Override
    public void onSearchItemClicked(SuperModel sttmModel) {
        if (!AppSettingsManager.getInstance().getSettings("CAST_SETTINGS").isBaniControllerMode()) {
            ShabadVersesPagerActivity.startWithVerse(this, sttmModel.getVerse().getId());
        } else {
            CastShabadsPagerActivity.start(this,
                    -1,
                    null,
                    new PagesQuery(-1,
                            null,
                            null,
                            new int[]{sttmModel.getShabad().getShabadId()},
                            sttmModel.getVerse().getId()),
                    0, CastType.DESKTOP);
        }
    }

    @Override
    public void onLongClickOnItem(SuperModel sttmModel, View itemView) {
        createDictionaryPopup(sttmModel);
    }

    @Override
    public void onFavouriteClick(int actualId, int id) {
        if (mFavouritesIndexes.contains(actualId)) {
            showSnackBar(getResources().getString(R.string.already_in_your_favourite));
        } else {
            Intent intent = new Intent(this, AddToFavouritesActivity.class);
            intent.putExtra("EXTRA_INTENT", actualId);
            startActivity(intent);
        }
    }

    /**
     * If showing the dialog throws IllegalStateException, it is ignored and no dialog appears.
     */
    private void createDictionaryPopup(SuperModel mSelectedModel) {
        try {
            mDictionaryDialog = DictionaryDialog.getInstance("VIEW_SETTINGS", mSelectedModel);
            mDictionaryDialog.show(getFragmentManager(), "");
        } catch (IllegalStateException ignored) {

        }

    }

    /**
     * Dismisses the dictionary dialog and ends its subscription; both fields must be set before
     * this runs.
     */
    Action1<SuperModel> mDictionaryDialogAction = new Action1<SuperModel>() {
        @Override
        public void call(SuperModel superModel) {
            mDictionaryDialog.dismiss();
            mDictionaryDialogSubscription.unsubscribe();
        }
    };

    /**
     * In Gurmukhi mode the filter comes from the text, not from the filter spinner. "kq" has no
     * character from vowels, no space and no quotes, giving first letters; "k q" gives main
     * letters; "ki" matches 'i' in vowels, giving match all words; "\"ki\"" gives exact phrase,
     * with every quote removed from the query. In the other modes the spinners give the language
     * and filter, and the text is trimmed.
     */
    private boolean prepareSearch() {
        SearchTransitModel model = new SearchTransitModel();
        if (mSelectedInputLanguageType == 0) {
            model.setGurmukhiQueryText(searchGurmukhiEt.getText().toString());
            if (!isHasVowels() && !isHasSpaces() && !isHasQuotes()) {
                model.setGurmukhiFilterType(getResources().getString(R.string.first_letters));
            } else if (!isHasVowels() && isHasSpaces() && !isHasQuotes()) {
                model.setGurmukhiFilterType(getResources().getString(R.string.main_letters));
            } else if (isHasVowels() && !isHasQuotes()) {
                model.setGurmukhiFilterType(getResources().getString(R.string.match_all_words));
            } else if (isHasQuotes()) {
                model.setGurmukhiFilterType(getResources().getString(R.string.find_exact_phrase));
                model.setGurmukhiQueryText(searchGurmukhiEt.getText().toString().replace("\"", ""));
            }
        } else if (mSelectedInputLanguageType == 1) {
            model.setLanguageQueryText(searchEt.getText().toString().trim());
            model.setLanguageType(mLangTypesArray[langSpinner.getSelectedItemPosition()]);
            model.setLanguageFilterType(mFilterTypesArray[filterSpinner.getSelectedItemPosition()]);

        } else if (mSelectedInputLanguageType == 2) {
            model.setLanguageQueryText(searchEt.getText().toString().trim());
            model.setLanguageType(mLangTypesArray[langSpinner.getSelectedItemPosition()]);

            model.setLanguageFilterType(mFilterTypesArray[filterSpinner.getSelectedItemPosition()]);

        }
        // A query equal to the previous one, compared with equals, is not run again, and the
        // method returns false. previousSearch changes when a search actually starts, and is
        // dropped when the Gurmukhi field is cleared.
        if (model.equals(previousSearch)) {
            return false;
        }
        // The search starts before previousSearch is replaced, so the comparison above always sees
        // the search before this one.
        search(model);
        previousSearch = model;
        return true;
    }

    void search(SearchTransitModel model) {
        // PROGRESS is set after the task starts; updateData later replaces it through updateState.
        startSearch(model);
        setState(StateLayout.State.PROGRESS);
    }

    private void startSearch(SearchTransitModel model) {
        startSearch(model, false);
    }

    /**
     * At most one task runs at a time: a running one is cancelled before its replacement executes,
     * and onSearchFinished clears the reference.
     */
    public void startSearch(SearchTransitModel model, boolean isAdvancedSearch) {
        this.isAdvancedSearch = isAdvancedSearch;
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        searchTask = new SearchTask(this, this);
        searchTask.execute(model);
    }

    public void setState(int state) {
        stateLayout.setState(state);
    }

    @Override
    public void onSearchStarted() {
    }

    @Override
    public void onSearchCanceled() {
    }

    @Override
    public void onDeliverResults(List<SuperModel> list) {
        mList.clear();
        mList.addAll(list);
        updateData();
    }

    @Override
    public void onSearchFailed() {
        mList.clear();
        updateData();
    }

    @Override
    public void onSearchFinished() {
        searchTask = null;
    }

    /**
     * updateState runs last and sets the final state, replacing the PROGRESS set by search.
     */
    private void updateData() {
        mAdapter.notifyDataSetChanged();
        mLayoutManager.scrollToPosition(0);
        recyclerView.scheduleLayoutAnimation();
        updateState();
    }

    /**
     * Both ends are checked after trimming, so a lone quote character counts as quoted, since it
     * both starts and ends the text.
     */
    private boolean isHasQuotes() {
        String key = searchGurmukhiEt.getText().toString().trim();
        return (key.startsWith("\"") && key.endsWith("\""));
    }

    /**
     * Checks the untrimmed text, so a leading or trailing space also counts.
     */
    private boolean isHasSpaces() {
        String key = searchGurmukhiEt.getText().toString();
        return key.contains(" ");
    }

    /**
     * Characters whose presence in the Gurmukhi text makes prepareSearch pick match all words.
     */
    private char[] vowels = {'w', 'i', 'I', 'y', 'Y', 'o', 'O', 'u', 'U', 'M', 'W', 'N', '~', 'R', 'H', '\u00cd'};

    /**
     * Returns on the first character found; empty text returns false.
     */
    private boolean isHasVowels() {
        String key = searchGurmukhiEt.getText().toString().trim();

        for (char vowel : vowels) {
            if ((key.indexOf(vowel) != -1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The visible Gurmukhi field counts as active with the on-screen keyboard; otherwise the plain
     * field is active with the system keyboard flag. Any open keyboard or any text gives CONTENT:
     * an empty plain field with its keyboard open shows CONTENT, and empty text with no keyboard
     * shows EMPTY.
     */
    private void updateState() {
        boolean hasKeyboard = false;
        EditText focusView = null;
        if (ViewExtension.isVisible(searchGurmukhiEt)) {
            focusView = searchGurmukhiEt;
            hasKeyboard = ViewExtension.isVisible(keyboardView);
        } else {
            focusView = searchEt;
            hasKeyboard = isSoftwareKeyboardShown;
        }

        boolean isValid = focusView.getText().length() != 0;
        boolean showSearchToolbar = hasKeyboard || isValid;
        setState(showSearchToolbar
                ? StateLayout.State.CONTENT
                : StateLayout.State.EMPTY);
    }


}

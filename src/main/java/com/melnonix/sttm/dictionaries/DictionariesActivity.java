/*
 * Searches three dictionary tables for a term and lists the combined matches in a RecyclerView,
 * with English typed through the system keyboard and Gurmukhi typed through an on-screen
 * PunjabiKeyboardView. A text change of two or more characters, or a short or cleared field in the
 * current language, starts a GetGlobalDictionaryListAsync. That task queries the tables off the
 * main thread and then refills mList, the list the adapter displays. The chosen language lives in
 * mSelectedLanguage and changes when a DIALOG_LANGUAGE_TYPE broadcast arrives; the receiver is
 * registered only between onStart and onStop. Language, search text and the current results go
 * into the instance state and are restored when the activity is recreated.
 */
package com.melnonix.sttm.dictionaries;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnonix.sttm.PunjabiKeyboardView;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.database.ExternalDBManager;
import com.melnonix.sttm.database.model.DictionaryModel;
import com.melnonix.sttm.dialog.LangFilterDialog;
import com.melnonix.sttm.dictionaries.adapter.DictionaryAdapter;

import java.util.ArrayList;
import java.util.List;

public class DictionariesActivity extends BaseMaterialNavigationActivity {

    /**
     * Keys of the saved instance state; createBundleForSaveData writes all four and getBundleData
     * reads them back.
     */
    private static final String IS_DIALOG_VISIBLE = "IS_DIALOG_VISIBLE";
    private static final String DICTIONARY_SEARCH_TEXT = "DICTIONARY_SEARCH_TEXT";
    private static final String DICTIONARY_SELECTED_LANGUAGE = "DICTIONARY_SELECTED_LANGUAGE";
    private static final String DICTIONARY_LIST = "DICTIONARY_LIST";

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_gurmukhi_et)
    EditText searchGurmukhiEt;
    @BindView(R.id.search_result_rv)
    RecyclerView resultRv;
    @BindView(R.id.punjabi_keyboard_view)
    PunjabiKeyboardView keyboardView;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.help_hint_tv)
    TextView helpHintTv;

    /**
     * Compared only against "Gurmukhi" and "English"; the receiver may store any non-null string,
     * and for any other value showKeyboard changes nothing.
     */
    private String mSelectedLanguage = "Gurmukhi";
    private DictionaryAdapter mAdapter;
    /**
     * The adapter is built over this exact instance, so results are cleared and refilled in place,
     * followed by notifyDataSetChanged, rather than the field being reassigned.
     */
    private List<DictionaryModel> mList = new ArrayList<>();
    private DictionaryDialogReceiver dictionaryDialogReceiver = new DictionaryDialogReceiver();


    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_material_dictionaries;
    }

    @Override
    protected boolean showMenuOnThisScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setListeners, so the setText("") calls inside showKeyboard fire no text
        // watcher and start no search.
        showKeyboard(mSelectedLanguage);
        initRecyclerAndAdapter();
        setListeners();

        // On recreation the results come from the bundle; otherwise an empty-text search is run
        // for the default language.
        if (savedInstanceState != null) {
            getBundleData(savedInstanceState);
        } else {
            startSearch(mSelectedLanguage, "");
        }
    }

    /**
     * Listeners are already attached when this runs, so restoring the text below goes through the
     * text watchers, and the saved list is shown until any search they start finishes and replaces
     * it.
     */
    private void getBundleData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            searchEt.setVisibility(View.GONE);
            searchGurmukhiEt.setVisibility(View.GONE);
            // Requires the key to be present, which createBundleForSaveData always writes; a
            // missing key would give null and fail on the equals call below.
            mSelectedLanguage = savedInstanceState.getString(DICTIONARY_SELECTED_LANGUAGE);
            showKeyboard(mSelectedLanguage);

            if (mSelectedLanguage.equals("Gurmukhi")) {
                searchGurmukhiEt.setVisibility(View.VISIBLE);
                helpHintTv.setVisibility(View.GONE);
                // Fires the Gurmukhi watcher; restored text of two or more characters starts a
                // fresh search, and shorter text starts an empty-text search.
                searchGurmukhiEt.setText(savedInstanceState.getString(DICTIONARY_SEARCH_TEXT));
            } else {
                helpHintTv.setHint("");
                searchEt.setVisibility(View.VISIBLE);
                searchEt.setText(savedInstanceState.getString(DICTIONARY_SEARCH_TEXT));
            }
            // Null when no list was saved under the key, in which case mList keeps its current
            // contents.
            ArrayList<DictionaryModel> dictionaryModelList = savedInstanceState.getParcelableArrayList(DICTIONARY_LIST);
            if (dictionaryModelList != null) {
                mList.clear();
                mList.addAll(dictionaryModelList);
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    private void initRecyclerAndAdapter() {
        resultRv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new DictionaryAdapter(mList);
        resultRv.setLayoutManager(new LinearLayoutManager(this));
        resultRv.setAdapter(mAdapter);
    }

    /**
     * The two fields are alternatives: the English field uses the system input method and hides
     * the custom keyboard, while the Gurmukhi field suppresses the system input method and shows
     * the custom keyboard.
     */
    private void setListeners() {

        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardView.setVisibility(View.GONE);
                } else
                    hideKeyboard(rootView);
            }
        });

        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardView.setVisibility(View.GONE);
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement work as usual.
                return false;
            }
        });

        searchGurmukhiEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        searchGurmukhiEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides any system keyboard first so only the custom Punjabi keyboard is on screen
                // for the Gurmukhi field.
                BaseActivity.hideSoftKeyboard(DictionariesActivity.this);
                keyboardView.setVisibility(View.VISIBLE);
                return false;
            }
        });

        setupKeyboardListener(rootView, this);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty field: show the hint on a transparent background; any text: hide the hint
                // and use a white background.
                if (s.toString().length() == 0) {
                    helpHintTv.setVisibility(View.VISIBLE);
                    searchEt.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                } else {
                    helpHintTv.setVisibility(View.GONE);
                    searchEt.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                }

                // Typing "ab" (length 2) searches "ab"; deleting back to "a" in English mode
                // searches "" instead. The language guard matters because showKeyboard("Gurmukhi")
                // clears this field after the language has already switched, so that clearing
                // starts no search.
                if (s.length() != 0 && s.length() >= 2) {
                    String sText = s.toString();
                    startSearch(mSelectedLanguage, sText);
                } else if (mSelectedLanguage.equals("English")) {
                    startSearch(mSelectedLanguage, "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchGurmukhiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    helpHintTv.setVisibility(View.VISIBLE);
                    searchGurmukhiEt.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                } else {
                    helpHintTv.setVisibility(View.GONE);
                    searchGurmukhiEt.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                }

                if (s.length() != 0 && s.length() >= 2) {
                    String sText = s.toString();
                    startSearch(mSelectedLanguage, sText);
                } else if (mSelectedLanguage.equals("Gurmukhi")) {
                    startSearch(mSelectedLanguage, "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.lang_filter_iv)
    void onClickFilter() {
        createLangFilterDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so a language broadcast sent while the
        // activity is stopped is not seen.
        IntentFilter filter = new IntentFilter();
        filter.addAction("DIALOG_LANGUAGE_TYPE");
        registerReceiver(dictionaryDialogReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(dictionaryDialogReceiver);
    }

    /**
     * Shows the dialog for choosing the search language
     */
    private void createLangFilterDialog() {
        LangFilterDialog langFilterDialog = LangFilterDialog.newInstance();
        Bundle args = new Bundle();
        // Passes the current language so the dialog can show it; the boolean flag is read only by
        // LangFilterDialog.
        args.putString("EXTRA_INTENT", mSelectedLanguage);
        args.putBoolean("EXTRA_INTENT_SECOND", true);
        langFilterDialog.setArguments(args);
        langFilterDialog.show(getFragmentManager(), "");
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom keyboard if it is showing; only a second press leaves the
        // screen.
        if (keyboardView.getVisibility() != View.GONE) {
            keyboardView.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    /**
     * Switches which search field is visible and clears the text of the one being hidden. The
     * Gurmukhi branch binds the custom keyboard to its field but does not make it visible; a touch
     * on the field or the search icon does that.
     */
    private void showKeyboard(String sType) {
        if (sType.equals("Gurmukhi")) {
            hideSoftKeyboard(this);
            searchEt.setText("");
            searchEt.setVisibility(View.GONE);
            searchGurmukhiEt.setVisibility(View.VISIBLE);
            keyboardView.setEditText(searchGurmukhiEt);
            searchGurmukhiEt.setCursorVisible(true);
        } else if (sType.equals("English")) {
            helpHintTv.setVisibility(View.GONE);
            keyboardView.setVisibility(View.GONE);
            searchEt.setVisibility(View.VISIBLE);
            searchEt.requestFocus();
            searchEt.setCursorVisible(true);
            searchGurmukhiEt.setText("");
            searchGurmukhiEt.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.search_iv)
    void onSearchClick() {
        // In Gurmukhi mode the search icon toggles the custom keyboard. In any other mode it hides
        // that keyboard and toggles the system soft input.
        if (mSelectedLanguage.equals("Gurmukhi")) {
            hideSoftKeyboard(this);
            if (keyboardView.getVisibility() == View.VISIBLE)
                keyboardView.setVisibility(View.GONE);
            else
                keyboardView.setVisibility(View.VISIBLE);
        } else {
            keyboardView.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInputFromWindow shows the soft input when hidden and hides it when shown.
            imm.toggleSoftInputFromWindow(rootView.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private void startSearch(String langType, String searchText) {
        // An AsyncTask instance can execute only once, so each search gets a new task.
        new GetGlobalDictionaryListAsync(DictionariesActivity.this, langType, searchText).execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Merges the language, current text and result list into the system-saved state.
        if (createBundleForSaveData() != null)
            outState.putAll(createBundleForSaveData());
    }

    private Bundle createBundleForSaveData() {
        Bundle bundle = new Bundle();
        bundle.putString(DICTIONARY_SELECTED_LANGUAGE, mSelectedLanguage);
        if (mSelectedLanguage.equals("Gurmukhi"))
            bundle.putString(DICTIONARY_SEARCH_TEXT, searchGurmukhiEt.getText().toString());
        else
            bundle.putString(DICTIONARY_SEARCH_TEXT, searchEt.getText().toString());
        // The cast holds because mList is created as an ArrayList and never reassigned.
        bundle.putParcelableArrayList(DICTIONARY_LIST, (ArrayList<? extends Parcelable>) mList);
        return bundle;
    }

    /**
     * Accumulates rows from three tables into its own result list in the background; only
     * onPostExecute, on the main thread, touches mList.
     */
    private class GetGlobalDictionaryListAsync extends AsyncTask<Void, Void, Void> {
        private Context context;
        private List<DictionaryModel> result = new ArrayList<>();
        private String langType, searchText;

        public GetGlobalDictionaryListAsync(Context c, String langType, String searchText) {
            context = c;
            this.langType = langType;
            this.searchText = searchText;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Rows from the first table are flagged as the main dictionary and get the primary
            // colour, so they come first and stand out in the list.
            List<DictionaryModel> mainDList = ExternalDBManager.getDictionarySearchResult(context,
                    ExternalDBManager.DICTIONARY_TABLE_0, langType, searchText);
            for (DictionaryModel dictionaryModel : mainDList) {
                dictionaryModel.setMainDictionary(true);
                dictionaryModel.setBgColor(R.color.colorPrimary);
            }
            result.addAll(mainDList);
            // Second table: not flagged as main, given its own background colour, and appended
            // after the first table's rows.
            List<DictionaryModel> vishaKoshList = ExternalDBManager.getDictionarySearchResult(context,
                    ExternalDBManager.DICTIONARY_TABLE_1, langType, searchText);

            for (DictionaryModel dictionaryModel : vishaKoshList) {
                dictionaryModel.setBgColor(R.color.spiro_disco);
            }
            result.addAll(vishaKoshList);

            // Third table: also given its own background colour and appended last, so the final
            // order is table 0, then 1, then 2.
            List<DictionaryModel> vedKoshList = ExternalDBManager.getDictionarySearchResult(context,
                    ExternalDBManager.DICTIONARY_TABLE_2, langType, searchText);

            for (DictionaryModel dictionaryModel : vedKoshList) {
                dictionaryModel.setBgColor(R.color.colorOrange);
            }
            result.addAll(vedKoshList);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Replaces the displayed results entirely, even when the query returned nothing.
            mList.clear();
            mList.addAll(result);
            mAdapter.notifyDataSetChanged();
        }
    }

    private class DictionaryDialogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, final Intent intent) {
            // Intents without this extra are ignored, so the language and visible field stay as
            // they are.
            final String langType = intent.getStringExtra("EXTRA_INTENT");
            if (langType == null) {
                return;
            }
            // Set before showKeyboard so that, when it clears the field of the old language, the
            // watchers already see the new language and skip the search. Switching language does
            // not start a search by itself.
            DictionariesActivity.this.mSelectedLanguage = langType;
            showKeyboard(langType);
        }
    }
}

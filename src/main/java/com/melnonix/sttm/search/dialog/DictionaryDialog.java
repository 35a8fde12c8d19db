/*
 * Shows, in a dialog, the dictionary meanings of each word of one verse. getInstance packs the
 * settings key and the verse model into the arguments, and onCreate reads them back. onViewCreated
 * tints the progress bar, attaches an adapter over the shared mList and starts a background task.
 * That task splits the verse's Gurmukhi text into words and asks ExternalDBManager for each word's
 * entry in the main dictionary and in two more tables. Back on the main thread, it replaces
 * mList's contents, notifies the adapter and toggles the empty message.
 */
package com.melnonix.sttm.search.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;
import com.melnonix.sttm.database.ExternalDBManager;
import com.melnonix.sttm.database.model.DictionaryModel;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.database.model.Verse;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;

import java.util.ArrayList;
import java.util.List;

public class DictionaryDialog extends DialogFragment {
    private static final String EMPTY                = "";
    /**
     * Removes one trailing ] or [ together with any whitespace before it; for example, "word1
     * word2 ]" becomes "word1 word2".
     */
    private static final String WORDS_FILTER_REGEX   = "\\s*(]|\\[)$";
    /**
     * Splits on each single whitespace character, so two spaces in a row leave an empty string
     * among the words, which is then looked up like the others.
     */
    private static final String WHITE_SPACE_REGEX    = "\\s";

    // Views
    @BindView(R.id.dictionary_rv)
    RecyclerView dictionaryRv;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private DictionaryAdapter mAdapter;
    // Variables
    private SuperModel mSuperModel;
    private String mSettingOptions = null;
    private AppSettingsModel appSettingsModel = null;

    private List<DictionaryModel> mList = new ArrayList<>();

    /**
     * Values go through the arguments Bundle so they are restored when the framework recreates the
     * fragment.
     */
    public static DictionaryDialog getInstance(String settingOptions, SuperModel superModel) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SETTING_OPTIONS", settingOptions);
        bundle.putParcelable("KEY_SUPER_MODEL", superModel);
        DictionaryDialog dictionaryDialog = new DictionaryDialog();
        dictionaryDialog.setArguments(bundle);
        return dictionaryDialog;
    }

    /**
     * Relies on the fragment having been built by getInstance, which sets the arguments this
     * reads.
     */
    private void getExtra() {
        mSettingOptions = getArguments().getString("KEY_SETTING_OPTIONS");
        mSuperModel = getArguments().getParcelable("KEY_SUPER_MODEL");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtra();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_dictionary, container, false);
        ButterKnife.bind(this, v);
        // The title bar is removed here because window features must be requested before the
        // dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // refreshUI must run first: it loads appSettingsModel, which setupAdapter reads.
        refreshUI();
        setupAdapter();
        getData();
    }

    private void refreshUI() {
        appSettingsModel = AppSettingsManager.getInstance().getSettings(mSettingOptions);
        String[] strings = new ColorStyles(getActivity()).getColorSchemaByIndex(appSettingsModel.getColorSchemaIndex());
        // Color.parseColor throws IllegalArgumentException if the scheme entry is not a valid
        // color string.
        int color = Color.parseColor(strings[3]);
        // Progress bar
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    private void setupAdapter() {
        String[] strings = new ColorStyles(getActivity()).getColorSchemaByIndex(appSettingsModel.getColorSchemaIndex());
        int color = Color.parseColor(strings[3]);
        // The adapter shares mList, so the task's refill in onPostExecute shows up after
        // notifyDataSetChanged.
        mAdapter = new DictionaryAdapter(mList, color);
        dictionaryRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        dictionaryRv.setAdapter(mAdapter);
    }

    private void getData() {
        // A null word array from getWords still runs the task; it finds nothing, and the empty
        // message is shown.
        new GetGlobalDictionaryModelsAsync(getActivity(), getWords(mSuperModel.getVerse())).execute();
    }

    private String[] getWords(Verse verse) {
        if (verse.getGurmukhi() != null) {
            return verse.getGurmukhi().replaceAll(WORDS_FILTER_REGEX, EMPTY).split(WHITE_SPACE_REGEX);
        }
        return null;
    }

    /**
     * Async task which looks up dictionary meanings for each word of the verse.
     */
    private class GetGlobalDictionaryModelsAsync extends AsyncTask<Void, Void, Void> {
        private Context lContext;
        private String[] lGurmukhiWords;
        private List<DictionaryModel> lResult = new ArrayList<>();

        public GetGlobalDictionaryModelsAsync(Context context, String[] gurmukhiWords) {
            lContext = context;
            lGurmukhiWords = gurmukhiWords;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            emptyTv.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (lGurmukhiWords == null) return null;
            // Lookups go main dictionary first, then the two tables, so each word's entries stay
            // together in that order; a word with no hits adds nothing.
            for (String word : lGurmukhiWords) {
                List<DictionaryModel> list = new ArrayList<>();

                // Main dictionary
                DictionaryModel mainDictionary = ExternalDBManager.getMeaningForWord(lContext, word);
                if (mainDictionary != null) {
                    list.add(mainDictionary);
                    mainDictionary.setMainDictionary(true);
                    // setBgColor stores a color resource id, which the adapter resolves when
                    // binding.
                    mainDictionary.setBgColor(R.color.colorPrimary);
                }

                // Dictionary from first table
                DictionaryModel model1 = ExternalDBManager.getMeaningForWord(lContext, ExternalDBManager.DICTIONARY_TABLE_1, word);
                if (model1 != null) {
                    list.add(model1);
                    model1.setBgColor(R.color.spiro_disco);
                }

                // Dictionary from second table
                DictionaryModel model2 = ExternalDBManager.getMeaningForWord(lContext, ExternalDBManager.DICTIONARY_TABLE_2, word);
                if (model2 != null) {
                    list.add(model2);
                    model2.setBgColor(R.color.colorOrange);
                }

                if (list.size() > 0) {
                    lResult.addAll(list);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            // Runs on the main thread, so the shared list is replaced and the adapter notified in
            // step with the RecyclerView.
            mList.clear();
            mList.addAll(lResult);
            mAdapter.notifyDataSetChanged();
            if (mList.size() == 0) {
                emptyTv.setVisibility(View.VISIBLE);
            } else {
                emptyTv.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * A popup that shows dictionary meanings for each word of a verse's Gurmukhi text. The constructor
 * inflates and binds the layout, sizes the window, and starts a background task that looks up each
 * word in three sources through ExternalDBManager. The task's onPostExecute copies its results
 * into the list the adapter already holds and refreshes the adapter. On Lollipop and later,
 * showing on an anchor also plays a circular reveal centered on the anchor.
 */
package com.melnonix.sttm.view;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;
import com.melnonix.sttm.database.ExternalDBManager;
import com.melnonix.sttm.database.model.DictionaryModel;
import com.melnonix.sttm.database.model.GlobalDictionaryModel;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.database.model.Verse;
import com.melnonix.sttm.search.trash.DictionaryPopupAdapter;

import java.util.ArrayList;
import java.util.List;

public class DictionaryPopupWindow extends RelativePopupWindow {

    /**
     * Shared with the adapter as its backing list. It is cleared and refilled only on the UI
     * thread, in onPostExecute.
     */
    private List<GlobalDictionaryModel> mGlobalDictionaryModels = new ArrayList<>();
    private DictionaryPopupAdapter mAdapter;

    @BindView(R.id.dictionary_rv)
    RecyclerView dictionaryRv;
    @BindView(R.id.empty_view_tv)
    TextView emptyTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    public DictionaryPopupWindow(Context context, SuperModel model) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_dictionary, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // In landscape, the height is fixed by popupHeight; in portrait, it wraps its content.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setHeight(popupHeight(context));
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setFocusable(true);
        // The popup takes focus and accepts outside touches. The transparent background lets only
        // the inflated layout show.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window animation is turned off so that the circular reveal in showOnAnchor is
            // the only entry effect.
            setAnimationStyle(0);
        }
        initAdapterAndRecycler(context, model.getVerse());
    }

    @Override
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The reveal runs after the window is shown because it needs the content's position on
            // screen.
            circularReveal(anchor);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void circularReveal(final View anchor) {
        final View contentView = getContentView();
        // Posting defers the measurement until the content view has been laid out and attached.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] popup = new int[2];
                int[] views = new int[2];
                contentView.getLocationOnScreen(popup);
                anchor.getLocationOnScreen(views);

                // The center of the anchor, expressed in the popup content's coordinates.
                int cx = views[0] - popup[0] + anchor.getWidth() / 2;
                int cy = views[1] - popup[1] + anchor.getHeight() / 2;

                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                // The radius reaches the corner farthest from the center. For example, cx 100 and
                // cy 20 in a 300 by 200 view give hypot(200, 180), about 269.
                float radius = (float) Math.hypot(
                        Math.max(cx, contentView.getMeasuredWidth() - cx),
                        Math.max(cy, contentView.getMeasuredHeight() - cy));

                Animator anim = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0f, radius);
                anim.setDuration(500);
                anim.start();
            }
        });
    }

    private void initAdapterAndRecycler(Context context, Verse verse) {
        mAdapter = new DictionaryPopupAdapter(mGlobalDictionaryModels);
        dictionaryRv.setLayoutManager(new LinearLayoutManager(context));
        dictionaryRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The adapter starts on the empty shared list; the task fills that list and refreshes the
        // adapter when it finishes.
        new GetGlobalDictionaryModelAsync(context, getWords(verse)).execute();
    }

    private List<DictionaryModel> getDictionary(Verse verse, Context context) {
        List<DictionaryModel> models = new ArrayList<>();
        if (verse != null) {
            for (String word : getWords(verse)) {
                DictionaryModel dictionaryModel = ExternalDBManager.getMeaningForWord(context, word);
                if (dictionaryModel != null) {
                    models.add(dictionaryModel);
                }
                ExternalDBManager.getMeaningForWord(context, ExternalDBManager.DICTIONARY_TABLE_1, word);
                ExternalDBManager.getMeaningForWord(context, ExternalDBManager.DICTIONARY_TABLE_2, word);
            }
        }
        return models;
    }

    /**
     * A null Gurmukhi text becomes a single empty word. Splitting is on single spaces, so "ab cd"
     * gives ab and cd, and a double space also yields an empty word.
     */
    private String[] getWords(Verse verse) {
        String gurmukhi = verse.getGurmukhi() == null ? "" : verse.getGurmukhi();
        return gurmukhi.split(" ");
    }

    /**
     * Screen height minus two and a half status bar heights; for example, 1080 and 60 give 930.
     * The context must be a BaseActivity, or the cast throws ClassCastException.
     */
    private int popupHeight(Context context) {
        double height = ((BaseActivity) context).getScreenHeight();
        double statusBar = ((BaseActivity) context).getStatusBarHeight();
        return (int) (height - statusBar * 2.5);
    }

    /**
     * Runs the lookups off the UI thread and hands them back in onPostExecute. Its own result list
     * keeps the background thread from touching the adapter's list.
     */
    private class GetGlobalDictionaryModelAsync extends AsyncTask<Void, Void, Void> {
        private String[] gurmukhiWords;
        private List<GlobalDictionaryModel> result = new ArrayList<>();
        private Context context;

        public GetGlobalDictionaryModelAsync(Context context, String[] gurmukhiWords) {
            this.context = context;
            this.gurmukhiWords = gurmukhiWords;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Each word is looked up in the default source and in DICTIONARY_TABLE_1 and
            // DICTIONARY_TABLE_2. Null results are dropped, and a word with no hits adds no entry.
            for (String word : gurmukhiWords) {
                List<DictionaryModel> models = new ArrayList<>();
                DictionaryModel dictionaryModel = ExternalDBManager.getMeaningForWord(context, word);
                if (dictionaryModel != null) {
                    models.add(dictionaryModel);
                }
                DictionaryModel dictionaryModel1 = ExternalDBManager.getMeaningForWord(context, ExternalDBManager.DICTIONARY_TABLE_1, word);
                if (dictionaryModel1 != null) {
                    models.add(dictionaryModel1);
                }
                DictionaryModel dictionaryModel2 = ExternalDBManager.getMeaningForWord(context, ExternalDBManager.DICTIONARY_TABLE_2, word);
                if (dictionaryModel2 != null) {
                    models.add(dictionaryModel2);
                }

                if (models.size() > 0) {
                    GlobalDictionaryModel globalDictionaryModel = new GlobalDictionaryModel();

                    if (dictionaryModel != null) {
                        // Records whether the first, default lookup found the word, regardless of
                        // the two table lookups.
                        globalDictionaryModel.setHasMainDictionary(true);
                    } else {
                        globalDictionaryModel.setHasMainDictionary(false);
                    }
                    globalDictionaryModel.setGurmukhiWord(word);
                    globalDictionaryModel.setDictionaries(models);
                    result.add(globalDictionaryModel);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            // Replaces the list rather than appending to it, then shows the empty view when no
            // word had any meaning.
            mGlobalDictionaryModels.clear();
            mGlobalDictionaryModels.addAll(result);
            mAdapter.notifyDataSetChanged();
            if (mGlobalDictionaryModels.size() == 0) {
                emptyTv.setVisibility(View.VISIBLE);
            } else {
                emptyTv.setVisibility(View.GONE);
            }
        }
    }
}

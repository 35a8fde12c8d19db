/*
 * Runs a verse search on a background thread and reports each stage to a Callback that, like the
 * Context, is held only weakly. onPreExecute reports STARTED. doInBackground queries DBManager
 * with the given SearchTransitModel, queries again with an "Anywhere" variant for the two letter
 * filters, and publishes FAILED or DELIVER_RESULTS. onPostExecute then reports FINISHED. Every
 * stage passes through onProgressUpdate on the main thread and is dropped once the callback has
 * been collected.
 */
package com.melnonix.sttm.search.async;

import android.content.Context;
import android.os.AsyncTask;

import com.melnonix.sttm.database.DBManager;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.utils.SearchTransitModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchTask extends AsyncTask<SearchTransitModel, SearchTask.Progress, Void> {
    private final WeakReference<Context> weakContext;
    private final WeakReference<Callback> weakCallback;
    /**
     * Collects the rows of every query. The same list object is handed to onDeliverResults, so the
     * callback sees the combined results of all queries run before delivery.
     */
    private final List<SuperModel> results = new ArrayList<>();

    public SearchTask(Context context, Callback callback) {
        weakContext = new WeakReference<>(context);
        weakCallback = new WeakReference<>(callback);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onProgressUpdate(Progress.STARTED);
    }

    @Override
    protected Void doInBackground(SearchTransitModel... searchTransitModels) {
        Context context = weakContext.get();
        // With no model or a collected context nothing is published, yet onPostExecute still
        // reports FINISHED.
        if (searchTransitModels.length == 0 || context == null) return null;

        SearchTransitModel searchTransitModel = searchTransitModels[0];
        String gurmukhiSearchText = searchTransitModel.getGurmukhiQueryText();
        String translationSearchText = searchTransitModel.getLanguageQueryText();

        boolean isGurmukhiEmpty = gurmukhiSearchText == null || gurmukhiSearchText.isEmpty();
        boolean isTranslationEmpty = translationSearchText == null || translationSearchText.isEmpty();

        // Null and empty query texts count alike. Only when both are empty does the search fail
        // without touching the database; FINISHED follows as usual.
        if (isGurmukhiEmpty && isTranslationEmpty) { // Both are empty
            publishProgress(Progress.FAILED);
            return null;
        }

        results.addAll(DBManager.getVersesBySearchTransitModel(context, searchTransitModel));
        boolean mainFilterCheck = false, firstFilterCheck = false;
        String gurmukhiFilterType = searchTransitModel.getGurmukhiFilterType();

        if ("First Letters".equalsIgnoreCase(gurmukhiFilterType)) {
            // For First Letters -> add more result for First Letter Anywhere
            firstFilterCheck = true;
            // Mutates the caller's model: after a "first letters" search (case ignored), its
            // filter type reads "First Letters Anywhere". The second query's rows are appended
            // after the first query's, and no de-duplication is done here.
            searchTransitModel.setGurmukhiFilterType("First Letters Anywhere");
            results.addAll(DBManager.getVersesBySearchTransitModel(context, searchTransitModel));
            publishProgress(Progress.DELIVER_RESULTS);
        }

        // The two filter strings differ, so at most one of these branches runs and a successful
        // search publishes DELIVER_RESULTS exactly once.
        if ("Main Letters".equalsIgnoreCase(gurmukhiFilterType)) {
            // For Main Letters -> add more result for Main Letter Anywhere
            mainFilterCheck = true;
            searchTransitModel.setGurmukhiFilterType("Main Letters Anywhere");
            results.addAll(DBManager.getVersesBySearchTransitModel(context, searchTransitModel));
            publishProgress(Progress.DELIVER_RESULTS);
        }

        // Results for the First Letters and Main Letters filters were already delivered above
        if (!(firstFilterCheck || mainFilterCheck)) publishProgress(Progress.DELIVER_RESULTS);
        return null;
    }

    @Override
    protected void onProgressUpdate(Progress... values) {
        Callback callback = weakCallback.get();
        if (callback == null || values.length == 0) return;

        // Only the first value is read; every publish in this class passes a single value.
        switch (values[0]) {
            case STARTED:
                callback.onSearchStarted();
                break;

            case FAILED:
                callback.onSearchFailed();
                break;

            case DELIVER_RESULTS:
                callback.onDeliverResults(results);
                break;

            case FINISHED:
                callback.onSearchFinished();
                break;
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Calling onProgressUpdate directly keeps FINISHED behind the same null-callback check as
        // the other stages.
        onProgressUpdate(Progress.FINISHED);
    }

    @Override
    protected void onCancelled() {
        // AsyncTask skips onPostExecute after cancellation, so a cancelled search reports only
        // this, never FINISHED.
        Callback callback = weakCallback.get();
        if (callback == null) return;

        callback.onSearchCanceled();
    }

    protected enum Progress {
        STARTED, FAILED, DELIVER_RESULTS, FINISHED
    }

    public interface Callback {
        void onSearchStarted();
        void onSearchFailed();
        void onDeliverResults(List<SuperModel> results);
        void onSearchFinished();
        void onSearchCanceled();
    }
}

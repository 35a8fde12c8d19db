/*
 * Runs a verses query against DBManager on an AsyncTask background thread. The context and
 * callback are passed to the LoadAsyncTask base. Only the first query argument is used, and the
 * result is null when the context is missing or no query was given.
 */
package com.melnonix.sttm.search.shabadverses.async;

import android.content.Context;

import com.melnonix.sttm.async.LoadAsyncTask;
import com.melnonix.sttm.async.LoadingCallback;
import com.melnonix.sttm.cast.query.verses.VersesQuery;
import com.melnonix.sttm.database.DBManager;
import com.melnonix.sttm.database.model.SuperModel;

import java.util.List;

public class LoadVersesAsyncTask extends LoadAsyncTask<VersesQuery, Void, List<SuperModel>> {

    public LoadVersesAsyncTask(Context context, LoadingCallback<List<SuperModel>> loadingCallback) {
        super(context, loadingCallback);
    }

    @Override
    protected List<SuperModel> doInBackground(VersesQuery... query) {
        Context context = getContext();
        // Both guards return null instead of querying, so the callback side must accept a null
        // list.
        if (context == null) {
            return null;
        } else if (query.length == 0) {
            return null;
        }
        return DBManager.getVersesByQuery(context, query[0]);
    }
}

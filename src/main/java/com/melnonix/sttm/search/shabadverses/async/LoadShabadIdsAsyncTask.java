/*
 * Loads the list of shabad ids from DBManager on an AsyncTask background thread. The context and
 * loading callback are passed to the LoadAsyncTask base. The result is null when no context is
 * available.
 */
package com.melnonix.sttm.search.shabadverses.async;

import android.content.Context;

import com.melnonix.sttm.async.LoadAsyncTask;
import com.melnonix.sttm.async.LoadingCallback;
import com.melnonix.sttm.database.DBManager;

import java.util.List;

public class LoadShabadIdsAsyncTask extends LoadAsyncTask<Void, Void, List<Integer>> {

    public LoadShabadIdsAsyncTask(
            Context context, LoadingCallback<List<Integer>> loadingCallback) {
        super(context, loadingCallback);
    }

    @Override
    protected List<Integer> doInBackground(Void... params) {
        final Context context = getContext();
        // getContext() can return null, for example once the context is gone, so the query runs
        // only when it is present.
        if (context != null) {
            return DBManager.getShabadIds(context);
        }
        return null;
    }
}

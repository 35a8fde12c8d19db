/*
 * Loads the verses of one page query off the main thread through DatabaseManager. The resulting
 * list goes to the callback given to the LoadAsyncTask base. Only the first query is used.
 */
package com.melnonix.sttm.cast.async;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnonix.sttm.async.LoadAsyncTask;
import com.melnonix.sttm.async.LoadingCallback;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.modern.manager.DatabaseManager;
import com.melnonix.sttm.modern.reading.model.PageQuery;

import java.util.List;

public class LoadReadingPageVersesTask
        extends LoadAsyncTask<PageQuery, Void, List<SuperModel>> {

    public LoadReadingPageVersesTask(@NonNull Context context, @NonNull LoadingCallback<List<SuperModel>> callback) {
        super(context, callback);
    }

    @Override
    protected List<SuperModel> doInBackground(PageQuery... params) {
        Context context = getContext();
        // Returns null without touching the database when the base has no context.
        if (context == null) {
            return null;
        }
        // An empty call also yields null. Any queries after the first are ignored.
        if (params.length == 0) {
            return null;
        }
        return DatabaseManager.INSTANCE.getVerses(context, params[0]);
    }

}

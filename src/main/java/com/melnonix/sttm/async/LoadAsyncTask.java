/*
 * Base for AsyncTask loaders that hold the context and the result callback only through weak
 * references, so a running task keeps neither alive; subclasses implement doInBackground and read
 * the context via getContext, which may return null.
 */
package com.melnonix.sttm.async;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Base task that hands its result to a weakly referenced callback.
 */
public abstract class LoadAsyncTask<Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result> {

    private final WeakReference<Context> weakContext;
    private final WeakReference<LoadingCallback<Result>> weakCallback;

    public LoadAsyncTask(Context context,  LoadingCallback<Result> callback) {
        weakContext = new WeakReference<Context>(context);
        weakCallback = new WeakReference<LoadingCallback<Result>>(callback);
    }

    @Override
    protected void onPostExecute(Result param) {

        LoadingCallback<Result> callback = weakCallback.get();

        // If the callback has already been collected, the result is dropped.
        if (callback != null) {

            callback.onLoadFinished(param);

        }

    }

    protected Context getContext() {
        return weakContext.get();
    }

}

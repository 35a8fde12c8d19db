/*
 * Callback that receives a finished load's result of type T.
 */
package com.melnonix.sttm.async;

public interface LoadingCallback<T> {
    void onLoadFinished(T result);

}

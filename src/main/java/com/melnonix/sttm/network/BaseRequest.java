/*
 * Wraps a Retrofit call that the subclass builds in getCall and reports the outcome to a
 * RequestListener. execute queues the call asynchronously, and callback passes a successful body
 * to onSuccess. Error responses and transport failures go to onError, with an empty APIError when
 * parsing gives nothing. executeSync runs on the calling thread and returns null if the call
 * throws IOException.
 */
package com.melnonix.sttm.network;

import com.melnonix.sttm.utils.APIError;
import com.melnonix.sttm.utils.ErrorUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseRequest<T> {

  private RequestListener<T> listener;

  /**
   * Called again by each execute or executeSync, so each run gets a new Call, since a Retrofit
   * Call can run only once.
   */
  abstract public Call<T> getCall();

  Callback<T> callback = new Callback<T>() {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
      // With no listener set, results are dropped.
      if (listener == null) {
        return;
      }
      if (response.isSuccessful()) {
        listener.onSuccess(response.body());
      } else {
        APIError APIError = ErrorUtils.parseError(response);
        if (APIError == null) {
          listener.onError(new APIError());
        } else {
          listener.onError(APIError);
        }
      }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
      if (listener != null) {
        listener.onError(new APIError());
      }
    }
  };

  public void execute() {
    Call<T> call = getCall();
    call.enqueue(callback);
  }

  public Response<T> executeSync() {
    Call<T> call = getCall();
    Response<T> response = null;
    try {
      response = call.execute();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return response;
  }

  public void setListener(RequestListener<T> listener) {
    this.listener = listener;
  }
}

/*
 * Callback pair for a request: a typed result, or an APIError.
 */
package com.melnonix.sttm.network;

import com.melnonix.sttm.utils.APIError;

public interface RequestListener<T> {

  void onSuccess(T response);

  void onError(APIError APIError);

}

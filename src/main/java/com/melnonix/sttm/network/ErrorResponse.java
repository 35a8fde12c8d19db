/*
 * Holds one APIError in a public field named error.
 */
package com.melnonix.sttm.network;

import com.melnonix.sttm.utils.APIError;

public class ErrorResponse {

  public APIError error;
}

/*
 * Turns the error body of a failed Retrofit response into an APIError. When the body is a JSON
 * object, the result is a map from each top-level key to a message list. Otherwise it falls back
 * to the error Gson parsed, a single catch-all entry, or an empty APIError.
 */
package com.melnonix.sttm.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnonix.sttm.network.ErrorResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ErrorUtils {

    public static APIError parseError(Response<?> response) {
        String errorString = "";
        try {
            // If reading the body fails, errorString stays empty and parsing goes on with it.
            errorString = response.errorBody().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        APIError apiError = null;
        try {
            Gson gson = new Gson();
            ErrorResponse errorResponse = gson.fromJson(errorString, ErrorResponse.class);
            // This value is kept only when the JSONObject parse below fails, because a successful
            // parse replaces it.
            apiError = errorResponse.error;

            try {
                JSONObject jsonObject = new JSONObject(errorString);
                HashMap<String, ArrayList<String>> errorMap = new HashMap<>();
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString yields the value's text, which Gson then tries to read as a string
                    // list. For the body {"email":["taken"],"code":5}, email maps to [taken],
                    // while code fails the list parse and maps to [5].
                    String json = jsonObject.getString(key);
                    Type type = new TypeToken<Collection<String>>() {
                    }.getType();
                    try {
                        errorMap.put(key, gson.fromJson(json, type));
                    } catch (Exception e) {
                        ArrayList<String> errorList = new ArrayList<>();
                        errorList.add(json);
                        // Fields that are not string arrays keep their own key, with the raw value
                        // as the only message.
                        errorMap.put(key, errorList);
                    }
                }
                apiError = new APIError(errorMap);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure, such as malformed JSON for Gson, stores the whole raw body under
            // the key Error.
            apiError = new APIError();
            HashMap<String, ArrayList<String>> errorMap = new HashMap<>();
            ArrayList<String> errorList = new ArrayList<>();
            errorList.add(errorString);
            errorMap.put("Error", errorList);
            apiError.setErrors(errorMap);
        }

        return (apiError == null ? new APIError() : apiError);
    }
}

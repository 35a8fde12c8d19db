package com.melnonix.sttm.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The errors of a failed request: each field name maps to its messages.
 */
public class APIError {

    private HashMap<String, ArrayList<String>> errors;

    public APIError() {
        this.errors = new HashMap<>();
    }

    public APIError(HashMap<String, ArrayList<String>> errors) {
        this.errors = errors;
    }

    public void setErrors(HashMap<String, ArrayList<String>> errors) {
        this.errors = errors;
    }
}

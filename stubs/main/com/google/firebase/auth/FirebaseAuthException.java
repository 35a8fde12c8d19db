// Stand-in for com.google.firebase:firebase-auth (FirebaseAuthException): why the in-process sign-in service
// (see FirebaseAuth) refused a request. Messages hold no ':' since the app shows the text before the first one.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    public FirebaseAuthException(String message) {
        super(message);
    }
}

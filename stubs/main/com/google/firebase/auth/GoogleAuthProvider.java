// Stand-in for com.google.firebase:firebase-auth (GoogleAuthProvider): a Google token credential. The in-process
// sign-in service (see FirebaseAuth) does not check the token with Google; one token is one user.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken != null ? idToken : accessToken, null);
    }
}

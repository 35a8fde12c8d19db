// Stand-in for com.google.firebase:firebase-auth (FacebookAuthProvider): a Facebook access-token credential. The
// in-process sign-in service (see FirebaseAuth) does not check the token with Facebook; one token is one user.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken, null);
    }
}

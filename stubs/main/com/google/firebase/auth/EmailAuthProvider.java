// Stand-in for com.google.firebase:firebase-auth (EmailAuthProvider): e-mail and password credentials for the
// in-process sign-in service (see FirebaseAuth).
package com.google.firebase.auth;

public class EmailAuthProvider {

    static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(PROVIDER_ID, email, password);
    }
}

// Stand-in for com.google.firebase:firebase-auth (AuthCredential): what a user signs in with: an e-mail and
// password, or a Google / Facebook token (see FirebaseAuth).
package com.google.firebase.auth;

import java.util.Locale;

public class AuthCredential {

    final String provider;
    final String id;
    final String secret;

    AuthCredential(String provider, String id, String secret) {
        this.provider = provider;
        this.id = id;
        this.secret = secret;
    }

    /** Names the account: e-mail addresses count without regard to case. */
    String key() {
        String name = id == null ? "" : id.trim();
        return provider + ":" + (EmailAuthProvider.PROVIDER_ID.equals(provider) ? name.toLowerCase(Locale.ROOT) : name);
    }
}

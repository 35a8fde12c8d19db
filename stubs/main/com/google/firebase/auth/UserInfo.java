// Stand-in for com.google.firebase:firebase-auth (UserInfo): one sign-in provider of a user (see FirebaseUser).
package com.google.firebase.auth;

public interface UserInfo {

    String getProviderId();
}

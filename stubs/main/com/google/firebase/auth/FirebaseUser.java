// Stand-in for com.google.firebase:firebase-auth (FirebaseUser): a user of the in-process sign-in service
// (see FirebaseAuth). uid: a random 28-character string, unique in the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;

public class FirebaseUser {

    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String uid;
    private final String providerId;
    private final String email;
    private String displayName;
    private String password;

    FirebaseUser(String providerId, String email, String password) {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        this.uid = uid.toString();
        this.providerId = providerId;
        this.email = email;
        this.password = password;
    }

    static String checkPassword(String password) {
        return password == null || password.length() < 6 ? "The password must be at least 6 characters long." : null;
    }

    synchronized boolean hasPassword(String password) {
        return this.password != null && this.password.equals(password);
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public synchronized String getDisplayName() {
        return displayName;
    }

    /** One entry: the provider the user signs in with ("password", "google.com" or "facebook.com"). */
    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList((UserInfo) () -> providerId);
    }

    public synchronized Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.displayNameSet) displayName = request.displayName;
        return Tasks.forResult(null);
    }

    /** Succeeds for this user's own e-mail and current password. */
    public synchronized Task<Void> reauthenticate(AuthCredential credential) {
        // Only an e-mail credential for this user's own address can pass, so a Google or Facebook
        // user always fails here, unlike Firebase, which re-authenticates with any provider's
        // credential.
        if (credential.key().equals(EmailAuthProvider.getCredential(email, null).key()) && hasPassword(credential.secret)) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new FirebaseAuthException("The password is wrong."));
    }

    public synchronized Task<Void> updatePassword(String password) {
        String error = checkPassword(password);
        // There is no recent-sign-in check here, whereas Firebase can refuse a password change
        // until the user re-authenticates.
        if (error != null) return Tasks.forException(new FirebaseAuthException(error));
        this.password = password;
        return Tasks.forResult(null);
    }
}

// Stand-in for com.google.firebase:firebase-auth (FirebaseAuth), which no Maven registry here serves.
// A sign-in service kept in this process: e-mail/password accounts are made by createUserWithEmailAndPassword
// and live until the process ends; a Google or Facebook credential signs in (and on first use creates) the user
// tied to that provider token, with no check against Google or Facebook. Nothing is sent anywhere: a password
// reset e-mail is only accepted for a known address. Auth-state listeners run on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Creates the account and signs it in. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        AuthCredential credential = EmailAuthProvider.getCredential(email, password);
        String error = email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "The e-mail address is badly formatted."
                : accounts.containsKey(credential.key()) ? "The e-mail address is already used by another account."
                : FirebaseUser.checkPassword(password);
        if (error != null) return Tasks.forException(new FirebaseAuthException(error));
        FirebaseUser user = new FirebaseUser(credential.provider, email.trim(), password);
        accounts.put(credential.key(), user);
        return signIn(user);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = accounts.get(credential.key());
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.provider)) {
            if (user == null) return Tasks.forException(new FirebaseAuthException("There is no account with this e-mail address."));
            if (!user.hasPassword(credential.secret)) return Tasks.forException(new FirebaseAuthException("The password is wrong."));
        } else if (credential.id == null) {
            return Tasks.forException(new FirebaseAuthException("The sign-in token is missing."));
        } else if (user == null) {
            user = new FirebaseUser(credential.provider, null, null);
            accounts.put(credential.key(), user);
        }
        return signIn(user);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (accounts.containsKey(EmailAuthProvider.getCredential(email, null).key())) return Tasks.forResult(null);
        return Tasks.forException(new FirebaseAuthException("There is no account with this e-mail address."));
    }

    public synchronized void signOut() {
        currentUser = null;
        notifyListeners();
    }

    /** The listener hears at once of the current state, then of every sign-in and sign-out. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        notifyLater(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private Task<AuthResult> signIn(final FirebaseUser user) {
        currentUser = user;
        notifyListeners();
        return Tasks.forResult((AuthResult) () -> user);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) notifyLater(listener);
    }

    private void notifyLater(final AuthStateListener listener) {
        main.post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }
}

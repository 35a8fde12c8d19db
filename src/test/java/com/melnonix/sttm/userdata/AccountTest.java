/*
 * Robolectric tests of the account flows: sign-up, sign-in with form validation, profile edit,
 * password change and reset, log out, and Google and Facebook sign-in driven through those
 * libraries' own activities. UserUi.start seeds signed-out data under the installation id before
 * the app starts. After a sign-in the app asks import questions, which are answered through
 * UserUi.alert. Results are read from the Firebase database via AppHost.stored, from the current
 * FirebaseAuth user, and from the cached user string. The steps must run in order because later
 * ones reuse the activities and the sign-in state that earlier ones produced.
 */
package com.melnonix.sttm.userdata;

import static com.melnonix.sttm.userdata.UserUi.local;
import static com.melnonix.sttm.userdata.UserUi.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.auth.ForgotPasswordActivity;
import com.melnonix.sttm.auth.MainAuthActivity;
import com.melnonix.sttm.auth.SignUpActivity;
import com.melnonix.sttm.home.StartEmptyActivity;
import com.melnonix.sttm.user.MaterialChangePasswordActivity;
import com.melnonix.sttm.user.MaterialUserProfileActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.PreferenceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

/** Job 5 (account screens, sign-in import dialogs) and job 6 (admin check), with the validation rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The signed-in Firebase user, or null when signed out; the tests treat null as "signed out".
     */
    private static FirebaseUser user() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Error text of the TextInputLayout with the given id, or null when none is set, so that
     * assertNull can check that an error was cleared.
     */
    private static String error(Activity activity, int til) {
        CharSequence error = ((TextInputLayout) activity.findViewById(til)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * The app's cached user record, a JSON-like string with fields such as "admin" and "userName";
     * it is null after log out.
     */
    private static String cachedUser(Activity activity) {
        return PreferenceCache.getString(activity, "key_user");
    }

    /**
     * Reaches the auth screen through the Settings, Log In menu path and fails the test if another
     * activity opens.
     */
    private Activity logIn(Activity from) throws Exception {
        AppHost.menu(from, "Settings", "Log In");
        Activity auth = AppHost.next(from);
        assertTrue(auth instanceof MainAuthActivity);
        return auth;
    }

    /**
     * Fills both fields and taps log in, then idles so the sign-in result and its toasts or
     * dialogs are in place before the caller asserts.
     */
    private static void signIn(Activity auth, String email, String password) {
        UserUi.type(auth, R.id.user_email_et, email);
        UserUi.type(auth, R.id.user_password_et, password);
        auth.findViewById(R.id.login_btn).performClick();
        UserUi.idle();
    }

    @Test
    public void signUpMovesLocalDataThenProfileNamePasswordAndLogOut() throws Exception {
        // Seeds a signed-out group "Morning" holding verse 2 at index 0; sign-up should move it
        // under the new account.
        Activity search = UserUi.start("FAVOURITE_GROUPS", map("Morning", map("k2", FavouritesTest.item(2, 0))));
        Activity auth = logIn(search);
        auth.findViewById(R.id.create_an_account_tv).performClick();
        Activity signUp = AppHost.next(auth);
        assertTrue(signUp instanceof SignUpActivity);
        UserUi.type(signUp, R.id.user_name_et, "Asha");
        UserUi.type(signUp, R.id.user_email_et, "asha@example.org");
        UserUi.type(signUp, R.id.user_password_et, "secret1");
        signUp.findViewById(R.id.sign_up_btn).performClick();
        UserUi.idle();
        // The uid is kept so that the final sign-in with the new password can be checked to land
        // on the same account.
        String uid = user().getUid();
        assertEquals("Asha", user().getDisplayName());
        // No ADMINS entry exists for this new account, so it is cached as a non-admin.
        assertTrue(cachedUser(signUp).contains("\"admin\":false"));

        // Import: "yes", then "yes" again, moves the signed-out data under the account.
        assertEquals(1, UserUi.alerts().size());
        // The first "yes" leads to a second question, and both must be answered "yes" for the data
        // to move.
        UserUi.alert(true);
        UserUi.alert(true);
        // The move finishes asynchronously, so the test polls for up to 5000 ms; the expected map
        // holds Long values because numbers come back from the database as Long.
        assertTrue(AppHost.await(() -> AppHost.stored("USERS/" + uid + "/FAVOURITE_GROUPS") != null, 5000));
        assertEquals(map("Morning", map("k2", map("indexInGroup", 0L, "verseId", 2L))).toString(),
                AppHost.stored("USERS/" + uid + "/FAVOURITE_GROUPS").toString());
        // After the move nothing is left under the installation id.
        assertNull(AppHost.stored("USERS/" + UserUi.installationId()));

        // Profile: the name is saved without asking the import questions again.
        AppHost.menu(signUp, "Settings", "Profile");
        Activity profile = AppHost.next(signUp);
        assertTrue(profile instanceof MaterialUserProfileActivity);
        assertTrue(AppHost.texts(profile.findViewById(R.id.activity_content_fl)).containsAll(Arrays.asList("Asha", "asha@example.org")));
        UserUi.type(profile, R.id.user_name_et, "Asha K");
        profile.findViewById(R.id.save_btn).performClick();
        UserUi.idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha K", user().getDisplayName());
        assertTrue(cachedUser(profile).contains("\"userName\":\"Asha K\""));
        // Zero open dialogs shows that saving the profile did not ask the import questions again.
        assertEquals(0, UserUi.alerts().size());

        // Change password: the old one no longer signs in, the new one does (below, after log out).
        profile.findViewById(R.id.change_password_btn).performClick();
        Activity change = AppHost.next(profile);
        assertTrue(change instanceof MaterialChangePasswordActivity);
        UserUi.type(change, R.id.current_pass_et, "secret1");
        UserUi.type(change, R.id.new_pass_et, "secret2");
        change.findViewById(R.id.save_btn).performClick();
        UserUi.idle();

        // Log out: signed out, cached user dropped, a fresh task on the start screen.
        profile.findViewById(R.id.logout_btn).performClick();
        UserUi.idle();
        assertNull(user());
        assertNull(cachedUser(profile));
        Intent restart = shadowOf(profile.getApplication()).getNextStartedActivity();
        assertEquals(StartEmptyActivity.class.getName(), restart.getComponent().getClassName());
        // Both flags exactly, so the start screen begins a new task and the old back stack is
        // cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());

        // The earlier auth activity is reused after log out; the old password now fails with a
        // toast and leaves no user signed in.
        signIn(auth, "asha@example.org", "secret1");
        assertEquals("The password is wrong.", ShadowToast.getTextOfLatestToast());
        assertNull(user());
        signIn(auth, "asha@example.org", "secret2");
        assertEquals(uid, user().getUid());
    }

    @Test
    public void signInValidatesChecksAdminMergesOrDiscardsLocalDataAndResetsPassword() throws Exception {
        // Creating the account through FirebaseAuth signs it in, which lets its uid be read here;
        // by the first failed sign-in below, no user is signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi@example.org", "secret1");
        String uid = user().getUid();
        // Local data holds Morning/k9 and Evening/k5, and the account holds Morning/k2 (next
        // line). A merge must therefore end with both groups and with k2 and k9 in Morning.
        Activity search = UserUi.start("FAVOURITE_GROUPS", map("Morning", map("k9", FavouritesTest.item(9, 0)), "Evening", map("k5", FavouritesTest.item(5, 0))));
        FirebaseDatabase.getInstance().getReference("USERS/" + uid + "/FAVOURITE_GROUPS/Morning/k2").setValue(FavouritesTest.item(2, 0));
        FirebaseDatabase.getInstance().getReference("ADMINS/" + uid).setValue(true);
        Activity auth = logIn(search);

        // Validation refuses before any call: e-mail pattern, password of 6 or more; errors clear on typing.
        signIn(auth, "", "");
        assertEquals("This field is required", error(auth, R.id.email_til));
        // "ravi@example" fails the e-mail pattern, and "12345" has 5 characters, one fewer than
        // the minimum of 6.
        signIn(auth, "ravi@example", "12345");
        assertEquals("Please enter a valid email address", error(auth, R.id.email_til));
        assertEquals("The password must be at least 6 characters long", error(auth, R.id.password_til));
        assertNull(user());
        assertNull(ShadowToast.getLatestToast());
        UserUi.type(auth, R.id.user_email_et, "ravi@example.org");
        // Typing a valid address clears the e-mail error.
        assertNull(error(auth, R.id.email_til));

        // Spaces around e-mail and password are trimmed. ADMINS/<uid> makes the cached user an admin.
        signIn(auth, " ravi@example.org ", " secret1 ");
        assertEquals(uid, user().getUid());
        assertTrue(cachedUser(auth).contains("\"admin\":true"));

        // "yes", "yes": local data merged into the account's (local wins), then removed.
        UserUi.alert(true);
        UserUi.alert(true);
        String account = "USERS/" + uid + "/FAVOURITE_GROUPS";
        assertTrue(AppHost.await(() -> AppHost.stored(account + "/Evening") != null, 5000));
        Map<?, ?> groups = (Map<?, ?>) AppHost.stored(account);
        // Keys are sorted through a TreeSet so the check does not depend on map order.
        assertEquals("[Evening, Morning]", new TreeSet<>(groups.keySet()).toString());
        assertEquals("[k2, k9]", new TreeSet<>(((Map<?, ?>) groups.get("Morning")).keySet()).toString());
        assertNull(AppHost.stored("USERS/" + UserUi.installationId()));

        // Log out from the menu, keep new local data and a setting, sign in again and answer "no":
        // the local data is dropped, the account's stays, the settings are back to their defaults.
        AppHost.menu(auth, "Settings", "Log Out");
        assertNull(user());
        // New signed-out data and a non-default theme index of 2 are written, so the "no" answer
        // below can be seen to drop both.
        UserUi.put("FAVOURITE_GROUPS/Night/k6", FavouritesTest.item(6, 0));
        AppSettingsModel settings = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");
        settings.setSelectedTextThemeIndex(2);
        AppSettingsManager.getInstance().saveSettings(settings, "VIEW_SETTINGS");
        signIn(auth, "ravi@example.org", "secret1");
        UserUi.alert(false);
        // Waits 300 ms so the asynchronous discard and reset finish before the checks.
        AppHost.settle(300);
        assertNull(local("FAVOURITE_GROUPS"));
        assertEquals(groups.toString(), AppHost.stored(account).toString());
        // The index of 2 set above is back to 0.
        assertEquals(0, AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS").getSelectedTextThemeIndex());

        // Reset password: a bad address is refused, an unknown one gets the service's error, a known one the mail.
        auth.findViewById(R.id.forgot_pass_tv).performClick();
        Activity forgot = AppHost.next(auth);
        assertTrue(forgot instanceof ForgotPasswordActivity);
        // "ravi@" fails the pattern, so no reset request is made and only the field error appears.
        UserUi.type(forgot, R.id.user_email_et, "ravi@");
        forgot.findViewById(R.id.reset_btn).performClick();
        UserUi.idle();
        assertEquals("Please enter a valid email address", error(forgot, R.id.email_til));
        UserUi.type(forgot, R.id.user_email_et, "nobody@example.org");
        forgot.findViewById(R.id.reset_btn).performClick();
        UserUi.idle();
        assertEquals("There is no account with this e-mail address.", ShadowToast.getTextOfLatestToast());
        UserUi.type(forgot, R.id.user_email_et, "ravi@example.org");
        forgot.findViewById(R.id.reset_btn).performClick();
        UserUi.idle();
        assertEquals("A password reset email has been sent", ShadowToast.getTextOfLatestToast());
        // A successful reset sends the user back to the auth screen.
        assertTrue(AppHost.next(forgot) instanceof MainAuthActivity);
    }

    @Test
    public void googleAndFacebookSignInAsFarAsThisMachineLets() throws Exception {
        Activity search = AppHost.startApp();
        Activity auth = logIn(search);

        // Google: the library's sign-in screen answers with a failure where Play services are missing (as here).
        auth.findViewById(R.id.google_ib).performClick();
        // Captures the intent that the Google button started for a result and runs
        // SignInHubActivity with it, so that its real result code and intent can be passed back.
        ShadowActivity.IntentForResult google = shadowOf(auth).getNextStartedActivityForResult();
        ActivityController<SignInHubActivity> hub = Robolectric.buildActivity(SignInHubActivity.class, google.intent).setup();
        UserUi.idle();
        // Gives auth the hub's result through its activity-result path.
        shadowOf(auth).receiveResult(google.intent, shadowOf(hub.get()).getResultCode(), shadowOf(hub.get()).getResultIntent());
        UserUi.idle();
        assertEquals("Failed to sign in with Google", ShadowToast.getTextOfLatestToast());
        assertNull(user());

        // The account Play services would hand back signs in once: one import question.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g1\",\"tokenId\":\"google-token-1\","
                + "\"email\":\"asha@gmail.com\",\"displayName\":\"Asha\",\"expirationTime\":4102444800,"
                + "\"obfuscatedIdentifier\":\"g1\",\"grantedScopes\":[]}");
        shadowOf(auth).receiveResult(google.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        UserUi.idle();
        // The first provider entry identifies the account as a Google one.
        assertEquals("google.com", user().getProviderData().get(0).getProviderId());
        assertEquals(1, UserUi.alerts().size());
        UserUi.alert(false);
        AppHost.menu(auth, "Settings", "Profile");
        Activity profile = AppHost.next(auth);
        // The change-password button is hidden for this Google-signed-in account.
        assertEquals(View.GONE, profile.findViewById(R.id.change_password_btn).getVisibility());
        profile.findViewById(R.id.logout_btn).performClick();
        UserUi.idle();
        assertNull(user());

        // Facebook: its login screen asks the Facebook app, which is not on this machine.
        auth.findViewById(R.id.facebook_ib).performClick();
        ShadowActivity.IntentForResult facebook = shadowOf(auth).getNextStartedActivityForResult();
        // The calling activity is set before setup so that FacebookActivity's result can be passed
        // back to auth.
        ActivityController<FacebookActivity> login = Robolectric.buildActivity(FacebookActivity.class, facebook.intent);
        shadowOf(login.get()).setCallingActivity(auth.getComponentName());
        login.setup();
        UserUi.idle();
        // The request that FacebookActivity started toward the Facebook app.
        ShadowActivity.IntentForResult app = shadowOf(login.get()).getNextStartedActivityForResult();

        // The Facebook app's answer (a token for user fb1) goes back through the SDK and signs in once.
        Bundle answer = new Bundle();
        answer.putString("access_token", "facebook-token-1");
        answer.putString("expires_in", "3600");
        // signed_request is "sig." followed by URL-safe Base64, unpadded and unwrapped, of a JSON
        // payload with user_id fb1.
        answer.putString("signed_request", "sig." + Base64.encodeToString("{\"user_id\":\"fb1\"}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        // The state is copied from the request so that the answer matches it.
        answer.putString("state", app.intent.getStringExtra("state"));
        shadowOf(login.get()).receiveResult(app.intent, Activity.RESULT_OK, new Intent().putExtras(answer));
        UserUi.idle();
        // Passes FacebookActivity's result on to auth to finish the sign-in.
        shadowOf(auth).receiveResult(facebook.intent, shadowOf(login.get()).getResultCode(), shadowOf(login.get()).getResultIntent());
        UserUi.idle();
        assertEquals("facebook.com", user().getProviderData().get(0).getProviderId());
        assertEquals(1, UserUi.alerts().size());
    }
}

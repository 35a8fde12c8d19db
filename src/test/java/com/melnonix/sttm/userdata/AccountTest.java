package com.melnonix.sttm.userdata;

import static com.melnonix.sttm.userdata.UserUi.map;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void account() throws Exception {
        Activity search = UserUi.start("FAVOURITE_GROUPS", map("Morning", map("k2", map("verseId", 2, "indexInGroup", 0))));
        UserUi.menu(search, 2, 5);
        System.out.println("M0 " + shadowOf(search.getApplication()).peekNextStartedActivity());
        UserUi.menu(search, 4, 2);
        System.out.println("M " + shadowOf(search.getApplication()).peekNextStartedActivity());
        Activity auth = AppHost.next(search);
        System.out.println("A " + auth + AppHost.texts(auth.findViewById(R.id.activity_content_fl)));
        UserUi.type(auth, R.id.user_email_et, "asha@");
        UserUi.type(auth, R.id.user_password_et, "12345");
        auth.findViewById(R.id.login_btn).performClick();
        AppHost.idle(100);
        System.out.println("B " + ((TextInputLayout) auth.findViewById(R.id.email_til)).getError() + " / " + ((TextInputLayout) auth.findViewById(R.id.password_til)).getError() + FirebaseAuth.getInstance().getCurrentUser());
        auth.findViewById(R.id.create_an_account_tv).performClick();
        Activity signUp = AppHost.next(auth);
        UserUi.type(signUp, R.id.user_name_et, "Asha");
        UserUi.type(signUp, R.id.user_email_et, "asha@example.org");
        UserUi.type(signUp, R.id.user_password_et, "secret1");
        signUp.findViewById(R.id.sign_up_btn).performClick();
        System.out.println("C0 " + FirebaseAuth.getInstance().getCurrentUser());
        for (int k = 0; k < 5; k++) { AppHost.idle(100); System.out.println("C1 " + FirebaseAuth.getInstance().getCurrentUser().getDisplayName() + com.melnonix.sttm.utils.CredentialsManager.get(signUp).getUser() + ShadowDialog.getShownDialogs()); }
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        System.out.println("C " + uid + " dialog " + ShadowDialog.getShownDialogs() + ShadowToast.getTextOfLatestToast() + com.melnonix.sttm.utils.CredentialsManager.get(signUp).getUser());
        UserUi.alert(true);
        UserUi.alert(true);
        UserUi.settle(1000);
        System.out.println("D " + UserUi.stored("USERS/" + uid + "/FAVOURITE_GROUPS") + " inst " + UserUi.stored("USERS/" + UserUi.installationId() + "/FAVOURITE_GROUPS"));
        System.out.println("D2 " + signUp.getSharedPreferences("a", 0) + AppHost.texts(signUp.getWindow().getDecorView()));
        UserUi.menu(signUp, 4, 1);
        Activity profile = AppHost.next(signUp);
        System.out.println("E " + profile + AppHost.texts(profile.findViewById(R.id.activity_content_fl)));
        UserUi.type(profile, R.id.user_name_et, "Asha K");
        profile.findViewById(R.id.save_btn).performClick();
        UserUi.idle();
        System.out.println("F " + ShadowToast.getTextOfLatestToast() + FirebaseAuth.getInstance().getCurrentUser().getDisplayName() + " dialogs " + ShadowDialog.getShownDialogs() + ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1).isShowing());
        profile.findViewById(R.id.change_password_btn).performClick();
        Activity change = AppHost.next(profile);
        UserUi.type(change, R.id.current_pass_et, "secret1");
        UserUi.type(change, R.id.new_pass_et, "secret2");
        change.findViewById(R.id.save_btn).performClick();
        UserUi.idle();
        System.out.println("G " + ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.logout_btn).performClick();
        AppHost.idle(100);
        System.out.println("H " + FirebaseAuth.getInstance().getCurrentUser() + shadowOf(profile.getApplication()).peekNextStartedActivity());
        Activity empty = AppHost.next(profile);
        System.out.println("H2 " + empty);
        UserUi.type(auth, R.id.user_email_et, "asha@example.org");
        UserUi.type(auth, R.id.user_password_et, "secret1");
        auth.findViewById(R.id.login_btn).performClick();
        UserUi.idle();
        System.out.println("I " + ShadowToast.getTextOfLatestToast() + FirebaseAuth.getInstance().getCurrentUser());
        UserUi.put("FAVOURITE_GROUPS", map("Evening", map("k5", map("verseId", 5, "indexInGroup", 0))));
        UserUi.type(auth, R.id.user_password_et, "secret2");
        auth.findViewById(R.id.login_btn).performClick();
        UserUi.idle();
        System.out.println("J " + FirebaseAuth.getInstance().getCurrentUser());
        UserUi.alert(false);
        UserUi.settle(500);
        System.out.println("K " + UserUi.stored("USERS/" + uid + "/FAVOURITE_GROUPS") + " inst " + UserUi.stored("USERS/" + UserUi.installationId()));
        FirebaseAuth.getInstance().signOut();
        shadowOf(auth.getApplication()).clearNextStartedActivities();
        auth.findViewById(R.id.google_ib).performClick();
        android.content.Intent google = shadowOf(auth).getNextStartedActivityForResult().intent;
        System.out.println("G1 " + google + " " + google.getAction());
        org.robolectric.android.controller.ActivityController<?> hub = org.robolectric.Robolectric.buildActivity(com.google.android.gms.auth.api.signin.internal.SignInHubActivity.class, google).setup();
        UserUi.settle(300);
        System.out.println("G2 " + shadowOf(hub.get()).getResultCode() + " " + shadowOf(hub.get()).getResultIntent() + " finishing " + hub.get().isFinishing() + " next " + shadowOf(hub.get()).peekNextStartedActivityForResult());
        android.content.Intent result = shadowOf(hub.get()).getResultIntent();
        if (result != null) System.out.println("G2b " + result.getExtras());
        shadowOf(auth).receiveResult(google, shadowOf(hub.get()).getResultCode(), result);
        UserUi.settle(300);
        System.out.println("G3 " + ShadowToast.getTextOfLatestToast() + FirebaseAuth.getInstance().getCurrentUser());
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(
                "{\"id\":\"g-1\",\"tokenId\":\"google-id-token-1\",\"email\":\"asha@gmail.com\",\"displayName\":\"Asha G\",\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}");
        android.content.Intent picked = new android.content.Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS);
        shadowOf(auth).receiveResult(google, Activity.RESULT_OK, picked);
        UserUi.settle(500);
        System.out.println("G4 " + ShadowToast.getTextOfLatestToast() + FirebaseAuth.getInstance().getCurrentUser() + ShadowDialog.getShownDialogs());
        FirebaseAuth.getInstance().signOut();
        auth.findViewById(R.id.facebook_ib).performClick();
        UserUi.settle(300);
        System.out.println("FB1 " + ShadowToast.getTextOfLatestToast() + " " + shadowOf(auth).peekNextStartedActivityForResult());
        android.content.Intent fb = shadowOf(auth).getNextStartedActivityForResult().intent;
        try {
            org.robolectric.android.controller.ActivityController<?> fbc = org.robolectric.Robolectric.buildActivity(com.facebook.FacebookActivity.class, fb);
            shadowOf(fbc.get()).setCallingActivity(auth.getComponentName());
            fbc.setup();
            UserUi.settle(500);
            System.out.println("FB2 " + shadowOf(fbc.get()).getResultCode() + " " + shadowOf(fbc.get()).getResultIntent() + " finishing " + fbc.get().isFinishing() + " next " + shadowOf(fbc.get()).peekNextStartedActivityForResult() + " " + shadowOf(fbc.get().getApplication()).peekNextStartedActivity() + ShadowDialog.getLatestDialog() + " " + ShadowDialog.getLatestDialog().getClass());
            if (shadowOf(fbc.get()).peekNextStartedActivityForResult() != null) System.out.println("FB2b " + shadowOf(fbc.get()).peekNextStartedActivityForResult().intent.getExtras());
            org.robolectric.shadows.ShadowActivity.IntentForResult katana = shadowOf(fbc.get()).getNextStartedActivityForResult();
            String signed = "sig." + android.util.Base64.encodeToString("{\"user_id\":\"fb-1\"}".getBytes(), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
            android.os.Bundle answer = new android.os.Bundle();
            answer.putString("access_token", "facebook-token-1");
            answer.putString("expires_in", "3600");
            answer.putString("signed_request", signed);
            answer.putString("granted_scopes", "public_profile,email");
            answer.putString("state", katana.intent.getStringExtra("state"));
            shadowOf(fbc.get()).receiveResult(katana.intent, Activity.RESULT_OK, new android.content.Intent().putExtras(answer));
            UserUi.settle(300);
            System.out.println("FB2c " + shadowOf(fbc.get()).getResultCode() + " " + shadowOf(fbc.get()).getResultIntent() + fbc.get().isFinishing());
            shadowOf(auth).receiveResult(fb, shadowOf(fbc.get()).getResultCode(), shadowOf(fbc.get()).getResultIntent());
            UserUi.settle(300);
            System.out.println("FB3 " + ShadowToast.getTextOfLatestToast() + FirebaseAuth.getInstance().getCurrentUser() + ShadowDialog.getShownDialogs());
        } catch (Throwable t) { t.printStackTrace(System.out); }
        auth.findViewById(R.id.forgot_pass_tv).performClick();
        Activity forgot = AppHost.next(auth);
        UserUi.type(forgot, R.id.user_email_et, "asha@example.org");
        forgot.findViewById(R.id.reset_btn).performClick();
        UserUi.idle();
        System.out.println("L " + ShadowToast.getTextOfLatestToast() + shadowOf(forgot.getApplication()).peekNextStartedActivity());
    }
}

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
        AppHost.idle(500);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        System.out.println("C " + uid + " dialog " + ShadowDialog.getLatestDialog());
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
        AppHost.idle(500);
        System.out.println("F " + ShadowToast.getTextOfLatestToast() + FirebaseAuth.getInstance().getCurrentUser().getDisplayName() + " dialog " + ShadowDialog.getLatestDialog().isShowing());
        profile.findViewById(R.id.change_password_btn).performClick();
        Activity change = AppHost.next(profile);
        UserUi.type(change, R.id.current_pass_et, "secret1");
        UserUi.type(change, R.id.new_pass_et, "secret2");
        change.findViewById(R.id.save_btn).performClick();
        AppHost.idle(500);
        System.out.println("G " + ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.logout_btn).performClick();
        AppHost.idle(100);
        System.out.println("H " + FirebaseAuth.getInstance().getCurrentUser() + shadowOf(profile.getApplication()).peekNextStartedActivity());
        Activity empty = AppHost.next(profile);
        System.out.println("H2 " + empty);
        UserUi.type(auth, R.id.user_email_et, "asha@example.org");
        UserUi.type(auth, R.id.user_password_et, "secret1");
        auth.findViewById(R.id.login_btn).performClick();
        AppHost.idle(500);
        System.out.println("I " + ShadowToast.getTextOfLatestToast() + FirebaseAuth.getInstance().getCurrentUser());
        UserUi.put("FAVOURITE_GROUPS", map("Evening", map("k5", map("verseId", 5, "indexInGroup", 0))));
        UserUi.type(auth, R.id.user_password_et, "secret2");
        auth.findViewById(R.id.login_btn).performClick();
        AppHost.idle(500);
        System.out.println("J " + FirebaseAuth.getInstance().getCurrentUser());
        UserUi.alert(false);
        UserUi.settle(500);
        System.out.println("K " + UserUi.stored("USERS/" + uid + "/FAVOURITE_GROUPS") + " inst " + UserUi.stored("USERS/" + UserUi.installationId()));
        auth.findViewById(R.id.forgot_pass_tv).performClick();
        Activity forgot = AppHost.next(auth);
        UserUi.type(forgot, R.id.user_email_et, "asha@example.org");
        forgot.findViewById(R.id.reset_btn).performClick();
        AppHost.idle(600);
        System.out.println("L " + ShadowToast.getTextOfLatestToast() + shadowOf(forgot.getApplication()).peekNextStartedActivity());
    }
}

/*
 * Lets a signed-in email user change the password. Save validates both fields, builds an email
 * credential from the typed current password and re-authenticates the Firebase user. Only after
 * that succeeds does it set the new password. The typed values go into the saved-state bundle and
 * are put back into the fields when the activity is recreated. The save button and both visibility
 * toggles are painted in the theme's primary colour.
 */
package com.melnonix.sttm.user;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.utils.ValidationHelper;

public class MaterialChangePasswordActivity extends BaseMaterialNavigationActivity {

    /**
     * Bundle keys for the typed current and new password across recreation.
     */
    private static final String OLD_PASSWORD = "OLD_PASSWORD";
    private static final String NEW_PASSWORD = "NEW_PASSWORD";

    @BindView(R.id.current_pass_til)
    TextInputLayout currentPassTil;
    @BindView(R.id.current_pass_et)
    EditText currentPassTiet;
    @BindView(R.id.new_pass_til)
    TextInputLayout newPassTil;
    @BindView(R.id.new_pass_et)
    EditText newPassTiet;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.change_pass_title)
    TextView changePassTitleTv;

    /**
     * Built from the user's email and the typed current password, and replaced on each save
     * attempt.
     */
    private AuthCredential credential;
    private String mCurrentPassword = "";
    private String mNewPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUser = mAuth.getCurrentUser();
        startUISetting();
        setupKeyboardListener(rootView, this);
        getBundleData(savedInstanceState);
    }


    /**
     * With no saved state nothing is changed; with saved state the fields get the saved texts
     * back.
     */
    private void getBundleData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentPassword = savedInstanceState.getString(OLD_PASSWORD);
            mNewPassword = savedInstanceState.getString(NEW_PASSWORD);

            currentPassTiet.setText(mCurrentPassword);
            newPassTiet.setText(mNewPassword);
        }
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_change_password;
    }


    private void startUISetting() {
        int color = getThemeColorPrimary(this);
        saveBtn.setBackground(createCircleColoredShape(color, color, 0));

        // All four states map to the same colour, so the toggle icon keeps the primary colour
        // whether it is enabled, disabled, unchecked or pressed.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled}, // enabled
                new int[] {-android.R.attr.state_enabled}, // disabled
                new int[] {-android.R.attr.state_checked}, // unchecked
                new int[] { android.R.attr.state_pressed}  // pressed
        };
        int[] colors = new int[] {color, color, color, color };
        ColorStateList myList = new ColorStateList(states, colors);
        currentPassTil.setPasswordVisibilityToggleTintList(myList);
        newPassTil.setPasswordVisibilityToggleTintList(myList);
    }


    @OnClick(R.id.save_btn)
    void changePassClick() {
        changePassword();
    }


    /**
     * Both fields must pass PASSWORD validation. If the user is missing or has no email, no
     * request is sent and no message is shown.
     */
    private void changePassword(){
        ValidationHelper validationHelper = new ValidationHelper();
        validationHelper.addInputView(currentPassTil, ValidationHelper.ValidationType.PASSWORD);
        validationHelper.addInputView(newPassTil, ValidationHelper.ValidationType.PASSWORD);

        if(validationHelper.validate()){
            String currentPass = currentPassTiet.getText().toString();
            String newPass = newPassTiet.getText().toString();

            if (mUser != null && mUser.getEmail() != null){
                // Get auth credentials from the user for re-authentication
                credential = EmailAuthProvider.getCredential(mUser.getEmail(), currentPass);
                changePasswordRequest(newPass, credential, mUser);
            }

        }
    }


    /**
     * The password update is chained inside the re-authentication callback, because Firebase may
     * refuse a password change without a recent sign-in. Re-authenticating with the current
     * password meets that condition first.
     */
    private void changePasswordRequest(final String newPass, AuthCredential credential, final FirebaseUser user){
        showProgress(true);
        user.reauthenticate(credential)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            user.updatePassword(newPass).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    // Success hides the progress indicator and shows the menu
                                    // again; a failure at either step hands the task to showError.
                                    if (task.isSuccessful()) {
                                        Log.d("UpdatePassword", "Password updated");
                                        showProgress(false);
                                        showMenu(true);
                                    } else {
                                        showError(task, MaterialChangePasswordActivity.this);
                                    }
                                }
                            });
                        } else {
                            showError(task, MaterialChangePasswordActivity.this);
                        }
                    }
                });
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(createBundleForSaveData());
    }


    /**
     * The current field texts are copied into the member fields. Empty values are left out of the
     * bundle, so getString returns null for them on restore and the field is set from null.
     */
    private Bundle createBundleForSaveData() {
        Bundle bundle = new Bundle();

        mCurrentPassword = currentPassTiet.getText().toString();
        mNewPassword = newPassTiet.getText().toString();

        if(mCurrentPassword != null && !mCurrentPassword.isEmpty()){
            bundle.putString(OLD_PASSWORD, mCurrentPassword);
        }
        if (mNewPassword != null && !mNewPassword.isEmpty()) {
            bundle.putString(NEW_PASSWORD, mNewPassword);
        }
        return bundle;
    }

}

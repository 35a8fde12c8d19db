/*
 * Screen that asks Firebase Auth to email a password-reset link. A tap on the reset button first
 * checks the email field with ValidationHelper, then sends the request through mAuth. On success a
 * toast appears and the login screen opens after a short delay; on failure showError reports the
 * task's error. The typed email is written to the instance state and restored after the activity
 * is recreated.
 */
package com.melnonix.sttm.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.ValidationHelper;

public class ForgotPasswordActivity extends BaseMaterialNavigationActivity {

    /**
     * Bundle key for the typed email; it is written only when the field is not empty.
     */
    private static final String USER_EMAIL = "USER_EMAIL";

    @BindView(R.id.user_email_et)
    EditText emailTiet;
    @BindView(R.id.email_til)
    TextInputLayout emailTil;
    @BindView(R.id.reset_btn)
    Button resetBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        isThisBackActivity = true;
        super.onCreate(savedInstanceState);
        startUiSettings();
        getDataAfterRotation(savedInstanceState);
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_forgot_password;
    }

    private void getDataAfterRotation(Bundle savedInstanceState) {

        // savedInstanceState is null on a first launch, and the key is absent if the field was
        // empty when state was saved.
        if (savedInstanceState!=null) {
            String email = savedInstanceState.getString(USER_EMAIL);
            if(email!=null) {
                if(!email.isEmpty()) {
                    emailTiet.setText(email);
                }
            }

        }

    }

    private void startUiSettings() {
        AppSettingsModel appSettingsModel = getSettings();
        int primaryColor = getThemeColorPrimary(this);
        ColorStyles colorStyles = new ColorStyles(this);
        colorStyles.getTextColorByTextThemeIndex(appSettingsModel.getSelectedTextThemeIndex());
        resetBtn.setBackground(createCircleColoredShape(primaryColor, primaryColor, 0));

    }

    @OnClick(R.id.reset_btn)
    void onClickView() {
        resetNewPassword();
    }


    private void resetNewPassword() {
        ValidationHelper val = new ValidationHelper();
        val.addInputView(emailTil, ValidationHelper.ValidationType.EMAIL);
        // Nothing is sent unless every added field passes validation.
        boolean valid =  val.validate();
        if(valid) {
            String email = emailTiet.getText().toString();
            getNewPasswordRequest(email);
        }
    }

    private void getNewPasswordRequest(String email) {
        showProgress(true);
        mAuth.sendPasswordResetEmail(email)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The listener runs once the send either succeeds or fails; only success
                        // goes on to the login screen.
                        if (task.isSuccessful()) {
                            Log.d("SendPassword", "Email sent.");
                            showProgress(false);
                            Toast.makeText(ForgotPasswordActivity.this, R.string.password_sent, Toast.LENGTH_SHORT).show();
                            // The login screen opens 500 ms after the toast; this activity is not
                            // finished, so it stays beneath it on the back stack.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(ForgotPasswordActivity.this, MainAuthActivity.class);
                                    startActivity(intent);
                                }
                            }, 500);
                        } else {
                            showError(task, ForgotPasswordActivity.this);
                        }
                    }
                });

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The email is merged into the outgoing state alongside whatever super stored.
        outState.putAll(createBundle());

    }

    private Bundle createBundle() {
        Bundle bundleEmail = new Bundle();
        // An empty field writes no key, so getDataAfterRotation later reads null and leaves the
        // field untouched.
        if(!emailTiet.getText().toString().isEmpty()) {
            bundleEmail.putString(USER_EMAIL, emailTiet.getText().toString());
        }
        return bundleEmail;
    }

}

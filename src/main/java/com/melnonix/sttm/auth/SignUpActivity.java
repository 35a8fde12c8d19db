/*
 * Runs the sign-up screen, which collects a name, email and password, validates them, creates a
 * Firebase account and sets its display name. onCreate styles the button and the password toggle,
 * then refills the three fields from a saved bundle. onSaveInstanceState writes the non-empty
 * fields back under the three keys, so they survive a recreation such as rotation. A click on the
 * sign-up button validates all three inputs and, only if they pass, starts the two-step Firebase
 * request. A progress indicator and a rotation lock stay on until a step fails or both steps
 * succeed.
 */
package com.melnonix.sttm.auth;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.resources.FirebaseDataManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.ValidationHelper;

import java.io.File;

public class SignUpActivity extends BaseMaterialNavigationActivity {
  @BindView(R.id.user_name_til) TextInputLayout userNameTil;
  @BindView(R.id.user_email_til) TextInputLayout userEmailTil;
  @BindView(R.id.user_password_til) TextInputLayout userPasswordTil;
  @BindView(R.id.user_name_et) EditText userNameTiet;
  @BindView(R.id.user_email_et) EditText userEmailTiet;
  @BindView(R.id.user_password_et) EditText userPasswordTiet;
  @BindView(R.id.sign_up_btn) Button signUpBtn;
  private File mPhotoFile;
  private Bitmap mPhotoBitmap;
  /**
   * Bundle keys shared by createBundle and getDataAfterRotation; both must use the same constant
   * for a field to be restored.
   */
  private static final String USER_NAME = "USER_NAME";
  private static final String USER_EMAIL = "USER_EMAIL";
  private static final String USER_PASSWORD = "USER_PASSWORD";

  @Override
  protected int getActivityLayoutResourceId() {
    return R.layout.activity_sign_up;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startUiSettings();
    // Runs after startUiSettings; on a first launch the bundle is null and the fields stay empty.
    getDataAfterRotation(savedInstanceState);
  }

  private void getDataAfterRotation(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      String userName = savedInstanceState.getString(USER_NAME);
      String userEmail = savedInstanceState.getString(USER_EMAIL);
      String userPassword = savedInstanceState.getString(USER_PASSWORD);

      // A missing key reads as null and an empty value is skipped, so only text that createBundle
      // actually saved is written into the field.
      if (userName != null && !userName.isEmpty()) {
        userNameTiet.setText(userName);
      }
      if (userEmail != null && !userEmail.isEmpty()) {
        userEmailTiet.setText(userEmail);
      }

      if (userPassword != null && !userPassword.isEmpty()) {
        userPasswordTiet.setText(userPassword);
      }
    }
  }

  private void startUiSettings() {
    AppSettingsModel model = getSettings();
    ColorStyles colorStyles = new ColorStyles(this);
    int style = colorStyles.getTextColorByTextThemeIndex(model.getSelectedTextThemeIndex());
    // The button background and the password visibility toggle both take the theme's primary
    // color.
    int colorPrimary = getThemeColorPrimary(this);
    signUpBtn.setBackground(createCircleColoredShape(colorPrimary, colorPrimary, 0));
    userPasswordTil.setPasswordVisibilityToggleTintList(generateColorStateList(colorPrimary));
  }

  @OnClick({R.id.sign_up_btn})
  void onClickViews(View view) {
    // Only sign_up_btn is routed here; any other id falls through the switch and does nothing.
    switch (view.getId()) {
      case R.id.sign_up_btn:
        signUpUser();
        break;
    }
  }

  private void signUpUser() {
    // Each field gets its own rule: the name must be filled, the email must pass the EMAIL check
    // and the password the PASSWORD check; validate() decides whether the request is sent.
    ValidationHelper validationHelper = new ValidationHelper();
    validationHelper.addInputView(userNameTil, ValidationHelper.ValidationType.MANDATORY);
    validationHelper.addInputView(userEmailTil, ValidationHelper.ValidationType.EMAIL);
    validationHelper.addInputView(userPasswordTil, ValidationHelper.ValidationType.PASSWORD);

    if (validationHelper.validate()) {
      singUpRequest(userNameTiet.getText().toString(), userEmailTiet.getText().toString(), userPasswordTiet.getText().toString());
    }
  }

  private void singUpRequest(final String name, String email, String password) {
    // Progress and the rotation lock go on before the request; each completion path below turns
    // both off again.
    showProgress(true);
    lockRotation();
    if (mAuth != null) {
      // Step one creates the account; its result supplies mUser for step two.
      mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
        @Override
        public void onComplete(Task<AuthResult> task) {
          if (task.isSuccessful()) {
            mUser = task.getResult().getUser();
            UserProfileChangeRequest profileChangeRequest = new UserProfileChangeRequest.Builder().setDisplayName(name).build();
            if (mUser != null) {
              // Step two sets the display name from the name argument, which is why that parameter
              // is final.
              mUser.updateProfile(profileChangeRequest).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                  if (task.isSuccessful()) {
                    showProgress(false);
                    unlockRotation();
                    // The admin check reports through a callback, and saveUser runs there with the
                    // flag; the resource refresh and showMenu below do not wait for it.
                    FirebaseDataManager.checkIsUserAdmin(mUser.getUid(), new FirebaseDataManager.OnCheckIsUserAdminListener() {
                      @Override
                      public void isUserAdmin(boolean isAdmin) {
                        saveUser(mUser, SignUpActivity.this, isAdmin);
                      }
                    });
                    refreshPendingResourcesSubItem();
                    showMenu(true);
                  } else {
                    showProgress(false);
                    unlockRotation();
                    showError(task, SignUpActivity.this);
                  }
                }
              });
            }
          } else {
            // Account creation failed; the task's error is shown, and progress and rotation are
            // released so the form can be retried.
            showProgress(false);
            unlockRotation();
            showError(task, SignUpActivity.this);
          }
        }
      });
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Added to the bundle the base class filled, so the values come back as savedInstanceState in
    // onCreate.
    outState.putAll(createBundle());
  }

  private Bundle createBundle() {
    // Empty fields are left out; on restore that key reads as null and the field keeps its current
    // text.
    Bundle bundle = new Bundle();
    if (!userNameTiet.getText().toString().isEmpty()) {
      bundle.putString(USER_NAME, userNameTiet.getText().toString());
    }
    if (!userEmailTiet.getText().toString().isEmpty()) {
      bundle.putString(USER_EMAIL, userEmailTiet.getText().toString());
    }
    if (!userPasswordTiet.getText().toString().isEmpty()) {
      bundle.putString(USER_PASSWORD, userPasswordTiet.getText().toString());
    }
    return bundle;
  }
}

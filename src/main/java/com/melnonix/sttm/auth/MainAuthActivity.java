/*
 * Login screen offering email/password, Facebook and Google sign-in, each ending in a Firebase
 * credential sign-in through mAuth. Each path shows progress and locks rotation while the request
 * is pending. On success it stores mUser, asks FirebaseDataManager whether the user is an admin
 * before calling saveUser, and then either finishes or shows the menu, depending on the extra the
 * screen was started with. Facebook results reach their callback through mCallbackManager, and
 * Google results arrive through onActivityResult with GOOGLE_REQUEST_CODE. The typed email and
 * password are kept across recreation in the instance state bundle.
 */
package com.melnonix.sttm.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.resources.FirebaseDataManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.ValidationHelper;

import java.util.Arrays;

public class MainAuthActivity extends BaseMaterialNavigationActivity
        implements GoogleApiClient.OnConnectionFailedListener {

    private static final String START_LOGIN = "START_LOGIN";
    private static final String USER_EMAIL = "USER_EMAIL";
    private static final String USER_PASSWORD = "USER_PASSWORD";
    private static final int EMAIL_LOGIN = 1;
    private static final int FACEBOOK_LOGIN = 2;
    private static final int GOOGLE_LOGIN = 3;

    @BindView(R.id.user_email_et)
    EditText emailTiet;
    @BindView(R.id.email_til)
    TextInputLayout emailTil;

    @BindView(R.id.user_password_et)
    EditText passwordTiet;
    @BindView(R.id.password_til)
    TextInputLayout passwordTil;
    @BindView(R.id.forgot_pass_tv)
    TextView forgotPassTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.create_an_account_tv)
    TextView createAnAccountTv;
    @BindView(R.id.root_view)
    View rootView;

    /**
     * Token from the latest successful Facebook login, used only to build the Firebase credential.
     */
    private AccessToken fbAccessToken;
    /**
     * Routes Facebook login results from onActivityResult to the callback registered in
     * initFacebook, so it must exist before any activity result arrives.
     */
    private CallbackManager mCallbackManager;
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Besides naming a request code, 1001 is the extra value that makes a successful login finish
     * this screen instead of showing the menu.
     */
    private final int FACEBOOK_REQUEST_CODE = 1001;
    /**
     * Request code sent with the Google sign-in intent and matched again in onActivityResult.
     */
    private final int GOOGLE_REQUEST_CODE = 1002;
    /**
     * Holds the EXTRA_BACK_TO_SEARCH value from the starting intent, or -1 when it is absent, and
     * -1 leads to showing the menu after login.
     */
    private int mExtraData = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound first because every setup step below reads them.
        ButterKnife.bind(this);
        setupKeyboardListener(rootView, this);
        setupSpannable();
        setupUiSettings();
        // initFacebook must run before any Facebook login starts, so that the callback and
        // mCallbackManager exist.
        initFacebook();
        initGoogle();
        getDataAfterRotation(savedInstanceState);

        //to check if we need to finish this activity.
        if(this.getIntent().hasExtra("EXTRA_BACK_TO_SEARCH")) {

            // Falls back to -1 if the extra is present but is not an int.
            mExtraData = this.getIntent().getIntExtra("EXTRA_BACK_TO_SEARCH", -1);

        }

    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_main_auth;
    }

    @Override
    protected boolean showMenuOnThisScreen() {
        return false;
    }

    private void getDataAfterRotation(Bundle savedInstanceState) {
        // Only non-empty saved values are written back, matching createBundleForSaveData, which
        // skips empty fields.
        if (savedInstanceState != null) {
            String email = savedInstanceState.getString(USER_EMAIL);
            String password = savedInstanceState.getString(USER_PASSWORD);

            if (email != null) {
                if (!email.isEmpty()) {
                    emailTiet.setText(email);
                }
            }
            if (password != null) {
                if (!password.isEmpty()) {
                    passwordTiet.setText(password);
                }
            }
        }
    }

    private void initFacebook() {
        mCallbackManager = CallbackManager.Factory.create();
        // This callback fires when mCallbackManager.onActivityResult forwards the Facebook result;
        // the progress and rotation lock set in startFacebookLogin are released on every outcome.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                fbAccessToken = result.getAccessToken();
                // The Facebook access token is exchanged for a Firebase credential, so the user
                // ends up signed in to Firebase and not only to Facebook.
                AuthCredential credential =
                        FacebookAuthProvider.getCredential(fbAccessToken.getToken());

                mAuth.signInWithCredential(credential)
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    showProgress(false);
                                    // The signed-in user is read from mAuth here rather than from
                                    // the task result.
                                    mUser = mAuth.getCurrentUser();


                                    // saveUser waits for the admin check, while the finish-or-menu
                                    // step below runs as soon as checkIsUserAdmin returns.
                                    FirebaseDataManager.checkIsUserAdmin(mUser.getUid(), new FirebaseDataManager.OnCheckIsUserAdminListener()  {
                                        @Override
                                        public void isUserAdmin(boolean isUserAdmin)  {
                                            saveUser(mUser, MainAuthActivity.this, isUserAdmin);
                                        }
                                    });

                                    refreshPendingResourcesSubItem();
                                    unlockRotation();

                                    // With extra 1001 the screen closes and returns to its caller;
                                    // any other value, including the -1 default, shows the menu.
                                    if(mExtraData == FACEBOOK_REQUEST_CODE) {

                                        finish();

                                    }
                                    else {

                                        showMenu(true);

                                    }

                                } else {
                                    showProgress(false);
                                    unlockRotation();
                                    showError(task, MainAuthActivity.this);
                                }
                            }
                        });
            }

            @Override
            public void onCancel() {
                // A cancel hides the progress and unlocks rotation; no Firebase call is made.
                showProgress(false);
                unlockRotation();
            }

            @Override
            public void onError(FacebookException error) {
                showProgress(false);
                unlockRotation();
                // The SDK's error message is shown as is in a long toast.
                Toast.makeText(MainAuthActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initGoogle() {
        // requestIdToken is needed because firebaseAuthWithGoogle builds the Firebase credential
        // from account.getIdToken().
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    private void setupSpannable() {
        // Rebuilding the text as a SpannableString lets one underline span cover its whole length;
        // toString drops any styling the text already had.
        Spannable forgotPassSpannable = new SpannableString(forgotPassTv.getText().toString());
        forgotPassSpannable.setSpan(new UnderlineSpan(), 0, forgotPassSpannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgotPassTv.setText(forgotPassSpannable);
        Spannable createAnAccountSpannable = new SpannableString(createAnAccountTv.getText().toString());
        createAnAccountSpannable.setSpan(new UnderlineSpan(), 0, createAnAccountSpannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        createAnAccountTv.setText(createAnAccountSpannable);
    }

    @OnClick(R.id.forgot_pass_tv)
    void onForgotPassClicked() {

        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.create_an_account_tv)
    void onCreateAnAccountClicked() {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.login_btn)
    void onLoginBtnClicked() {
        loginToApp();
    }

    @OnClick(R.id.facebook_ib)
    void onFacebookClicked() {
        startFacebookLogin();
    }

    private void startFacebookLogin() {
        showProgress(true);
        lockRotation();
        // Clearing any current Facebook session first means the login flow starts from scratch.
        LoginManager.getInstance().logOut();
        // Only public_profile and email are requested; the result comes back via onActivityResult
        // to mCallbackManager.
        LoginManager.getInstance().logInWithReadPermissions(
                MainAuthActivity.this, Arrays.asList("public_profile", "email"));
    }

    @OnClick(R.id.google_ib)
    void onGoogleClicked() {

        startGoogleLogin();

    }

    private void startGoogleLogin() {

        // No progress or rotation lock is set here; both start in firebaseAuthWithGoogle once an
        // account comes back.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, GOOGLE_REQUEST_CODE);
    }

    private void setupUiSettings() {
        AppSettingsModel appSettingsModel = getSettings();
        ColorStyles colorStyles = new ColorStyles(this);
        colorStyles.getTextColorByTextThemeIndex(appSettingsModel.getSelectedTextThemeIndex());
        int primaryColor = getThemeColorPrimary(this);

        passwordTil.setPasswordVisibilityToggleTintList(generateColorStateList(primaryColor));
        loginBtn.setBackground(createCircleColoredShape(primaryColor, primaryColor, 0));
    }

    private void loginToApp() {
        ValidationHelper val = new ValidationHelper();
        val.addInputView(emailTil, ValidationHelper.ValidationType.EMAIL);
        val.addInputView(passwordTil, ValidationHelper.ValidationType.PASSWORD);
        boolean valid = val.validate();
        if (valid) {
            String email = emailTiet.getText().toString().trim();
            String password = passwordTiet.getText().toString().trim();
            loginRequest(email, password);
        }
    }

    private void loginRequest(String email, String password) {
        showProgress(true);
        lockRotation();
        if (mAuth != null) {

            // Email and password are wrapped in an EmailAuthProvider credential, so the same
            // signInWithCredential path as the social logins is used.
            AuthCredential credential =
                    EmailAuthProvider.getCredential(email, password);

            mAuth.signInWithCredential(credential)
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                showProgress(false);

                                // The user comes from the task result here, unlike the Facebook
                                // path, which asks mAuth.
                                mUser = task.getResult().getUser();

                                FirebaseDataManager.checkIsUserAdmin(mUser.getUid(), new FirebaseDataManager.OnCheckIsUserAdminListener()  {
                                    @Override
                                    public void isUserAdmin(boolean isUserAdmin)  {

                                        // Rotation is unlocked only after the admin check reports
                                        // back, and saveUser runs before the pending-resources
                                        // refresh.
                                        saveUser(mUser, MainAuthActivity.this, isUserAdmin);

                                        unlockRotation();

                                        refreshPendingResourcesSubItem();

                                    }
                                });

                                // The same 1001 rule as in the Facebook path applies: finish and
                                // return, otherwise show the menu.
                                if(mExtraData == FACEBOOK_REQUEST_CODE) {
                                    finish();
                                }
                                else {
                                    showMenu(true);
                                }
                            } else {
                                showProgress(false);
                                showError(task, MainAuthActivity.this);
                                unlockRotation();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Google results are handled here; every other request code goes to mCallbackManager
        // first, and to super only if the Facebook SDK does not claim it.
        if (requestCode == GOOGLE_REQUEST_CODE) {

            // getSignedInAccountFromIntent yields a task that fails when the user cancels or
            // sign-in errors, which sends it to the failure listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            task.addOnSuccessListener(this::firebaseAuthWithGoogle);
            task.addOnFailureListener(e ->
            {

                // Failures are recorded to Crashlytics and a fixed toast is shown; no progress or
                // rotation lock has been set yet, so none needs releasing.
                FirebaseCrashlytics.getInstance().recordException(e);

                Toast.makeText( this, "Failed to sign in with Google", Toast.LENGTH_LONG).show();

            });

        } else if (!mCallbackManager.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {

        showProgress(true);

        lockRotation();

        // Only the ID token is passed; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);

        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {

                    showProgress(false);

                    unlockRotation();

                    // A failed task, a null result or a null user each counts as an error and goes
                    // to showError.
                    if (!task.isSuccessful() || task.getResult() == null || task.getResult().getUser() == null) {

                        showError(task, this);

                    }
                    else {

                        mUser = task.getResult().getUser();

                        FirebaseDataManager.checkIsUserAdmin(mUser.getUid(),
                            isUserAdmin -> {
                                saveUser(mUser, this, isUserAdmin);

                                unlockRotation();

                                refreshPendingResourcesSubItem();
                            });

                        // The Google client is signed out once Firebase holds the session, so the
                        // next Google tap shows the account chooser again.
                        mGoogleSignInClient.signOut();

                        if(mExtraData == FACEBOOK_REQUEST_CODE) finish();
                        else showMenu(true);

                    }

                });
    }

    /**
     * Required by GoogleApiClient.OnConnectionFailedListener; nothing is done when a connection
     * fails.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The typed fields are added to the state bundle after super has written its own entries.
        outState.putAll(createBundleForSaveData());
    }
    private Bundle createBundleForSaveData() {
        Bundle data = new Bundle();

        // Empty fields are left out, so getDataAfterRotation reads null for them and skips the
        // restore.
        if (!emailTiet.getText().toString().isEmpty()) {
            data.putString(USER_EMAIL, emailTiet.getText().toString());
        }
        if (!passwordTiet.getText().toString().isEmpty()) {
            data.putString(USER_PASSWORD, passwordTiet.getText().toString());
        }

        return data;
    }

}

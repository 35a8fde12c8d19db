/*
 * Shows and edits the signed-in user's profile. The name and email fields are filled from the
 * cached user. Save changes the Firebase display name, and the other two buttons sign out or open
 * MaterialChangePasswordActivity. After a successful name change, the cached user gets the new
 * name and an admin flag and is saved through CredentialsManager. Button colours come from the
 * colour schema chosen in the app settings and are applied again whenever refreshContentUI runs.
 */
package com.melnonix.sttm.user;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.home.StartEmptyActivity;
import com.melnonix.sttm.modern.manager.AccountManager;
import com.melnonix.sttm.resources.FirebaseDataManager;
import com.melnonix.sttm.user.model.UserModel;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.CredentialsManager;
import com.melnonix.sttm.utils.ValidationHelper;

public class MaterialUserProfileActivity extends BaseMaterialNavigationActivity {

    /**
     * Bundle keys for the name and email field texts across recreation.
     */
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_EMAIL = "USER_EMAIL";

    @BindView(R.id.user_name_til)
    TextInputLayout userNameTil;
    @BindView(R.id.user_name_et)
    EditText userNameTiet;
    @BindView(R.id.user_email_til)
    TextInputLayout userEmailTil;
    @BindView(R.id.user_email_et)
    EditText userEmailTiet;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.logout_btn)
    Button logoutBtn;
    @BindView(R.id.change_password_btn)
    Button changePasswordBtn;

    /**
     * Last texts of the two fields: written when state is saved, read back on recreation, and
     * cleared before the password screen opens.
     */
    private String mUserName = "";
    private String mUserEmail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUser = mAuth.getCurrentUser();
        startUISettings();
        // The fields are filled from the cached user first, and getBundleData then overwrites them
        // with any saved texts, so edits made before a recreation take precedence over the cached
        // values.
        setInfoAboutUser(mCurrentUser);
        setupKeyboardListener(rootView, this);
        getBundleData(savedInstanceState);
    }


    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected boolean showMenuOnThisScreen(){
        return false;
    }


    @Override
    protected void refreshContentUI(){
        super.refreshContentUI();
        startUISettings();
    }


    private void getBundleData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mUserName = savedInstanceState.getString(USER_NAME);
            mUserEmail = savedInstanceState.getString(USER_EMAIL);
            userNameTiet.setText(mUserName);
            userEmailTiet.setText(mUserEmail);
        }
    }



    private void startUISettings(){
        AppSettingsModel settings = getSettings();
        final ColorStyles colorStyles = new ColorStyles(this);
        // The fourth colour of the selected schema is the one used for all three buttons.
        String[] colors = colorStyles.getColorSchemaByIndex(settings.getColorSchemaIndex());
        int color = Color.parseColor(colors[3]);

        // The three buttons share one drawable and one tint list, so they always show the same
        // colour.
        GradientDrawable gradientDrawable = createCircleColoredShape(color, color, 0);
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        saveBtn.setBackground(gradientDrawable);
        ViewCompat.setBackgroundTintList(saveBtn, colorStateList);
        logoutBtn.setBackground(gradientDrawable);
        ViewCompat.setBackgroundTintList(logoutBtn, colorStateList);
        changePasswordBtn.setBackground(gradientDrawable);
        ViewCompat.setBackgroundTintList(changePasswordBtn, colorStateList);
    }


    /**
     * One handler serves all three buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.save_btn, R.id.logout_btn, R.id.change_password_btn})
    void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                changeUserInfo();
                break;
            case R.id.logout_btn:
                // Signing out clears the Firebase session, the stored user and the account manager
                // state. It then starts StartEmptyActivity in a new task with the old task
                // cleared, so back cannot return to this profile.
                if (mAuth != null) {
                    mAuth.signOut();

                    CredentialsManager manager = CredentialsManager.get(this);
                    manager.clearUser();
                    AccountManager.INSTANCE.afterLogout(this);
                    startActivity(new Intent(this, StartEmptyActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            case R.id.change_password_btn:
                // The password screen needs a cached user; without one, the user is asked to log
                // in instead.
                if (mCurrentUser != null) {
                    mUserName = "";
                    mUserEmail = "";
                    startActivity(new Intent(this, MaterialChangePasswordActivity.class));
                } else {
                    showSnackBar(getString(R.string.please_log_in));
                }
                break;
        }
    }


    private void setInfoAboutUser(UserModel currentUser){
        if(currentUser != null) {
            userEmailTiet.setText(currentUser.getUserEmail());
            userNameTiet.setText(currentUser.getUserName());

            // A single facebook.com or google.com entry in the login type list is enough to hide
            // the change-password button; other login types leave it visible.
            if(currentUser.getLoginTypes() != null){
                for (int i = 0; i < currentUser.getLoginTypes().size(); i++){
                    if(currentUser.getLoginTypes().get(i).equals("facebook.com") ||
                            currentUser.getLoginTypes().get(i).equals("google.com")){
                        changePasswordBtn.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Only the name is validated and sent; the email field is shown but never submitted.
     */
    private void changeUserInfo(){
        ValidationHelper validationHelper = new ValidationHelper();
        validationHelper.addInputView(userNameTil, ValidationHelper.ValidationType.MANDATORY);

        if(validationHelper.validate()) {
            String newUserName =  userNameTiet.getText().toString();

            if (mUser != null) {
                changeUserInfoRequest(newUserName);
            } else {
                showSnackBar(getString(R.string.please_log_in));
            }
        }
    }



    private void changeUserInfoRequest(final String userName){
        showProgress(true);
        UserProfileChangeRequest.Builder builder = new UserProfileChangeRequest.Builder()
                .setDisplayName(userName);
        UserProfileChangeRequest request = builder.build();

        mUser.updateProfile(request).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if(task.isSuccessful()){
                    Toast.makeText(MaterialUserProfileActivity.this, R.string.saved, Toast.LENGTH_SHORT).show();
                    // The Firebase user is read again after the update, so the name field shows
                    // the refreshed user's display name.
                    mUser = mAuth.getCurrentUser();

                    if (mUser != null && mUser.getDisplayName() != null) {
                        userNameTiet.setText(mUser.getDisplayName());
                    }
                    FirebaseDataManager.checkIsUserAdmin(
                            mUser.getUid(), new FirebaseDataManager.OnCheckIsUserAdminListener() {
                                @Override
                                public void isUserAdmin(boolean isAdmin) {
                                    // Only the cached user is updated: saveUser would ask the sign-in
                                    // import questions again, and "no" would reset all settings.
                                    if (mCurrentUser != null) {
                                        mCurrentUser.setUserName(mUser.getDisplayName());
                                        mCurrentUser.setAdmin(isAdmin);
                                        CredentialsManager.get(MaterialUserProfileActivity.this).saveUser(mCurrentUser);
                                    }
                                }
                    });
                    showProgress(false);
                } else {
                    showError(task, MaterialUserProfileActivity.this);
                }
            }
        });
    }


    /**
     * The current field texts are added to the outgoing bundle so that getBundleData can restore
     * them on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(createBundleForSaveData());
    }


    /**
     * Empty texts are left out of the bundle, so getString returns null for them on restore and
     * the field is set from null.
     */
    private Bundle createBundleForSaveData() {
        Bundle bundle = new Bundle();

        mUserName = userNameTiet.getText().toString();
        mUserEmail = userEmailTiet.getText().toString();

        if(mUserName != null && !mUserName.isEmpty()){
            bundle.putString(USER_NAME, mUserName);
        }
        if (mUserEmail != null && !mUserEmail.isEmpty()) {
            bundle.putString(USER_EMAIL, mUserEmail);
        }
        return bundle;
    }

}

package com.melnonix.sttm.user.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user as kept in preferences (as JSON, key_user). loginTypes holds the provider ids
 * of the account, e.g. "password", "facebook.com", "google.com".
 */
public class UserModel {

    private String userName;
    private String userId;
    private String userEmail;
    private List<String> loginTypes = new ArrayList<>();
    private boolean admin;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public List<String> getLoginTypes() {
        return loginTypes;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }
}

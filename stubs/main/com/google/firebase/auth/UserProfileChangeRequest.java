// Stand-in for com.google.firebase:firebase-auth (UserProfileChangeRequest): a change of the user's display
// name, applied by FirebaseUser.updateProfile.
package com.google.firebase.auth;

public class UserProfileChangeRequest {

    final String displayName;
    final boolean displayNameSet;

    private UserProfileChangeRequest(String displayName, boolean displayNameSet) {
        this.displayName = displayName;
        this.displayNameSet = displayNameSet;
    }

    /**
     * Only the display name can be set, whereas Firebase's builder can also set a photo URI.
     */
    public static class Builder {

        private String displayName;
        private boolean displayNameSet;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            this.displayNameSet = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName, displayNameSet);
        }
    }
}

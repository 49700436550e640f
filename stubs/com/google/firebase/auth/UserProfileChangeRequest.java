// Stand-in for Firebase Authentication (not served): new display name and/or photo for a user.
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {

    final boolean setsName;
    final boolean setsPhoto;
    private final String displayName;
    private final Uri photoUri;

    private UserProfileChangeRequest(Builder b) {
        setsName = b.setsName;
        setsPhoto = b.setsPhoto;
        displayName = b.displayName;
        photoUri = b.photoUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public static class Builder {

        private boolean setsName;
        private boolean setsPhoto;
        private String displayName;
        private Uri photoUri;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            setsName = true;
            return this;
        }

        public Builder setPhotoUri(Uri photoUri) {
            this.photoUri = photoUri;
            setsPhoto = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(this);
        }
    }
}

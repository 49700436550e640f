// Stand-in for Firebase Authentication (not served): an account kept in memory. Its e-mail is
// never verified: there is no mail, so nothing can confirm it.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private final String email;
    final String password;
    private String displayName;
    private Uri photoUrl;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getProviderId() {
        return "firebase";
    }

    public boolean isEmailVerified() {
        return false;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.setsName) {
            displayName = request.getDisplayName();
        }
        if (request.setsPhoto) {
            photoUrl = request.getPhotoUri();
        }
        return Tasks.forResult(null);
    }

    /** No mail is sent; the address stays unverified. */
    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }
}

package com.alrato.santos.clevison.alrato.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.Steps;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the start tests: empty stand-ins, the launcher, the next screen. */
class Start extends Steps {

    private Start() {
    }

    /** Starts the activity that the package manager names as the launcher. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Creates, starts and resumes the activity an intent names. */
    static Activity open(Intent intent) throws Exception {
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** An account in the auth stand-in, left signed out; returns its uid. */
    static String account(String email, String senha) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, senha);
        String uid = auth.getCurrentUser().getUid();
        auth.signOut();
        return uid;
    }
}

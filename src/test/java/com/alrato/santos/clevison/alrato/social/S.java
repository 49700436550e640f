package com.alrato.santos.clevison.alrato.social;

import android.app.Activity;
import android.view.View;

import com.alrato.santos.clevison.alrato.Steps;
import com.alrato.santos.clevison.alrato.model.Usuario;

/** Shared steps of the social tests: empty stand-ins, a signed-in user, screens and the tree. */
class S extends Steps {

    private S() {
    }

    /** Empties the stand-ins and signs in a new user; returns it as the app sees it. */
    static Usuario signIn() {
        reset();
        return usuario(signUp("eu@exemplo.com"), null, "eu@exemplo.com");
    }

    /** The four id buckets of the app: "abcdef..." gives A/B/CD/EF. */
    static String buckets(String id) {
        return (id.substring(0, 1) + "/" + id.substring(1, 2) + "/" + id.substring(2, 4) + "/" + id.substring(4, 6)).toUpperCase();
    }

    /** A row of a list, laid out on a phone-sized screen. */
    public static View row(Activity activity, int recyclerId, int position) {
        return row(activity, recyclerId, position, 1600);
    }
}

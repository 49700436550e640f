// Stand-in for Firebase Authentication (not served): the outcome of a sign-in or sign-up.
package com.google.firebase.auth;

public interface AuthResult {
}

// Stand-in for Firebase Authentication (not served): e-mail/password accounts kept in memory.
// Results are completed Tasks (play-services-tasks); their listeners run on the main Looper.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final List<String> passwordResetEmails = new ArrayList<>();
    private FirebaseUser currentUser;

    /**
     * One process-wide instance, made without consulting FirebaseApp. Real
     * FirebaseAuth.getInstance goes through the default FirebaseApp and fails when none is
     * initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Tests: forgets every account, the signed-in user and the recorded reset mails. */
    public static synchronized void resetForTests() {
        FirebaseAuth auth = getInstance();
        auth.accounts.clear();
        auth.passwordResetEmails.clear();
        auth.currentUser = null;
    }

    /** Tests: the addresses sendPasswordResetEmail was asked to mail, in order. */
    public static synchronized List<String> passwordResetEmailsForTests() {
        return new ArrayList<>(getInstance().passwordResetEmails);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (!isEmail(key)) {
            return Tasks.forException(badEmail());
        }
        if (accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]",
                    "Password should be at least 6 characters"));
        }
        FirebaseUser user = new FirebaseUser(newUid(), key, password);
        accounts.put(key, user);
        return signedIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (!isEmail(key)) {
            return Tasks.forException(badEmail());
        }
        FirebaseUser user = accounts.get(key);
        if (user == null) {
            return Tasks.forException(noUser());
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        return signedIn(user);
    }

    /** Records the address; no mail is sent and nothing about the account changes. */
    public Task<Void> sendPasswordResetEmail(String email) {
        checkNotEmpty(email);
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (!isEmail(key)) {
            return Tasks.forException(badEmail());
        }
        if (!accounts.containsKey(key)) {
            return Tasks.forException(noUser());
        }
        passwordResetEmails.add(key);
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        // The user becomes current before the Task is even returned, and the Task is already
        // complete. Real Firebase completes it later, after a server round trip, so there
        // currentUser is not set yet when the call returns.
        currentUser = user;
        return Tasks.<AuthResult>forResult(new AuthResult() {
        });
    }

    private static void checkNotEmpty(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static FirebaseAuthInvalidCredentialsException badEmail() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
    }

    private static FirebaseAuthInvalidUserException noUser() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    private static String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder uid = new StringBuilder();
        // Uids are 28 random letters and digits, and this stub never checks them against uids it
        // has already issued.
        for (int i = 0; i < 28; i++) {
            uid.append(chars.charAt(random.nextInt(chars.length())));
        }
        return uid.toString();
    }
}

// Stand-in for Firebase Instance ID (not served): one push token, made once per process.
package com.google.firebase.iid;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token;

    private FirebaseInstanceId(String token) {
        this.token = token;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
            SecureRandom random = new SecureRandom();
            StringBuilder token = new StringBuilder();
            for (int i = 0; i < 152; i++) {
                token.append(i == 11 ? ':' : chars.charAt(random.nextInt(chars.length())));
            }
            instance = new FirebaseInstanceId(token.toString());
        }
        return instance;
    }

    /**
     * Never null here, unlike Firebase, whose getToken can return null before its token arrives.
     */
    public String getToken() {
        return token;
    }
}

/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId of Firebase Messaging, which is not
 * served here. There is no push server, so the token is made locally: a random value in the shape
 * of a registration token ("<instance id>:<token>"), created on first use and then returned
 * unchanged for the life of the process. The app stores it through its DataManager, which keeps it
 * for the install. Only what MyFirebaseInstanceIdService uses.
 */
package com.google.firebase.iid;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static FirebaseInstanceId sInstance;

    private String mToken;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    public synchronized String getToken() {
        if (mToken == null) {
            SecureRandom random = new SecureRandom();
            mToken = randomHex(random, 8) + ":" + randomHex(random, 64);
        }
        return mToken;
    }

    private static String randomHex(SecureRandom random, int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder hex = new StringBuilder(bytes * 2);
        for (byte b : value) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}

/*
 * Stand-in for com.androidnetworking.AndroidNetworking of Fast Android Networking
 * (com.amitshekhar.android:rx2-android-networking), which is not served here. Only the members the
 * app calls, plus the shared OkHttp client that the com.rx2androidnetworking stand-in sends with.
 */
package com.androidnetworking;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient sHttpClient;

    private AndroidNetworking() {
    }

    /**
     * Nothing to set up here: the shared client is created on first use, so it takes the JVM's
     * proxy and trust store settings of that moment. The context is not needed: the library only
     * used it for a response cache, and the app sends nothing but POSTs, which are never cached.
     */
    public static void initialize(Context context) {
    }

    /**
     * The one client every request goes through, created on first use if initialize was not
     * called. It keeps OkHttp's default proxy selector, so http.proxyHost / http.proxyPort apply.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (sHttpClient == null) {
            sHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return sHttpClient;
    }
}

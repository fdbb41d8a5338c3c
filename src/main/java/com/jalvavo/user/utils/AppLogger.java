package com.jalvavo.user.utils;

import com.jalvavo.user.BuildConfig;

import timber.log.Timber;

/**
 * Logging goes through Timber; only debug builds print it.
 */
public final class AppLogger {

    private AppLogger() {
        // This utility class is not publicly instantiable
    }

    public static void init() {
        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}

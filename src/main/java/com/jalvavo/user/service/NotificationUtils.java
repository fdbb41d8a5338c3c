package com.jalvavo.user.service;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationUtils {

    private NotificationUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Removes every notification the app has posted.
     */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}

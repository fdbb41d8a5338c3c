/*
 * Static helpers that launch outside activities. One opens this app's store page, first through
 * the market link resource and, if no activity can handle it, through the Play Store web link;
 * both get the package name appended. The other sends a plain-text share through a chooser.
 */
package com.jalvavo.user.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalvavo.user.R;

@SuppressWarnings("WeakerAccess")
public final class AppUtils {
    private AppUtils() {
        // This utility class is not publicly instantiable
    }


    public static void openPlayStoreForApp(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.app_market_link) + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Only ActivityNotFoundException leads here, and this second startActivity has no
            // catch of its own.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.app_google_play_store_link) + appPackageName)));
        }
    }

    public static void openShareText(Context context, String code) {

        Intent share = new Intent(Intent.ACTION_SEND);
        String shareBody;

        String url = "https://app-host.example/app/user/app_user.apk";

        // The body joins fixed Persian text, the APK URL and the given code, with underscores
        // between the parts.
        shareBody = "با تیپ چین دیگر نیازی نیست از وقت کار یا لذت در کنار خانواده بودن کم کنید،آنلاین درخواست آرایشگر کنید تا آرایشگر در محلی که انتخاب میکنید حاضر شود"
                + " _" + url + " " + "دانلود نرم افزار" + "_" + "کد معرف " + code;

        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "اشتراک گذاری");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);

        context.startActivity(Intent.createChooser(share, "Share link:"));


    }
}

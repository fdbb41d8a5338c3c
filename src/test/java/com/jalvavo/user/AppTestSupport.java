/*
 * Test helpers that the Robolectric tests share. The backend is started once and the JVM's HTTP
 * and HTTPS traffic is pointed at it through proxy and trust-store system properties, so
 * activities need no changes to reach it. Callers run startBackend before building any activity
 * that makes network calls. They then call waitFor, which drives the main looper so that results
 * posted back to the main thread arrive. The view-tree walk and the PNG capture read what a screen
 * ends up showing.
 */
package com.jalvavo.user;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in once and points the app's www.service.example URLs at it. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Stays zero until the first successful start, so zero means "not started yet".
     */
    private static int port;

    public static void startBackend() throws IOException {
        // Only the first call starts BackendServer; it returns the port that was used. Later calls
        // still rewrite the properties. This matters because a test may change http.proxyPort
        // after this call and relies on the next call to set it again.
        if (port == 0) {
            port = BackendServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        // HTTPS goes to a separate port reported by BackendServer. The PKCS12 trust store and
        // password it supplies let the TLS handshake accept that server's certificate.
        System.setProperty("https.proxyPort", String.valueOf(BackendServer.httpsProxyPort()));
        System.setProperty("javax.net.ssl.trustStore", BackendServer.trustStore());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.TRUST_PASSWORD);
    }

    /** Runs the main looper until the condition holds; calls on io threads answer meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is 15 seconds. On timeout, fail throws AssertionError, so the loop ends
        // only when the condition holds or the test fails.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // idle runs the tasks already queued on the main looper, such as callbacks delivered
            // there after io work. The condition is only read after they have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The 20 ms pause gives background threads time to post their results before the
                // next pass. An interrupt is turned into AssertionError so the test fails instead
                // of going on.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews (buttons and fields included), in tree order. */
    public static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their texts are collected too. Empty
        // texts are dropped, and parents come before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the view into a PNG (real pixels under @GraphicsMode(NATIVE)). */
    public static File screenshot(View view, String name) throws IOException {
        // The view must already be laid out. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // target/screens is resolved against the working directory. A second screenshot with the
        // same name overwrites the first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

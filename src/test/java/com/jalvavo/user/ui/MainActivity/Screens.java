/*
 * Static helpers for this package's tests. They start the local backend, build MainActivity
 * directly or through the splash, drive the drawer, bottom bar and back key, advance the main
 * looper, read the fragment in the content container, and complete a login by running
 * RegisterActivity and feeding its result back to main. newUser and post reach the backend over
 * HTTP on the loopback address with no proxy, to create confirmed users before the UI opens. login
 * expects that main has just started RegisterActivity for a result.
 */
package com.jalvavo.user.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.jalvavo.user.AppTestSupport;
import com.jalvavo.user.R;
import com.jalvavo.user.ui.RegisterUser.RegisterActivity;
import com.jalvavo.user.ui.SplashActivity.SplashActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Shared by the tests of MainActivity's screens: opening main, drawer, bottom bar, back, login. */
final class Screens {

    private Screens() {
    }

    /**
     * The backend is started before main is built, so requests made during setup find it running;
     * newUser starts it too, so tests may call both.
     */
    static ActivityController<MainActivity> openMain() throws Exception {
        AppTestSupport.startBackend();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** From the launcher: the splash stores the settings and opens main after its delay. */
    static ActivityController<MainActivity> openFromSplash() throws Exception {
        AppTestSupport.startBackend();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each poll advances the main looper by 500 ms so the splash's delayed start can run, and
        // polling stops once a started activity is queued.
        AppTestSupport.waitFor("the main screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // Main is built from the splash's own intent, so any extras the splash put on it reach
        // main.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    static void close(ActivityController<MainActivity> main) {
        // A null controller is skipped so @After also works when a test failed before opening
        // main.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Opens the drawer and picks the item (the menu's dispatch of a tap on it). */
    static void drawer(MainActivity main, int itemId) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        settle(main);
        // performIdentifierAction runs the menu's item handler as a tap would, with no flags.
        MainActivity.nvView.getMenu().performIdentifierAction(itemId, 0);
        settle(main);
    }

    static void bottomBar(MainActivity main, int itemId) {
        // Only the main looper is idled here; no settle is needed because the drawer isn't moved.
        main.findViewById(R.id.bottom_navigation).findViewById(itemId).performClick();
        idle();
    }

    static void back(MainActivity main) {
        main.onBackPressed();
        settle(main);
    }

    /** A second of frames: the drawer slides on drawing, which Robolectric skips. */
    static void settle(MainActivity main) {
        // 60 steps of 16 ms make about one second; computeScroll after each step advances the
        // drawer's scroller, which would otherwise only move while drawing.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.findViewById(R.id.drawer_layout).computeScroll();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen on top in main's content area. */
    static Fragment shown(MainActivity main) {
        // Null if no fragment is attached to the container.
        return main.getSupportFragmentManager().findFragmentById(R.id.cl_root_view);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Logs in on the login screen main has just started, and hands its result back to main. */
    static Intent login(MainActivity main, String mobile, String password) {
        // Takes main's latest for-result start; an exception follows if main started none, and the
        // assert checks it is RegisterActivity.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        // Drains the same start from the plain queue so a later peekNextStartedActivity doesn't
        // find it.
        shadowOf(main).getNextStartedActivity(); // the same start, also kept in the plain list
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(RegisterActivity.class, started).setup().get();
        View form = login.getWindow().getDecorView();
        type(form, R.id.edt_username, mobile);
        type(form, R.id.edt_password, password);
        login.findViewById(R.id.btn_server_login).performClick();
        // The login activity finishes only after the server reply, which arrives off the main
        // thread, so the helper polls.
        AppTestSupport.waitFor("the login", login::isFinishing);
        // Delivers the login's result code and intent to main as onActivityResult would; idle then
        // runs main's handling and any fragment change it posts.
        shadowOf(main).receiveResult(started, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        idle();
        return shadowOf(login).getResultIntent();
    }

    /** A confirmed customer on the stand-in, registered through its API; returns the token. */
    static String newUser(String mobile, String password) throws Exception {
        AppTestSupport.startBackend();
        // The regex replaces the whole JSON reply with the captured token value.
        String token = post("/api/register", null, "name=Test&family=User&mobile=" + mobile + "&password=" + password)
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // Confirming with the last code the backend issued for this mobile makes the user
        // confirmed, so a login doesn't lead to the verification screen.
        post("/api/confirm", token, "confirm_code=" + BackendServer.lastConfirmCode(mobile));
        return token;
    }

    /**
     * setDoOutput makes HttpURLConnection send a POST; the form string is written as UTF-8 and the
     * whole response body is returned.
     */
    static String post(String path, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BackendServer.port() + path)
                .openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // With the start-of-input delimiter, next() returns the entire stream as one token; an
            // empty body makes it throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}

package com.jalvavo.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.SplashActivity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): plays the host's part. Runs the backend stand-in and opens the app
 * from its launcher as a user does, printing what each screen shows and saving a screenshot of
 * each under target/screens/. Not one of the tests (surefire runs only *Test classes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.startBackend();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, "1-splash");
        AppTestSupport.waitFor("the settings", () -> MyApplication.getInstance().getmDataManager().getSetting_help() != null);
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView categories = main.findViewById(R.id.recycler_category);
        AppTestSupport.waitFor("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        show(main, "2-main");
    }

    private static void show(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): "
                + AppTestSupport.shownTexts(activity.getWindow().getDecorView()));
        System.out.println("   screenshot: " + AppTestSupport.screenshot(activity.getWindow().getDecorView(), name));
    }
}

/*
 * Runs the launch path against BackendServer. The splash screen must fetch the settings into the
 * DataManager, then start MainActivity and finish. MainActivity must fill its category list and
 * its header slider from the server. setUp starts the backend before every test so each activity's
 * network calls reach it.
 */
package com.jalvavo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.SplashActivity.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start and the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @Test
    public void theSplashStoresTheSettingsThenOpensTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DataManager manager = MyApplication.getInstance().getmDataManager();
        // The settings arrive asynchronously. Once the help text is stored, the about-us text must
        // be stored as well and not be empty.
        AppTestSupport.waitFor("the settings", () -> manager.getSetting_help() != null);
        assertTrue(manager.getSetting_aboute_us().length() > 0);

        Intent next = null;
        // The splash starts the next screen after a delay on the main looper. Each pass moves the
        // looper clock by 100 ms, for at most 100 passes, and the 50 ms sleep gives background
        // threads time to run. If nothing was started, next stays null and the assertion below
        // throws NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theMainScreenShowsTheCategoriesAndTheSlider() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = controller.get();
            RecyclerView categories = main.findViewById(R.id.recycler_category);
            // The slider is taken as the header's first child. If the header layout puts anything
            // else at index 0, the cast fails.
            ViewPager slides = (ViewPager) ((ViewGroup) main.findViewById(R.id.header)).getChildAt(0);
            // The counts, 4 categories and 3 slides, must match what BackendServer returns. The
            // shown texts must then include one of the category names.
            AppTestSupport.waitFor("the categories and slides", () -> categories.getAdapter().getItemCount() == 4
                    && slides.getAdapter().getCount() == 3);
            assertTrue(AppTestSupport.shownTexts(main.getWindow().getDecorView()).contains("اصلاح مو"));
        } finally {
            // Runs in finally so the activity goes through pause, stop and destroy even when the
            // wait fails, and its work stops before the next test.
            controller.pause().stop().destroy();
        }
    }
}

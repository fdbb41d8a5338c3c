/*
 * Drives MainActivity under Robolectric against a local backend and checks several things: drawer
 * and bottom-bar items swap the fragment in the content container, items that need a login first
 * start RegisterActivity for a result and show their screen once that result is handed back, and
 * back, exit, a rejected access token and the push token behave as expected. Each test registers
 * its own confirmed user under a distinct mobile number, opens main and walks the UI through the
 * Screens helpers. The controller field is closed after every test. Several checks read
 * MainActivity's static fields (nvView, main, profile), so they rely on main having set them
 * during setup.
 */
package com.jalvavo.user.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.jalvavo.user.AppTestSupport;
import com.jalvavo.user.R;
import com.jalvavo.user.ui.AboutFragment.AboutFragment;
import com.jalvavo.user.ui.ChangePasswordFragment.ChangePasswordFragment;
import com.jalvavo.user.ui.HelpFragment.HelpFragment;
import com.jalvavo.user.ui.InviteFragment.InviteFragment;
import com.jalvavo.user.ui.MainActivity.MainFragment.MainFragment;
import com.jalvavo.user.ui.MessagesFragment.MessagesFragment;
import com.jalvavo.user.ui.ProfileFragment.EditProfile.EditProfileFragment;
import com.jalvavo.user.ui.ProfileFragment.ProfileFragment;
import com.jalvavo.user.ui.RegisterUser.RegisterActivity;
import com.jalvavo.user.ui.ReservesionFagment.ReservationFragment;
import com.jalvavo.user.ui.SendMessageFragment.SendMessageFragment;
import com.jalvavo.user.ui.ValidationFragment.ValidationFragment;
import com.jalvavo.user.ui.WalletFragment.WalletFragment;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drawer and bottom bar, login redirect and return, back, exit, 401 log-out; push token. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        Screens.close(controller);
    }

    /**
     * Help opens without a login, but wallet from the bottom bar keeps Help on screen until the
     * login result arrives; after that, wallet shows, the login item is hidden, and every listed
     * item is checked while logged in.
     */
    @Test
    public void itemsShowTheirScreensLoginRequiredOnesAfterLogin() throws Exception {
        Screens.newUser("09121000101", "pass101");
        controller = Screens.openMain();
        MainActivity main = controller.get();
        Screens.drawer(main, R.id.nav_item_help);
        assertSame(HelpFragment.class, Screens.shown(main).getClass());
        // The tap on wallet starts the login screen instead of switching, and the next
        // Screens.login call consumes that start.
        Screens.bottomBar(main, R.id.nav_wallet);
        assertSame(HelpFragment.class, Screens.shown(main).getClass());
        assertEquals("ok", Screens.login(main, "09121000101", "pass101").getStringExtra("login"));
        assertSame(WalletFragment.class, Screens.shown(main).getClass());
        assertFalse(MainActivity.nvView.getMenu().findItem(R.id.nav_login).isVisible());

        // Each row pairs a drawer item id with the fragment class it must bring up; the main row
        // comes last, so the loop ends on the main screen that the bar loop starts from.
        Object[][] drawer = {{R.id.nav_item_profile, ProfileFragment.class}, {R.id.nav_myreservation, ReservationFragment.class},
                {R.id.nav_item_messages, MessagesFragment.class}, {R.id.nav_invitefriends, InviteFragment.class},
                {R.id.nav_item_contact, SendMessageFragment.class}, {R.id.nav_item_aboute, AboutFragment.class},
                {R.id.nav_wallet, WalletFragment.class}, {R.id.nav_item_main, MainFragment.class}};
        for (Object[] item : drawer) {
            Screens.drawer(main, (Integer) item[0]);
            assertSame(item[1], Screens.shown(main).getClass());
        }
        Object[][] bar = {{R.id.nav_myreservation, ReservationFragment.class},
                {R.id.nav_item_profile, ProfileFragment.class}, {R.id.nav_item_main, MainFragment.class}};
        for (Object[] item : bar) {
            Screens.bottomBar(main, (Integer) item[0]);
            assertSame(item[1], Screens.shown(main).getClass());
        }
        // While logged in, none of the items above may start the login screen again.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // These show methods are called directly rather than through a menu, so idle() must run
        // the pending fragment transaction before the top fragment is read.
        main.showChangepasswordFragment();
        Screens.idle();
        assertSame(ChangePasswordFragment.class, Screens.shown(main).getClass());
        Screens.drawer(main, R.id.nav_item_aboute);
        assertSame(AboutFragment.class, Screens.shown(main).getClass());
        main.showValidationFragment();
        Screens.idle();
        assertSame(ValidationFragment.class, Screens.shown(main).getClass());

        // After recreate, only the static main fragment may be visible: every fragment the new
        // manager holds is visible exactly when it is that instance.
        controller.recreate();
        Screens.idle();
        assertTrue(MainActivity.main.isVisible());
        for (Fragment screen : controller.get().getSupportFragmentManager().getFragments()) {
            assertEquals(screen == MainActivity.main, screen.isVisible());
        }
    }

    /**
     * Back on the main screen opens the exit dialog, and its negative button must leave main
     * running; back then closes an open drawer before leaving edit profile, and from any other
     * screen returns to main.
     */
    @Test
    public void backAsksToExitOnMainClosesDrawerLeavesEditAndScreens() throws Exception {
        Screens.newUser("09121000102", "pass102");
        controller = Screens.openMain();
        MainActivity main = controller.get();
        Screens.back(main);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        ((AlertDialog) exit).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        // Both checks in one: the dialog has closed and the activity is not finishing.
        assertFalse(exit.isShowing() || main.isFinishing());

        // Profile needs a login, so this drawer tap starts the login screen that the next line
        // completes.
        Screens.drawer(main, R.id.nav_item_profile);
        Screens.login(main, "09121000102", "pass102");
        Screens.shown(main).getView().findViewById(R.id.txt_editprofile).performClick();
        Screens.idle();
        assertSame(EditProfileFragment.class, Screens.shown(main).getClass());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // The drawer only reaches its open state after settle's frames; without them back would
        // find it closed and pop the edit screen instead.
        Screens.settle(main);
        Screens.back(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertSame(EditProfileFragment.class, Screens.shown(main).getClass());
        Screens.back(main);
        assertSame(ProfileFragment.class, Screens.shown(main).getClass());
        Screens.drawer(main, R.id.nav_wallet);
        // Switching to wallet must hide the profile fragment rather than leave it shown.
        assertFalse(MainActivity.profile.isVisible());
        Screens.back(main);
        assertSame(MainFragment.class, Screens.shown(main).getClass());

        // The exit item shows the same dialog as back on main; its positive button finishes the
        // activity.
        Screens.drawer(main, R.id.nav_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(main.isFinishing());
    }

    /**
     * When a request is answered as unauthenticated, main must log out: it shows the toast, puts
     * the guest name in the header, makes the login item visible again, shows the main screen and
     * sends wallet back to the login screen.
     */
    @Test
    public void unauthenticatedReplyLogsOutWithMessage() throws Exception {
        Screens.newUser("09121000103", "pass103");
        controller = Screens.openMain();
        MainActivity main = controller.get();
        Screens.drawer(main, R.id.nav_wallet);
        Screens.login(main, "09121000103", "pass103");
        // The token is replaced after login, so the top-up sent by the next two taps carries a
        // token the server rejects.
        main.appDataManager.setAccessToken("a-token-the-server-does-not-know");
        Screens.shown(main).getView().findViewById(R.id.btn_200000).performClick();
        Screens.shown(main).getView().findViewById(R.id.btn_ok).performClick();
        // The log-out follows a reply that arrives off the main thread, so the test polls
        // checklogin instead of idling once.
        AppTestSupport.waitFor("the log-out", () -> !main.checklogin());
        assertEquals("اطلاعات کاربری شما منقضی شده است لطفا مجدد وارد سیستم شوید.", ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.base_nav_guest), ((TextView) MainActivity.nvView.getHeaderView(0)).getText().toString());
        assertTrue(MainActivity.nvView.getMenu().findItem(R.id.nav_login).isVisible());
        assertSame(MainFragment.class, Screens.shown(main).getClass());
        // With the session gone, wallet must start RegisterActivity for a result again.
        Screens.drawer(main, R.id.nav_wallet);
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * No push token is stored at first; the first drawer selection stores one, and both a
     * registration from that login screen and a later login must send that same value, which the
     * backend records per mobile.
     */
    @Test
    public void drawerSelectionStoresTokenThatRegisterAndLoginSend() throws Exception {
        Screens.newUser("09121000201", "pass201");
        controller = Screens.openMain();
        MainActivity main = controller.get();
        assertNull(main.appDataManager.getFireBaseToken());
        Screens.drawer(main, R.id.nav_login);
        String token = main.appDataManager.getFireBaseToken();
        assertNotNull(token);

        // RegisterActivity is built from the intent main started for a result, as the framework
        // would launch it.
        Activity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // The first press switches from the login screen to the register form; the press after
        // filling it submits.
        register.findViewById(R.id.btn_register).performClick();
        Screens.idle();
        View form = register.getWindow().getDecorView();
        Screens.type(form, R.id.edt_name, "Sara");
        Screens.type(form, R.id.edt_family, "Ahmadi");
        Screens.type(form, R.id.edt_mobile, "09121000202");
        Screens.type(form, R.id.edt_pass, "pass202");
        Screens.type(form, R.id.edt_repeatthepassword, "pass202");
        register.findViewById(R.id.btn_register).performClick();
        // Registration completes off the main thread, so the test polls until the backend holds a
        // token for the new mobile.
        AppTestSupport.waitFor("the registration", () -> BackendServer.firebaseToken("09121000202") != null);
        assertEquals(token, BackendServer.firebaseToken("09121000202"));

        Screens.drawer(main, R.id.nav_item_profile);
        Screens.login(main, "09121000201", "pass201");
        // Screens.login waits for the login activity to finish, so the backend already has this
        // mobile's token here.
        assertEquals(token, BackendServer.firebaseToken("09121000201"));
    }
}

/*
 * UI tests of the screens that MainActivity's drawer opens: the contact form, messages, help and
 * about, and invite. Most tests create a user on BackendServer with its own mobile, open the main
 * screen and pick a drawer item. They then log in through the login screen that item leads to and
 * act on the fragment shown. Results are read from toasts, dialogs, started intents and the data
 * BackendServer recorded. The controller each test sets is torn down after it.
 */
package com.jalvavo.user.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvavo.user.AppTestSupport;
import com.jalvavo.user.R;
import com.jalvavo.user.ui.MainActivity.MainFragment.MainFragment;

import java.util.Map;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Contact us, messages, help and about, invite. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Set by each test and closed in close().
     */
    private ActivityController<MainActivity> controller;
    /**
     * The token newUser returns, kept for calling the server directly from a test.
     */
    private String token;

    @After
    public void close() {
        Screens.close(controller);
    }

    /** Main, logged in through the login screen that the drawer item opens; that item's screen. */
    private View loggedIn(String mobile, int item) throws Exception {
        // Every user gets the password "pass". The mobile differs per test so users do not collide
        // on the shared server.
        token = Screens.newUser(mobile, "pass");
        controller = Screens.openMain();
        Screens.drawer(controller.get(), item);
        Screens.login(controller.get(), mobile, "pass");
        return Screens.shown(controller.get()).getView();
    }

    @Test
    public void contactChecksSubjectAndBodyThenSendsWithStoredNameAndMobile() throws Exception {
        View form = loggedIn("09121000401", R.id.nav_item_contact);
        // Each empty field is refused with a toast before any request is made, and the subject is
        // checked before the message.
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals("عنوان پیام خود را وارد کنید", ShadowToast.getTextOfLatestToast());
        Screens.type(form, R.id.edt_subject, "Late barber");
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals("متن پیام خود را وارد کنید", ShadowToast.getTextOfLatestToast());

        Screens.type(form, R.id.edt_message, "He came an hour late.");
        form.findViewById(R.id.btn_ok).performClick();
        // After a successful send the app returns to MainFragment. The wait must end before the
        // toast is read, because the toast appears on that path.
        AppTestSupport.waitFor("the return to main", () -> Screens.shown(controller.get()) instanceof MainFragment);
        assertEquals(" پیام با موفقیت فرستاده شد!", ShadowToast.getTextOfLatestToast());
        // BackendServer records each contact message. Filtering by mobile picks this test's
        // message among those of other tests.
        Map<String, String> sent = BackendServer.contactMessages().stream()
                .filter(m -> "09121000401".equals(m.get("mobile"))).findFirst().get();
        // The name "Test" is the one stored for the user, not typed into the form.
        assertEquals("Test|Late barber|He came an hour late.", sent.get("name") + "|" + sent.get("title") + "|" + sent.get("content"));
    }

    @Test
    public void messagesListNewsAndTapOpensDetail() throws Exception {
        RecyclerView list = loggedIn("09121000402", R.id.nav_item_messages).findViewById(R.id.recycler_meseges);
        // The list shows the two news items that BackendServer returns. Tapping the second opens a
        // dialog with its text and date.
        AppTestSupport.waitFor("the news", () -> list.getChildCount() == 2);
        assertEquals("خدمات جدید", Screens.text(list.getChildAt(0), R.id.txt_title));
        list.getChildAt(1).performClick();
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("از این پس در شهرهای کرج و اصفهان نیز در خدمت شما هستیم.", Screens.text(detail, R.id.txt_titlee));
        assertEquals("1403/03/01", Screens.text(detail, R.id.txt_title));
    }

    @Test
    public void helpAndAboutShowTheStoredSettingsAsHtml() throws Exception {
        // These pages need no login. Opening the app through the splash stores the settings, and
        // the texts must show with no tags left after HTML rendering. Each assertion carries the
        // text as its message.
        controller = Screens.openFromSplash();
        MainActivity main = controller.get();
        Screens.drawer(main, R.id.nav_item_help);
        String help = Screens.text(Screens.shown(main).getView(), R.id.txt_help);
        assertTrue(help, help.startsWith("راهنما") && help.contains("تاریخ و ساعت مراجعه را تعیین کنید.") && !help.contains("<"));
        Screens.drawer(main, R.id.nav_item_aboute);
        String about = Screens.text(Screens.shown(main).getView(), R.id.txt_about);
        assertTrue(about, about.startsWith("درباره ما") && about.contains("با ابزار استریل") && !about.contains("<"));
    }

    @Test
    public void inviteShowsReferralCodeAndSharesIt() throws Exception {
        // Logging in through the profile item and then choosing invite. The code is read straight
        // from /api/user with the saved token: the regex keeps only the reagent_code value. If
        // that field is missing, replaceAll returns the whole body and the equality fails.
        loggedIn("09121000403", R.id.nav_item_profile);
        Screens.drawer(controller.get(), R.id.nav_invitefriends);
        View invite = Screens.shown(controller.get()).getView();
        String code = Screens.post("/api/user", token, "").replaceAll(".*\"reagent_code\":\"([^\"]+)\".*", "$1");
        assertEquals(code, Screens.text(invite, R.id.txt_code));
        invite.findViewById(R.id.btn_ok).performClick();
        // The button starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent. Its text
        // must end with the referral phrase followed by the code.
        Intent share = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("کد معرف " + code));
    }
}

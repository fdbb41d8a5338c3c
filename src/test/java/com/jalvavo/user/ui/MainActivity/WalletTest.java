/*
 * Tests the wallet top-up flow and the payment result screen. A user is given a 75000 balance
 * through the API and an immediate payment; the wallet, reached from the bottom bar after login,
 * must then refuse OK with no amount chosen. For a preset button or a typed amount it must open a
 * browser page whose last path segment is the order id, and paying each order through
 * BackendServer.pay must raise the balance on the server.
 */
package com.jalvavo.user.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvavo.user.AppTestSupport;
import com.jalvavo.user.R;
import com.jalvavo.user.ui.WalletFragment.StatusActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Wallet top-up through the payment page, and the payment result screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        Screens.close(controller);
    }

    @Test
    public void presetOrTypedAmountOpensPaymentPageZeroIsRefused() throws Exception {
        String token = Screens.newUser("09121000301", "pass301");
        // The wallet call returns a JSON reply whose order_id is paid at once, so the wallet shows
        // 75000 when it first opens.
        pay(Screens.post("/api/wallet", token, "payments=75000"));
        controller = Screens.openMain();
        MainActivity main = controller.get();
        Screens.bottomBar(main, R.id.nav_wallet);
        Screens.login(main, "09121000301", "pass301");
        View wallet = Screens.shown(main).getView();
        assertEquals("75000 تومان ", Screens.text(wallet, R.id.txt_price));

        wallet.findViewById(R.id.btn_ok).performClick();
        assertEquals("لطفا مبلغ را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        wallet.findViewById(R.id.btn_500000).performClick();
        wallet.findViewById(R.id.btn_ok).performClick();
        pay(page(main));
        Screens.type(wallet, R.id.edt_value, "120000");
        wallet.findViewById(R.id.btn_ok).performClick();
        pay(page(main));
        // 75000 + 500000 + 120000 = 695000, so both top-ups must have reached the balance on the
        // server.
        assertTrue(Screens.post("/api/user", token, "").contains("\"wallet\":\"695000\""));
    }

    @Test
    public void statusShowsPaymentResultAndOkCloses() {
        // A link ending in 1 and one ending in 0 must show different result messages; OK must
        // finish the screen.
        Activity paid = status("varchar://1");
        assertEquals(" پرداخت با موفقیت انجام شد", Screens.text(paid.getWindow().getDecorView(), R.id.txt_message));
        paid.findViewById(R.id.btn_ok).performClick();
        assertTrue(paid.isFinishing());
        Activity failed = status("varchar://0");
        assertEquals(" پرداخت با موفقیت انجام نشد", Screens.text(failed.getWindow().getDecorView(), R.id.txt_message));
    }

    /** The payment page opened in the browser; returns the order id it carries. */
    private static String page(MainActivity main) {
        // The browser start follows the server's reply to the order request, so the
        // started-activity queue is polled.
        AppTestSupport.waitFor("the payment page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://app-host.example/wallet-app/"));
        // The last path segment is passed to pay as the order id.
        return browser.getData().getLastPathSegment();
    }

    /** The gateway reports the payment of this order id (or of the order_id in this reply). */
    private static void pay(String id) {
        // For a JSON reply the regex keeps the order_id value; a bare id has nothing to match and
        // passes through unchanged, so one method serves both callers.
        BackendServer.pay(id.replaceAll(".*\"order_id\":\"([^\"]+)\".*", "$1"));
    }

    private static Activity status(String link) {
        return Robolectric.buildActivity(StatusActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }
}

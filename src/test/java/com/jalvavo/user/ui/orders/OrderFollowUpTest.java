/*
 * Drives the app's reservations list, order details screen, rating screen and push handling under
 * Robolectric, against the BackendServer whose static methods the tests also call directly. Each
 * test logs in a mobile number of its own through DataManager and places orders with order(). It
 * then moves those orders on from the barber's side with assignBarber, finishOrder or pay. Finally
 * it opens MainActivity or ConfirmOrderActivity, clicks views, and checks toasts, dialogs, started
 * intents and the server's JSON for the order. The helpers share the main controller, which
 * tearDown winds down. row(), picker() and waitToast() poll through AppTestSupport.waitFor,
 * because lists, fragments and toasts may not be there yet when a click returns.
 */
package com.jalvavo.user.ui.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Browser;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavo.user.AppTestSupport;
import com.jalvavo.user.MyApplication;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.OrderDetailsResponse;
import com.jalvavo.user.data.network.model.RegisterRequest;
import com.jalvavo.user.data.network.model.SendOrderRequest;
import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderActivity;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.ScoreFragment.ScoreFragment;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Reservations, order details, rating and order notifications, run against the backend
 * stand-in. Orders are placed through the app's DataManager; the barber's side is BackendServer's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class OrderFollowUpTest {

    /**
     * The toast expected whenever navigation is tried while the rating screen is waiting for an
     * answer; ratingBlocksUntilSent checks it after a menu click and again after Back.
     */
    private static final String RATE_FIRST = "لطفا امتیاز آرایشگر را انجام دهید";

    /**
     * Set only by openMain, so tests that build nothing but ConfirmOrderActivity leave it null and
     * tearDown skips them.
     */
    private ActivityController<MainActivity> main;
    /**
     * Lets the tests talk to the API as the logged-in customer, without going through any screen.
     */
    private DataManager dm;

    @Before
    public void setUp() throws Exception {
        // The backend must be up before login() and order() make their blocking calls.
        AppTestSupport.startBackend();
        dm = MyApplication.getInstance().getmDataManager();
    }

    @After
    public void tearDown() {
        if (main != null) {
            // Takes the activity held by the controller through the rest of its lifecycle, so it
            // does not outlive this test.
            main.pause().stop().destroy();
        }
    }

    /** Registers the mobile through the API and stores the token as a logged-in user. */
    private void login(String mobile) {
        // No national_id is sent; BackendServer.nationalIdValid treats a missing one as blank and
        // accepts it.
        RegisterRequest r = new RegisterRequest();
        r.setName("Sara");
        r.setFamily("Karimi");
        r.setMobile(mobile);
        r.setPassword("123456");
        // blockingGet waits for the reply, so the token is stored before any screen opens.
        // BackendServer.register gives no token for a mobile it already holds, so each test passes
        // a number that no other test uses.
        dm.setAccessToken(dm.doServerRegisterApiCall(r).blockingGet().getToken());
        dm.setCurrentUserLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
    }

    /** Places an order for this day next year; online "1" or cash "0". */
    private String order(String online) {
        PersianCalendar now = new PersianCalendar();
        SendOrderRequest o = new SendOrderRequest();
        // The date is sent as day/month/year in the Persian calendar, the order in which
        // BackendServer.schedule splits it. Only the year moves on by one. The slot is therefore a
        // year ahead, which passes schedule's past-time check. With a barber assigned, it also
        // passes revoke's rule that a cancel needs more than 3600 seconds before the order.
        o.setDate(now.getPersianDay() + "/" + now.getPersianMonth() + "/" + (now.getPersianYear() + 1));
        o.setTime("10:30");
        o.setAddress("Valiasr St. 1");
        // Place "11" and item "101" must be keys in BackendServer's place and item indexes;
        // otherwise saveOrder answers success false and no order is made.
        o.setPlace_id("11");
        o.setOnline(online);
        o.setItems(Collections.singletonList(new SendOrderRequest.Item("101", "1")));
        // BackendServer.add hands ids out from one rising counter, so an order placed later has a
        // larger number; reservationsCancelRepeatAndPay relies on this.
        return dm.doServerSaveOrder(o).blockingGet().getOrder_id();
    }

    private MainActivity openMain(Intent intent) {
        // setup() runs create, start, resume and visible, so the screen is on display before any
        // helper clicks it.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return main.get();
    }

    private MainActivity openReservations() {
        MainActivity act = openMain(null);
        // The reservations screen opens on its first tab, the orders that are neither done nor
        // cancelled.
        act.findViewById(R.id.nav_myreservation).performClick();
        return act;
    }

    /**
     * Collects the order numbers of the rows currently laid out, in child order; rows without
     * txt_number are left out.
     */
    private static List<String> listed(Activity act) {
        List<String> ids = new ArrayList<>();
        RecyclerView list = act.findViewById(R.id.recycler_reservs);
        // Checking list for null inside the loop condition gives an empty result while the list is
        // not inflated yet, and the waitFor callers just keep polling on that.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.txt_number);
            if (number != null) {
                ids.add(number.getText().toString());
            }
        }
        return ids;
    }

    /** The row of the reservations list showing this order number, once the list holds it. */
    private static View row(Activity act, String id) {
        // The list fills only after its server call returns, so this polls until the number shows.
        AppTestSupport.waitFor("order " + id + " listed", () -> listed(act).contains(id));
        // listed() is read again after the wait, so the child returned is the current view even if
        // the list reloaded in between.
        return ((RecyclerView) act.findViewById(R.id.recycler_reservs)).getChildAt(listed(act).indexOf(id));
    }

    /** The shown picker's dialog (an android.app.DialogFragment's). */
    private static AlertDialog picker(Activity act, String tag) {
        // The pickers are platform DialogFragments, so they are looked up through
        // getFragmentManager() by the tag they were shown with.
        AppTestSupport.waitFor(tag, () -> act.getFragmentManager().findFragmentByTag(tag) != null);
        return (AlertDialog) ((android.app.DialogFragment) act.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** The picker's wheel i: the date picker's 0 day, 1 month, 2 year. */
    private static NumberPicker wheel(AlertDialog d, int i) {
        // Walks the dialog's custom view down to its first child and takes that child's i-th child
        // as the wheel.
        return (NumberPicker) ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(i);
    }

    /** Presses OK on the shown picker, first moving its year on by one if asked. */
    private static void pick(Activity act, String tag, boolean nextYear) {
        AlertDialog d = picker(act, tag);
        if (nextYear) {
            NumberPicker year = wheel(d, 2);
            // Moving the year on keeps the picked date in the future whatever day the picker opens
            // on, because BackendServer.schedule refuses a past time.
            year.setValue(year.getValue() + 1);
        }
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the picker's callback has run and filled the field before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitToast(String text) {
        // ShadowToast reports only the latest toast, so a later toast hides the one awaited;
        // callers wait straight after the action that shows it.
        AppTestSupport.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Tab 1 cancels, tab 2 repeats at a picked date and time, pay opens the payment page. */
    @Test
    public void reservationsCancelRepeatAndPay() {
        login("09137194001");
        String cash = order("0");
        String online = order("1");
        // Only the online order gets a barber. cash was placed first, so online holds the larger
        // id.
        BackendServer.assignBarber(online, "7");
        MainActivity act = openReservations();
        // Waiting for the online row first makes sure the list is loaded before the cash row is
        // clicked.
        row(act, online);
        row(act, cash).findViewById(R.id.txt_state).performClick();
        // The toast is read without waiting, so the click on a cash order's state cell shows it at
        // once, with no server call in between.
        assertEquals("پرداخت نقدی توسط آرایشگر تایید میشود.", ShadowToast.getTextOfLatestToast());
        row(act, cash).findViewById(R.id.txt_cancel).performClick();
        // The toast is the message BackendServer.revoke returns on success. The cash order had no
        // barber, so the one-hour rule did not apply.
        waitToast("true");
        // Tab 1 reloads and now lists only the online order, because BackendServer.orderList puts
        // cancelled orders under type 2.
        AppTestSupport.waitFor("tab 1 reloaded", () -> listed(act).equals(Collections.singletonList(online)));
        assertEquals("لغو شده", BackendServer.order(cash).get("approved").getAsString());

        // On tab 2 the same txt_cancel cell opens the repeat dialog instead of cancelling.
        act.findViewById(R.id.btn_last).performClick();
        row(act, cash).findViewById(R.id.txt_cancel).performClick();
        Dialog repeat = ShadowDialog.getLatestDialog();
        repeat.findViewById(R.id.txt_date).performClick();
        // The month wheel opens on the current month, one below getPersianMonth() in the wheel's
        // numbering.
        assertEquals(new PersianCalendar().getPersianMonth() - 1, wheel(picker(act, "DatePickerDialog"), 1).getValue());
        pick(act, "DatePickerDialog", true);
        repeat.findViewById(R.id.txt_time).performClick();
        pick(act, "TimePickerDialog", false);
        repeat.findViewById(R.id.btn_ok).performClick();
        // Ids only rise, and online was the last order placed before this one, so an id above it
        // means the repeat reached the server.
        AppTestSupport.waitFor("order repeated", () -> Integer.parseInt(BackendServer.lastOrderId()) > Integer.parseInt(online));
        // The toast carries the new order's id, not the reply's message, which
        // BackendServer.repeat sets to "true".
        waitToast(BackendServer.lastOrderId());
        // schedule writes date_request as year/month/day, then a separator, then the time. The
        // dialog's date text must therefore read year/month/day for this prefix to match.
        assertTrue(BackendServer.order(BackendServer.lastOrderId()).get("date_request").getAsString()
                .startsWith(((TextView) repeat.findViewById(R.id.txt_date)).getText() + " ساعت "));
        String repeated = BackendServer.lastOrderId();
        // A repeat dialog opened afresh has neither date nor time.
        row(act, cash).findViewById(R.id.txt_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // This is the message BackendServer.schedule gives when the date or time cannot be read.
        waitToast("تاریخ و زمان را انتخاب کنید.");
        // An unchanged lastOrderId shows that the refused repeat made no order.
        assertEquals(repeated, BackendServer.lastOrderId());

        // Back on tab 1, the online order's state cell leads to payment.
        act.findViewById(R.id.btn_aftertime).performClick();
        row(act, online).findViewById(R.id.txt_state).performClick();
        // Under Robolectric the started activity is only recorded, so the test builds
        // ConfirmOrderActivity from that intent itself.
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals("1", pay.getStringExtra("peyment"));
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, pay).setup().get();
        // With peyment "1", ConfirmOrderActivity hands the payment page to a browser during setup
        // and then finishes.
        Intent browser = shadowOf(confirm).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/payments-app/" + online, browser.getDataString());
        assertTrue(confirm.isFinishing());
    }

    /**
     * Leaving the reservations on tab 2 and coming back shows tab 1, and tab 2 can be opened again.
     * A row reused from tab 1's paid, approved order (details, no cancel) shows tab 2's repeat and no details.
     */
    @Test
    public void reservationsReturnOnTabOne() {
        login("09137194002");
        String past = order("0");
        String current = order("0");
        // past is cancelled through the API before the screen opens, so it starts out on tab 2.
        dm.doServerCancelApiCall(past).blockingGet();
        BackendServer.assignBarber(current, "7");
        // current is approved and paid, which is the row state the next two assertions check.
        BackendServer.pay(current);
        MainActivity act = openReservations();
        View approved = row(act, current);
        assertEquals(View.VISIBLE, approved.findViewById(R.id.txt_showmore).getVisibility());
        // The cancel cell is INVISIBLE, not GONE, so it keeps its space in the row.
        assertEquals(View.INVISIBLE, approved.findViewById(R.id.txt_cancel).getVisibility());
        act.findViewById(R.id.btn_last).performClick();
        View cancelled = row(act, past);
        // isShown also needs every parent to be visible, so these checks hold only for a row that
        // is attached and on display.
        assertTrue(cancelled.findViewById(R.id.txt_cancel).isShown());
        assertFalse(cancelled.findViewById(R.id.txt_showmore).isShown());
        act.findViewById(R.id.nav_item_main).performClick();
        // Idling lets the switch to the main fragment finish before the reservations item is
        // pressed again.
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.nav_myreservation).performClick();
        // Coming back has to start on tab 1, even though tab 2 was the last one shown.
        AppTestSupport.waitFor("tab 1", () -> listed(act).equals(Collections.singletonList(current)));
        act.findViewById(R.id.btn_last).performClick();
        AppTestSupport.waitFor("tab 2", () -> listed(act).equals(Collections.singletonList(past)));
    }

    /**
     * Refusals: the server's message when a paid order is cancelled; a repeat needs a date first, then a time;
     * a list the server refuses for an unknown token logs out.
     */
    @Test
    public void reservationsRefusals() {
        login("09137194007");
        String paid = order("1");
        String past = order("0");
        // paid has no barber and is marked paid by the gateway call; past is cancelled so that it
        // appears on tab 2.
        BackendServer.pay(paid);
        dm.doServerCancelApiCall(past).blockingGet();
        MainActivity act = openReservations();
        row(act, paid).findViewById(R.id.txt_cancel).performClick();
        // BackendServer.revoke checks paid before the barber rule, so this is its message, and the
        // app shows it as given.
        waitToast("سفارش پرداخت شده قابل لغو نیست.");
        act.findViewById(R.id.btn_last).performClick();
        row(act, past).findViewById(R.id.txt_cancel).performClick();
        Dialog repeat = ShadowDialog.getLatestDialog();
        repeat.findViewById(R.id.txt_time).performClick();
        // The time field refuses straight away while no date is set; the toast is read without
        // waiting.
        assertEquals("ابتدا تاریخ را انتخاب کنید.", ShadowToast.getTextOfLatestToast());
        repeat.findViewById(R.id.btn_ok).performClick();
        waitToast("تاریخ و زمان را انتخاب کنید.");
        // The refused repeat added no order, so the last id is still the cancelled one.
        assertEquals(past, BackendServer.lastOrderId());
        // Any token not in BackendServer's token map makes every path in its AUTH set answer 401.
        dm.setAccessToken("a-token-the-server-does-not-know");
        act.findViewById(R.id.btn_aftertime).performClick();
        // Reloading tab 1 with that token ends in the expiry toast, and checklogin() then reports
        // the user as logged out.
        waitToast("اطلاعات کاربری شما منقضی شده است لطفا مجدد وارد سیستم شوید.");
        assertFalse(act.checklogin());
    }

    /** Barber, gallery and CV tabs, image dialog; OK on an unpaid online order pays; the varchar://1 link reports it. */
    @Test
    public void orderDetails() {
        login("09137194003");
        String online = order("1");
        BackendServer.assignBarber(online, "7");
        // The details come from the API, so the screen gets the same barber, id, online and status
        // values the app itself would pass.
        OrderDetailsResponse.Result r = dm.doServergetOrderDetail(online).blockingGet().getResult().get(0);
        ConfirmOrderActivity act = Robolectric.buildActivity(ConfirmOrderActivity.class, ConfirmOrderActivity.getStartIntent(
                MyApplication.getInstance(), r.getUser(), r.getId(), r.getOnline(), "0", r.getStatus())).setup().get();
        RecyclerView grid = act.findViewById(R.id.recycler_gallery);
        // BackendServer.gallery lists a barber's gallery images unless type is "2"; btn_cv below
        // asks for type 2, the cv list, so the count changes from 4 to 2.
        AppTestSupport.waitFor("gallery", () -> grid.getChildCount() == 4);
        ImageView photo = act.findViewById(R.id.imageView4);
        // Waits until the barber's photo has been decoded into a bitmap.
        AppTestSupport.waitFor("barber image", () -> photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // For an unpaid online order with a barber, these are the only texts on display: the name,
        // the two tab labels, cancel and pay.
        assertEquals(Arrays.asList("علی رضایی", act.getString(R.string.lbl_gallery), act.getString(R.string.lbl_cv),
                act.getString(R.string.lbl_cancel_order), "پرداخت"),
                AppTestSupport.shownTexts(act.findViewById(android.R.id.content)));
        act.findViewById(R.id.btn_cv).performClick();
        AppTestSupport.waitFor("cv", () -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.img_cv).performClick();
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing() && image.findViewById(R.id.img_resume) != null);
        image.findViewById(R.id.img_close).performClick();

        act.findViewById(R.id.btn_ok).performClick();
        // OK on an unpaid online order asks first in a dialog; confirming it opens the payment
        // page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("https://shop.example/payments-app/" + online, shadowOf(act).getNextStartedActivity().getDataString());
        // Marks the order paid on the server, so the status check after the return link holds.
        BackendServer.pay(online);
        // the gateway's page links back; a browser adds its application id to the link's intent
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("varchar://1")).putExtra(Browser.EXTRA_APPLICATION_ID, "browser");
        ConfirmOrderActivity back = Robolectric.buildActivity(ConfirmOrderActivity.class, link).setup().get();
        assertEquals("پرداخت با موفقیت انجام شد", ShadowToast.getTextOfLatestToast());
        assertTrue(back.isFinishing());
        assertEquals("پرداخت شده", BackendServer.order(online).get("status").getAsString());
        link.setData(Uri.parse("varchar://0"));
        // The same link with 0 reports failure, and the screen stays open.
        assertFalse(Robolectric.buildActivity(ConfirmOrderActivity.class, link).setup().get().isFinishing());
        assertEquals("پرداخت انجام نشد", ShadowToast.getTextOfLatestToast());
        // a link opened with no extras at all: OK closes the screen
        ConfirmOrderActivity plain = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("varchar://0"))).setup().get();
        plain.findViewById(R.id.btn_ok).performClick();
        assertTrue(plain.isFinishing());
    }

    /** Reservation details: barber dialog, then ConfirmOrderActivity; its cancel returns orderid "0", so no rating follows. */
    @Test
    public void detailsCancelReturnsNoRating() {
        login("09137194004");
        String id = order("0");
        BackendServer.assignBarber(id, "7");
        MainActivity act = openReservations();
        // For an order with a barber, the row's details cell opens the barber dialog.
        row(act, id).findViewById(R.id.txt_showmore).performClick();
        Dialog barber = ShadowDialog.getLatestDialog();
        assertEquals(" نام : علی", ((TextView) barber.findViewById(R.id.txt_name)).getText().toString());
        barber.findViewById(R.id.btn_more).performClick();
        Intent details = shadowOf(act).getNextStartedActivity();
        // The recorded intent is built by hand, as Robolectric does not start it.
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, details).setup().get();
        // Opened from the barber dialog, OK carries this label instead of the payment one.
        assertEquals("بستن", ((TextView) confirm.findViewById(R.id.btn_ok)).getText().toString());
        // The order is a year ahead, so revoke's check that timestamp minus now is below 3600
        // seconds does not stop the cancel, even though a barber is assigned.
        confirm.findViewById(R.id.btn_cancel).performClick();
        AppTestSupport.waitFor("cancelled", confirm::isFinishing);
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertEquals("0", shadowOf(confirm).getResultIntent().getStringExtra("orderid"));
        assertEquals("لغو شده", BackendServer.order(id).get("approved").getAsString());
        // Hands ConfirmOrderActivity's result back to MainActivity as a returned result; an
        // orderid of "0" must not open the score fragment.
        shadowOf(act).receiveResult(details, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.score.isAdded());
        assertTrue(MainActivity.reservation.isVisible());
    }

    /** A finished order's notification opens the rating screen; nothing else opens until the rating is sent. */
    @Test
    public void ratingBlocksUntilSent() {
        login("09137194005");
        String id = order("0");
        BackendServer.assignBarber(id, "7");
        // finishOrder marks the cash order paid and done, and records the push {"2", id} for the
        // customer's mobile.
        BackendServer.finishOrder(id);
        String[] push = BackendServer.lastPush("09137194005");
        // The push's status and orderid go in as launch extras; status "2" makes the main screen
        // open on the score fragment.
        MainActivity act = openMain(MainActivity.getStartIntent(MyApplication.getInstance())
                .putExtra("status", push[0]).putExtra("orderid", push[1]));
        assertTrue(MainActivity.score.isVisible());
        act.findViewById(R.id.nav_item_profile).performClick();
        assertEquals(RATE_FIRST, ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toast proves that Back shows the message again, not that the
        // earlier one is still there.
        ShadowToast.reset();
        act.onBackPressed();
        assertEquals(RATE_FIRST, ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the profile fragment has still not been added, so the menu click was
        // refused.
        assertTrue(MainActivity.score.isVisible() && !MainActivity.profile.isAdded());

        MaterialRatingBar stars = act.findViewById(R.id.ratingBar);
        stars.setRating(0);
        act.findViewById(R.id.btn_ok).performClick();
        // A rating of 0 gives this message, the same one BackendServer.score returns for a score
        // below 1.
        waitToast("امتیاز را انتخاب کنید.");
        assertTrue(MainActivity.score.isVisible());
        stars.setRating(4);
        act.findViewById(R.id.btn_ok).performClick();
        waitToast("امتیاز شما ثبت شد. با تشکر");
        shadowOf(Looper.getMainLooper()).idle();
        // BackendServer.score keeps the first score from 1 to 5 and refuses any later one.
        assertEquals(4, BackendServer.order(id).get("score").getAsInt());
        assertFalse(MainActivity.score.isAdded());
        assertTrue(MainActivity.main.isVisible());
        // a recreated main screen does not act on the launch's status again
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The launch extras are still on the intent, yet the recreated screen does not open the
        // rating again.
        assertFalse(MainActivity.score.isAdded());
    }

    /** With the main screen up, a status 1 push shows the order's barber; status 2 opens the rating. */
    @Test
    public void pushNotifications() {
        login("09137194006");
        String id = order("1");
        // The screen is up before the barber is assigned, so the status 1 push arrives while it is
        // showing.
        MainActivity act = openMain(null);
        BackendServer.assignBarber(id, "7");
        String[] push = BackendServer.lastPush("09137194006");
        // MainActivity reacts to this local broadcast with the push's status and orderid as
        // extras.
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("pushNotification")
                .putExtra("status", push[0]).putExtra("orderid", push[1]));
        // The barber dialog fills in after a server call, so this waits for a dialog that has
        // btn_more.
        AppTestSupport.waitFor("barber dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_more) != null);
        Dialog barber = ShadowDialog.getLatestDialog();
        // The services are listed one per line, with a newline after the last one as well.
        assertEquals(Arrays.asList(" نام : علی", " نام خانوادگی : رضایی", "32", "اصلاح مو\nریش و صورت\nداماد\n",
                act.getString(R.string.lbl_more_details)),
                AppTestSupport.shownTexts(barber.getWindow().getDecorView()));
        barber.findViewById(R.id.btn_more).performClick();
        Intent details = shadowOf(act).getNextStartedActivity();
        // btn_more starts ConfirmOrderActivity for the order that the push named.
        assertEquals(ConfirmOrderActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getStringExtra("orderid"));

        BackendServer.finishOrder(id);
        push = BackendServer.lastPush("09137194006");
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("pushNotification")
                .putExtra("status", push[0]).putExtra("orderid", push[1]));
        shadowOf(Looper.getMainLooper()).idle();
        // A status "2" push opens the score fragment and gives ScoreFragment.orderid the finished
        // order's id.
        assertTrue(MainActivity.score.isVisible());
        assertEquals(id, ScoreFragment.orderid);
    }
}

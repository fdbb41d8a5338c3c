/*
 * Drives the booking flow under Robolectric against BackendServer: services from a category dialog
 * go into the shared cart, then date and time are chosen, the user logs in, the address step is
 * confirmed and the invoice sends the order. The tests also query BackendServer for stored orders
 * and confirmation codes, and can stop and restart it. The helpers chain: toFactor registers a
 * customer, opens MainActivity, logs in and passes the time dialog, and toInvoice then confirms
 * the prefilled address step. Every tap first lets more than a second pass on the main looper.
 * After each test the activities from open are destroyed, and the default time zone and RxJava
 * hooks are restored.
 */
package com.jalvavo.user.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalvavo.user.AppTestSupport;
import com.jalvavo.user.MyApplication;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.data.network.model.RegisterRequest;
import com.jalvavo.user.entity.date.CivilDate;
import com.jalvavo.user.entity.date.DateConverter;
import com.jalvavo.user.entity.date.PersianDate;
import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderActivity;
import com.jalvavo.user.ui.FactorFragment.AddressFragment.Fr_address;
import com.jalvavo.user.ui.FactorFragment.FactorActivity;
import com.jalvavo.user.ui.FactorFragment.FactorFragment.FactorFragment;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.RegisterUser.RegisterActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import backend.BackendServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Ordering from the main screen: services into the cart, date and time, login when needed,
 * the address step and the invoice, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen: on the default 320x470dp the invoice's list gets no height
public class OrderingTest {

    /**
     * Credentials and contact details that every registered test customer gets. The address and
     * phone are also what the address step must show prefilled.
     */
    private static final String PASSWORD = "pass5566", ADDRESS = "تهران، خیابان آزادی، پلاک ۷", PHONE = "02144445555";

    /**
     * Every controller returned by open, newest first, so tearDown destroys activities in reverse
     * order of opening.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private TimeZone zone;
    private MainActivity main;
    private AppCategoryHelper cart;

    @Before
    public void setUp() throws Exception {
        // The device's zone: Utils.getToday reads Tehran's day, the time rule the default zone.
        zone = TimeZone.getDefault();
        // day() also computes in Tehran, so the test's dates and the app's idea of today agree
        // whatever zone the machine runs in.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        AppTestSupport.startBackend();
        // The same AppCategoryHelper instance the screens fill, read from the application
        // component, so the tests can inspect the cart directly.
        cart = MyApplication.getInstance().getComponent().getAppCategoryHelper();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Pause, stop and destroy follow the activity lifecycle, so each screen opened by a
            // test is torn down before the next test runs.
            c.pause().stop().destroy();
        }
        // Removes any scheduler handler a test installed, such as the IO handler in the address
        // test.
        RxJavaPlugins.reset();
        TimeZone.setDefault(zone);
    }

    @Test
    public void categoryFillsTheCartAndNextOpensTheTimeDialog() {
        DialogFragment sub = openCategory(0);
        View dialog = sub.getDialog().getWindow().getDecorView();
        assertTrue(AppTestSupport.shownTexts(dialog).containsAll(List.of("اصلاح ساده مو", "30,000 تومان ", "اصلاح مو با ماشین", "اصلاح مو کودک")));
        // With nothing ticked, Next only toasts and does not open the time dialog.
        tap(dialog.findViewById(R.id.button));
        assertEquals(" شما خدمتی را انتخاب نکرده اید. ", ShadowToast.getTextOfLatestToast());
        assertNull(fragment("SelectTime_Dialog"));

        // Each tick toggles a row in the cart and toasts the running total. Row 0 gives 30,000;
        // adding row 1 gives 55,000; unticking row 0 leaves only row 1's 25,000, whose id is 102.
        tick(sub, 0);
        assertEquals(" جمع کل : 30,000 تومان ", ShadowToast.getTextOfLatestToast());
        tick(sub, 1);
        assertEquals(" جمع کل : 55,000 تومان ", ShadowToast.getTextOfLatestToast());
        tick(sub, 0);
        assertEquals(" جمع کل : 25,000 تومان ", ShadowToast.getTextOfLatestToast());
        assertEquals("102", cart.getAllCartList().get(0).getId());
        assertEquals(1, cart.getAllCartList().size());

        // Once a service is in the cart, Next opens the time dialog.
        tap(dialog.findViewById(R.id.button));
        assertTrue(((DialogFragment) fragment("SelectTime_Dialog")).getDialog().isShowing());
    }

    @Test
    public void timeDialogWantsDateAndTimeAndALoginBeforeTheInvoice() {
        // A distinct mobile number per test keeps registrations apart on the shared backend.
        String mobile = "09125550401";
        register(mobile);
        View time = openTimeDialog();
        tap(time.findViewById(R.id.btn_ok));
        assertEquals("ابتدا زمان و تاریخ را مشخص کنید", ShadowToast.getTextOfLatestToast());
        PersianDate tomorrow = day(1);
        pickDate(time, tomorrow);
        // The minute is shown without padding: 10 and 5 read as 10 : 5.
        pickTime(time, 10, 5);
        assertEquals(ymd(tomorrow), text(time, R.id.txt_date));
        assertEquals("10 : 5", text(time, R.id.txt_time));

        // While logged out, OK starts RegisterActivity instead of the invoice. Feeding the login
        // screen's result back to MainActivity makes it go on to FactorActivity.
        tap(time.findViewById(R.id.btn_ok));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), login.getComponent().getClassName());
        Intent result = login(login, mobile);
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, result);
        // Lets the work posted by the result handler run before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FactorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addressStepLoadsCitiesAndPlacesThenGoesToTheInvoice() {
        Intent next = toFactor("09125550501");
        assertEquals(FactorActivity.class.getName(), next.getComponent().getClassName());
        FactorActivity factor = open(FactorActivity.class, next);
        View form = factor.getSupportFragmentManager().findFragmentById(R.id.root_fram).getView();
        Spinner cities = form.findViewById(R.id.spinnerCity), places = form.findViewById(R.id.spinner);
        // Places load asynchronously for the selected city, so the first city's expected place is
        // awaited before any assertions.
        AppTestSupport.waitFor("the places", () -> "ونک".equals(places.getSelectedItem()));
        assertEquals(3, cities.getCount());
        assertEquals("تهران", cities.getSelectedItem());

        // Another city: its places are still on their way when OK is tapped.
        TestScheduler pending = new TestScheduler();
        // Routing the IO scheduler to a TestScheduler holds back the places request for the newly
        // selected city until triggerActions, so the place spinner is empty when OK is tapped.
        RxJavaPlugins.setIoSchedulerHandler(s -> pending);
        cities.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The reset comes right after the selection, so only that one places request is held and
        // later requests run normally.
        RxJavaPlugins.reset();
        tap(form.findViewById(R.id.btn_ok));
        assertEquals("لطفا محدوده را انتخاب کنید .", ShadowToast.getTextOfLatestToast());
        // Releasing the held request lets the second city's places arrive.
        pending.triggerActions();
        AppTestSupport.waitFor("the places of Karaj", () -> "گوهردشت".equals(places.getSelectedItem()));
        // The second place of the second city; its id, 22, is what Fr_address.locationid holds
        // after OK.
        places.setSelection(1);
        assertEquals(PHONE, text(form, R.id.edt_tell));
        assertEquals(ADDRESS, text(form, R.id.edt_address));
        tap(form.findViewById(R.id.btn_ok));
        // A complete form swaps the address fragment for the invoice in the same container and
        // copies the address and phone into the cart's selected user detail.
        assertTrue(factor.getSupportFragmentManager().findFragmentById(R.id.root_fram) instanceof FactorFragment);
        assertEquals("22", Fr_address.locationid);
        assertEquals(ADDRESS, cart.getSelectedUserDetail().getAddress());
        assertEquals(PHONE, cart.getSelectedUserDetail().getPhone());

        // The cities are kept: the next address step has them at once.
        FactorActivity again = open(FactorActivity.class, next);
        Spinner cached = again.getSupportFragmentManager().findFragmentById(R.id.root_fram).getView().findViewById(R.id.spinnerCity);
        assertEquals(3, cached.getCount());
    }

    @Test
    public void invoiceWithACodeSendsTheOrderAndOpensThePayment() {
        // Tomorrow in Tehran, the same date that toFactor picks; both the invoice and the stored
        // order must show it.
        PersianDate tomorrow = day(1);
        Intent next = toFactor("09125550601");
        FactorActivity factor = open(FactorActivity.class, next);
        View invoice = toInvoice(factor);
        assertTrue(AppTestSupport.shownTexts(invoice).containsAll(List.of("اصلاح ساده مو", "1", "30,000 تومان ")));
        assertEquals("30,000 تومان ", text(invoice, R.id.txt_rellyprice));
        assertEquals(ymd(tomorrow) + " ساعت :30 : 10", text(invoice, R.id.txt_datetime));
        ((EditText) invoice.findViewById(R.id.etCode)).setText("GIFT20");
        // GIFT20 takes 20,000 off 30,000, leaving 10,000 to pay. The discount check is a network
        // call, hence the wait on the final price.
        tap(invoice.findViewById(R.id.btSetCode));
        AppTestSupport.waitFor("the code", () -> text(invoice, R.id.txt_finalprice).equals("10,000 تومان "));
        assertEquals("20,000 تومان ", text(invoice, R.id.txt_off));

        // Paying sends the order. The wait ends when the finish dialog appears, and for online
        // payment ConfirmOrderActivity has been started with the order id.
        tap(invoice.findViewById(R.id.btn_peyment));
        AppTestSupport.waitFor("the order", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish) != null);
        Intent pay = shadowOf(factor).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), pay.getComponent().getClassName());
        String id = pay.getStringExtra("orderid");
        // The backend's stored order is checked field by field: place 11 is the place selected by
        // default, online is 1 for online payment, and payments is the price after the code.
        JsonObject order = BackendServer.order(id);
        assertEquals("[{\"service\":\"اصلاح ساده مو\"}]", order.get("items").toString());
        assertEquals(ymd(tomorrow) + " ساعت 10:30", order.get("date_request").getAsString());
        assertEquals("11", order.get("place_id").getAsString());
        assertEquals("1", order.get("online").getAsString());
        assertEquals("GIFT20", order.get("code").getAsString());
        assertEquals("10000", order.get("payments").getAsString());
        // The cart is emptied once the order is accepted.
        assertTrue(cart.getAllCartList().isEmpty());

        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, pay);
        // ConfirmOrderActivity opens this order's payment page in a browser and finishes itself.
        Intent browser = shadowOf(confirm).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/payments-app/" + id, browser.getDataString());
        assertTrue(confirm.isFinishing());

        // The finish button closes the invoice with a result. Handing that result to MainActivity
        // must dismiss both dialogs that led there.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish));
        assertTrue(factor.isFinishing());
        shadowOf(main).receiveResult(next, Activity.RESULT_OK, shadowOf(factor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment("SelectTime_Dialog"));
        assertNull(fragment("SubCategoryDialog"));
    }

    @Test
    public void timeDialogRefusesPastDatesAndTodayWithinTheHour() {
        View time = openTimeDialog();
        // The time picker refuses to open until a date has been chosen.
        tap(time.findViewById(R.id.txt_time));
        assertEquals("ابتدا تاریخ را انتخاب کنید.", ShadowToast.getTextOfLatestToast());
        // Yesterday and a day 366 days back are both refused. Each gives exactly one toast, the
        // date label keeps its placeholder, and no date reaches the cart.
        for (int days : new int[]{-1, -366}) {
            int toasts = ShadowToast.shownToastCount();
            pickDate(time, day(days));
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("این تاریخ گذشته است.", ShadowToast.getTextOfLatestToast());
            assertEquals(".. / .. / ..", text(time, R.id.txt_date));
            assertNull(cart.getselecteddate());
        }
        // On a date a year ahead, any hour is accepted, even 0:01.
        pickDate(time, day(366));
        pickTime(time, 0, 1);
        assertEquals("0 : 1", text(time, R.id.txt_time));

        PersianDate today = day(0);
        // Choosing a new date stores day/month/year in the cart and clears the time picked
        // earlier.
        pickDate(time, today);
        assertEquals(today.getDayOfMonth() + "/" + today.getMonth() + "/" + today.getYear(), cart.getselecteddatenum());
        assertNull(cart.getselectedTime());
        assertEquals("", text(time, R.id.txt_time));
        // On today the time must be at least an hour ahead. For example, at 14:20, picking 14:59
        // is refused. Two hours ahead is accepted; the hour < 22 guard skips that check when hour
        // + 2 would pass midnight.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        pickTime(time, hour, 59);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("زمان انتخابی باید یک ساعت بعد از ساعت "));
        assertNull(cart.getselectedTime());
        if (hour < 22) {
            pickTime(time, hour + 2, 0);
            assertEquals(hour + 2, cart.getselectedTime().getHour());
        }
    }

    @Test
    public void addressStepWantsAnAddressAndStoresAFirstOne() {
        Intent next = toFactor("09125550701");
        // Clearing the stored address and phone before the activity opens leaves the form's fields
        // empty.
        DataManager dm = MyApplication.getInstance().getmDataManager();
        dm.setCurentUserAddress("");
        dm.setCurentUserTell("");
        FactorActivity factor = open(FactorActivity.class, next);
        View form = factor.getSupportFragmentManager().findFragmentById(R.id.root_fram).getView();
        AppTestSupport.waitFor("the places", () -> ((Spinner) form.findViewById(R.id.spinner)).getSelectedItem() != null);
        tap(form.findViewById(R.id.btn_ok));
        assertEquals("آدرس را وارد کنید", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_address)).setText("شیراز، خیابان زند");
        ((EditText) form.findViewById(R.id.edt_tell)).setText("07133334444");
        // Filling the fields does not advance the step; the fragment changes only on OK.
        assertTrue(factor.getSupportFragmentManager().findFragmentById(R.id.root_fram) instanceof Fr_address);
        tap(form.findViewById(R.id.btn_ok));
        assertTrue(factor.getSupportFragmentManager().findFragmentById(R.id.root_fram) instanceof FactorFragment);
        // The address and phone entered on this first visit are saved back into the DataManager.
        assertEquals("شیراز، خیابان زند", dm.getCurentUserAddress());
        assertEquals("07133334444", dm.getCurentUserTell());
    }

    @Test
    public void invoiceCodeAppliesAndCancelsAndACashOrderOpensNoPayment() {
        FactorActivity factor = open(FactorActivity.class, toFactor("09125550801"));
        View invoice = toInvoice(factor);
        TextView apply = invoice.findViewById(R.id.btSetCode);
        EditText code = invoice.findViewById(R.id.etCode);
        // An empty code only toasts. NOPE is refused after a request, and the price stays at
        // 30,000.
        tap(apply);
        assertEquals("کد تخفیف را وارد کنید !", ShadowToast.getTextOfLatestToast());
        code.setText("NOPE");
        tap(apply);
        AppTestSupport.waitFor("the refusal", () -> "کد تخفیف معتبر نیست.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("30,000 تومان ", text(invoice, R.id.txt_finalprice));

        // OFF10 takes 3,000 off 30,000, leaving 27,000. The apply button's label then changes and
        // the code field is disabled.
        code.setText("OFF10");
        tap(apply);
        AppTestSupport.waitFor("the code", () -> text(invoice, R.id.txt_finalprice).equals("27,000 تومان "));
        assertEquals("3,000 تومان ", text(invoice, R.id.txt_off));
        assertEquals("انصراف", apply.getText().toString());
        assertFalse(code.isEnabled());
        // A second tap cancels the code: full price back, a zero discount, the field emptied and
        // enabled, and the label restored.
        tap(apply);
        assertEquals("30,000 تومان ", text(invoice, R.id.txt_finalprice));
        assertEquals("۰ تومان ", text(invoice, R.id.txt_off));
        assertEquals("", code.getText().toString());
        assertTrue(code.isEnabled());
        assertEquals("اعمال", apply.getText().toString());

        // A cash order after the cancel goes out with online 0, a JSON null code and the full
        // 30,000, and no payment screen is started.
        tap(invoice.findViewById(R.id.btn_offline_pay));
        tap(invoice.findViewById(R.id.btn_peyment));
        AppTestSupport.waitFor("the order", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish) != null);
        JsonObject order = BackendServer.order(BackendServer.lastOrderId());
        assertEquals("09125550801", order.get("customer").getAsString());
        assertEquals("0", order.get("online").getAsString());
        assertTrue(order.get("code").isJsonNull());
        assertEquals("30000", order.get("payments").getAsString());
        assertNull(shadowOf(factor).getNextStartedActivity());
    }

    @Test
    public void invoiceReportsAnOrderThatCannotBeSent() throws Exception {
        FactorActivity factor = open(FactorActivity.class, toFactor("09125550901"));
        View invoice = toInvoice(factor);
        // Stopping the backend makes the order request fail as a connection error. The finally
        // block restarts it on the same port so that later tests can reach it.
        int port = BackendServer.port();
        BackendServer.stop();
        try {
            tap(invoice.findViewById(R.id.btn_peyment));
            AppTestSupport.waitFor("the error", () -> factor.getString(R.string.base_error_connection).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BackendServer.start(port);
        }
        // A failed order leaves the cart untouched.
        assertFalse(cart.getAllCartList().isEmpty());
    }

    // ---- helpers ----

    /** Logged in, one service, tomorrow 10:30: what the time dialog's OK then opens. */
    private Intent toFactor(String mobile) {
        register(mobile);
        main = open(MainActivity.class, null);
        // A null intent opens the login screen directly, so MainActivity is already logged in when
        // the time dialog's OK runs, and OK starts FactorActivity rather than RegisterActivity.
        login(null, mobile);
        View time = openTimeDialog();
        pickDate(time, day(1));
        pickTime(time, 10, 30);
        tap(time.findViewById(R.id.btn_ok));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Waits for the places and confirms the address step as prefilled; returns the invoice. */
    private static View toInvoice(FactorActivity factor) {
        View form = factor.getSupportFragmentManager().findFragmentById(R.id.root_fram).getView();
        // The address step is prefilled from the profile that register set up, so once a place is
        // loaded, OK passes straight to the invoice.
        AppTestSupport.waitFor("the places", () -> ((Spinner) form.findViewById(R.id.spinner)).getSelectedItem() != null);
        tap(form.findViewById(R.id.btn_ok));
        return factor.getSupportFragmentManager().findFragmentById(R.id.root_fram).getView();
    }

    private View openTimeDialog() {
        DialogFragment sub = openCategory(0);
        tick(sub, 0);
        tap(sub.getDialog().findViewById(R.id.button));
        // The time dialog is looked up by tag in MainActivity's fragment manager, so main must
        // already be set, which openCategory ensures.
        return ((DialogFragment) fragment("SelectTime_Dialog")).getDialog().getWindow().getDecorView();
    }

    /** Persian date of today plus the given days, in Tehran. */
    private static PersianDate day(int days) {
        // Calendar arithmetic rolls over months and years, so offsets such as -366 and 366 give
        // valid dates.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"));
        c.add(Calendar.DAY_OF_MONTH, days);
        return DateConverter.civilToPersian(new CivilDate(c));
    }

    /** Sets the picker's wheels (day, month from 0, year) and presses OK. */
    private static void pickDate(View time, PersianDate date) {
        tap(time.findViewById(R.id.txt_date));
        // The picker dialog's view holds the wheels as direct children. Because the month wheel
        // counts from 0, Persian month 7 is set as 6.
        ViewGroup wheels = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((NumberPicker) wheels.getChildAt(2)).setValue(date.getYear());
        ((NumberPicker) wheels.getChildAt(1)).setValue(date.getMonth() - 1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(date.getDayOfMonth());
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickTime(View time, int hour, int minute) {
        tap(time.findViewById(R.id.txt_time));
        // Child 0 is the hour wheel, in 24-hour values, and child 1 is the minute wheel.
        ViewGroup wheels = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((NumberPicker) wheels.getChildAt(0)).setValue(hour);
        ((NumberPicker) wheels.getChildAt(1)).setValue(minute);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A new confirmed customer with an address and a phone on file; the app stays logged out. */
    private static void register(String mobile) {
        DataManager dm = MyApplication.getInstance().getmDataManager();
        RegisterRequest r = new RegisterRequest();
        r.setName("سارا");
        r.setFamily("کریمی");
        r.setMobile(mobile);
        r.setPassword(PASSWORD);
        r.setNational_id("0000000019");
        // Registration returns a token that authorizes the confirm and profile calls; the
        // confirmation code is read back from BackendServer.
        dm.setAccessToken(dm.doServerRegisterApiCall(r).blockingGet().getToken());
        dm.doServerConfirmApiCall(BackendServer.lastConfirmCode(mobile)).blockingGet();
        GetUserDetailResponse.User profile = new GetUserDetailResponse.User();
        profile.setAddress(ADDRESS);
        profile.setPhone(PHONE);
        dm.doServerUpdateProfile(profile).blockingGet();
        // Clearing the token leaves the app logged out, so every flow has to log in through the
        // login screen.
        dm.setAccessToken(null);
    }

    /** Logs in on the login screen the intent opens; returns the screen's result. */
    private Intent login(Intent intent, String mobile) {
        RegisterActivity screen = open(RegisterActivity.class, intent);
        ((EditText) screen.findViewById(R.id.edt_username)).setText(mobile);
        ((EditText) screen.findViewById(R.id.edt_password)).setText(PASSWORD);
        tap(screen.findViewById(R.id.btn_server_login));
        // The login screen finishes itself on success; its result intent is what MainActivity
        // expects back.
        AppTestSupport.waitFor("the login", screen::isFinishing);
        return shadowOf(screen).getResultIntent();
    }

    private static String ymd(PersianDate d) {
        return d.getYear() + "/" + d.getMonth() + "/" + d.getDayOfMonth();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Fragment fragment(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private DialogFragment openCategory(int position) {
        if (main == null) {
            main = open(MainActivity.class, null);
        }
        RecyclerView categories = main.findViewById(R.id.recycler_category);
        // Categories arrive asynchronously, so the row at the given position must be laid out
        // before it is tapped.
        AppTestSupport.waitFor("the categories", () -> categories.getAdapter() != null && categories.getChildCount() > position);
        tap(categories.getChildAt(position));
        return (DialogFragment) fragment("SubCategoryDialog");
    }

    private static void tick(DialogFragment sub, int row) {
        RecyclerView rows = sub.getDialog().findViewById(R.id.recycler);
        tap(rows.getChildAt(row).findViewById(R.id.chk_select));
    }

    /** Taps after the screens' one-second double-tap guard has passed. */
    private static void tap(View view) {
        // 1100 ms clears the one-second guard. performClick must report that a listener handled
        // the click, and the 100 ms afterwards lets posted work and toasts settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist when the activity is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        return c.get();
    }
}

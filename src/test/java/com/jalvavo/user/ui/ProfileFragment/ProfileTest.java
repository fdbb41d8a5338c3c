/*
 * Tests the profile screen and its two editors against the local backend. Each test registers and
 * confirms a user over OkHttp, logs in through RegisterActivity started from the drawer's login
 * item, hands the result back to main and selects profile on the bottom bar. Each editor is
 * checked field by field for its validation toast, then saved, and the saved values are compared
 * with both the app's DataManager and the server's user record. Taps go through click(), which
 * first moves the clock on by a second.
 */
package com.jalvavo.user.ui.ProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvavo.user.AppTestSupport;
import com.jalvavo.user.MyApplication;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.entity.date.Persian_Calender.PersianCalendar;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.ProfileFragment.EditAddress.EditAddressFragment;
import com.jalvavo.user.ui.ProfileFragment.EditProfile.EditProfileFragment;
import com.jalvavo.user.ui.RegisterUser.RegisterActivity;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

import backend.BackendServer;
import java.time.Duration;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile, edit profile, edit address: a logged-in user opens the profile from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Created in setUp and destroyed in tearDown for every test.
     */
    private ActivityController<MainActivity> main;
    /**
     * The app-wide data manager, read after a save to check the values stored on the device.
     */
    private DataManager data;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        // Robolectric keeps the app's static screens from test to test but restarts the clock, so
        // their last tap would lie in the future: fresh ones, as a new process has.
        MainActivity.profile = ProfileFragment.newInstance(true);
        MainActivity.editprofile = EditProfileFragment.newInstance(true);
        MainActivity.editaddress = EditAddressFragment.newInstance(true);
        // Main is built after the static screens are replaced, so the fragments it shows are these
        // fresh instances.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        data = MyApplication.getInstance().getmDataManager();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /** A confirmed user on the stand-in, logged in through the drawer's login screen, profile open. */
    private void logInAndOpenProfile(String mobile) throws Exception {
        // Registration includes national id, address and phone, so both editors have values to
        // prefill.
        OkHttpClient http = new OkHttpClient();
        String body = http.newCall(new Request.Builder().url("http://www.service.example/api/register")
                .post(new FormBody.Builder().add("name", "Nima").add("family", "Rad").add("mobile", mobile)
                        .add("password", "secret1").add("national_id", "0012345679").add("address", "Shiraz")
                        .add("phone", "07100000000").build()).build()).execute().body().string();
        // The register reply's token authorizes the confirm call that follows.
        String token = JsonParser.parseString(body).getAsJsonObject().get("token").getAsString();
        http.newCall(new Request.Builder().url("http://www.service.example/api/confirm").header("Authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("confirm_code", BackendServer.lastConfirmCode(mobile)).build()).build()).execute().close();

        MainActivity.nvView.getMenu().performIdentifierAction(R.id.nav_login, 0);
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        Activity reg = Robolectric.buildActivity(RegisterActivity.class, login).setup().get();
        ((EditText) reg.findViewById(R.id.edt_username)).setText(mobile);
        ((EditText) reg.findViewById(R.id.edt_password)).setText("secret1");
        reg.findViewById(R.id.btn_server_login).performClick();
        AppTestSupport.waitFor("login", reg::isFinishing);
        // Hands the login result to main as onActivityResult would, so main switches to its
        // logged-in state.
        shadowOf(main.get()).receiveResult(login, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());

        ((BottomNavigationView) main.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_item_profile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(MainActivity.profile.isVisible());
    }

    /**
     * Profile shows the full name and opens edit profile prefilled; back must remove the editor,
     * not just hide it, before the address editor is opened.
     */
    @Test
    public void profile_showsTheNameAndOpensBothEditors() throws Exception {
        logInAndOpenProfile("09126062001");
        assertEquals("Nima Rad", text(MainActivity.profile, R.id.txt_name));

        click(MainActivity.profile, R.id.txt_editprofile);
        assertTrue(MainActivity.editprofile.isVisible());
        assertEquals("Nima", text(MainActivity.editprofile, R.id.edt_name));
        main.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!MainActivity.editprofile.isAdded() && MainActivity.profile.isVisible());

        click(MainActivity.profile, R.id.txt_editaddress);
        assertTrue(MainActivity.editaddress.isVisible());
    }

    /**
     * Invalid values are tried one at a time in the order the editor checks its fields, so each
     * toast names that field, and each is corrected before the next is tried.
     */
    @Test
    public void editProfile_checksTheFormPicksABirthdayAndSaves() throws Exception {
        logInAndOpenProfile("09126062002");
        click(MainActivity.profile, R.id.txt_editprofile);
        Fragment edit = MainActivity.editprofile;
        assertEquals("Rad", text(edit, R.id.edt_family));
        assertEquals("09126062002", text(edit, R.id.edt_mobile));
        assertEquals("0012345679", text(edit, R.id.edt_nationalcode));

        type(edit, R.id.edt_name, "");
        expectError(edit, R.string.str_input_name);
        type(edit, R.id.edt_name, "Neda");
        type(edit, R.id.edt_family, "");
        expectError(edit, R.string.str_input_family);
        type(edit, R.id.edt_family, "Sadeghi");
        type(edit, R.id.edt_mobile, "");
        expectError(edit, R.string.str_input_mobile);
        // A mobile that is too short is refused with a different message from an empty one.
        type(edit, R.id.edt_mobile, "0912222");
        expectError(edit, R.string.str_input_no_correct_phonenumber);
        type(edit, R.id.edt_mobile, "09126062003");
        // The first national code is refused and the next one accepted by the editor's check.
        type(edit, R.id.edt_nationalcode, "0012345678");
        expectError(edit, R.string.str_input_no_correct_codemelli);
        type(edit, R.id.edt_nationalcode, "0000000019");

        // The date field first opens a year dialog; a low year and the year after the current
        // Persian year are both refused, and the dialog stays open.
        click(edit, R.id.txt_date);
        Dialog year = ShadowDialog.getLatestDialog();
        for (String refused : new String[]{"1319", String.valueOf(new PersianCalendar().getPersianYear() + 1)}) {
            ((EditText) year.findViewById(R.id.edt_year)).setText(refused);
            year.findViewById(R.id.btn_ok).performClick();
            assertEquals("سال انتخابی نامعتبر است.", ShadowToast.getTextOfLatestToast());
            assertTrue(year.isShowing());
        }
        ((EditText) year.findViewById(R.id.edt_year)).setText("1365");
        year.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A valid year closes the dialog and shows the date picker as a platform fragment tagged
        // DatePickerDialog, hence getFragmentManager rather than the support manager.
        assertTrue(!year.isShowing() && main.get().getFragmentManager().findFragmentByTag("DatePickerDialog") instanceof DatePickerDialog);
        // Confirming the picker writes a date into the field that starts with the chosen year.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String birthday = text(edit, R.id.txt_date);
        assertTrue(birthday, birthday.startsWith("1365/"));

        click(edit, R.id.btn_ok);
        // The save runs off the main thread, and the editor is removed once it succeeds.
        AppTestSupport.waitFor("the save", () -> !MainActivity.editprofile.isAdded());
        assertEquals(main.get().getString(R.string.str_editsuccess), ShadowToast.getTextOfLatestToast());
        assertEquals("Neda", data.getCurentName());
        assertEquals("09126062003", data.getCurentUserPhoneNumber());
        assertEquals(birthday, data.getCurentUserBirthDay());
        JsonObject user = serverUser();
        assertEquals("Sadeghi", user.get("family").getAsString());
        assertEquals("0000000019", user.get("national_id").getAsString());
        assertEquals(birthday, user.get("birthday").getAsString());
    }

    /**
     * The address editor prefills address and phone from registration, refuses each empty field,
     * saves both values and leaves other fields of the user untouched.
     */
    @Test
    public void editAddress_checksTheFormAndSaves() throws Exception {
        logInAndOpenProfile("09126062004");
        click(MainActivity.profile, R.id.txt_editaddress);
        Fragment edit = MainActivity.editaddress;
        assertEquals("Shiraz", text(edit, R.id.edt_address));
        assertEquals("07100000000", text(edit, R.id.edt_tell));

        type(edit, R.id.edt_address, "");
        expectError(edit, R.string.str_input_address);
        type(edit, R.id.edt_address, "Tabriz, Imam St.");
        type(edit, R.id.edt_tell, "");
        // An empty phone brings up the same resource message as an empty mobile on the other
        // editor.
        expectError(edit, R.string.str_input_mobile);
        type(edit, R.id.edt_tell, "04100000000");

        click(edit, R.id.btn_ok);
        AppTestSupport.waitFor("the save", () -> !MainActivity.editaddress.isAdded());
        assertEquals("Tabriz, Imam St.", data.getCurentUserAddress());
        assertEquals("04100000000", data.getCurentUserTell());
        JsonObject user = serverUser();
        assertEquals("Tabriz, Imam St.", user.get("address").getAsString());
        assertEquals("04100000000", user.get("phone").getAsString());
        // Saving the address must not change the name held by the server.
        assertEquals("Nima", user.get("name").getAsString());
    }

    /**
     * Posts an empty form with the token stored in DataManager and returns the reply's data
     * object.
     */
    private JsonObject serverUser() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url("http://www.service.example/api/user")
                .header("Authorization", "Bearer " + data.getAccessToken()).post(new FormBody.Builder().build()).build())
                .execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    private static void type(Fragment screen, int id, String text) {
        ((EditText) screen.getView().findViewById(id)).setText(text);
    }

    /** Taps as a user does: the screens ignore a second tap within a second. */
    private static void click(Fragment screen, int id) {
        // Moving the clock on a second puts this tap outside the window of the previous one; the
        // idle afterwards runs the work the tap posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void expectError(Fragment screen, int message) {
        // Only the latest toast is compared, so each call must be the one that produced it.
        click(screen, R.id.btn_ok);
        assertEquals(main.get().getString(message), ShadowToast.getTextOfLatestToast());
    }
}

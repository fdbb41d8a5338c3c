/*
 * Tests RegisterActivity as the drawer's login item starts it. setUp builds main, takes the
 * started intent and builds RegisterActivity from it, which must begin on the login fragment. The
 * tests cover a login that finishes with an "ok" result, the wrong-password and forgotten-password
 * messages, the register form's checks and a registration leading to verification, verification
 * after an unconfirmed login, the register form hosted inside main, and the connection message
 * when the backend stops mid-flow. The view helpers search whichever fragment currently fills
 * root_fram, so they follow the screen as it changes.
 */
package com.jalvavo.user.ui.RegisterUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvavo.user.AppTestSupport;
import com.jalvavo.user.MyApplication;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.RegisterRequest;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.RegisterUser.LoginFragment.LoginFragment;
import com.jalvavo.user.ui.RegisterUser.RegisterFragment.RegisterFragment;
import com.jalvavo.user.ui.RegisterUser.VerificationFragment.VerificationFragment;
import com.jalvavo.user.utils.rx.AppSchedulerProvider;

import backend.BackendServer;
import io.reactivex.disposables.CompositeDisposable;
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
import org.robolectric.shadows.ShadowToast;

/** Log in, register, verify: RegisterActivity as MainActivity's drawer opens it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterUserTest {

    /**
     * Built fresh in setUp; its static nvView is where login changes to the header and menu show
     * up.
     */
    private ActivityController<MainActivity> main;
    /**
     * The login activity every test drives; its fragment container holds the current screen.
     */
    private RegisterActivity reg;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.nvView.getMenu().performIdentifierAction(R.id.nav_login, 0);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        reg = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        assertTrue(screen() instanceof LoginFragment);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /**
     * These credentials are accepted by the backend without being registered in this test; login
     * must store server mode and the user's details, and update main's header and menu at once.
     */
    @Test
    public void login_storesTheUserAndReturnsOk() {
        type(R.id.edt_username, "09120000000");
        type(R.id.edt_password, "123456");
        click(R.id.btn_server_login);
        AppTestSupport.waitFor("login", reg::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        assertEquals("ok", shadowOf(reg).getResultIntent().getStringExtra("login"));
        DataManager data = MyApplication.getInstance().getmDataManager();
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER.getType(), data.getCurrentUserLoggedInMode());
        assertEquals("کاربر", data.getCurentName());
        assertEquals("0000000019", data.getCurentUserNational_Id());
        assertEquals("کاربر نمونه", ((TextView) MainActivity.nvView.getHeaderView(0)).getText().toString());
        assertFalse(MainActivity.nvView.getMenu().findItem(R.id.nav_login).isVisible());
    }

    /**
     * A wrong password and a mobile the server doesn't know bring up server messages; an empty
     * mobile is refused at once without waiting; a registered mobile gets a new password that the
     * backend records, and the activity stays open throughout.
     */
    @Test
    public void login_wrongPasswordAndForgotPassword_showMessages() {
        type(R.id.edt_username, "09120000000");
        type(R.id.edt_password, "000000");
        click(R.id.btn_server_login);
        waitForToast("اطلاعات کاربری صحیح نمیباشد.");

        type(R.id.edt_username, "");
        click(R.id.txt_forget);
        // Read right after the click without waiting, so this check happens before any server
        // reply.
        assertEquals("لطفا شماره موبایل را وارد کنید.", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_username, "09126061000");
        click(R.id.txt_forget);
        waitForToast("کاربری با این شماره موبایل ثبت نشده است.");
        String mobile = registerOnServer("09126061001");
        type(R.id.edt_username, mobile);
        click(R.id.txt_forget);
        waitForToast("رمز عبور جدید برای شما پیامک شد.");
        assertNotNull(BackendServer.lastResetPassword(mobile));
        assertFalse(reg.isFinishing());
    }

    /**
     * The form checks password match first, then name, family, mobile, empty password and national
     * code; each expectError fixes only the field just reported.
     */
    @Test
    public void register_checksTheFormThenRegistersAndOpensVerification() {
        click(R.id.btn_register);
        AppTestSupport.waitFor("the register screen", () -> screen() instanceof RegisterFragment);
        type(R.id.edt_pass, "secret1");
        type(R.id.edt_repeatthepassword, "secret2");
        expectError(R.string.str_input_repeatthepassword_isnotequal);
        type(R.id.edt_repeatthepassword, "secret1");
        expectError(R.string.str_input_name);
        type(R.id.edt_name, "Sara");
        expectError(R.string.str_input_family);
        type(R.id.edt_family, "Karimi");
        expectError(R.string.str_input_mobile);
        type(R.id.edt_mobile, "09126061002");
        // Two equal but empty passwords pass the match check yet are refused as empty.
        type(R.id.edt_pass, "");
        type(R.id.edt_repeatthepassword, "");
        expectError(R.string.str_input_repeatthepassword);
        type(R.id.edt_pass, "secret1");
        type(R.id.edt_repeatthepassword, "secret1");
        type(R.id.edt_codemelli, "0000000018");
        expectError(R.string.str_input_no_correct_codemelli);

        type(R.id.edt_codemelli, "0000000019");
        // A mobile that is already registered and a short one are refused with messages that are
        // awaited rather than read at once.
        type(R.id.edt_mobile, "09120000000");
        click(R.id.btn_register);
        waitForToast("این شماره قبلا ثبت شده است لطفا از قسمت ورود استفاده کنید");
        type(R.id.edt_mobile, "0912");
        click(R.id.btn_register);
        waitForToast("شماره موبایل صحیح نیست.");

        type(R.id.edt_mobile, "09126061002");
        click(R.id.btn_register);
        AppTestSupport.waitFor("the verification screen", () -> screen() instanceof VerificationFragment);
        assertEquals("ثبت نام انجام شد", ShadowToast.getTextOfLatestToast());
        assertNotNull(BackendServer.lastConfirmCode("09126061002"));
        // A successful registration leaves a confirm code on the backend and an access token
        // stored in the app.
        assertNotNull(MyApplication.getInstance().getmDataManager().getAccessToken());
    }

    /**
     * A login by an unconfirmed user leads to verification without logging in; the verification
     * screen reuses the same view ids for the code field and confirm button. An empty code is
     * refused at once, a wrong one by the server, a resend succeeds, and the right code finishes
     * with "ok" and logs the user in.
     */
    @Test
    public void unconfirmedLogin_verifiesTheMobileAndReturnsOk() {
        String mobile = registerOnServer("09126061003");
        type(R.id.edt_username, mobile);
        type(R.id.edt_password, "secret1");
        click(R.id.btn_server_login);
        AppTestSupport.waitFor("the verification screen", () -> screen() instanceof VerificationFragment);
        DataManager data = MyApplication.getInstance().getmDataManager();
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), data.getCurrentUserLoggedInMode());

        click(R.id.btn_server_login);
        assertEquals("کد تایید را وارد کنید", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_username, "1");
        click(R.id.btn_server_login);
        waitForToast("کد تایید معتبر نیست.");
        click(R.id.txt_again);
        waitForToast("کد تایید مجددا برای شما ارسال گردید!");
        type(R.id.edt_username, BackendServer.lastConfirmCode(mobile));
        click(R.id.btn_server_login);
        AppTestSupport.waitFor("login", reg::isFinishing);

        assertEquals("ok", shadowOf(reg).getResultIntent().getStringExtra("login"));
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER.getType(), data.getCurrentUserLoggedInMode());
        assertEquals("Nima", data.getCurentName());
        // A newly confirmed user starts with a wallet of 0.
        assertEquals("0", data.getCurentUserWallet());
        assertEquals("Nima Rad", ((TextView) MainActivity.nvView.getHeaderView(0)).getText().toString());
        assertFalse(MainActivity.nvView.getMenu().findItem(R.id.nav_login).isVisible());
    }

    /**
     * A RegisterFragment created with true and hosted in main's cl_root_view must put verification
     * in that same container rather than in RegisterActivity.
     */
    @Test
    public void register_fromTheMainScreen_opensVerificationInItsContainer() {
        RegisterFragment form = RegisterFragment.newInstance(true);
        try {
            main.get().getSupportFragmentManager().beginTransaction().add(R.id.cl_root_view, form).commitNow();
            int[] ids = {R.id.edt_name, R.id.edt_family, R.id.edt_mobile, R.id.edt_codemelli, R.id.edt_pass,
                    R.id.edt_repeatthepassword};
            String[] texts = {"Sara", "Karimi", "09126061004", "0000000019", "secret1", "secret1"};
            for (int i = 0; i < ids.length; i++) {
                ((EditText) form.getView().findViewById(ids[i])).setText(texts[i]);
            }
            form.getView().findViewById(R.id.btn_register).performClick();
            AppTestSupport.waitFor("the verification screen", () -> main.get().getSupportFragmentManager()
                    .findFragmentById(R.id.cl_root_view) instanceof VerificationFragment);
        } finally {
            // Resets the static flag to false whatever the test left it as, so later tests see it
            // false.
            RegisterFragment.main = false;
        }
    }

    /** The backend stand-in stops while a step runs: each call that then fails says so. */
    @Test
    public void connectionLost_loginRegisterAndVerifyShowTheConnectionMessage() throws Exception {
        // The port is kept so the backend restarts where the app's requests go.
        int port = BackendServer.port();
        try {
            type(R.id.edt_username, "09120000000");
            type(R.id.edt_password, "123456");
            // The first click's call gets its answer before the backend stops, so the call that
            // follows it fails; by the second click the backend is already down and its own call
            // fails.
            clickThenLoseTheConnection(R.id.btn_server_login);
            clickThenLoseTheConnection(R.id.btn_server_login);
            // A presenter built by hand and attached to the activity sends an empty register
            // request while the backend is down, which reaches the network without going through
            // the form's checks.
            RegisterUserActivityPresenter<RegisterUserActivityMvpView> presenter = new RegisterUserActivityPresenter<>(
                    MyApplication.getInstance().getmDataManager(), new AppSchedulerProvider(), new CompositeDisposable());
            presenter.onAttach(reg);
            // Cleared so the wait can't match the toast left by the login step.
            ShadowToast.reset();
            presenter.onRegister(new RegisterRequest());
            waitForToast(reg.getString(R.string.base_error_connection));

            // Restarted so the verification part of the flow can reach the server again.
            BackendServer.start(port);
            String mobile = registerOnServer("09126061005");
            type(R.id.edt_username, mobile);
            type(R.id.edt_password, "secret1");
            click(R.id.btn_server_login);
            AppTestSupport.waitFor("the verification screen", () -> screen() instanceof VerificationFragment);
            type(R.id.edt_username, BackendServer.lastConfirmCode(mobile));
            clickThenLoseTheConnection(R.id.btn_server_login);
            clickThenLoseTheConnection(R.id.btn_server_login);
            // The failed confirmations must leave the activity open.
            assertFalse(reg.isFinishing());
        } finally {
            // Restarting in finally leaves a backend for later tests even when this one fails.
            BackendServer.start(port);
        }
    }

    /**
     * Clicks, stops the backend once the click's call has its answer (so the call that follows it
     * fails, or the click's own call if the backend was already stopped), and expects the message.
     */
    private void clickThenLoseTheConnection(int button) throws InterruptedException {
        // Idling first and clearing toasts keeps earlier work and messages from counting as this
        // click's.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        click(button);
        // Waits up to 750 × 20 ms = 15 s while the main looper has nothing queued; the first task
        // posted back, the call's answer, ends the wait, and only then is the backend stopped.
        for (int i = 0; i < 750 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        BackendServer.stop();
        waitForToast(reg.getString(R.string.base_error_connection));
    }

    /** Registers an unconfirmed user (password secret1) with the stand-in, as another phone would. */
    static String registerOnServer(String mobile) {
        // An IOException is rethrown as AssertionError, so tests without a throws clause can call
        // this.
        try {
            new OkHttpClient().newCall(new Request.Builder().url("http://www.service.example/api/register")
                    .post(new FormBody.Builder().add("name", "Nima").add("family", "Rad").add("mobile", mobile)
                            .add("password", "secret1").build()).build()).execute().close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return mobile;
    }

    /**
     * Every view helper goes through this, so views are looked up in the screen currently in
     * root_fram.
     */
    private Fragment screen() {
        return reg.getSupportFragmentManager().findFragmentById(R.id.root_fram);
    }

    private View view(int id) {
        return screen().getView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
    }

    /**
     * Submits through the register button and reads the latest toast at once, so it suits checks
     * that need no server reply.
     */
    private void expectError(int message) {
        click(R.id.btn_register);
        assertEquals(reg.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private static void waitForToast(String text) {
        // Polls until the latest toast equals the text, for messages that follow a reply from
        // another thread.
        AppTestSupport.waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}

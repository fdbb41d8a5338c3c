/*
 * Exercises the app's DataManager against BackendServer, calling blockingGet on each Rx single.
 * The tests cover registration, confirmation and login, saving, listing and cancelling an order,
 * discount codes, and the error for a call without a token. Authorization comes from the access
 * token stored in the manager: login stores it and setUserAsLoggedOut clears it, so calls must
 * follow that order. setUp leaves plain HTTP with no usable route.
 */
package com.jalvavo.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.androidnetworking.error.ANError;
import com.jalvavo.user.AppTestSupport;
import com.jalvavo.user.MyApplication;
import com.jalvavo.user.data.network.model.CodeResponse;
import com.jalvavo.user.data.network.model.CommonResponse;
import com.jalvavo.user.data.network.model.LoginRequest;
import com.jalvavo.user.data.network.model.OrderDetailsResponse;
import com.jalvavo.user.data.network.model.RegisterRequest;
import com.jalvavo.user.data.network.model.RegisterResponse;
import com.jalvavo.user.data.network.model.SendOrderRequest;
import com.jalvavo.user.entity.date.Persian_Calender.PersianCalendar;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The data layer as the app builds it (AppDataManager, AppApiHelper, the networking stand-in) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * The application's own manager, so the stored token is state shared by every call in a test.
     */
    private DataManager manager;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        // No plain-HTTP route to the stand-in: every call here must go over TLS (https.proxyPort).
        System.setProperty("http.proxyPort", "1");
        manager = MyApplication.getInstance().getmDataManager();
    }

    /**
     * blockingGet waits for the response and rethrows its failure, so a refused login fails the
     * test at once. The returned token is stored for the calls that follow.
     */
    private void login(String mobile, String password) {
        manager.setAccessToken(manager.doServerLoginApiCall(
                new LoginRequest.ServerLoginRequest(mobile, password)).blockingGet().getToken());
    }

    @Test
    public void registerConfirmLoginAndReadTheUser() {
        RegisterRequest request = new RegisterRequest();
        request.setName("Ali");
        request.setFamily("Rezaei");
        request.setMobile("09121110001");
        request.setPassword("secret1");
        request.setNational_id("0499370899");
        request.setType("1");
        // The test expects status "0" for a new mobile. The returned token is stored because the
        // confirm call needs it.
        RegisterResponse registered = manager.doServerRegisterApiCall(request).blockingGet();
        assertEquals("0", registered.getStatus());
        manager.setAccessToken(registered.getToken());
        // lastConfirmCode reads the code that BackendServer recorded for this mobile, so the test
        // can confirm without it being delivered.
        assertEquals("true", manager.doServerConfirmApiCall(BackendServer.lastConfirmCode("09121110001")).blockingGet().getSuccess());

        // Dropping the token first shows that the login call, not the registration token,
        // authenticates the details request.
        manager.setUserAsLoggedOut();
        login("09121110001", "secret1");
        assertEquals("09121110001", manager.doServerGetUserDetailsApiCall().blockingGet().getData().getMobile());
    }

    @Test
    public void anOrderIsSavedListedAndCancelled() {
        login("09120000000", "123456");
        // A date two days ahead in the Persian calendar, written as day/month/year.
        PersianCalendar day = new PersianCalendar();
        day.add(Calendar.DAY_OF_MONTH, 2);
        SendOrderRequest order = new SendOrderRequest();
        order.setDate(day.getPersianDay() + "/" + day.getPersianMonth() + "/" + day.getPersianYear());
        order.setTime("10:00");
        order.setAddress("Street 1");
        order.setPhone("02122223333");
        order.setOnline("0");
        order.setPlace_id("21");
        order.setItems(Collections.singletonList(new SendOrderRequest.Item("101", "2")));
        // The server's message is used as the assertion message, so a refused order shows its
        // reason.
        CommonResponse saved = manager.doServerSaveOrder(order).blockingGet();
        assertEquals(saved.getMessage(), "true", saved.getSuccess());

        boolean listed = false;
        // The order counts as listed if any returned id equals the saved order's id.
        for (OrderDetailsResponse.Result r : manager.doServerGetOrderList("1").blockingGet().getData()) {
            listed |= r.getId().equals(saved.getOrder_id());
        }
        assertTrue(listed);
        assertEquals("true", manager.doServerCancelApiCall(saved.getOrder_id()).blockingGet().getSuccess());
    }

    @Test
    public void aKnownCodeLowersThePriceAndAnUnknownOneIsRefused() {
        login("09120000000", "123456");
        // A known code applied to 100000 returns 90000 as the new price.
        CodeResponse known = manager.setCode("OFF10", "100000").blockingGet();
        assertEquals("90000", known.getPrice());
        // An unknown code comes back as a normal response with success "false" and a message, not
        // as an error.
        CodeResponse unknown = manager.setCode("NOPE", "100000").blockingGet();
        assertEquals("false", unknown.getSuccess());
        assertNotNull(unknown.getMessage());
    }

    @Test
    public void aCallWithoutATokenIsAnError401WithItsBody() {
        // With no token, the Rx error reaches blockingGet wrapped in a RuntimeException whose
        // cause is the ANError. fail() throws AssertionError, which is not a RuntimeException, so
        // the catch below does not swallow it.
        manager.setUserAsLoggedOut();
        try {
            manager.doServerGetUserDetailsApiCall().blockingGet();
            fail();
        } catch (RuntimeException e) {
            ANError error = (ANError) e.getCause();
            assertEquals(401, error.getErrorCode());
            assertTrue(error.getErrorBody().contains("Unauthenticated."));
        }
    }
}

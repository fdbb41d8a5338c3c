/*
 * Checks how BasePresenter.handleApiError sends each kind of ANError to the view: a lost
 * connection, a JSON body with a message, a 401, and a body that is not JSON. Each test builds an
 * error with error(code, body, detail) and passes it to a presenter that setUp has attached to a
 * recording view. It then reads the fields the view set and the DataManager method names that the
 * proxy collected. JUnit makes a new test instance per test, so the view, the call list and the
 * presenter start fresh every time.
 */
package com.jalvavo.user.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.error.ANError;
import com.google.android.material.navigation.NavigationView;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * BasePresenter.handleApiError, one test per kind of failure. Plain JUnit: the view is a recording
 * fake and the DataManager a proxy that records the names of the methods called on it.
 */
public class BasePresenterTest {

    /**
     * Names of the DataManager methods called through the proxy, in call order. Duplicates are
     * kept, so tests only check containment or emptiness.
     */
    private final List<String> dataManagerCalls = new ArrayList<>();
    private FakeView view;
    private BasePresenter<MvpView> presenter;

    @Before
    public void setUp() {
        // A dynamic proxy implements every DataManager method without a real data layer. Each call
        // is logged by name and returns null, so a called method with a primitive return type
        // would raise NullPointerException on unboxing.
        DataManager dataManager = (DataManager) Proxy.newProxyInstance(
                DataManager.class.getClassLoader(), new Class<?>[]{DataManager.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        dataManagerCalls.add(method.getName());
                        return null;
                    }
                });
        view = new FakeView();
        // onAttach supplies the view that handleApiError reports to, so it has to run before any
        // test calls the handler.
        presenter = new BasePresenter<MvpView>(dataManager, null, new CompositeDisposable());
        presenter.onAttach(view);
    }

    /**
     * Fills in the three fields that handleApiError's outcome depends on here: the status code,
     * the raw body and the error detail. No test asserts on the constructor's message.
     */
    private static ANError error(int code, String body, String detail) {
        ANError error = new ANError("request failed");
        error.setErrorCode(code);
        error.setErrorBody(body);
        error.setErrorDetail(detail);
        return error;
    }

    @Test
    public void noConnection_asksToCheckTheConnection() {
        // Status 0, a null body and the connectionError detail: the view gets only the connection
        // string resource, and the DataManager is never touched.
        presenter.handleApiError(error(0, null, "connectionError"));

        assertEquals(R.string.base_error_connection, view.errorResId);
        assertNull(view.errorMessage);
        assertFalse(view.tokenExpired);
        assertTrue(dataManagerCalls.isEmpty());
    }

    @Test
    public void bodyWithMessage_showsTheServerMessage() {
        // A JSON body with a message field: the text reaches onError(String) word for word.
        // onError(int) is never called, so errorResId stays at its default 0.
        presenter.handleApiError(error(422, "{\"message\":\"This mobile number is already registered.\"}",
                "responseFromServerError"));

        assertEquals("This mobile number is already registered.", view.errorMessage);
        assertEquals(0, view.errorResId);
        assertFalse(view.tokenExpired);
    }

    @Test
    public void unauthorized_logsOutAndOpensLogin() {
        // A 401 takes precedence over the body's message: the user is marked logged out through
        // the DataManager, the view opens its token-expired screen, and no message is shown.
        presenter.handleApiError(error(401, "{\"message\":\"Unauthenticated.\"}", "responseFromServerError"));

        assertTrue(dataManagerCalls.contains("setUserAsLoggedOut"));
        assertTrue(view.tokenExpired);
        assertNull(view.errorMessage);
    }

    @Test
    public void unparsableBody_showsTheDefaultMessage() {
        // An HTML body cannot be read as JSON, so the handler falls back to the default error
        // string resource.
        presenter.handleApiError(error(500, "<html><body>Server Error</body></html>", "responseFromServerError"));

        assertEquals(R.string.base_error_default, view.errorResId);
        assertNull(view.errorMessage);
        assertFalse(view.tokenExpired);
    }

    /**
     * Records what handleApiError asks of the view; the other MvpView methods do nothing.
     */
    private static class FakeView implements MvpView {

        /**
         * These keep their Java defaults (0, null, false) until the matching callback runs, which
         * is what the negative assertions rely on.
         */
        int errorResId;
        String errorMessage;
        boolean tokenExpired;

        @Override
        public void onGetDataManger(DataManager dataManager) {
        }

        @Override
        public void openActivityOnTokenExpire() {
            tokenExpired = true;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onError(int resId) {
            errorResId = resId;
        }

        @Override
        public void onError(String message) {
            errorMessage = message;
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void showMessage(int resId) {
        }

        @Override
        public boolean isNetworkConnected() {
            return true;
        }

        @Override
        public void hideKeyboard() {
        }

        @Override
        public void onExit() {
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onShowRefreshDialog() {
        }

        @Override
        public void onSetToolbar(Toolbar toolbar, String s) {
        }

        @Override
        public void onRefreshNav(NavigationView navigationView, BasePresenter basePresenter) {
        }

        @Override
        public void onRefreshUserData(GetUserDetailResponse r) {
        }
    }
}

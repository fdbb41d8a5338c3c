/*
 * Drives the reservation screen: it loads an order list by type, cancels an order by id, and
 * repeats an order at a given date and time. Each action is one DataManager call run on the io
 * scheduler and observed on the ui scheduler, and its subscription is kept in the
 * CompositeDisposable held by BasePresenter. Every action shows loading first and reports through
 * ReservationMvpView callbacks. A result or message equal to "Unauthenticated." sends the view to
 * openActivityOnTokenExpire. An HTTP 401 failure has its error body parsed as the same response
 * type and handled like a normal reply, while other ANError failures go to handleApiError.
 */
package com.jalvavo.user.ui.ReservesionFagment;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.CommonResponse;
import com.jalvavo.user.data.network.model.OrderDetailsResponse;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * V is bound to ReservationMvpView so that onShowReserves, onCancelSuccess, onCancelFailed and
 * onReturnSuccess can be called on getMvpView().
 */
public class ReservationPresenter<V extends ReservationMvpView> extends BasePresenter<V> implements
        ReservationMvpPresenter<V> {

    private static final String TAG = "FeedPresenter";

    /**
     * The three collaborators go straight to BasePresenter, and the methods below reach them
     * through getDataManager, getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    public ReservationPresenter(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {

        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Loading is shown before any attachment check, so a view must already be attached when this
     * is called.
     */
    @Override
    public void onViewInitialized(String type) {
        getMvpView().showLoading();
        // subscribeOn(io) runs the request off the main thread, and observeOn(ui) delivers both
        // consumers on the ui scheduler so they can touch the view.
        getCompositeDisposable().add(getDataManager().doServerGetOrderList(type)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OrderDetailsResponse>() {
                               @Override
                               public void accept(OrderDetailsResponse response) throws Exception {
                                   // A null response, or one with null data, shows nothing and
                                   // goes straight to hideLoading, leaving the list on screen
                                   // untouched.
                                   if (response != null && response.getData() != null) {
                                       try {
                                           // getResult() is compared directly, so a null result
                                           // throws NullPointerException and the catch shows the
                                           // orders instead. For example, a null result with two
                                           // orders in data still passes both orders to
                                           // onShowReserves.
                                           if (response.getResult().equals("Unauthenticated.")) {
                                               // Token expiry takes precedence, so the list is not
                                               // updated when the result is "Unauthenticated.".
                                               getMvpView().openActivityOnTokenExpire();
                                           } else {
                                               getMvpView().onShowReserves(response.getData());
                                           }
                                       } catch (Exception e) {
                                           getMvpView().onShowReserves(response.getData());
                                       }
                                   }
                                   // Runs after every normal reply, including a null response or
                                   // null data.
                                   getMvpView().hideLoading();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // If the view has been detached, the error is dropped without
                                // touching the view.
                                if (!isViewAttached()) {
                                    return;
                                }

                                // Loading is hidden before the error type is examined, so it also
                                // happens for throwables that are not ANError, which get no other
                                // handling.
                                getMvpView().hideLoading();

                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    // A 401 body is parsed here as an order response; only one
                                    // without orders goes through the generic error handling.
                                    if (anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                        try {
                                            Gson gson = new Gson();
                                            // Wrapping the body in JSONObject makes any body that
                                            // is not a single JSON object, such as plain text or
                                            // an array, fail before Gson sees it.
                                            String json = new JSONObject(anError.getErrorBody()).toString();
                                            // The body is mapped onto OrderDetailsResponse, the
                                            // type the normal reply uses, so the checks below
                                            // mirror the ones above.
                                            OrderDetailsResponse data = gson.fromJson(json, OrderDetailsResponse.class);
                                            if (data != null && data.getData() != null) {
                                                try {
                                                    // As above, a null result throws, and the inner
                                                    // catch shows the orders instead.
                                                    if (data.getResult().equals("Unauthenticated.")) {
                                                        getMvpView().openActivityOnTokenExpire();
                                                    } else {
                                                        getMvpView().onShowReserves(data.getData());
                                                    }
                                                } catch (Exception e) {
                                                    getMvpView().onShowReserves(data.getData());
                                                }
                                                // A 401 whose body carries orders stops here. A
                                                // body without them, or one that fails to parse,
                                                // goes on to handleApiError.
                                                return;
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                    // Reached for errors other than 401, and for 401 bodies
                                    // without orders or that failed to parse.
                                    handleApiError(anError);
                                }
                            }
                        }));

    }

    /**
     * Cancels the order with the given id. The success field is a string compared case-sensitively
     * with "true" and not parsed as a boolean, so "TRUE" or "1" take the failure branch.
     */
    @Override
    public void onCancel(String id) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().doServerCancelApiCall(id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CommonResponse>() {
                               @Override
                               public void accept(CommonResponse response) throws Exception {
                                   if (response != null) {

                                       // The success flag decides, as on the 401 path. A null flag
                                       // or message throws, and RxJava passes that exception to the
                                       // error consumer below.
                                       if (response.getSuccess().equals("true")) {

                                           // The server's message is handed to the view unchanged.
                                           getMvpView().onCancelSuccess(response.getMessage());

                                       } else {

                                           // Only a failure whose message is exactly
                                           // "Unauthenticated." counts as an expired token; any
                                           // other failure message goes to onCancelFailed.
                                           if (response.getMessage().equals("Unauthenticated.")) {
                                               getMvpView().openActivityOnTokenExpire();

                                           } else {

                                               getMvpView().onCancelFailed(response.getMessage());
                                           }

                                       }
                                   }
                                   // Skipped when a null flag or message throws above; in that
                                   // case the error consumer hides loading, provided the view is
                                   // still attached.
                                   getMvpView().hideLoading();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }

                                getMvpView().hideLoading();

                                // Throwables other than ANError, including a NullPointerException
                                // thrown by the consumer above, stop here once loading is hidden.
                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    if (anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                        try {
                                            Gson gson = new Gson();
                                            String json = new JSONObject(anError.getErrorBody()).toString();
                                            // The 401 body is read as a CommonResponse and goes
                                            // through the same success, token and failure branches
                                            // as a normal reply.
                                            CommonResponse data = gson.fromJson(json, CommonResponse.class);
                                            if (data != null) {

                                                if (data.getSuccess().equals("true")) {

                                                    getMvpView().onCancelSuccess(data.getMessage());

                                                } else {

                                                    if (data.getMessage().equals("Unauthenticated.")) {
                                                        getMvpView().openActivityOnTokenExpire();

                                                    } else {

                                                        getMvpView().onCancelFailed(data.getMessage());
                                                    }

                                                }
                                            }
                                            // Unlike onViewInitialized, this return is reached
                                            // whenever parsing succeeds, even when Gson yields
                                            // null, so a parsed 401 never reaches handleApiError.
                                            // Only an exception thrown in this block, such as a
                                            // parse error or a null success flag, falls through.
                                            return;
                                        } catch (Exception e) {

                                        }
                                    }
                                    handleApiError(anError);
                                }
                            }
                        }));

    }

    /**
     * Asks the server to repeat order id at the given date and time; the three strings go to
     * doServerRepeatOrder as given.
     */
    @Override
    public void onReturnOrder(String date, String time, String id) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().doServerRepeatOrder(date, time, id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CommonResponse>() {
                               @Override
                               public void accept(CommonResponse response) throws Exception {
                                   if (response != null) {

                                       if (response.getSuccess().equals("true")) {

                                           // On success the view gets the order id from the reply,
                                           // not the message.
                                           getMvpView().onReturnSuccess(response.getOrder_id());

                                       } else {

                                           if (response.getMessage().equals("Unauthenticated.")) {
                                               getMvpView().openActivityOnTokenExpire();

                                           } else {

                                               // Failures go through onCancelFailed, the same
                                               // callback onCancel uses, so the view cannot tell
                                               // the two kinds of failure apart by callback.
                                               getMvpView().onCancelFailed(response.getMessage());
                                           }

                                       }
                                   }
                                   getMvpView().hideLoading();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }

                                getMvpView().hideLoading();

                                // As in onCancel, throwables other than ANError end here with only
                                // loading hidden.
                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    if (anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                        try {
                                            Gson gson = new Gson();
                                            String json = new JSONObject(anError.getErrorBody()).toString();
                                            CommonResponse data = gson.fromJson(json, CommonResponse.class);
                                            if (data != null) {

                                                if (data.getSuccess().equals("true")) {

                                                    // On the 401 path too, success is reported
                                                    // through onReturnSuccess with the order id.
                                                    getMvpView().onReturnSuccess(data.getOrder_id());

                                                } else {

                                                    if (data.getMessage().equals("Unauthenticated.")) {
                                                        getMvpView().openActivityOnTokenExpire();

                                                    } else {

                                                        getMvpView().onCancelFailed(data.getMessage());
                                                    }

                                                }
                                            }
                                            // A parsed 401 body returns here even when data is
                                            // null; only exceptions from this block reach
                                            // handleApiError.
                                            return;
                                        } catch (Exception e) {

                                        }
                                    }
                                    handleApiError(anError);
                                }
                            }
                        }));

    }

}

/*
 * Sends a registration request to the server and turns the reply into a view callback. onRegister
 * runs the DataManager call on the I/O scheduler, delivers the result on the UI scheduler, and
 * adds the subscription to the CompositeDisposable held by BasePresenter. A reply whose success
 * field is "true" stores the returned token and calls registerSuccess. Otherwise the status field
 * picks one of three failure messages for registerfailed. Network errors go to the error consumer,
 * where an unauthorized error can still carry a RegisterResponse body that is routed the same way.
 */
package com.jalvavo.user.ui.RegisterUser.RegisterFragment;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.RegisterRequest;
import com.jalvavo.user.data.network.model.RegisterResponse;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class RegisterPresenter<V extends RegisterMvpView> extends BasePresenter<V>
        implements RegisterMvpPresenter<V> {

    private static final String TAG = "FeedPresenter";

    /**
     * All three dependencies are passed unchanged to BasePresenter, which exposes them through
     * getDataManager, getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    public RegisterPresenter(DataManager dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized(String Token) {


    }

    @Override
    public void onRegister(RegisterRequest registerRequest) {

        // The Disposable returned by subscribe is kept in the shared composite, so this request
        // can be disposed together with the presenter's other subscriptions.
        getCompositeDisposable().add(getDataManager()
                .doServerRegisterApiCall(registerRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<RegisterResponse>() {
                    @Override
                    public void accept(RegisterResponse response) throws Exception {
                        // A null response produces no view callback at all.
                        if (response != null) {

                            // Success is compared as a string, so any value other than exactly
                            // "true" falls through to the status checks. For example, success
                            // "false" with status "2" selects the invalid-mobile message.
                            if (response.getSuccess().equals("true")) {
                                // The token is stored before registerSuccess runs, so it is
                                // already saved when the view reacts.
                                getDataManager().setAccessToken(response.getToken());
                                getMvpView().registerSuccess(response);
                            }else
                            if((response.getStatus()).equals("1")) {
                                getMvpView().registerfailed("این شماره قبلا ثبت شده است لطفا از قسمت ورود استفاده کنید", response);
                            }else
                            if((response.getStatus()).equals("2")){
                                getMvpView().registerfailed("شماره موبایل صحیح نیست.", response);
                            }else{
                                // Any status other than "1" or "2" gets this generic failure
                                // message.
                                getMvpView().registerfailed("ثبت نام انجام نشد اطلاعات ورودی را بررسی کنید.", response);
                            }

                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Once the view is detached, errors are dropped without a callback or
                        // handleApiError.
                        if (!isViewAttached()) {
                            return;
                        }

                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            // A 401 goes to the generic handler only when its body cannot be parsed.
                            // Otherwise it is read as a RegisterResponse and routed through the same
                            // success and status branches. Unlike the normal path, this path never
                            // saves the token.
                            if (anError.getErrorCode() != HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                handleApiError(anError);
                            } else {
                                try {
                                    // The error body is parsed as JSON first, so a body that is
                                    // not valid JSON throws here and falls to the catch.
                                    JSONObject jsonObj = new JSONObject(anError.getErrorBody());
                                    Gson gson = new Gson();
                                    // Gson maps the re-serialized JSON onto the same
                                    // RegisterResponse type as a normal reply.
                                    RegisterResponse response =
                                            gson.fromJson(jsonObj.toString(), RegisterResponse.class);

                                    if (response.getSuccess().equals("true")) {
                                        getMvpView().registerSuccess(response);
                                    }else if((response.getStatus()).equals("1")) {
                                        getMvpView().registerfailed("این شماره قبلا ثبت شده است لطفا از قسمت ورود استفاده کنید", response);
                                    }else if((response.getStatus()).equals("2")){
                                        getMvpView().registerfailed("شماره موبایل صحیح نیست.", response);
                                    }
                                    else{
                                        getMvpView().registerfailed("ثبت نام انجام نشد اطلاعات ورودی را بررسی کنید.", response);
                                    }

                                } catch (Exception e) {
                                    // Any exception thrown while parsing the body or choosing a
                                    // branch falls back to the generic handler with the original
                                    // error.
                                    handleApiError(anError);
                                }
                            }
                        }
                    }

                }));
    }
}

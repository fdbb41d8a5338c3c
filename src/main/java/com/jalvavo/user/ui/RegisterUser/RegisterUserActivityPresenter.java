/*
 * Sends a registration request and routes the server's answer to the view. onRegister runs the
 * DataManager call on the io scheduler, delivers results on the ui scheduler and adds the
 * subscription to the CompositeDisposable given at construction. A normal response and a 401 error
 * body are judged by the same success field: "true" leads to registerSuccess, anything else to
 * registerfailed with a fixed message. Other ANError codes go to handleApiError.
 */
package com.jalvavo.user.ui.RegisterUser;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.RegisterRequest;
import com.jalvavo.user.data.network.model.RegisterResponse;
import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

@PerActivity
public class RegisterUserActivityPresenter<V extends RegisterUserActivityMvpView> extends BasePresenter<V>
        implements RegisterUserActivityMvpPresenter<V> {


    @Inject
    public RegisterUserActivityPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Left empty, so no work happens when the view is prepared.
     */
    @Override
    public void onViewPrepared() {

    }

    @Override
    public void onRegister(RegisterRequest  server_register_request) {

        getCompositeDisposable().add(getDataManager()
                .doServerRegisterApiCall(server_register_request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<RegisterResponse>() {
                    @Override
                    public void accept(RegisterResponse response) throws Exception {
                        // A null response is dropped, so the view gets neither callback.
                        if (response != null) {
                            // The flag is compared as the exact string "true", so a value such as
                            // "TRUE" or "1" counts as failure.
                            if (response.getSuccess().equals("true")) {
                                getMvpView().registerSuccess(response);
                            } else {
                                getMvpView().registerfailed("ثبت نام انجام نشد",response);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the success path, errors are dropped once the view is detached.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Throwables that are not ANError reach no callback at all.
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            // A 401 may still carry a register response in its body
                            if (anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {

                                try {
                                    // Any JSON parse or mapping exception falls back to
                                    // handleApiError with the same error.
                                    JSONObject jsonObject = new JSONObject(anError.getErrorBody());
                                    Gson gson = new Gson();
                                    RegisterResponse response = gson.fromJson(jsonObject.toString(), RegisterResponse.class);

                                    if (response.getSuccess().equals("true")) {
                                        getMvpView().registerSuccess(response);
                                    } else {
                                        getMvpView().registerfailed("ثبت نام انجام نشد",response);
                                    }
                                } catch (Exception e) {
                                    handleApiError(anError);
                                }

                            } else
                                handleApiError(anError);
                        }
                    }
                }));
    }
}

/*
 * Runs the invoice screen's two server calls, saving an order and checking a discount code,
 * through DataManager on the io scheduler and delivers the results on the ui scheduler. Each
 * subscription is added to the shared CompositeDisposable. Both calls follow one pattern:
 * showLoading first, then the reply is routed by its success flag and message to a success
 * callback, openActivityOnTokenExpire or onError, and hideLoading last. On failure, results are
 * routed only while a view is attached. An HTTP 401 error body is parsed as the same response
 * model and routed the same way, and other ANErrors go to handleApiError.
 */
package com.jalvavo.user.ui.FactorFragment.FactorFragment;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.network.model.CodeResponse;
import com.jalvavo.user.data.network.model.CommonResponse;
import com.jalvavo.user.data.network.model.SendOrderRequest;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class FactorFragmentPresenter<V extends FactorFragmentMvpView> extends BasePresenter<V> implements FactorFragmentMvpPresenter<V> {

    /**
     * Filled by field injection after the constructor returns, as the factory shows.
     */
    @Inject
    AppCategoryHelper appCategoryHelper;

    @Inject
    public FactorFragmentPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        // All three collaborators are kept by BasePresenter and read back through its getters
        // below.
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onSaveOrder(SendOrderRequest sendOrderRequest) {
        // Loading shows before the request, and every branch of the success handler reaches the
        // hideLoading at its end.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().doServerSaveOrder(sendOrderRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(commonResponse -> {
                    if (commonResponse != null) {

                        // Success means getSuccess is the string "true". A message of exactly
                        // "Unauthenticated." means the session has expired, and any other reply
                        // shows its own message.
                        if (commonResponse != null && commonResponse.getSuccess().equals("true"))
                            getMvpView().saveSucess(commonResponse.getMessage(),commonResponse.getOrder_id());
                        else if (commonResponse.getMessage().equals("Unauthenticated."))
                            getMvpView().openActivityOnTokenExpire();
                        else
                            getMvpView().onError(commonResponse.getMessage());

                    } else {
                        getMvpView().onError("خطا در ثبت سفارش");
                    }
                    getMvpView().hideLoading();
                }, throwable -> {
                    // handle the error here
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();

                    // Throwables that are not ANError only hide the loading indicator and show no
                    // message.
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        getMvpView().hideLoading();

                        // An ANError with HTTP 401 is looked at further. Any other failure goes
                        // to handleApiError.
                        if (anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                            try {
                                // The error body is read as the same response model, so a 401 can
                                // still report expiry or an error message. A body that does not
                                // parse goes to handleApiError.
                                CommonResponse response = new Gson().fromJson(new JSONObject(anError.getErrorBody()).toString(), CommonResponse.class);

                                if (response != null) {

                                    // In the 401 path the expiry message is checked before
                                    // success, so a body saying "Unauthenticated." always leads to
                                    // logout.
                                    if (response.getMessage().equals("Unauthenticated."))
                                        getMvpView().openActivityOnTokenExpire();
                                    else if (response != null && response.getSuccess().equals("true"))
                                        getMvpView().saveSucess(response.getMessage(),response.getOrder_id());
                                    else
                                        getMvpView().onError(response.getMessage());

                                } else {
                                    getMvpView().onError("خطا در ثبت سفارش");
                                }
                                getMvpView().hideLoading();
                            } catch (Exception e) {
                                handleApiError(anError);
                            }
                        } else
                            handleApiError(anError);
                    }
                }));
    }

    @Override
    public void setCode(String code, String price) {
        // Same flow as onSaveOrder, applied to the code check. On success the view gets the price
        // the server computed with the code, plus its message.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().setCode(code, price)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CodeResponse>() {
                    @Override
                    public void accept(final CodeResponse response) throws Exception {
                        if (response != null)
                            if (response.getSuccess().equals("true"))
                                getMvpView().onCodeAdded(response.getPrice(),response.getMessage());

                            else if (response.getMessage().equals("Unauthenticated.")){
                                getMvpView().openActivityOnTokenExpire();
                            }
                            else
                                getMvpView().onError(response.getMessage());
                        else
                            getMvpView().onError(response.getMessage());

                        getMvpView().hideLoading();
                    }
                }, throwable -> {
                    // handle the error here
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();

                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        getMvpView().hideLoading();

                        // A 401 body is parsed as a CodeResponse. A body that is not valid JSON
                        // falls to handleApiError in the catch.
                        if (anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                            try {
                                CodeResponse response = new Gson().fromJson(new JSONObject(anError.getErrorBody()).toString(), CodeResponse.class);

                                if (response != null) {

                                    if (response.getMessage().equals("Unauthenticated."))
                                        getMvpView().openActivityOnTokenExpire();
                                    else if (response.getSuccess().equals("true"))
                                        getMvpView().onCodeAdded(response.getPrice(),response.getMessage());
                                    else
                                        getMvpView().onError(response.getMessage());

                                } else {
                                    getMvpView().onError(response.getMessage());
                                }
                                getMvpView().hideLoading();
                            } catch (Exception e) {
                                handleApiError(anError);
                            }
                        } else
                            handleApiError(anError);
                    }
                }));
    }


    @Override
    public void OnPrepared() {
    }
}

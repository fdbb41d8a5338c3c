/*
 * Sends an order's score to the server and reports the outcome to a ScoreMvpView. onsetscode runs
 * doServerSetScore on the io scheduler, observes on the ui scheduler and keeps the subscription in
 * BasePresenter's CompositeDisposable. A reply whose success string equals "true" goes to
 * onSucccess. A failure with the message "Unauthenticated." triggers openActivityOnTokenExpire,
 * and any other failure goes to onfaile. An HTTP 401 error body is parsed as a CommonResponse and
 * takes the same branches, while other ANError failures go to handleApiError.
 */
package com.jalvavo.user.ui.ScoreFragment;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.CommonResponse;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class ScorePresenter<V extends ScoreMvpView> extends BasePresenter<V> implements
        ScoreMvpPresenter<V> {

    private static final String TAG = "FeedPresenter";

    @Inject
    public ScorePresenter(DataManager dataManager,
                          SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized() {


    }

    /**
     * score and orderid go to doServerSetScore as given, for example "3" for a 3.5-star rating and
     * "0" as the default order id.
     */
    @Override
    public void onsetscode(String score, String orderid) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().doServerSetScore(score, orderid)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CommonResponse>() {
                               @Override
                               public void accept(CommonResponse response) throws Exception {
                                   if (response != null) {

                                       // success is a string compared with "true". A null flag
                                       // throws NullPointerException, which reaches the error
                                       // consumer as a non-ANError and so only hides loading.
                                       if (response.getSuccess().equals("true")) {

                                           getMvpView().onSucccess(response.getMessage());

                                       } else {

                                           if (response.getMessage().equals("Unauthenticated.")) {
                                               getMvpView().openActivityOnTokenExpire();

                                           } else {

                                               getMvpView().onfaile(response.getMessage());
                                           }

                                       }
                                   }
                                   // Runs after every normal reply, including a null response, but
                                   // is skipped when a branch above throws.
                                   getMvpView().hideLoading();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // If the view has been detached, nothing is done, not even hiding
                                // loading.
                                if (!isViewAttached()) {
                                    return;
                                }

                                getMvpView().hideLoading();

                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    if (anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                        try {
                                            Gson gson = new Gson();
                                            // Wrapping the body in JSONObject rejects any body
                                            // that is not a single JSON object before Gson parses
                                            // it.
                                            String json = new JSONObject(anError.getErrorBody()).toString();
                                            CommonResponse data = gson.fromJson(json, CommonResponse.class);
                                            if (data != null) {

                                                if (data.getSuccess().equals("true")) {

                                                    getMvpView().onSucccess(data.getMessage());

                                                } else {

                                                    if (data.getMessage().equals("Unauthenticated.")) {
                                                        getMvpView().openActivityOnTokenExpire();

                                                    } else {

                                                        getMvpView().onfaile(data.getMessage());
                                                    }

                                                }
                                            }
                                            // Reached whenever parsing succeeds, even when data is
                                            // null, so a parsed 401 never reaches handleApiError;
                                            // an exception thrown in this block falls through to
                                            // it instead.
                                            return;
                                        } catch (Exception e) {

                                        }
                                    }
                                    // Handles ANError failures other than 401, and 401 bodies that
                                    // failed to parse or threw while being handled.
                                    handleApiError(anError);
                                }
                            }
                        }));

    }


}

/*
 * Sends the wallet top-up request and routes the reply to the view. sendtoserver shows loading,
 * subscribes to the data manager call on the io scheduler, observes the result on the ui
 * scheduler, and adds the subscription to the shared composite disposable. A reply goes to
 * onSuccess, to token-expiry handling or to onError; a thrown error goes to handleApiError when it
 * comes from the networking library.
 */
package com.jalvavo.user.ui.WalletFragment;

import com.androidnetworking.error.ANError;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.CommonResponse;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class WalletPresenter<V extends WalletMvpView> extends BasePresenter<V>
        implements WalletMvpPresenter<V> {

    private static final String TAG = "FeedPresenter";


    @Inject
    public WalletPresenter(DataManager dataManager,
                          SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized() {

    }

    @Override
    public void sendtoserver(String peyment) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doServerSendToAddWallet(peyment)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) throws Exception {
                        if (response != null) {

                            // success is compared as the string "true". A success passes the order
                            // id to onSuccess, the exact message "Unauthenticated." triggers
                            // token-expiry handling, and any other message goes to onError.
                            if (response.getSuccess().equals("true")){
                                getMvpView().onSuccess(response.getOrder_id());
                            }
                            else if (response.getMessage().equals("Unauthenticated."))
                                getMvpView().openActivityOnTokenExpire();
                            else
                                getMvpView().onError(response.getMessage());
                        }
                        // Runs after every reply that gets here, including a null one, so loading
                        // is dismissed on this path too.
                        getMvpView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the view has gone, the error is dropped without touching the view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Only ANError instances reach handleApiError; any other throwable just
                        // ends loading with no message shown.
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }
}

/*
 * Loads messages from the data manager and passes them to the attached view. onViewInitialized
 * shows a loading indicator, runs the request on the io scheduler and delivers the outcome on the
 * ui scheduler. The subscription is registered in the shared CompositeDisposable.
 */
package com.jalvavo.user.ui.MessagesFragment;

import com.androidnetworking.error.ANError;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.MessagesResponse;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MessagesPresenter<V extends MessagesMvpView> extends BasePresenter<V>
        implements MessagesMvpPresenter<V> {
    private static final String TAG = "FeedPresenter";

    @Inject
    public MessagesPresenter(DataManager dataManager,
                              SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        // The indicator is shown before the request starts, so both consumers below must hide it.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doServerGetMessages()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<MessagesResponse>() {
                    @Override
                    public void accept(MessagesResponse response) throws Exception {
                        // A null response or a null item list skips showMessage but still hides
                        // the loading indicator.
                        if (response != null && response.getItems() != null) {
                            getMvpView().showMessage(response.getItems());
                        }
                        getMvpView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the view detached before the error arrived, nothing is touched.
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();
                        // Only ANError failures go to handleApiError; other throwables just end
                        // the loading state.
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }

                    }
                }));
    }
}

/*
 * Sends the user's message to the server and reports the outcome to the attached view.
 * onSendMessage shows a loading state and adds the stored user name and phone number to the
 * request. It runs the call on the io scheduler, handles the reply on the ui scheduler, and tracks
 * the subscription in the shared composite disposable. The reply decides between success,
 * token-expiry handling and an error message. Network failures of type ANError go through the base
 * class's API error handling.
 */
package com.jalvavo.user.ui.SendMessageFragment;

import com.androidnetworking.error.ANError;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.CommonResponse;
import com.jalvavo.user.data.network.model.MessagesRequest;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SendMessagePresenter<V extends SendMessageMvpView> extends BasePresenter<V>
        implements SendMessageMvpPresenter<V> {
    private static final String TAG = "FeedPresenter";

    @Inject
    public SendMessagePresenter(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void onViewInitialized() {

    }

    @Override
    public void onSendMessage(MessagesRequest messagesRequest) {
        getMvpView().showLoading();
        // Name and mobile come from DataManager here rather than from the screen, so the view
        // supplies only the title, content and email.
        messagesRequest.setName(getDataManager().getCurentName());
        messagesRequest.setMobile(getDataManager().getCurentUserPhoneNumber());
        getCompositeDisposable().add(getDataManager()
                .doServerSendMessage(messagesRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) throws Exception {
                        if (response != null ) {
                            // Success is signalled by the string "true", not by a boolean. An
                            // unauthenticated reply is recognized only by its exact message text;
                            // any other failure message is shown to the user as is.
                            if (response.getSuccess().equals("true") ) {
                                getMvpView().onSuccessSend();
                            }else if (response.getMessage().equals("Unauthenticated.")){
                                getMvpView().openActivityOnTokenExpire();
                            }
                            else {
                                getMvpView().onError(response.getMessage());
                            }
                        }
                        // Loading is hidden after every reply, including a null one, once any
                        // callback above has run.
                        getMvpView().hideLoading();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure that arrives after the view has detached is dropped without
                        // touching the view.
                        if (!isViewAttached()) {
                            return;
                        }

                        // Other throwables only hide the loading state; an ANError is also passed
                        // to handleApiError below.
                        getMvpView().hideLoading();

                        // handle the API error here
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }

                    }
                }));
    }
}

package com.jalvavo.user.ui.base;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.net.ssl.HttpsURLConnection;

/**
 * Holds what every presenter shares: the attached view, the DataManager, the schedulers and the
 * subscriptions, which are disposed when the view detaches.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * The error detail the networking library gives a request that got no reply at all.
     */
    private static final String CONNECTION_ERROR = "connectionError";

    /**
     * The message the server sends with a 401 for a missing or expired token.
     */
    private static final String UNAUTHENTICATED = "Unauthenticated.";

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;

    private V mMvpView;

    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.mDataManager = dataManager;
        this.mSchedulerProvider = schedulerProvider;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    /**
     * Cancels the calls still running, so none of them reaches the view afterwards.
     */
    @Override
    public void onDetach() {
        mCompositeDisposable.clear();
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * Shows one message for a failed call. No reply at all asks the user to check the connection;
     * a 401 or an "Unauthenticated." reply logs the user out and lets the view react; a reply with
     * a JSON "message" shows that message; anything else shows a general error.
     */
    @Override
    public void handleApiError(ANError error) {
        if (error.getErrorCode() == 0 && CONNECTION_ERROR.equals(error.getErrorDetail())) {
            getMvpView().onError(R.string.base_error_connection);
            return;
        }

        String message = null;
        try {
            JsonElement body = JsonParser.parseString(error.getErrorBody());
            if (body.isJsonObject()) {
                JsonObject object = body.getAsJsonObject();
                if (object.has("message") && object.get("message").isJsonPrimitive()) {
                    message = object.get("message").getAsString();
                }
            }
        } catch (Exception e) {
            // No body, or not JSON: the general message below is shown.
        }

        if (error.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED || UNAUTHENTICATED.equals(message)) {
            setUserAsLoggedOut();
            getMvpView().openActivityOnTokenExpire();
            return;
        }

        if (message == null || message.isEmpty()) {
            getMvpView().onError(R.string.base_error_default);
        } else {
            getMvpView().onError(message);
        }
    }

    @Override
    public void setUserAsLoggedOut() {
        getDataManager().setUserAsLoggedOut();
    }

    /**
     * Reloads the signed-in user's profile (api/user), stores it as login does, and hands it to the
     * view of the given presenter so it can show the fresh values.
     */
    public void onGetUserDetail(final BasePresenter basePresenter) {
        getCompositeDisposable().add(getDataManager()
                .doServerGetUserDetailsApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<GetUserDetailResponse>() {
                               @Override
                               public void accept(GetUserDetailResponse response) throws Exception {
                                   if (!basePresenter.isViewAttached()) {
                                       return;
                                   }
                                   if (response != null && "true".equals(response.getSuccess()) && response.getData() != null) {
                                       GetUserDetailResponse.User user = response.getData();
                                       getDataManager().setCurentName(user.getName());
                                       getDataManager().setCurentUserFamily(user.getFamily());
                                       getDataManager().setCurentUserPhoneNumber(user.getMobile());
                                       getDataManager().setCurentUserNational_Id(user.getNational_id());
                                       getDataManager().setCurentUserPostalCode(user.getPostal_code());
                                       getDataManager().setCurentUserAddress(user.getAddress());
                                       getDataManager().setCurentUserTell(user.getPhone());
                                       getDataManager().setCurentUserBirthDay(user.getBirthday());
                                       getDataManager().setCurentUserWallet(user.getWallet());
                                       getDataManager().setCurrentUserName(user.getUsername());
                                       getDataManager().setCurrentUserEmail(user.getEmail());
                                       getDataManager().setReagent_code(user.getReagent_code());
                                       basePresenter.getMvpView().onRefreshUserData(response);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (!basePresenter.isViewAttached()) {
                                    return;
                                }
                                if (throwable instanceof ANError) {
                                    basePresenter.handleApiError((ANError) throwable);
                                }
                            }
                        }));
    }
}

/*
 * Drives the verification screen's network steps: resending the code, confirming a typed code, and
 * then fetching the user's profile. Each step runs a DataManager call on the io scheduler and
 * delivers its result on the ui scheduler. Each subscription is added to the CompositeDisposable
 * held by BasePresenter. A successful confirmation leads into onGetUserDetails, which copies the
 * profile fields into DataManager and sets the server login mode before it tells the view that
 * login succeeded. In all three error handlers, a 401 reply's body is parsed as a normal result,
 * and other ANError codes go to handleApiError.
 */
package com.jalvavo.user.ui.RegisterUser.VerificationFragment;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.ConfirmResponse;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.data.network.model.LoginResponse;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Generic over the view type, so any VerificationMvpView implementation can be attached. The view
 * is reached only through getMvpView from BasePresenter.
 */
public class VerificationPresenter<V extends VerificationMvpView> extends BasePresenter<V>
        implements VerificationMvpPresenter<V> {

    private static final String TAG = "FeedPresenter";

    /**
     * All three collaborators go straight to BasePresenter, which holds them for getDataManager,
     * getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    public VerificationPresenter(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The mobile number is ignored: no request is made and no state changes here.
     */
    @Override
    public void onViewInitialized(String mobile) {

    }

    @Override
    public void onAgain() {
        // Asks the server to resend the verification message. The reply maps to one of two view
        // callbacks, and a null reply produces no callback at all.
        getCompositeDisposable().add(getDataManager()
                .doServerresendConfirmApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<ConfirmResponse>() {
                    @Override
                    public void accept(ConfirmResponse response) throws Exception {
                        if (response != null) {
                            // The success flag is compared as the string "true". Any other value,
                            // such as "false", takes the failure callback.
                            if (response.getSuccess().equals("true")) {
                                getMvpView().onSendedMessageAgain();
                            } else
                                getMvpView().onfailedSendedMessageAgain();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors that arrive after the view has detached are dropped, so no view
                        // method is called without a view.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A throwable that is not an ANError falls through here with no view
                        // update and no handleApiError call.
                        if (throwable instanceof ANError) {
                            ANError error = (ANError) throwable;

                            // A 401 reply carries a normal result body, so it is decoded and
                            // handled just like a successful reply. Other codes go to
                            // handleApiError.
                            if (error.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                try {
                                    // Passing the body through JSONObject first means a body that
                                    // is not a JSON object throws inside the try. It then lands in
                                    // the catch, which falls back to handleApiError.
                                    JSONObject jsonObject = new JSONObject(error.getErrorBody());
                                    String jsonResponse = jsonObject.toString();

                                    ConfirmResponse resp = new Gson().fromJson(jsonResponse, ConfirmResponse.class);
                                    if (resp != null) {
                                        if (resp.getSuccess().equals("true")) {
                                            getMvpView().onSendedMessageAgain();
                                        } else
                                            getMvpView().onfailedSendedMessageAgain();
                                    }

                                } catch (Exception e) {
                                    handleApiError(error);
                                }
                            } else
                                handleApiError(error);
                        }


                    }
                }));

    }

    @Override
    public void onconfirm(String code) {

        // Sends the typed code for confirmation. On success, login is not finished here: the
        // profile is fetched next, so login success is reported only after the profile is stored.
        getCompositeDisposable().add(getDataManager()
                .doServerConfirmApiCall(code)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<ConfirmResponse>() {
                    @Override
                    public void accept(ConfirmResponse confirmResponse) throws Exception {
                        if (confirmResponse != null) {
                            if (confirmResponse.getSuccess().equals("true")) {
                                // This chained profile request registers its own subscription in
                                // the same CompositeDisposable.
                                onGetUserDetails();
                            } else
                                getMvpView().onLoginfailed("کد تایید معتبر نیست !");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (throwable instanceof ANError) {
                            ANError error = (ANError) throwable;

                            if (error.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                try {
                                    JSONObject jsonObject = new JSONObject(error.getErrorBody());
                                    String jsonResponse = jsonObject.toString();

                                    // In this 401 path the body is read as a LoginResponse and
                                    // checked by its status field, unlike the normal path, which
                                    // checks ConfirmResponse's success field.
                                    LoginResponse response = new Gson().fromJson(jsonResponse, LoginResponse.class);
                                    if (response.getStatus().equals("true")) {
                                        onGetUserDetails();

                                    } else
                                        getMvpView().onLoginfailed("کد تایید معتبر نیست !");

                                } catch (Exception e) {
                                    handleApiError(error);
                                }
                            } else
                                handleApiError(error);
                        }


                    }
                }));
    }

    @Override
    public void onGetUserDetails() {

        // Fetches the current user's profile and stores each field through DataManager setters,
        // then reports the outcome to the view.
        getCompositeDisposable().add(getDataManager()
                .doServerGetUserDetailsApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<GetUserDetailResponse>() {
                    @Override
                    public void accept(GetUserDetailResponse getUserDetailResponse) throws Exception {
                        if (getUserDetailResponse != null) {
                            if (getUserDetailResponse.getSuccess().equals("true")) {
                                // Fields are copied one by one from getData(). The server login
                                // mode is set among them before onLoginSuccess, so by the time the
                                // view hears of success the user is already recorded as logged in.
                                getDataManager().setCurentName(
                                        getUserDetailResponse.getData().getName());
                                getDataManager().setCurentUserFamily(
                                        getUserDetailResponse.getData().getFamily());
                                getDataManager().setCurentUserPhoneNumber(
                                        getUserDetailResponse.getData().getMobile());
                                getDataManager().setCurentUserNational_Id(
                                        getUserDetailResponse.getData().getNational_id());
                                getDataManager().setCurentUserPostalCode(
                                        getUserDetailResponse.getData().getPostal_code());
                                getDataManager().setCurentUserBirthDay(
                                        getUserDetailResponse.getData().getBirthday());
                                getDataManager().setCurentUserAddress(
                                        getUserDetailResponse.getData().getAddress());
                                getDataManager().setCurentUserTell(
                                        getUserDetailResponse.getData().getPhone());
                                getDataManager().setCurentUserWallet(
                                        getUserDetailResponse.getData().getWallet());
                                getDataManager().setReagent_code(
                                        getUserDetailResponse.getData().getReagent_code());
                                getDataManager().setCurrentUserName(
                                        getUserDetailResponse.getData().getUsername());
                                getDataManager().setCurrentUserLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
                                getDataManager().setCurrentUserEmail(
                                        getUserDetailResponse.getData().getEmail());


                                getMvpView().onLoginSuccess();
                            } else {
                                // If the flag is not "true", nothing is stored and the view gets a
                                // fixed failure message.
                                getMvpView().onLoginfailed("ورود ناموفق بود");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (throwable instanceof ANError) {
                            ANError error = (ANError) throwable;

                            // Mirrors the success path: a 401 body that parses to a successful
                            // GetUserDetailResponse stores the same fields and reports login
                            // success.
                            if (error.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                try {
                                    JSONObject jsonObject = new JSONObject(error.getErrorBody());
                                    String jsonResponse = jsonObject.toString();

                                    GetUserDetailResponse response = new Gson().fromJson(jsonResponse, GetUserDetailResponse.class);
                                    if (response.getSuccess().equals("true")) {
                                        getDataManager().setCurentName(
                                                response.getData().getName());
                                        getDataManager().setCurentUserFamily(
                                                response.getData().getFamily());
                                        getDataManager().setCurentUserPhoneNumber(
                                                response.getData().getMobile());
                                        getDataManager().setCurentUserNational_Id(
                                                response.getData().getNational_id());
                                        getDataManager().setCurentUserPostalCode(
                                                response.getData().getPostal_code());
                                        getDataManager().setCurentUserBirthDay(
                                                response.getData().getBirthday());
                                        getDataManager().setCurentUserAddress(
                                                response.getData().getAddress());
                                        getDataManager().setCurentUserTell(
                                                response.getData().getPhone());
                                        getDataManager().setCurentUserWallet(
                                                response.getData().getWallet());
                                        getDataManager().setReagent_code(
                                                response.getData().getReagent_code());
                                        getDataManager().setCurrentUserName(
                                                response.getData().getUsername());
                                        getDataManager().setCurrentUserLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
                                        getDataManager().setCurrentUserEmail(
                                                response.getData().getEmail());


                                        getMvpView().onLoginSuccess();
                                    } else {
                                        getMvpView().onLoginfailed("ورود ناموفق بود");
                                    }

                                } catch (Exception e) {
                                    // The catch covers any Exception in the try, whether from
                                    // parsing, storing a field or calling the view. Each one falls
                                    // back to the generic API error handling.
                                    handleApiError(error);
                                }
                            } else
                                handleApiError(error);
                        }


                    }
                }));
    }


}

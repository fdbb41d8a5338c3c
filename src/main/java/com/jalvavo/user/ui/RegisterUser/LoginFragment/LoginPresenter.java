/*
 * Runs three server calls for the login screen: a password reset by mobile number, a login with a
 * request object, and a fetch of the user's profile. Each call subscribes on the io scheduler and
 * observes on the ui scheduler. Its subscription goes into the shared CompositeDisposable, so it
 * can be disposed together with the presenter. A successful login stores the returned token and
 * then chains into onGetUserDetails. That call either asks the view to confirm the mobile number,
 * or writes the profile into the DataManager and reports success. Error handlers treat an HTTP 401
 * ANError whose body parses as the expected response exactly like a normal reply; other ANErrors,
 * and 401 bodies that fail to parse, go to handleApiError.
 */
package com.jalvavo.user.ui.RegisterUser.LoginFragment;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.CommonResponse;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.data.network.model.LoginRequest;
import com.jalvavo.user.data.network.model.LoginResponse;
import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Declared in the PerActivity scope; the type parameter lets one presenter implementation serve
 * any view that implements LoginMvpView.
 */
@PerActivity
public class LoginPresenter<V extends LoginMvpView> extends BasePresenter<V> implements LoginMvpPresenter<V> {

    /**
     * The three collaborators go straight to BasePresenter, and every method below reaches them
     * only through getDataManager, getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    public LoginPresenter(DataManager dataManager,
                          SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    /**
     * Shows a loading indicator, asks the server to reset the password for the given mobile
     * number, and reports the server's message to the view. The success field is compared with the
     * string "true", so any other value, such as "false" or "1", is routed to onResetFailed with
     * the message unchanged.
     */
    @Override
    public void onResetPassword(String mobile) {
        getMvpView().showLoading();
        // Adding the subscription to the composite ties its lifetime to the presenter,
        // subscribeOn(io) keeps the network work off the main thread, and observeOn(ui) lets both
        // callbacks touch the view.
        getCompositeDisposable().add(getDataManager()
                .doServerResetPasswordApiCall( mobile )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CommonResponse>() {
                               @Override
                               public void accept(CommonResponse response) throws Exception {
                                   // A null reply skips both view callbacks but still reaches
                                   // hideLoading below, so the indicator shown at the start is
                                   // cleared either way.
                                   if (response != null) {
                                       if(response.getSuccess().equals("true"))
                                       {
                                           getMvpView().onResetSuccess(response.getMessage());
                                       }
                                       else {
                                           getMvpView().onResetFailed(response.getMessage());
                                       }
                                   }
                                   getMvpView().hideLoading();

                               }
                           },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                // When the view has already been detached, the error is dropped
                                // before any view call, and hideLoading is skipped along with it.
                                if (!isViewAttached()) {
                                    return;
                                }

                                // Only ANError is inspected; any other Throwable gets no message
                                // and goes straight to hideLoading at the end.
                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    // A 401 is read as a possible business reply rather than a
                                    // plain failure. Example: a 401 whose body holds success
                                    // "false" and a message calls onResetFailed with that message
                                    // instead of handleApiError.
                                    if(anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED){
                                        try {
                                            // Going through JSONObject first makes a non-object
                                            // body throw here. The catch then passes the original
                                            // error to handleApiError.
                                            CommonResponse commonResponse = new Gson().fromJson(new JSONObject(anError.getErrorBody()).toString(), CommonResponse.class);
                                            if (commonResponse != null) {
                                                if(commonResponse.getSuccess().equals("true"))
                                                {
                                                    getMvpView().onResetSuccess(commonResponse.getMessage());
                                                }
                                                else {
                                                    getMvpView().onResetFailed(commonResponse.getMessage());
                                                }
                                            }
                                        } catch (Exception ex) {
                                            handleApiError(anError);
                                        }
                                    }
                                    else
                                        handleApiError(anError);
                                }
                                // Reached by every error path that passed the attachment check,
                                // including the 401 branch and both handleApiError calls.
                                getMvpView().hideLoading();
                            }
                        }));
    }

    @Override
    public void onViewPrepared() {
    }

    /**
     * Sends the login request without any loading indicator. On a reply whose status is the string
     * "true", the token is stored before onGetUserDetails is called, so anything that reads the
     * access token while that next call is built sees the new value. Any other status shows a
     * fixed failure message. This reply is checked through getStatus, while the other two calls
     * check getSuccess.
     */
    @Override
    public void onLogin(LoginRequest.ServerLoginRequest request) {
        getCompositeDisposable().add(getDataManager()
                .doServerLoginApiCall( request )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<LoginResponse>() {
                               @Override
                               public void accept(LoginResponse response) throws Exception {
                                   // A null reply produces no callback at all: no failure message
                                   // and no profile fetch.
                                   if (response != null) {
                                       if(response.getStatus().equals("true"))
                                       {
                                           getDataManager().setAccessToken(response.getToken());
                                           onGetUserDetails();
                                       }
                                       else {
                                           getMvpView().onLoginfailed("ورود ناموفق بود !");
                                       }
                                   }

                               }
                           },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                if (!isViewAttached()) {
                                    return;
                                }

                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    // Same 401 rule as onResetPassword. A body that parses as
                                    // LoginResponse is handled like a normal reply, including
                                    // storing its token and chaining to the profile fetch. A body
                                    // that is not a JSON object throws inside the try and falls
                                    // back to handleApiError.
                                    if(anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED){
                                        try {
                                            LoginResponse loginResponse = new Gson().fromJson(new JSONObject(anError.getErrorBody()).toString(), LoginResponse.class);
                                            if(loginResponse.getStatus().equals("true"))
                                            {
                                                getDataManager().setAccessToken(loginResponse.getToken());
                                                onGetUserDetails();
                                            }
                                            else {
                                                getMvpView().onLoginfailed("ورود ناموفق بود !");
                                            }
                                        } catch (Exception ex) {
                                            handleApiError(anError);
                                        }

                                    }
                                    else
                                        handleApiError(anError);
                                }
                            }
                        }));
    }

    /**
     * Fetches the current user's profile and picks the next step. For a success reply, a
     * mobile_confirm of "0" calls onConfirm with an empty string and stores nothing. Any other
     * mobile_confirm value copies the profile into the DataManager, sets the server logged-in
     * mode, and calls onLoginSuccess. A success value other than "true" shows a fixed failure
     * message. onLogin calls this after storing the token.
     */
    @Override
    public void onGetUserDetails() {
        getCompositeDisposable().add(getDataManager()
                .doServerGetUserDetailsApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<GetUserDetailResponse>() {
                               @Override
                               public void accept(GetUserDetailResponse response) throws Exception {
                                   if (response != null) {
                                       if(response.getSuccess().equals("true"))
                                       {
                                           // The check is a string comparison with "0"; any other
                                           // string, for example "1", counts as confirmed and
                                           // takes the storing branch.
                                           if(response.getData().getMobile_confirm().equals("0"))
                                           {
                                               getMvpView().onConfirm("");
                                           }
                                           else {
                                               // Every profile field is written before the
                                               // logged-in mode and onLoginSuccess, so the view
                                               // finds a complete stored profile when it reacts to
                                               // success.
                                               getDataManager().setCurentName(response.getData().getName());
                                               getDataManager().setCurentUserFamily(response.getData().getFamily());
                                               getDataManager().setCurentUserPhoneNumber(response.getData().getMobile());
                                               getDataManager().setCurentUserNational_Id(response.getData().getNational_id());
                                               getDataManager().setCurentUserPostalCode(response.getData().getPostal_code());
                                               getDataManager().setCurentUserAddress(response.getData().getAddress());
                                               getDataManager().setCurentUserTell(response.getData().getPhone());
                                               getDataManager().setCurentUserBirthDay(response.getData().getBirthday());
                                               getDataManager().setCurentUserWallet(response.getData().getWallet());
                                               getDataManager().setCurrentUserName(response.getData().getUsername());
                                               getDataManager().setCurrentUserEmail(response.getData().getEmail());
                                               getDataManager().setCurrentUserLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
                                               getDataManager().setReagent_code(response.getData().getReagent_code());

                                               getMvpView().onLoginSuccess();
                                           }
                                       }
                                       else {
                                           getMvpView().onLoginfailed("ورود ناموفق بود");
                                       }
                                   }

                               }
                           },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                if (!isViewAttached()) {
                                    return;
                                }

                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    // Same 401 rule as the other two calls: a body that parses as
                                    // GetUserDetailResponse goes through the same confirm-or-store
                                    // branches as a normal reply.
                                    if(anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED){
                                        try {
                                            GetUserDetailResponse userDetailResponse = new Gson().fromJson(new JSONObject(anError.getErrorBody()).toString(), GetUserDetailResponse.class);
                                            if(userDetailResponse.getSuccess().equals("true"))
                                            {
                                                if(userDetailResponse.getData().getMobile_confirm().equals("0"))
                                                {
                                                    getMvpView().onConfirm("");
                                                }
                                                else {
                                                    // This block repeats the success path above field
                                                    // for field, so a change to what is stored must be
                                                    // made in both places.
                                                    getDataManager().setCurentName(userDetailResponse.getData().getName());
                                                    getDataManager().setCurentUserFamily(userDetailResponse.getData().getFamily());
                                                    getDataManager().setCurentUserPhoneNumber(userDetailResponse.getData().getMobile());
                                                    getDataManager().setCurentUserNational_Id(userDetailResponse.getData().getNational_id());
                                                    getDataManager().setCurentUserPostalCode(userDetailResponse.getData().getPostal_code());
                                                    getDataManager().setCurentUserAddress(userDetailResponse.getData().getAddress());
                                                    getDataManager().setCurentUserTell(userDetailResponse.getData().getPhone());
                                                    getDataManager().setCurentUserBirthDay(userDetailResponse.getData().getBirthday());
                                                    getDataManager().setCurentUserWallet(userDetailResponse.getData().getWallet());
                                                    getDataManager().setCurrentUserName(userDetailResponse.getData().getUsername());
                                                    getDataManager().setCurrentUserEmail(userDetailResponse.getData().getEmail());
                                                    getDataManager().setCurrentUserLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
                                                    getDataManager().setReagent_code(userDetailResponse.getData().getReagent_code());

                                                    getMvpView().onLoginSuccess();
                                                }
                                            }
                                            else {
                                                getMvpView().onLoginfailed("ورود ناموفق بود");
                                            }
                                        } catch (Exception ex) {
                                            // A 401 body that is not a JSON object, or one that
                                            // throws while its fields are read, ends here with the
                                            // original error.
                                            handleApiError(anError);
                                        }
                                    }
                                    else
                                        handleApiError(anError);
                                }
                            }
                        }));
    }
}

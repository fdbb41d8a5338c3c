/*
 * Acts as the app's one data gateway, built by injection as a singleton and holding no state of
 * its own beyond its collaborators. Reads come straight from the preferences helper, so a value is
 * only as fresh as the last setter call. Server calls hand back the helper's Single untouched,
 * with no scheduler, retry or error mapping added, and no reply is written back to preferences
 * here. Logout reuses this class's public setters so the token setter's header update runs too.
 */
package com.jalvavo.user.data;

import android.content.Context;

import com.jalvavo.user.data.network.ApiHeader;
import com.jalvavo.user.data.network.ApiHelper;
import com.jalvavo.user.data.network.model.CityResponse;
import com.jalvavo.user.data.network.model.CodeResponse;
import com.jalvavo.user.data.network.model.CommonResponse;
import com.jalvavo.user.data.network.model.ConfirmResponse;
import com.jalvavo.user.data.network.model.GetCvResponse;
import com.jalvavo.user.data.network.model.GetGalleryResponse;
import com.jalvavo.user.data.network.model.GetLocationResponse;
import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.data.network.model.GetSliderResponse;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.data.network.model.LoginRequest;
import com.jalvavo.user.data.network.model.LoginResponse;
import com.jalvavo.user.data.network.model.MessagesRequest;
import com.jalvavo.user.data.network.model.MessagesResponse;
import com.jalvavo.user.data.network.model.OrderDetailsResponse;
import com.jalvavo.user.data.network.model.RegisterRequest;
import com.jalvavo.user.data.network.model.RegisterResponse;
import com.jalvavo.user.data.network.model.SendOrderRequest;
import com.jalvavo.user.data.network.model.SettingResponse;
import com.jalvavo.user.data.prefs.PreferencesHelper;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Passes each call on to the preferences helper or the API helper. The two tokens are also put on
 * the protected API header, so the next request carries the new value.
 */
@Singleton
public class AppDataManager implements DataManager {

    private final Context mContext;
    /**
     * Owner of every stored value; this class keeps no copy, so getters always reflect the
     * helper's current contents.
     */
    private final PreferencesHelper mPreferencesHelper;
    /**
     * Source of every network call and of the ApiHeader object that the token setters write into.
     */
    private final ApiHelper mApiHelper;

    @Inject
    public AppDataManager(Context context, PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        mContext = context;
        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
    }

    /**
     * Each value is cleared through this class's own setter, not through mPreferencesHelper. That
     * way setAccessToken(null) also clears the header; clearing preferences directly would leave
     * the old token on later requests.
     */
    @Override
    public void setUserAsLoggedOut() {
        setAccessToken(null);
        setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
        setCurrentUserName(null);
        setCurrentUserEmail(null);
        setCurentName(null);
        setCurentUserFamily(null);
        setCurentUserPhoneNumber(null);
        setCurentUserNational_Id(null);
        setCurentUserPostalCode(null);
        setCurentUserBirthDay(null);
        setCurentUserAddress(null);
        setCurentUserTell(null);
        setCurentUserWallet(null);
        setReagent_code(null);
    }

    /**
     * Comes back as an int while the setter takes the enum; LoggedInMode maps
     * LOGGED_IN_MODE_LOGGED_OUT to 0 and LOGGED_IN_MODE_SERVER to 1.
     */
    @Override
    public int getCurrentUserLoggedInMode() {
        return mPreferencesHelper.getCurrentUserLoggedInMode();
    }

    @Override
    public void setCurrentUserLoggedInMode(LoggedInMode mode) {
        mPreferencesHelper.setCurrentUserLoggedInMode(mode);
    }

    @Override
    public String getAccessToken() {
        return mPreferencesHelper.getAccessToken();
    }

    /**
     * Writes preferences first, then the header. ProtectedApiHeader reads the stored tokens only
     * in its constructor, so without the second write it would keep the token it was built with.
     * Passing null, as logout does, clears both.
     */
    @Override
    public void setAccessToken(String accessToken) {
        mPreferencesHelper.setAccessToken(accessToken);
        mApiHelper.getApiHeader().getProtectedApiHeader().setAccessToken(accessToken);
    }

    @Override
    public String getFireBaseToken() {
        return mPreferencesHelper.getFireBaseToken();
    }

    /**
     * Same two-step write as setAccessToken, so the header's Firebase value follows the stored
     * one.
     */
    @Override
    public void setFireBaseToken(String fireBaseToken) {
        mPreferencesHelper.setFireBaseToken(fireBaseToken);
        mApiHelper.getApiHeader().getProtectedApiHeader().setFirebase_token(fireBaseToken);
    }

    /**
     * The profile accessors from here to setReagent_code are plain pass-throughs;
     * setUserAsLoggedOut sets each of them to null.
     */
    @Override
    public String getCurrentUserName() {
        return mPreferencesHelper.getCurrentUserName();
    }

    @Override
    public void setCurrentUserName(String userName) {
        mPreferencesHelper.setCurrentUserName(userName);
    }

    @Override
    public String getCurrentUserEmail() {
        return mPreferencesHelper.getCurrentUserEmail();
    }

    @Override
    public void setCurrentUserEmail(String email) {
        mPreferencesHelper.setCurrentUserEmail(email);
    }

    @Override
    public String getCurentName() {
        return mPreferencesHelper.getCurentName();
    }

    @Override
    public void setCurentName(String name) {
        mPreferencesHelper.setCurentName(name);
    }

    @Override
    public String getCurentUserFamily() {
        return mPreferencesHelper.getCurentUserFamily();
    }

    @Override
    public void setCurentUserFamily(String family) {
        mPreferencesHelper.setCurentUserFamily(family);
    }

    @Override
    public String getCurentUserPhoneNumber() {
        return mPreferencesHelper.getCurentUserPhoneNumber();
    }

    @Override
    public void setCurentUserPhoneNumber(String mobile) {
        mPreferencesHelper.setCurentUserPhoneNumber(mobile);
    }

    @Override
    public String getCurentUserNational_Id() {
        return mPreferencesHelper.getCurentUserNational_Id();
    }

    @Override
    public void setCurentUserNational_Id(String nationalId) {
        mPreferencesHelper.setCurentUserNational_Id(nationalId);
    }

    @Override
    public String getCurentUserPostalCode() {
        return mPreferencesHelper.getCurentUserPostalCode();
    }

    @Override
    public void setCurentUserPostalCode(String postalCode) {
        mPreferencesHelper.setCurentUserPostalCode(postalCode);
    }

    @Override
    public String getCurentUserBirthDay() {
        return mPreferencesHelper.getCurentUserBirthDay();
    }

    @Override
    public void setCurentUserBirthDay(String birthday) {
        mPreferencesHelper.setCurentUserBirthDay(birthday);
    }

    @Override
    public String getCurentUserAddress() {
        return mPreferencesHelper.getCurentUserAddress();
    }

    @Override
    public void setCurentUserAddress(String address) {
        mPreferencesHelper.setCurentUserAddress(address);
    }

    @Override
    public String getCurentUserTell() {
        return mPreferencesHelper.getCurentUserTell();
    }

    @Override
    public void setCurentUserTell(String tell) {
        mPreferencesHelper.setCurentUserTell(tell);
    }

    @Override
    public String getCurentUserWallet() {
        return mPreferencesHelper.getCurentUserWallet();
    }

    @Override
    public void setCurentUserWallet(String wallet) {
        mPreferencesHelper.setCurentUserWallet(wallet);
    }

    @Override
    public String getReagent_code() {
        return mPreferencesHelper.getReagent_code();
    }

    @Override
    public void setReagent_code(String reagentCode) {
        mPreferencesHelper.setReagent_code(reagentCode);
    }

    @Override
    public String getSetting_Title() {
        return mPreferencesHelper.getSetting_Title();
    }

    @Override
    public void setSetting_Title(String title) {
        mPreferencesHelper.setSetting_Title(title);
    }

    @Override
    public String getSetting_aboute_us() {
        return mPreferencesHelper.getSetting_aboute_us();
    }

    @Override
    public void setSetting_aboute_us(String aboutUs) {
        mPreferencesHelper.setSetting_aboute_us(aboutUs);
    }

    @Override
    public String getSetting_aboute_us_short() {
        return mPreferencesHelper.getSetting_aboute_us_short();
    }

    @Override
    public void setSetting_aboute_us_short(String aboutUsShort) {
        mPreferencesHelper.setSetting_aboute_us_short(aboutUsShort);
    }

    @Override
    public String getSetting_contact_us() {
        return mPreferencesHelper.getSetting_contact_us();
    }

    @Override
    public void setSetting_contact_us(String contactUs) {
        mPreferencesHelper.setSetting_contact_us(contactUs);
    }

    @Override
    public String getSetting_contact_us_short() {
        return mPreferencesHelper.getSetting_contact_us_short();
    }

    @Override
    public void setSetting_contact_us_short(String contactUsShort) {
        mPreferencesHelper.setSetting_contact_us_short(contactUsShort);
    }

    @Override
    public String getSetting_help() {
        return mPreferencesHelper.getSetting_help();
    }

    @Override
    public void setSetting_help(String help) {
        mPreferencesHelper.setSetting_help(help);
    }

    @Override
    public String getSetting_Rules() {
        return mPreferencesHelper.getSetting_Rules();
    }

    @Override
    public void setSetting_Rules(String rules) {
        mPreferencesHelper.setSetting_Rules(rules);
    }

    /**
     * Returns the reply only; nothing is saved here, so a caller that wants the texts kept must
     * pass them to the setSetting_ setters.
     */
    @Override
    public Single<SettingResponse> doServerGetSettings() {
        return mApiHelper.doServerGetSettings();
    }

    /**
     * Returns the helper's header, the object the token setters write into. Changing its tokens
     * directly skips preferences, so the stored and sent values would then differ.
     */
    @Override
    public ApiHeader getApiHeader() {
        return mApiHelper.getApiHeader();
    }

    /**
     * The token in the reply is not saved here. The caller must pass it to setAccessToken and set
     * LOGGED_IN_MODE_SERVER, or later calls go out with the old header value.
     */
    @Override
    public Single<LoginResponse> doServerLoginApiCall(LoginRequest.ServerLoginRequest request) {
        return mApiHelper.doServerLoginApiCall(request);
    }

    @Override
    public Single<GetUserDetailResponse> doServerGetUserDetailsApiCall() {
        return mApiHelper.doServerGetUserDetailsApiCall();
    }

    /**
     * Sends the given User as the update; the stored profile values are not touched, so they keep
     * their old contents until their setters are called.
     */
    @Override
    public Single<CommonResponse> doServerUpdateProfile(GetUserDetailResponse.User request) {
        return mApiHelper.doServerUpdateProfile(request);
    }

    @Override
    public Single<GetGalleryResponse> doServerGetGalleryApiCall(String id) {
        return mApiHelper.doServerGetGalleryApiCall(id);
    }

    @Override
    public Single<GetSliderResponse> doServerGetSliderApiCall() {
        return mApiHelper.doServerGetSliderApiCall();
    }

    @Override
    public Single<GetLocationResponse> doServerGetLocationsApiCall(String city_id) {
        return mApiHelper.doServerGetLocationsApiCall(city_id);
    }

    @Override
    public Single<CityResponse> doServerGetCitiesApiCall() {
        return mApiHelper.doServerGetCitiesApiCall();
    }

    @Override
    public Single<GetServiceResponse> doServerGetServiceApiCall() {
        return mApiHelper.doServerGetServiceApiCall();
    }

    @Override
    public Single<GetCvResponse> doServerCvGalleryApiCall(String id) {
        return mApiHelper.doServerCvGalleryApiCall(id);
    }

    @Override
    public Single<CommonResponse> doServerRepeatOrder(String date, String time, String ordid) {
        return mApiHelper.doServerRepeatOrder(date, time, ordid);
    }

    @Override
    public Single<CommonResponse> doServerSendToAddWallet(String payments) {
        return mApiHelper.doServerSendToAddWallet(payments);
    }

    @Override
    public Single<OrderDetailsResponse> doServerGetOrderList(String type) {
        return mApiHelper.doServerGetOrderList(type);
    }

    @Override
    public Single<OrderDetailsResponse> doServergetOrderDetail(String orderid) {
        return mApiHelper.doServergetOrderDetail(orderid);
    }

    @Override
    public Single<CommonResponse> doServerSetScore(String score, String orderid) {
        return mApiHelper.doServerSetScore(score, orderid);
    }

    @Override
    public Single<CommonResponse> doServerCancelApiCall(String orderid) {
        return mApiHelper.doServerCancelApiCall(orderid);
    }

    @Override
    public Single<MessagesResponse> doServerGetMessages() {
        return mApiHelper.doServerGetMessages();
    }

    @Override
    public Single<CommonResponse> doServerSaveOrder(SendOrderRequest sendOrderRequest) {
        return mApiHelper.doServerSaveOrder(sendOrderRequest);
    }

    @Override
    public Single<CommonResponse> doServerSendMessage(MessagesRequest messagesRequest) {
        return mApiHelper.doServerSendMessage(messagesRequest);
    }

    /**
     * As with login, the reply's token is only returned, never stored.
     */
    @Override
    public Single<RegisterResponse> doServerRegisterApiCall(RegisterRequest request) {
        return mApiHelper.doServerRegisterApiCall(request);
    }

    @Override
    public Single<ConfirmResponse> doServerConfirmApiCall(String code) {
        return mApiHelper.doServerConfirmApiCall(code);
    }

    @Override
    public Single<CommonResponse> doServerAcceptOrderApiCall(String orderid) {
        return mApiHelper.doServerAcceptOrderApiCall(orderid);
    }

    /**
     * Despite the set prefix, nothing is stored: this only returns the server's check of code
     * against total_price.
     */
    @Override
    public Single<CodeResponse> setCode(String code, String total_price) {
        return mApiHelper.setCode(code, total_price);
    }

    @Override
    public Single<CommonResponse> doServerResetPasswordApiCall(String mobile) {
        return mApiHelper.doServerResetPasswordApiCall(mobile);
    }

    @Override
    public Single<ConfirmResponse> doServerresendConfirmApiCall() {
        return mApiHelper.doServerresendConfirmApiCall();
    }
}

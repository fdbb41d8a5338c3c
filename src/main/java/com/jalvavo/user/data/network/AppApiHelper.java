/*
 * Builds each backend call as an Rx2AndroidNetworking POST request whose result is one response
 * object, parsed from the reply, delivered through an RxJava Single. The injected ApiHeader is the
 * only state shared by the methods. Calls that need a signed-in user read its protected header for
 * a bearer access token, and register and login read it for a Firebase token. Header and body
 * values are read when the method is called, so a token stored after a method returns is not used
 * by the Single that method already built.
 */
package com.jalvavo.user.data.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rx2androidnetworking.Rx2AndroidNetworking;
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

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scoped as a singleton so that every consumer in the injection scope shares one helper and
 * therefore one ApiHeader.
 */
@Singleton
public class AppApiHelper implements ApiHelper {

    /**
     * Kept as the header object rather than copied token strings, so each call reads whatever
     * tokens the header holds at that moment.
     */
    private ApiHeader mApiHeader;

    /**
     * Constructor injection supplies the header; nothing else is set up, so the helper is usable
     * as soon as it is created.
     */
    @Inject
    public AppApiHelper(ApiHeader apiHeader) {
        mApiHeader = apiHeader;
    }

    @Override
    public ApiHeader getApiHeader() {
        return mApiHeader;
    }

    @Override
    public Single<RegisterResponse> doServerRegisterApiCall(final RegisterRequest request) {
        // A missing Firebase token is replaced by the literal "0", so the firebase_token form
        // field is always a string; a stored token is sent unchanged.
        String firebase = mApiHeader.getProtectedApiHeader().getFirebase_token() == null ? "0" : mApiHeader.getProtectedApiHeader().getFirebase_token();
        // Sent as plain form fields with no Accept or Authorization header, because registration
        // runs before the user holds an access token.
        return Rx2AndroidNetworking.post("https://www.service.example/api/register")
                .addBodyParameter("name", request.getName())
                .addBodyParameter("family", request.getFamily())
                .addBodyParameter("mobile", request.getMobile())
                .addBodyParameter("password", request.getPassword())
                .addBodyParameter("national_id", request.getNational_id())
                .addBodyParameter("birthday", request.getBirthday())
                .addBodyParameter("type", request.getType())
                .addBodyParameter("firebase_token", firebase)
                .build()
                .getObjectSingle(RegisterResponse.class);
    }

    @Override
    public Single<CommonResponse> doServerSaveOrder(SendOrderRequest sendOrderRequest) {
        // Gson turns the order request into a JSON string, which is then parsed into a JSONObject
        // because addJSONObjectBody takes that type.
        Gson gson = new GsonBuilder().create();
        JSONObject jsonObj = null;
        // If parsing throws, the exception is only printed, and jsonObj is still null when it is
        // passed as the request body.
        try {
            jsonObj = new JSONObject(gson.toJson(sendOrderRequest));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike most calls here, the order is sent as a JSON body instead of form fields.
        return Rx2AndroidNetworking.post("https://www.service.example/api/order")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addJSONObjectBody(jsonObj)
                .build()
                .getObjectSingle(CommonResponse.class);
    }

    @Override
    public Single<OrderDetailsResponse> doServergetOrderDetail(String orderid) {
        // The order id goes as a form field, and the reply is parsed into the same type that
        // doServerGetOrderList uses.
        return Rx2AndroidNetworking.post("https://www.service.example/api/order-info")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter("order_id", orderid)
                .build()
                .getObjectSingle(OrderDetailsResponse.class);
    }

    @Override
    public Single<CommonResponse> doServerSendMessage(MessagesRequest messagesRequest) {
        // The whole request object is handed to addBodyParameter instead of named fields, and no
        // Authorization header is added, so the message is sent without the user's token.
        return Rx2AndroidNetworking.post("https://www.service.example/api/contact")
                .addHeaders("Accept", "application/json")
                .addBodyParameter(messagesRequest)
                .build()
                .getObjectSingle(CommonResponse.class);
    }

    @Override
    public Single<ConfirmResponse> doServerConfirmApiCall(String code) {
        // The Authorization value is built by string concatenation, so a null access token yields
        // the header "Bearer null" rather than an exception.
        return Rx2AndroidNetworking.post("https://www.service.example/api/confirm")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter("confirm_code", code)
                .build()
                .getObjectSingle(ConfirmResponse.class);
    }

    @Override
    public Single<ConfirmResponse> doServerresendConfirmApiCall() {
        // No body is sent, so the bearer token is the only thing that tells the server whose code
        // to resend.
        return Rx2AndroidNetworking.post("https://www.service.example/api/again")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .build()
                .getObjectSingle(ConfirmResponse.class);
    }

    @Override
    public Single<GetLocationResponse> doServerGetLocationsApiCall(String city_id) {
        // Needs no token; only the city id is sent as a form field.
        return Rx2AndroidNetworking.post("https://www.service.example/api/places")
                .addBodyParameter("city_id", city_id)
                .build()
                .getObjectSingle(GetLocationResponse.class);
    }

    @Override
    public Single<CityResponse> doServerGetCitiesApiCall() {
        // A bare POST with no headers or body; the city list is the same for every caller.
        return Rx2AndroidNetworking.post("https://www.service.example/api/cities")
                .build()
                .getObjectSingle(CityResponse.class);
    }

    @Override
    public Single<CommonResponse> doServerSendToAddWallet(String payments) {
        // The payments value is passed through as one opaque string field, with no parsing or
        // checks here.
        return Rx2AndroidNetworking.post("https://www.service.example/api/wallet")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter("payments", payments)
                .build()
                .getObjectSingle(CommonResponse.class);
    }

    @Override
    public Single<CommonResponse> doServerRepeatOrder(String date, String time, String ordid) {
        // Date, time and order id are all sent as strings in the form their callers give them;
        // nothing here validates their format.
        return Rx2AndroidNetworking.post("https://www.service.example/api/order-repeat")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter("date", date)
                .addBodyParameter("time", time)
                .addBodyParameter("order_id", ordid)
                .build()
                .getObjectSingle(CommonResponse.class);
    }

    @Override
    public Single<LoginResponse> doServerLoginApiCall(final LoginRequest.ServerLoginRequest request) {
        String firebase = mApiHeader.getProtectedApiHeader().getFirebase_token() == null ? "0" : mApiHeader.getProtectedApiHeader().getFirebase_token();
        // Authorization is set to an empty string instead of a bearer token because the user has
        // no token yet. The value from getUname goes in the mobile field.
        return Rx2AndroidNetworking.post("https://www.service.example/api/login")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "")
                .addBodyParameter("mobile", request.getUname())
                .addBodyParameter("password", request.getPass())
                .addBodyParameter("firebase_token", firebase)
                .build()
                .getObjectSingle(LoginResponse.class);
    }

    @Override
    public Single<GetServiceResponse> doServerGetServiceApiCall() {
        // A public list call with no headers or body, like the cities, sliders and settings calls.
        return Rx2AndroidNetworking.post("https://www.service.example/api/services")
                .build()
                .getObjectSingle(GetServiceResponse.class);
    }

    @Override
    public Single<GetUserDetailResponse> doServerGetUserDetailsApiCall() {
        // Returns the signed-in user's profile, chosen by the bearer token alone; its User type is
        // also what doServerUpdateProfile sends back.
        return Rx2AndroidNetworking.post("https://www.service.example/api/user")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .build()
                .getObjectSingle(GetUserDetailResponse.class);
    }

    @Override
    public Single<GetSliderResponse> doServerGetSliderApiCall() {
        return Rx2AndroidNetworking.post("https://www.service.example/api/sliders")
                .build()
                .getObjectSingle(GetSliderResponse.class);
    }

    @Override
    public Single<MessagesResponse> doServerGetMessages() {
        // The type field is fixed at "0" here, so callers cannot choose which kind of news entries
        // they get.
        return Rx2AndroidNetworking.post("https://www.service.example/api/news")
                .addBodyParameter("type", "0")
                .build()
                .getObjectSingle(MessagesResponse.class);
    }

    @Override
    public Single<CommonResponse> doServerUpdateProfile(GetUserDetailResponse.User request) {
        // The User object is passed whole to addBodyParameter, so the fields the server receives
        // follow that object rather than a list kept here.
        return Rx2AndroidNetworking.post("https://www.service.example/api/user-update")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter(request)
                .build()
                .getObjectSingle(CommonResponse.class);
    }

    @Override
    public Single<OrderDetailsResponse> doServerGetOrderList(String type) {
        // The list reply is parsed into OrderDetailsResponse, the same type as a single order's
        // details.
        return Rx2AndroidNetworking.post("https://www.service.example/api/order-list")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter("type", type)
                .build()
                .getObjectSingle(OrderDetailsResponse.class);
    }

    @Override
    public Single<SettingResponse> doServerGetSettings() {
        // Settings need no token, so this call can run before sign-in.
        return Rx2AndroidNetworking.post("https://www.service.example/api/setting")
                .build()
                .getObjectSingle(SettingResponse.class);
    }

    @Override
    public Single<GetCvResponse> doServerCvGalleryApiCall(String id) {
        // Shares the gallery endpoint with doServerGetGalleryApiCall. Only the type field differs:
        // "2" here, parsed as GetCvResponse, against "1" there.
        return Rx2AndroidNetworking.post("https://www.service.example/api/gallery")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter("user_id", id)
                .addBodyParameter("type", "2")
                .build()
                .getObjectSingle(GetCvResponse.class);
    }

    @Override
    public Single<CommonResponse> doServerAcceptOrderApiCall(String orderid) {
        // Accepting an order differs from doServerCancelApiCall only in the path; both send the
        // order id with the bearer token.
        return Rx2AndroidNetworking.post("https://www.service.example/api/order-accept")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter("order_id", orderid)
                .build()
                .getObjectSingle(CommonResponse.class);
    }

    @Override
    public Single<CommonResponse> doServerCancelApiCall(String orderid) {
        // Same request shape as the accept call, posted to the order-revoke path.
        return Rx2AndroidNetworking.post("https://www.service.example/api/order-revoke")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter("order_id", orderid)
                .build()
                .getObjectSingle(CommonResponse.class);
    }

    @Override
    public Single<CommonResponse> doServerSetScore(String score, String orderid) {
        // The score is sent as the string it arrives as, for example "4", with no range check on
        // this side.
        return Rx2AndroidNetworking.post("https://www.service.example/api/order-score")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter("score", score)
                .addBodyParameter("order_id", orderid)
                .build()
                .getObjectSingle(CommonResponse.class);
    }

    @Override
    public Single<CodeResponse> setCode(String code,String total_price) {
        // The discount code and the current total are both sent, so the server can work out the
        // result against that total. The reply is parsed as CodeResponse rather than
        // CommonResponse.
        return Rx2AndroidNetworking.post("https://www.service.example/api/order/off-code")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter("code", code)
                .addBodyParameter("total_price", total_price)
                .build()
                .getObjectSingle(CodeResponse.class);
    }

    @Override
    public Single<CommonResponse> doServerResetPasswordApiCall(String mobile) {
        // Needs no token, since a user resetting a password cannot sign in; only the Accept header
        // and the mobile number are sent.
        return Rx2AndroidNetworking.post("https://www.service.example/api/reset-password")
                .addHeaders("Accept", "application/json")
                .addBodyParameter("mobile", mobile)
                .build()
                .getObjectSingle(CommonResponse.class);
    }

    @Override
    public Single<GetGalleryResponse> doServerGetGalleryApiCall(String id) {
        // Same endpoint as the CV gallery call with type "1"; the two replies are parsed into
        // different classes, so swapping the type values would mismatch the parsing.
        return Rx2AndroidNetworking.post("https://www.service.example/api/gallery")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + mApiHeader.getProtectedApiHeader().getAccessToken())
                .addBodyParameter("user_id", id)
                .addBodyParameter("type", "1")
                .build()
                .getObjectSingle(GetGalleryResponse.class);
    }

}

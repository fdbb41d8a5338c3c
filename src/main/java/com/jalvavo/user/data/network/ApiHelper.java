/*
 * Declares every backend call the app makes. Network operations return an RxJava Single, which
 * delivers exactly one parsed response object or one error to its subscriber, so callers handle
 * success and failure in a single subscription. Request bodies go in either as model objects or as
 * plain strings. getApiHeader is the one synchronous member and returns header data directly.
 */
package com.jalvavo.user.data.network;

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

public interface ApiHelper {
    Single<SettingResponse> doServerGetSettings();

    /**
     * Returns a value at once rather than a Single, unlike every other member.
     */
    ApiHeader getApiHeader();

    Single<LoginResponse> doServerLoginApiCall(LoginRequest.ServerLoginRequest request);

    /**
     * Takes no parameters, so the user being fetched is not chosen through the arguments.
     */
    Single<GetUserDetailResponse> doServerGetUserDetailsApiCall();

    Single<CommonResponse> doServerUpdateProfile(GetUserDetailResponse.User request);

    Single<GetGalleryResponse> doServerGetGalleryApiCall(String user);

    Single<GetSliderResponse> doServerGetSliderApiCall();

    /**
     * The city id is passed as a String, as other ids are throughout this interface.
     */
    Single<GetLocationResponse> doServerGetLocationsApiCall(String city_id);

    Single<CityResponse> doServerGetCitiesApiCall();

    Single<GetServiceResponse> doServerGetServiceApiCall();

    Single<GetCvResponse> doServerCvGalleryApiCall(String id);

    /**
     * All arguments are passed as strings, so callers convert ids, dates and amounts
     * themselves.
     */
    Single<CommonResponse> doServerRepeatOrder(String date, String time, String ordid);

    Single<CommonResponse> doServerSendToAddWallet(String amount);

    /**
     * type is a free-form String filter; nothing here restricts its allowed values.
     */
    Single<OrderDetailsResponse> doServerGetOrderList(String type);

    Single<OrderDetailsResponse> doServergetOrderDetail(String orderid);

    Single<CommonResponse> doServerSetScore(String score, String orderid);

    Single<CommonResponse> doServerCancelApiCall(String OrderId);

    Single<MessagesResponse> doServerGetMessages();

    Single<CommonResponse> doServerSaveOrder(SendOrderRequest saveOrderRequest);

    Single<CommonResponse> doServerSendMessage(MessagesRequest messagesRequest);

    Single<RegisterResponse> doServerRegisterApiCall(RegisterRequest registerRequest);

    /**
     * Confirms with a key from the caller, while the resend call below takes no arguments.
     */
    Single<ConfirmResponse> doServerConfirmApiCall(String key);

    Single<CommonResponse> doServerAcceptOrderApiCall(String  orderId);

    /**
     * Sends the code together with the current total price as strings and returns a CodeResponse
     * rather than the CommonResponse used by most calls.
     */
    Single<CodeResponse> setCode(String code, String total_price);

    Single<CommonResponse> doServerResetPasswordApiCall(String mobile);

    Single<ConfirmResponse> doServerresendConfirmApiCall();
}

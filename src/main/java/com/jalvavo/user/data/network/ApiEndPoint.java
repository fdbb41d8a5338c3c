/*
 * Fixed absolute URLs for the backend, one constant per operation, all under the same /api path on
 * a single host. Being compile-time String constants, they are copied into the classes that use
 * them, so a changed value takes effect only once those classes are recompiled. The private
 * constructor stops anyone from creating instances.
 */
package com.jalvavo.user.data.network;

public final class ApiEndPoint {

    private ApiEndPoint() {
        // This class is not publicly instantiable
    }


    /**
     * All URLs use HTTPS; keep that scheme when adding or changing one.
     */
    public static final String ENDPOINT_SERVER_LOGIN
            = "https://www.app-backend.example/api/login";

    public static final String ENDPOINT_WALLET
            = "https://www.app-backend.example/api/wallet";

    public static final String ENDPOINT_USER_GETDETAILS
            = "https://www.app-backend.example/api/user";
    public static final String ENDPOINT_USER_UPDATEPROFILE
            = "https://www.app-backend.example/api/user-update";

    /**
     * Despite the constant's name, it points at the news path.
     */
    public static final String ENDPOINT_CONTACT_GETMESSAGES
            = "https://www.app-backend.example/api/news";

    public static final String ENDPOINT_CONTACT_SENDMESSAGE
            = "https://www.app-backend.example/api/contact";

    public static final String ENDPOINT_USER_CONFIRM
            = "https://www.app-backend.example/api/confirm";
    public static final String ENDPOINT_USER_AGAIN
            = "https://www.app-backend.example/api/again";

    public static final String ENDPOINT_ORDER
            = "https://www.app-backend.example/api/order";
    public static final String ENDPOINT_ORDER_ORDERLIST
            = "https://www.app-backend.example/api/order-list";
    /**
     * The only nested path here, under the order path; the rest sit directly below /api.
     */
    public static final String ENDPOINT_ORDER_SET_CODE
            = "https://www.app-backend.example/api/order/off-code";

    public static final String ENDPOINT_ORDER_REPEAT
            = "https://www.app-backend.example/api/order-repeat";

    public static final String ENDPOINT_ORDER_DETAIL
            = "https://www.app-backend.example/api/order-info";
    public static final String ENDPOINT_ORDER_SCORE
            = "https://www.app-backend.example/api/order-score";
    public static final String ENDPOINT_ORDER_ACCEPT
            = "https://www.app-backend.example/api/order-accept";
    /**
     * The name says cancel, while the path it targets is order-revoke.
     */
    public static final String ENDPOINT_ORDER_CANCEL
            = "https://www.app-backend.example/api/order-revoke";
    /**
     * The name mentions CV, but the path is the plain gallery one.
     */
    public static final String ENDPOINT_USER_GALLERY_CV
            = "https://www.app-backend.example/api/gallery";
    public static final String ENDPOINT_CITIES
            = "https://www.app-backend.example/api/cities";
    /**
     * The name says locations; the path is places.
     */
    public static final String ENDPOINT_LOCATION_GETLOCATIONS
            = "https://www.app-backend.example/api/places";

    public static final String ENDPOINT_SLIDER_GETSLIDER
            = "https://www.app-backend.example/api/sliders";

    public static final String ENDPOINT_USER_RESETPASSWORD
            = "https://www.app-backend.example/api/reset-password";

    public static final String ENDPOINT_SETTING_GETSETTINGS
            = "https://www.app-backend.example/api/setting";

    public static final String ENDPOINT_USER_REGISTER
            = "https://www.app-backend.example/api/register";

    /**
     * The constant's name spells services differently from its path; search for the name as
     * written here.
     */
    public static final String ENDPOINT_SERVICE_GETSERVISES
            = "https://www.app-backend.example/api/services";


}

/*
 * Stand-in for com.rx2androidnetworking.Rx2AndroidNetworking of Fast Android Networking, which is
 * not served here. Only POST is used by the app.
 */
package com.rx2androidnetworking;

public class Rx2AndroidNetworking {

    private Rx2AndroidNetworking() {
    }

    public static Rx2ANRequest.PostRequestBuilder post(String url) {
        return new Rx2ANRequest.PostRequestBuilder(url);
    }
}

package com.jalvavo.user.data.network.model;

/**
 * Reply of the login call. status is the text "true" or "false"; token is the bearer token.
 */
public class LoginResponse {

    private String status;

    private String token;

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}

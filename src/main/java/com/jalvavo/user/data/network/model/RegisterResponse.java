package com.jalvavo.user.data.network.model;

/**
 * Reply of the register call. On failure status tells why: "1" the mobile is already registered,
 * "2" the mobile is not valid.
 */
public class RegisterResponse {

    private String success;

    private String status;

    private String token;

    public String getSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}

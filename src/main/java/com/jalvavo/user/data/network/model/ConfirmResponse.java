package com.jalvavo.user.data.network.model;

/**
 * Reply of the mobile confirmation and of the resend call.
 */
public class ConfirmResponse {

    private String success;

    public String getSuccess() {
        return success;
    }
}

package com.jalvavo.user.data.network.model;

/**
 * Reply of the calls that only report an outcome. success is the text "true" or "false"; order_id
 * is set by the calls that create an order or a wallet payment.
 */
public class CommonResponse {

    private String success;

    private String message;

    private String order_id;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_id() {
        return order_id;
    }
}

package com.jalvavo.user.data.network.model;

/**
 * Reply of a discount-code check. price is the final price after the discount.
 */
public class CodeResponse {

    private String success;

    private String message;

    private String price;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }
}

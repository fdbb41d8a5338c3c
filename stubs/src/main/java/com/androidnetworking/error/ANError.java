/*
 * Stand-in for com.androidnetworking.error.ANError of Fast Android Networking, which is not served
 * here: the error a request's Single fails with.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    /** The server answered with a status outside 2xx; code and body are those of the reply. */
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    /** No reply could be had (connection refused, timeout, broken stream); the code is 0. */
    public static final String CONNECTION_ERROR = "connectionError";
    /** A 2xx reply whose body did not parse into the asked type; the code is 0. */
    public static final String PARSE_ERROR = "parseError";

    private String errorBody;

    private int errorCode = 0;

    private String errorDetail;

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable throwable) {
        super(throwable);
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}

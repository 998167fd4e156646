/* Stand-in for Fast Android Networking's ANError: why a request failed, with the server's reply
 * where there was one. */
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorDetail;
    private final String response;

    public ANError(String errorDetail, int errorCode, String response, Throwable cause) {
        super(cause != null ? cause.toString() : errorDetail, cause);
        this.errorDetail = errorDetail;
        this.errorCode = errorCode;
        this.response = response;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getResponse() {
        return response;
    }
}

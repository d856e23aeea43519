/*
 * Runtime exception that carries a numeric error code and an optional detail string next to the
 * usual message. Each constructor chains down to the three-argument form and fills in the
 * defaults.
 */
package com.jalnomex.kfx.core.model.error;

public class ApiException extends RuntimeException {

    /**
     * These low codes sit apart from the HTTP-valued constants below, so the two ranges cannot
     * collide.
     */
    public static final int ERROR_CANCELLED = 9;
    public static final int ERROR_DISCONNECTED = 11;
    public static final int ERROR_NETWORK = 12;
    public static final int ERROR_IO = 13;

    public static final int UNKNOWN_ERROR = -999;

    /**
     * Constants from 401 to 504 equal the standard HTTP status codes of the same names.
     */
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int UNPROCESSABLE_ENTITY = 422;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int GATEWAY_TIMEOUT = 504;

    private int errorCode;
    private String errorMessage;

    /**
     * Example: new ApiException(404) yields the message "Request Error", code 404 and an empty
     * errorMessage.
     */
    public ApiException(int errorCode) {
        this("Request Error", errorCode);
    }

    /**
     * A message-only exception gets code -1, which differs from UNKNOWN_ERROR (-999).
     */
    public ApiException(String message) {
        this(message, -1);
    }

    public ApiException(String message, int errorCode) {
        this(message, errorCode, "");
    }

    public ApiException(String message, int errorCode, String errorMessage) {
        super(message);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

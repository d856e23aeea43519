package com.jalnomex.kfx.core.model.error;

/**
 * A permission the app needs was not granted. errorCode says which one, e.g.
 * ErrorCodesKt.EXCEPTION_PREMISSION_ERROR_LOCATE (0) for the location permission.
 */
public class PermissionException extends RuntimeException {

    private final int errorCode;

    public PermissionException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

package com.jalnomex.kfx.core.model.network.result;

/**
 * The backend's reply wrapper: code 1 means success; message is shown to the user; data is the
 * payload; a non-empty token replaces the session token.
 */
public class HttpResult<T> {

    private int code;
    private String message;
    private T data;
    private String token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The backend answers code 1 on success.
     */
    public boolean isRequestSuccess() {
        return code == 1;
    }
}

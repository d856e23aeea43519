package com.jalnomex.kfx.core.util.loading;

/**
 * One event on the RxBus: its code, which subscribers filter on, and an optional payload.
 */
public class RxEvent<T> {

    public int code;

    public T payload;

    public int getCode() {
        return code;
    }

    public T getPayload() {
        return payload;
    }
}

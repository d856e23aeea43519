package com.jalnomex.kfx.core.model.api;

/**
 * Requests a url and reports the outcome through ResultListener's success or failure callback.
 */
public interface ResponseCallback {

    interface ResultListener {
        void onSuccess(String noticeMessage);

        void onFailure(Throwable e);
    }

    void requestWithCallback(String url, ResultListener listener);
}

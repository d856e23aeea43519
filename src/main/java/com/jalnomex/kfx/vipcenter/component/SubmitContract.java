/*
 * Declares a presenter that submits an account and a type with a progress listener, and a callback
 * reporting a string result or an error.
 */
package com.jalnomex.kfx.vipcenter.component;

import com.jalnomex.kfx.core.util.loading.OnProgressListener;

public interface SubmitContract {

    interface SubmitPresenter {

        void submit(String account, String type, OnProgressListener listener);
    }

    interface SubmitCallback {

        void onSuccess(String result);

        void onError(Throwable throwable);
    }
}

/*
 * Declares a callback for user-profile loading, submit and bind responses and their errors, plus a
 * presenter that submits a nickname and name, loads with a progress listener, or loads by id.
 */
package com.jalnomex.kfx.vipcenter.component;

import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;

public interface ProfileContract {

    interface ProfileCallback {

        void onUser(UserEntity entity);

        void onError(Throwable throwable);

        /**
         * Submit and bind outcomes have separate response and error methods so the receiver can
         * tell the two operations apart.
         */
        void onResponse(HttpResult result);


        void onBindResponse(HttpResult result);

        void onBindError(Throwable error);

        void onFinishError(Throwable throwable);
    }

    interface ProfilePresenter {

        void submit(String nick, String name, OnProgressListener listener);

        void load(OnProgressListener listener);

        void loadById(String id);
    }
}

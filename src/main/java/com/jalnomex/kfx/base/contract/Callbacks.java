package com.jalnomex.kfx.base.contract;

import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;

public interface Callbacks {

    interface VoidCallback {
        void run();
    }

    /**
     * Success delivers a UserRequestInfoEntity; failure delivers the Throwable through onError
     * instead.
     */
    interface ResultCallback {
        void onSuccess(UserRequestInfoEntity info);

        void onError(Throwable th);
    }
}

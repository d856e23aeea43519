package com.jalnomex.kfx.base.contract;

import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;

public interface Callbacks {

    interface VoidCallback {
        void run();
    }

    /**
     * Success delivers a UserRequestInfoEntity; failure delivers the Throwable through onError
     * instead. The request's progress is shown by the same view.
     */
    interface ResultCallback extends OnProgressListener {
        void onSuccess(UserRequestInfoEntity info);

        void onError(Throwable th);
    }
}

/*
 * Declares a callback for a loaded list of user request entries or an error, and a bare
 * no-argument execute() callback.
 */
package com.jalnomex.kfx.vipcenter.component;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;

public interface RequestListContract {

    interface ListCallback {

        void onLoaded(CommonListEntity<UserRequestInfoEntity> entity);

        void onError(Throwable throwable);
    }

    interface Callback {

        void execute();
    }
}

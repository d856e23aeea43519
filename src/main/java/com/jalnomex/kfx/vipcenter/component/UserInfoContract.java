/*
 * Declares a callback for loaded request info, a submit response and the matching errors, and a
 * presenter with refresh() and submit(code, phone).
 */
package com.jalnomex.kfx.vipcenter.component;

import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

public interface UserInfoContract {

    interface UserInfoCallback {

        void onInfo(UserRequestInfoEntity entity);

        void onError(Throwable throwable);

        void onResponse(HttpResult result);

        /**
         * onError pairs with onInfo, while onFailure pairs with onResponse.
         */
        void onFailure(Throwable throwable);
    }

    interface UserInfoPresenter {

        void refresh();

        void submit(String code, String phone);
    }
}

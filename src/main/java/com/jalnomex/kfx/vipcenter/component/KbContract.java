/*
 * Declares a callback for results and errors from updating, loading and saving a user's entity,
 * plus a presenter interface with update, load and reset. Nothing here implements them.
 */
package com.jalnomex.kfx.vipcenter.component;

import com.jalnomex.kfx.core.model.entity.UpdataKuaiJunMoneyEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;

public interface KbContract {

    interface KbCallback {

        void onUpdated(UpdataKuaiJunMoneyEntity entity);

        void onError(Throwable throwable);

        void onLoaded(UserKbEntity entity);

        void onSaved(UserKbEntity entity);

        void onSaveError(Throwable throwable);

        void onFinishError(Throwable throwable);
    }

    interface KbPresenter {

        /**
         * The presenter gets an action string and an integer progress value.
         */
        void update(String action, int progress);

        void load();

        void reset();
    }
}

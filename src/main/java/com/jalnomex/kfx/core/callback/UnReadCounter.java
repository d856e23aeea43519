package com.jalnomex.kfx.core.callback;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jalnomex.kfx.core.model.entity.UserEntity;

/**
 * A provider that shows the signed-in user's unread counts and is told when that user's data
 * changes.
 */
public interface UnReadCounter extends IProvider {

    void onUserUpdated(UserEntity user);
}

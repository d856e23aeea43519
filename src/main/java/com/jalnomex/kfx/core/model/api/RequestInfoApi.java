package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;

import f.g_2;

public interface RequestInfoApi {
    /**
     * Returns one UserRequestInfoEntity, not a collection.
     */
    g_2<UserRequestInfoEntity> getRequestInfoList();
}

package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import f.g_2;

public interface UserRequestInfoApi {
    g_2<UserRequestInfoEntity> getRequestInfo();
    /**
     * The result is the raw HttpResult rather than a typed entity.
     */
    g_2<HttpResult> submitRequest(String userId, String sessionId);
}

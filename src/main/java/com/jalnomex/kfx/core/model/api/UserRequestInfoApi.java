/*
 * Reads the user's request info and submits a request by user and session id, both through
 * Observables.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import rx.Observable;

public interface UserRequestInfoApi {
    Observable<UserRequestInfoEntity> getRequestInfo();
    Observable<HttpResult> submitRequest(String userId, String sessionId);
}

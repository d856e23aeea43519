/*
 * Fetches the user's request info as one entity Observable.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;

import rx.Observable;

public interface RequestInfoApi {
    Observable<UserRequestInfoEntity> getRequestInfoList();
}

/*
 * Declares one paged request-info fetch that takes no page, size or filter arguments.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;

import rx.Observable;

public interface RequestInfoPageApi {
    //分页获取补仓信息
    Observable<CommonListEntity<UserRequestInfoEntity>> getRequestInfoPage();
}

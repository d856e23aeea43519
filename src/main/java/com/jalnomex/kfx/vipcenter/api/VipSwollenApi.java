/*
 * Rx contract for one paged list call that returns a CommonListEntity of VipSwollenListEntity for
 * a page, page size, sort key and date type.
 */
package com.jalnomex.kfx.vipcenter.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.VipSwollenListEntity;

import rx.Observable;

public interface VipSwollenApi {
    Observable<CommonListEntity<VipSwollenListEntity>> listVipSwollen(int page, int size, String orderBy, String typeDate);
}

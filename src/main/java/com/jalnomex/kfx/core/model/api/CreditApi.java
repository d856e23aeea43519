/*
 * Credit log paging by page, size and sort, plus a share-assent lookup by one id, both as
 * Observables.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.CreditLogEntity;
import com.jalnomex.kfx.core.model.entity.ShareAssentEntity;

import rx.Observable;

public interface CreditApi {
    //分页获取信用日志
    Observable<CommonListEntity<CreditLogEntity>> getCreditLogPage(int page, int pageSize, String sort);

    Observable<ShareAssentEntity> getShareAssent(String txtId);
}

/*
 * Performance source: Observable fetches, whole or paged by type, page and user id, plus void
 * save, clear and remove calls; the paged call takes no page size.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.PerformanceEntity;

import rx.Observable;

import java.util.List;

public interface PerformanceApi {
    Observable<List<PerformanceEntity>> getPerformances();

    //分页获取我之成果
    Observable<CommonListEntity<PerformanceEntity>> getPerformancePage(int type, int page, String userId);

    void savePerformances(List<PerformanceEntity> list);

    void clearPerformances();

    void removePerformances(List<PerformanceEntity> list);

}

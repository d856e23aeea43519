/*
 * Pages group entities by page number and page size through one Observable.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;

import rx.Observable;

public interface GroupApi {
    //分页查询任务广场
    Observable<CommonListEntity<GroupEntity>> getGroupPage(int page, int pageSize);
}

package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;

import f.g_2;

/**
 * Takes page and size only, with no sort argument.
 */
public interface GroupApi {
    //分页查询任务广场
    g_2<CommonListEntity<GroupEntity>> getGroupPage(int page, int pageSize);
}

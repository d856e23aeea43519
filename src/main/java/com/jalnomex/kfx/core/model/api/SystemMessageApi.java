package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.SystemMessageEntity;

import f.g_2;

import java.util.List;

public interface SystemMessageApi {
    g_2<List<SystemMessageEntity>> getSystemMessages();

    //分页获取系统消息
    g_2<CommonListEntity<SystemMessageEntity>> getSystemMessagePage(int page, int pageSize, String sort);

    void saveSystemMessages(List<SystemMessageEntity> list);

    /**
     * Takes no argument. removeSystemMessages below takes the entries to drop.
     */
    void clearSystemMessages();

    void removeSystemMessages(List<SystemMessageEntity> list);
}

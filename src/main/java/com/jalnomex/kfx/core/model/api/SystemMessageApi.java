/*
 * System message source: Observable fetches of all messages or of one page by page, size and sort,
 * plus void save, clear and remove calls on a list.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.SystemMessageEntity;

import rx.Observable;

import java.util.List;

public interface SystemMessageApi {
    Observable<List<SystemMessageEntity>> getSystemMessages();

    //分页获取系统消息
    Observable<CommonListEntity<SystemMessageEntity>> getSystemMessagePage(int page, int pageSize, String sort);

    void saveSystemMessages(List<SystemMessageEntity> list);

    void clearSystemMessages();

    void removeSystemMessages(List<SystemMessageEntity> list);
}

package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity;

import java.util.ArrayList;

/**
 * Paged reads take pageNum and pageSize; the bulk save, clear and delete methods return void, so
 * callers get no outcome back.
 */
public interface DynamicMessageStore {

    f.g_2<ArrayList<DynamicMessageEntity>> getAllMessages();

    f.g_2<CommonListEntity<DynamicMessageEntity>> getMessagePage(int pageNum, int pageSize, String userId);

    f.g_2<DynamicMessageEntity> saveMessage(DynamicMessageEntity message, String userId);

    void saveAllMessages(ArrayList<DynamicMessageEntity> entities);

    f.g_2<DynamicMessageEntity> deleteMessage(DynamicMessageEntity message, String userId);

    void clearMessages();

    void deleteAllMessages(ArrayList<DynamicMessageEntity> messages);
}

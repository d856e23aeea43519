/*
 * Declares the storage contract for DynamicMessageEntity records. The paged fetch, single save and
 * single delete take a userId and return rx Observables. The bulk save, bulk delete and clear
 * calls return nothing, so they cannot report a failure to the caller.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity;

import java.util.ArrayList;

public interface DynamicMessageStore {

    rx.Observable<ArrayList<DynamicMessageEntity>> getAllMessages();

    rx.Observable<CommonListEntity<DynamicMessageEntity>> getMessagePage(int pageNum, int pageSize, String userId);

    rx.Observable<DynamicMessageEntity> saveMessage(DynamicMessageEntity message, String userId);

    void saveAllMessages(ArrayList<DynamicMessageEntity> entities);

    rx.Observable<DynamicMessageEntity> deleteMessage(DynamicMessageEntity message, String userId);

    void clearMessages();

    void deleteAllMessages(ArrayList<DynamicMessageEntity> messages);
}

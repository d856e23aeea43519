/*
 * Declares the group storage contract. Searches and per-person lists come back as paged
 * CommonListEntity Observables, getAllGroups emits an ArrayList, and the save, delete and clear
 * calls are void.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;

import java.util.ArrayList;

public interface GroupStore {

    rx.Observable<ArrayList<GroupEntity>> getAllGroups();

    rx.Observable<CommonListEntity<GroupEntity>> getGroupList(String personId);

    rx.Observable<CommonListEntity<GroupEntity>> searchGroups(String personId, String group, int groupId, int noticeMessage, String token);

    /**
     * Every community whose name contains the given text, a page at a time.
     */
    rx.Observable<CommonListEntity<GroupEntity>> searchAllGroups(String name, int page, int pageSize, String token);

    void saveAllGroups(ArrayList<GroupEntity> entities);

    void clearGroups();

    void deleteAllGroups(ArrayList<GroupEntity> entities);
}

/*
 * Same shape as GroupMembersContract: one paged load request, answered by a success or a failure
 * callback on View2.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;

/**
 * 群列表接口
 */
public interface GroupMembersListContract {
 interface Presenter {

  void loadGroups(int pageNumber, int pageSize);
 }

 interface View2 {

  void onGroupsLoaded(CommonListEntity<GroupEntity> data);

  void onLoadGroupsFailed(Throwable t, boolean showMsg, boolean isSuccess);
 }
}

/*
 * Declares a paged group list: the presenter asks for one page by number and size, and View2 gets
 * either that page or the error with two flags.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;

/**
 * 群列表视图交互接口
 */
public interface GroupMembersContract {
    interface Presenter {

        void loadGroups(int pageNumber, int pageSize);
    }

    interface View2 {

        void onGroupsLoaded(CommonListEntity<GroupEntity> data);

        void onLoadGroupsFailed(Throwable t, boolean showMsg, boolean isSuccess);
    }
}

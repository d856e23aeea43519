/*
 * Declares the group-list screen. The presenter loads groups and passes on list updates. View2
 * receives the loaded data with an android.util.SparseIntArray of pages, plus an update callback
 * and a failure callback.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;

/**
 * 氏族列表界面
 */
public interface GroupListContract {
    interface Presenter {
        void updateGroups(java.lang.String str, java.util.List<GroupEntity> list);

        void loadGroups(boolean isFirst, OnProgressListener listener);
    }

    interface View2 {
        void onGroupsLoaded(CommonListEntity<GroupEntity> data, android.util.SparseIntArray pages);

        void onGroupsUpdated(java.lang.String numId, java.util.List<GroupEntity> list);

        void showGroups(java.util.List<GroupEntity> list, android.util.SparseIntArray pages);

        void onLoadGroupsFailed(boolean isFirst, boolean showMsg, java.lang.Throwable th);
    }
}

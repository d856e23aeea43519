/*
 * Covers one group screen with several jobs: changing a setting, removing a member, loading the
 * group, paging members and announcements, deleting announcements and quitting. View2 has a
 * success callback and a failure callback for each job except the setting change.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.core.util.loading.OnProgressListener;

/**
 * 群公告与通讯录小区视图联系接口
 */
public interface GroupAnnouncementContract {
    interface Presenter {

        /**
         * The only presenter method here that returns a value. Its result reaches the caller
         * through the returned Observable rather than through View2, which has no callback for it.
         */
        rx.Observable<Boolean> updateGroupSetting(java.lang.String str, boolean flag, OnProgressListener onProgressListener);

        void removeMember(java.lang.String str, long userId, OnProgressListener listener);

        void loadGroup(long id, OnProgressListener listener);

        /**
         * Takes the whole list to delete, and onAnnouncementsDeleted receives a list of the same
         * type rather than a count.
         */
        void deleteAnnouncements(java.util.List<com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity> list, OnProgressListener listener);

        void loadMembers(boolean refresh, java.lang.String str, int pageNumber, int pageSize);

        void quitGroup(long id, OnProgressListener listener);

        void loadAnnouncements(boolean refresh, java.lang.String str, int pageNumber, int pageSize);
    }

    interface View2 {
        void onLoadMembersFailed(int message, boolean isShowDialog, boolean isFirst, java.lang.Throwable th);

        void onMembersLoaded(com.jalnomex.kfx.core.model.entity.CommonListEntity<com.jalnomex.kfx.core.model.entity.UserContractEntity> data);

        void onGroupLoaded(com.jalnomex.kfx.core.model.entity.GroupEntity entity);

        void onLoadGroupFailed(java.lang.Throwable t);

        void showMembers(java.util.List<com.jalnomex.kfx.core.model.entity.UserContractEntity> list);

        void onMemberRemoved();

        void onLoadAnnouncementsFailed(int entityCode, boolean showMsg, boolean isSuccess, java.lang.Throwable th);

        void onAnnouncementsLoaded(com.jalnomex.kfx.core.model.entity.CommonListEntity<com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity> data);

        void onRemoveMemberFailed(java.lang.Throwable th);

        void showAnnouncements(java.util.List<com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity> list);

        void onGroupQuit();

        void onQuitGroupFailed(java.lang.Throwable t);

        void onAnnouncementsDeleted(java.util.List<com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity> list);

        void onDeleteAnnouncementsFailed(java.lang.Throwable t);
    }
}

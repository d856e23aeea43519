/*
 * Declares the two sides of the announcement screen. The Presenter takes publish, update and
 * page-load requests, and View2 has one success callback and one failure callback for each of
 * those three requests.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;

/**
 * 群公告视图交互接口
 */
public interface AnnouncementContract {
    interface Presenter {

        /**
         * Pairs with onAnnouncementPublished and onPublishAnnouncementFailed on View2.
         */
        void publishAnnouncement(String str, GroupAnnouncementEntity groupAnnouncementEntity, OnProgressListener listener);

        void updateAnnouncement(String str, GroupAnnouncementEntity groupAnnouncementEntity, OnProgressListener listener);

        /**
         * One page of a community's announcements, newest first.
         */
        void loadAnnouncements(String communityId, int pageNumber, int pageSize);
    }

    interface View2 {
        void onAnnouncementPublished(GroupAnnouncementEntity groupAnnouncementEntity);

        void onPublishAnnouncementFailed(java.lang.Throwable th);

        void onAnnouncementUpdated(GroupAnnouncementEntity groupAnnouncementEntity);

        void onUpdateAnnouncementFailed(java.lang.Throwable th);

        void onAnnouncementsLoaded(com.jalnomex.kfx.core.model.entity.CommonListEntity<GroupAnnouncementEntity> data);

        /**
         * Unlike the other failure callbacks here, this one also carries the page number and two
         * flags, so the view can tell which page load failed.
         */
        void onLoadAnnouncementsFailed(int pageNumber, boolean isRefresh, boolean isLoadMore, java.lang.Throwable th);
    }
}

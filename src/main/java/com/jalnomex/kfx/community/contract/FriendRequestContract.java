/*
 * Declares how the new-friend-requests screen talks to its presenter. Requests are loaded in
 * ranges, and each request can be accepted or ignored. View2 gets one success callback and one
 * failure callback for each of these three actions.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;

/**
 * 新的朋友列表视图联系接口
 */
public interface FriendRequestContract {
    interface Presenter {

        void acceptFriendRequest(NewFriendRequestEntity newFriendRequestEntity, OnProgressListener listener);

        /**
         * Takes a start and an end position rather than a page number and a size, unlike the paged
         * loads in the group and announcement contracts.
         */
        void loadFriendRequests(boolean isReflash, int start, int end);

        void ignoreFriendRequest(NewFriendRequestEntity newFriendRequestEntity, OnProgressListener listener);
    }
    interface View2 {

        void onLoadFriendRequestsFailed(int code, boolean isThrowable, boolean isFail, java.lang.Throwable t);

        void onFriendRequestsLoaded(CommonListEntity<NewFriendRequestEntity> entity);

        void onFriendRequestAccepted(NewFriendRequestEntity newFriendRequestEntity);

        void onAcceptFriendRequestFailed(java.lang.Throwable t);

        void showFriendRequests(java.util.ArrayList<NewFriendRequestEntity> list);

        void onFriendRequestIgnored(NewFriendRequestEntity newFriendRequestEntity);

        void onIgnoreFriendRequestFailed(java.lang.Throwable t);
    }
}

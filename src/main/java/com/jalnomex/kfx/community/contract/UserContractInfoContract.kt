/*
 * Declares the View and Presenter of a contract's detail screen. Presenter calls are follow,
 * unfollow, share link and friend check. View methods come in success and failure pairs, one pair
 * for each Presenter call, and the follow and unfollow callbacks hand back the UserContractEntity.
 * isMyFriend is the only request without an OnProgressListener, and it takes just the friend id.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.ShareLinkEntity
import com.jalnomex.kfx.core.model.entity.UserContractEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

// ********************************************
// 约定详情的View和Presenter
// ********************************************

interface UserContractInfoContract {

    interface View {
        fun followUserContractSuccess(entity: UserContractEntity)
        fun followUserContractFailed(throwable: Throwable)
        fun unFollowUserContractSuccess(entity: UserContractEntity)
        fun unFollowUserContractFailed(throwable: Throwable)
        /**
         * The share result arrives with the entity and the platform string that were given to
         * requestShareLink, so the View can match a link to its request without keeping its own
         * state.
         */
        fun showShareLink(entity: UserContractEntity, sharePlatform: String, result: ShareLinkEntity)
        fun showShareLinkFailed(throwable: Throwable)
        fun showIsMyFriendSuccess(isFriend: Boolean)
        fun showIsMyFriendFailed(throwable: Throwable)
    }

    interface Presenter {
        fun followUserContract(entity: UserContractEntity, listener: OnProgressListener)
        fun unFollowUserContract(entity: UserContractEntity, listener: OnProgressListener)
        fun requestShareLink(entity: UserContractEntity, sharePlatform: String, listener: OnProgressListener)
        fun isMyFriend(friendId: String)
    }
}

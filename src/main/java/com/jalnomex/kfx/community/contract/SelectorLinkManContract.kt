/*
 * The presenter loads the user's friend list, optionally from local data, or the friends of a
 * group.
 */
package com.jalnomex.kfx.community.contract

import android.util.SparseIntArray
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity

interface SelectorLinkManContract {
    interface presenter {
        /**
         * 获取用户好友列表
         */
        fun getMyFriendList(loadLocalData: Boolean)
        fun getGoodFriendList(groupId: String)
    }

    interface View {
        /**
         * The view receives the list with a SparseIntArray title index map, or a failure with
         * page, refresh and has-more state.
         */
        fun showUserList(commonListEntity: CommonListEntity<PersonInfoEntity>, titleIndexMap: SparseIntArray)
        fun showUserListFailed(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable)
    }
}

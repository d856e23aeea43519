/*
 * Defines the address-book MVP contract. The presenter fetches the friend list, either from local
 * data or from a fresh load. It then reports back through the view's success calls or the failure
 * call. Each success call comes with a SparseIntArray that maps section titles to list positions.
 */
package com.jalnomex.kfx.community.contract

import android.util.SparseIntArray
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface AddressBookPresenterContract {
    interface View {
        /**
         * 显示最新通讯录
         */
        fun showUserList(
            commonListEntity: CommonListEntity<PersonInfoEntity>,
            titleIndexMap: SparseIntArray
        )

        /**
         * 显示本地通讯录
         */
        fun showLocalUserList(entities: List<PersonInfoEntity>, titleIndexMap: SparseIntArray)

        /**
         * Called on a failed load, with the paging state (page, refresh flag, whether more pages
         * exist) so the view can restore its list state.
         */
        fun showUserListFailed(
            page: Int,
            isRefresh: Boolean,
            hasMore: Boolean,
            e: Throwable
        )
    }

    /**
     * The progress listener defaults to null, so callers may leave it out.
     */
    interface Presenter {
        /**
         * 获取好友列表, loadLocalData 表示是否加载本地数据
         */
        fun getMyFriendList(loadLocalData: Boolean, listener: OnProgressListener? = null)
    }
}

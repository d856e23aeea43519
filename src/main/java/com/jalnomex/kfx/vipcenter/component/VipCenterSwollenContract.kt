package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.VipSwollenListEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 押金（膨胀）记录列表：按类型和月份筛选，分页
 */
interface VipCenterSwollenContract {

    interface View {
        fun getListDeposit(entity: CommonListEntity<VipSwollenListEntity>)

        fun getListDepositFail(e: Throwable, isRefresh: Boolean, hasMore: Boolean)
    }

    interface Presenter {
        /** Loads [page] of [size] records, of [type] and the month [date] when given. */
        fun loadList(page: Int, size: Int, type: String? = null, date: String? = null, listener: OnProgressListener? = null)
    }
}

/*
 * Subscriber callback that puts a community list response into the activity's adapter and then
 * sets the adapter's load-more state from the page counters.
 */
package com.jalnomex.kfx.base.view

import com.jalnomex.kfx.core.model.network.api.CommunityService
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.CommunityLoactionInfoEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

class ListResultHandler constructor(
        private val service: CommunityService,
        private val activity: CommunitySelectorActivity,
        private val isRefresh: Boolean,
        private val onProgressListener: OnProgressListener?
) : (CommonListEntity<CommunityLoactionInfoEntity>?) -> Unit {
    override fun invoke(entity: CommonListEntity<CommunityLoactionInfoEntity>?) {
        // currentPage already holds this response's page, so a value above 1 means a load-more and
        // the old items go in front of the new page, e.g. 50 shown plus 50 fetched gives 100 in
        // order; a null entity or list leaves the shown items as they are.
        if (activity.currentPage > 1) {
            // Later pages are appended after the items already shown
            entity?.list
                    ?.let {
                        it.addAll(0, activity.adapter.data)
                        activity.adapter.setNewData(it)
                    }
        } else {
            activity.adapter.setNewData(entity?.list)
        }

        // Missing page info counts as page 1 of 1 and ends loading; page 3 of 3 also ends it,
        // while page 2 of 3 leaves load-more available.
        if ((entity?.pageInfo?.pageNumber ?: 1) >= (entity?.pageInfo?.totalPage ?: 1)) {
            activity.adapter.loadMoreEnd(isRefresh)
        } else {
            activity.adapter.loadMoreComplete()
        }
    }
}

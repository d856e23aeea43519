/*
 * Runs through doOnNext for each community list response and copies the response's page number
 * into the activity's currentPage. Because this happens before ListResultHandler receives the same
 * response, the handler sees the new page, and the next load-more asks for the following one.
 */
package com.jalnomex.kfx.base.view

import com.jalnomex.kfx.core.model.network.api.CommunityService
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.CommunityLoactionInfoEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import rx.functions.Action1

class ListLoadCallback constructor(
        private val service: CommunityService,
        private val activity: CommunitySelectorActivity,
        private val isRefresh : Boolean,
        private val onProgressListener: OnProgressListener?
) : Action1<CommonListEntity<CommunityLoactionInfoEntity>> {

    override fun call(entity: CommonListEntity<CommunityLoactionInfoEntity>) {
        activity.currentPage = entity.pageInfo.pageNumber
    }
}

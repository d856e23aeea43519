/*
 * Error callback for community list requests; for a load-more request it marks the adapter's
 * pending load-more as failed through loadMoreFail.
 */
package com.jalnomex.kfx.base.view

import com.jalnomex.kfx.core.model.network.api.CommunityService
import com.jalnomex.kfx.core.util.loading.OnProgressListener

class ErrorHandler constructor(
        private val service: CommunityService,
        private val activity: CommunitySelectorActivity,
        private val isRefresh: Boolean,
        private val onProgressListener: OnProgressListener?
) : (Throwable) -> Unit {


    override fun invoke(e: Throwable) {
        if (isRefresh) {

        } else {
            activity.adapter.loadMoreFail()
        }
    }
}

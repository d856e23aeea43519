/*
 * Follows or unfollows a shared advert and requests a share link for it, each time passing the
 * current access token to ShareAdvertApi and reporting the result to the view. The follow and
 * unfollow chains first run two doOnNext steps on the emitted entity. The shared follow or
 * unfollow action sets its attention flag, and only then is the entity saved through
 * saveShareAdverts, so the stored copy carries the new flag. All three chains then apply ioMain,
 * bindUntilDestroy and withProgress with the same listener that the ProgressSubscriber also
 * receives.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.ShareAdvInfoContract
import com.jalnomex.kfx.core.model.entity.ShareAdvEntity
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity
import com.jalnomex.kfx.core.model.api.ShareAdvertApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.UserSession.getAccessToken
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber
import com.jalnomex.kfx.core.util.loading.RxTransformers.bindUntilDestroy
import com.jalnomex.kfx.core.util.loading.RxTransformers.ioMain
import com.jalnomex.kfx.core.util.loading.RxTransformers.withProgress
import rx.functions.Action1
import javax.inject.Inject

class ShareAdvInfoPresenter @Inject constructor(
    private val view: ShareAdvInfoContract.View,
    private val model: ShareAdvertApi
) :
    BasePresenter(), ShareAdvInfoContract.Presenter {
    override fun followShareAdv(entity: ShareAdvEntity, listener: OnProgressListener) {
        // The flag is set on the entity emitted by updateShareAdvert, which is not necessarily the
        // entity passed in. A cast failure or an exception thrown by either doOnNext step reaches
        // onError rather than onSuccess.
        model.updateShareAdvert(entity, getAccessToken())
            .doOnNext(ShareAdvFollowAction)
            .doOnNext(object : Action1<Any> {
                override fun call(o: Any) {
                    saveShareAdvert(o as ShareAdvEntity)
                }

                fun saveShareAdvert(entity: ShareAdvEntity) {
                    model.saveShareAdverts(entity)
                }
            })
            .compose(ioMain())
            .compose(bindUntilDestroy(view))
            .compose(withProgress(listener))
            .subscribe(object : ProgressSubscriber<ShareAdvEntity>(listener) {
                override fun onSuccess(result: ShareAdvEntity) {
                    view.followShareAdvSuccess(result)
                }

                override fun onError(e: Throwable) {
                    view.followSHareAdvFailed(e)
                }

            })
    }

    override fun unFollowShareAdv(entity: ShareAdvEntity, listener: OnProgressListener) {
        // Mirrors followShareAdv, using removeShareAdvert and the unfollow action, which resets
        // attention to 0 before the save.
        model.removeShareAdvert(entity, getAccessToken())
            .doOnNext(ShareAdvUnfollowAction)
            .doOnNext(object : Action1<Any> {
                override fun call(o: Any) {
                    saveShareAdvert(o as ShareAdvEntity)
                }

                fun saveShareAdvert(entity: ShareAdvEntity) {
                    model.saveShareAdverts(entity)
                }

            })
            .compose(ioMain())
            .compose(bindUntilDestroy(view))
            .compose(withProgress(listener))
            .subscribe(object : ProgressSubscriber<ShareAdvEntity>(listener) {
                override fun onSuccess(result: ShareAdvEntity) {
                    view.unFollowShareAdvSuccess(result)
                }

                override fun onError(e: Throwable) {
                    view.unFollowSHareAdvFailed(e)
                }
            })
    }

    override fun requestShareLink(
        entity: ShareAdvEntity,
        sharePlatform: String,
        listener: OnProgressListener
    ) {
        model.createShareLink(entity, sharePlatform, getAccessToken())
            .compose(ioMain())
            .compose(bindUntilDestroy(view))
            .compose(withProgress(listener))
            .subscribe(object : ProgressSubscriber<ShareLinkEntity>(listener) {
                override fun onSuccess(result: ShareLinkEntity) {
                    // The view gets the entity and sharePlatform captured from the parameters
                    // together with the ShareLinkEntity, so it can match the link to the advert
                    // and platform that asked for it.
                    view.showShareLink(entity, sharePlatform, result)
                }

                override fun onError(e: Throwable) {
                    view.showShareLinkFailed(e)
                }

            })

    }

}

/*
 * Presenter for the contract detail screen. Each action reads the access token from UserSession,
 * calls ContractApi or FriendModel, and sends the result to a matching success or failure callback
 * on the view. Every chain is composed with RxTransformers.ioMain and bindUntilDestroy(view). The
 * three contract actions also pass through withProgress and a ProgressSubscriber that share the
 * caller's listener. The friend check uses a plain Subscriber with no listener.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.UserContractInfoContract
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity
import com.jalnomex.kfx.core.model.entity.UserContractEntity
import com.jalnomex.kfx.core.model.api.FriendModel
import com.jalnomex.kfx.core.model.api.ContractApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber
import com.jalnomex.kfx.core.util.loading.RxTransformers
import rx.Subscriber
import javax.inject.Inject

//约定详情页 Presenter
class UserContractInfoPresenter
/**
 * The view and both models come from javax.inject constructor injection, so the presenter creates
 * none of its collaborators.
 */
@Inject
constructor(private val view: UserContractInfoContract.View
                , private val model: ContractApi
                , private val friendModel: FriendModel)
    : BasePresenter(), UserContractInfoContract.Presenter {

    override fun followUserContract(entity: UserContractEntity, listener: OnProgressListener) {
        // The token is read on every call rather than cached, so each request uses whatever
        // session token is current at that moment.
        val token = UserSession.getAccessToken()
        this.model.updateContract(entity, token)
                .compose(RxTransformers.ioMain())
                .compose(RxTransformers.bindUntilDestroy(this.view))
                .compose(RxTransformers.withProgress<UserContractEntity>(listener))
                .subscribe(object : ProgressSubscriber<UserContractEntity>(listener) {
                    public override fun onSuccess(result: UserContractEntity) {
                        this@UserContractInfoPresenter.view.followUserContractSuccess(result)
                    }

                    public override fun onError(e: Throwable) {
                        this@UserContractInfoPresenter.view.followUserContractFailed(e)
                    }
                })
    }

    override fun unFollowUserContract(entity: UserContractEntity, listener: OnProgressListener) {
        val token = UserSession.getAccessToken()
        // Unfollowing deletes the contract. The returned UserContractEntity is handed to the view
        // unchanged.
        this.model.deleteContract(entity, token)
                .compose(RxTransformers.ioMain())
                .compose(RxTransformers.bindUntilDestroy(this.view))
                .compose(RxTransformers.withProgress<UserContractEntity>(listener))
                .subscribe(object : ProgressSubscriber<UserContractEntity>(listener) {
                    public override fun onSuccess(result: UserContractEntity) {
                        this@UserContractInfoPresenter.view.unFollowUserContractSuccess(result)
                    }

                    public override fun onError(e: Throwable) {
                        this@UserContractInfoPresenter.view.unFollowUserContractFailed(e)
                    }
                })
    }

    override fun requestShareLink(entity: UserContractEntity, sharePlatform: String, listener: OnProgressListener) {
        val token = UserSession.getAccessToken()
        this.model.createContractShareLink(entity, sharePlatform, token)
                .compose(RxTransformers.ioMain())
                .compose(RxTransformers.bindUntilDestroy(this.view))
                .compose(RxTransformers.withProgress<ShareLinkEntity>(listener))
                .subscribe(object : ProgressSubscriber<ShareLinkEntity>(listener) {
                    public override fun onSuccess(result: ShareLinkEntity) {
                        // entity and sharePlatform are captured from this call's arguments.
                        // Overlapping share requests therefore each report their own contract and
                        // platform alongside the link.
                        this@UserContractInfoPresenter.view.showShareLink(entity, sharePlatform, result)
                    }

                    public override fun onError(e: Throwable) {
                        this@UserContractInfoPresenter.view.showShareLinkFailed(e)
                    }
                })
    }

    // 是否是我的朋友
    override fun isMyFriend(friendId: String) {
        val token = UserSession.getAccessToken()
        friendModel.isFriend(friendId, token)
                .compose(RxTransformers.ioMain())
                .compose(RxTransformers.bindUntilDestroy(this.view))
                .subscribe(object : Subscriber<Boolean>() {
                    // Left empty because the answer arrives in onNext.
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        this@UserContractInfoPresenter.view.showIsMyFriendFailed(e)
                    }

                    override fun onNext(t: Boolean?) {
                        // The view receives the unwrapped Boolean. If the stream emits null, the
                        // !! throws NullPointerException.
                        this@UserContractInfoPresenter.view.showIsMyFriendSuccess(t!!)
                    }

                })
    }
}

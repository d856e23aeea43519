/*
 * Presenter that fetches the group chat list with the current token and reports it to the view.
 * The model's observable passes through RxUtils.applySchedulers, bindView and showProgress, then
 * an explicit Subscriber sends the list to getGroupChatListSuccess and errors to
 * getGroupChatListFail.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.GroupChatListContract
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import com.jalnomex.kfx.core.model.api.GroupChatApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import rx.Subscriber
import javax.inject.Inject

/**
 * desc : 群聊 呈现器 实现类
 */
class GroupChatListPresenter @Inject
constructor(private val view: GroupChatListContract.View,
            private val model: GroupChatApi) : BasePresenter(), GroupChatListContract.presenter {
    override fun getGroupChatList(uploadListener: OnProgressListener?) {
        val totalToken = UserInfoSpUtil.getCurrentToken()
        // uploadListener may be null and is handed to showProgress as is.
        RxUtils.showProgress(RxUtils.bindView(RxUtils.applySchedulers(
                model.getGroupChatList(token = totalToken)),
                view), uploadListener)
                .subscribe(object : Subscriber<CommonListEntity<GroupEntity>>() {
                    override fun onNext(t: CommonListEntity<GroupEntity>?) {
                        view.getGroupChatListSuccess(t!!)
                    }

                    // Nothing is done on completion because the list has already been delivered in
                    // onNext.
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                        view.getGroupChatListFail(e!!)
                    }
                })
    }
}

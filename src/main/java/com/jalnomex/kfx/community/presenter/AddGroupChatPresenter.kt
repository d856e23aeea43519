/*
 * Sends the two group-chat requests, inviting users into an existing group and creating a group
 * from a list of users, through the injected GroupChatApi, and hands each outcome to the view.
 * Every request is chained through ioMain, then bindUntilDestroy tied to the view, then
 * withProgress with the optional listener, before it is subscribed. Each call starts its own
 * independent subscription with one success action and one error action.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.AddGroupChatContract
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.api.GroupChatApi
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindUntilDestroy
import com.jalnomex.kfx.core.util.ioMain
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.withProgress
import com.google.gson.JsonObject
import rx.functions.Action1
import javax.inject.Inject

class AddGroupChatPresenter @Inject constructor(
    private val view: AddGroupChatContract.View,
    private val model: GroupChatApi
) : BasePresenter(), AddGroupChatContract.presenter {
    /**
     * userIdList is passed through unchanged as a single String. On success the raw HttpResult
     * goes to showInviteSuccess, and any error goes to showInviteError.
     */
    override fun inviteIntoGroupChat(
        groupId: String,
        userIdList: String,
        listener: OnProgressListener?
    ) {
        model.inviteIntoGroupChat(groupId,userIdList)
            .ioMain()
            .bindUntilDestroy(view)
            .withProgress(listener)
            .subscribe(object : Action1<Any> {
                override fun call(o: Any) {
                    onInviteSuccess(o as HttpResult<*>)
                }
                fun onInviteSuccess(result: HttpResult<*>) {
                    view.showInviteSuccess(result)
                }

            }, object : Action1<Throwable> {
                override fun call(o: Throwable) {
                onInviteError(o as Throwable)
                }
                fun onInviteError(e: Throwable) {
                    view.showInviteError(e)
                }
            })
    }

    override fun addGroupChat(userIdList: String, listener: OnProgressListener?) {
        model.addGroupChat(userIdList)
            .ioMain()
            .bindUntilDestroy(view)
            .withProgress(listener)
            .subscribe(object : Action1<Any> {
                // The cast checks only the class CommonListEntity, not its JsonObject type
                // argument, so a mismatched element type shows up only when the view reads the
                // items.
                override fun call(o: Any) {
                    onAddSuccess(o as CommonListEntity<JsonObject>)
                }

                fun onAddSuccess(entity: CommonListEntity<JsonObject>) {
                    view.showAddGroupChat(entity)
                }
            }, object : Action1<Throwable> {
                override fun call(o: Throwable) {
                    onAddError(o as Throwable)
                }

                fun onAddError(e: Throwable) {
                   view.showAddGroupChatError(e)
                }
            })
    }
}

package com.jalnomex.kfx.base.service

import android.app.Notification
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.util.PushMessageHandler
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalnomex.kfx.core.app.application
import com.jalnomex.kfx.core.callback.ConnectionCallback
import com.jalnomex.kfx.core.model.network.api.DeviceTokenApi
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.logError
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import rx.schedulers.Schedulers

/**
 * Push: registers this device with Umeng push when the app starts and hands each message to
 * PushMessageHandler (a custom message, the notification built for a message, a click on it).
 * A message's custom payload is {"type": n, "content": {...}}. While the IM connection is down
 * (as right after a login) the server reaches the user by push, so the device token is uploaded
 * for the signed-in user.
 */
@Route(path = "/base/push_service")
class PushService : ConnectionCallback {

    private var deviceToken: String? = null

    override fun init(context: Context) {
        val agent = PushAgent.getInstance(context)
        agent.setMessageHandler(object : UmengMessageHandler() {
            override fun dealWithCustomMessage(context: Context, message: UMessage) {
                val custom = parse(message) ?: return
                PushMessageHandler.dealWithCustomMessage(type(custom), custom.get("content").toString())
            }

            override fun getNotification(context: Context, message: UMessage): Notification {
                val type = parse(message)?.let { type(it) } ?: 0
                return super.getNotification(context, PushMessageHandler.transCustomMessageToUMessage(type, message))
            }
        })
        agent.setNotificationClickHandler(object : UmengNotificationClickHandler() {
            override fun dealWithCustomAction(context: Context, message: UMessage) {
                val custom = parse(message) ?: return
                PushMessageHandler.dealWithCustomAction(context, type(custom), custom.get("content")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject())
            }
        })
        agent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                this@PushService.deviceToken = deviceToken
            }

            override fun onFailure(code: String, message: String) {
                IllegalStateException("push registration failed: $code $message").logError()
            }
        })
    }

    /** The IM connection delivers the messages; nothing changes for push. */
    override fun onConnected() {
    }

    override fun onDisconnected() {
        val token = deviceToken
        val accessToken = UserSession.getAccessToken()
        if (token.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
            return
        }
        application.getRxGsonComponent()!!.retrofit.create(DeviceTokenApi::class.java)
                .uploadDeviceToken(accessToken, token)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { it.logError() })
    }

    private fun parse(message: UMessage): JsonObject? =
            try {
                JsonParser().parse(message.custom).asJsonObject
            } catch (e: Exception) {
                e.logError()
                null
            }

    private fun type(custom: JsonObject): Int = custom.get("type")?.asInt ?: 0
}

/*
 * Resolves service interfaces through ARouter paths, returning null when a path yields nothing or
 * an object of another type. Nothing is cached: each call, and each read of a property form,
 * performs a fresh ARouter lookup.
 */
@file:JvmName("ServicesKt")

package com.jalnomex.kfx.core.app

import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.service.IEmService
import com.jalnomex.kfx.core.service.IMChatMessageService
import com.jalnomex.kfx.core.service.ISendAssistantMessageService
import com.jalnomex.kfx.core.service.IUserInitService

/**
 * Unlike the fragment getters, these do not call ARouter.init first, so ARouter must already be
 * initialized.
 */
fun getUserService() = ARouter.getInstance().build("/base/user_init").navigation() as? IUserInitService
fun getEmService() = ARouter.getInstance().build("/chat/login_easemob").navigation() as? IEmService
fun getChatMessageService() = ARouter.getInstance().build("/chat/chat_message").navigation() as? IMChatMessageService
fun getSendAssistantMessageService() = ARouter.getInstance().build("/chat/change_chatlist_head").navigation() as? ISendAssistantMessageService

/** Property forms of the getters above, for the Kotlin callers that read them as properties. */
val userService: IUserInitService? @JvmName("userServiceProperty") get() = getUserService()
val emService: IEmService? @JvmName("emServiceProperty") get() = getEmService()
val chatMessageService: IMChatMessageService? @JvmName("chatMessageServiceProperty") get() = getChatMessageService()

/*
 * Turns push payloads into local counter updates, RxBus events, notification text and page
 * navigation. transCustomMessageToUMessage fills in a notification's title and text. For types 1
 * to 4 it also passes the inner "content" object to dealWithCustomMessage, so counters and bus
 * events update even when the message arrives as a notification. dealWithCustomMessage increments
 * a per-type count in the user service and posts a payload event followed by code 45.
 * dealWithCustomAction runs separately, when a notification is acted on, and opens a page chosen
 * by type and by the payload's "types" field.
 */
package com.app.base.util

import android.content.Context
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.app.openDemandDetail
import com.jalnomex.kfx.core.app.openDetail
import com.jalnomex.kfx.core.app.openMessagePage
import com.jalnomex.kfx.core.app.openNewFriendPage
import com.jalnomex.kfx.core.app.openNoticePage
import com.jalnomex.kfx.core.app.openReviewPage
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.debug
import com.jalnomex.kfx.core.util.getAsString2
import com.jalnomex.kfx.core.util.loading.RxBus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.umeng.message.entity.UMessage

/**
 * 推送消息代理类
 */
object PushMessageHandler {

    /**
     * UM推送自定义消息处理
     * 存本地，方便相关页面显示
     */
    fun dealWithCustomMessage(type: Int, content: String): Boolean {
        debug("PushMessageHandler dealWithCustomMessage: type = $type, contentObject = $content")
        try {
            // Input that parses but is not a JSON object leaves contentObject null. For example,
            // the text "null" gives a JsonNull, which takeIf filters out, so message becomes null.
            // Malformed text throws JsonSyntaxException, and the method returns false.
            val contentObject = JsonParser().parse(content)?.takeIf { it.isJsonObject }?.asJsonObject
            val message = contentObject?.getAsString2("message", "")
            when (type) {
                1 -> {
                    // The whole content is deserialized as a NewFriendRequestEntity for event 28.
                    // A malformed body also ends in the JsonSyntaxException catch, but only after
                    // the count has already been increased.
                    getUserService()?.increaseCount("new_friend_request", 1)
                    RxBus.getInstance().postWithPayload(
                        28,
                        Gson().fromJson(
                            content,
                            NewFriendRequestEntity::class.java
                        )
                    )
                    RxBus.getInstance().postCode(45)
                }
                2 -> {
                    // Every type-2 message raises assistantCount, but confirmCount is raised only
                    // when "types" is exactly "4".
                    if (contentObject.getAsString2("types", "0") == "4") {
                        getUserService()?.increaseCount("confirmCount", 1)
                    }
                    getUserService()?.increaseCount("assistantCount", 1)
                    // Types 2 to 5 build the same payload shape, with messType 1 to 4. "count" is
                    // read after the increment above, so a stored count of 2 is sent as 3. If
                    // there is no user service, 0 is sent.
                    val data = JsonObject()
                    data.addProperty("messType", 1)
                    data.addProperty("content", message)
                    data.addProperty(
                        "count",
                        getUserService()?.getCount("assistantCount") ?: 0
                    )
                    data.addProperty(
                        "releaseTime",
                        StringUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss")
                    )
                    // Each type posts its own event code (46, 47, 48 or 55 for types 2 to 5), then
                    // code 45, in that order.
                    RxBus.getInstance().postWithPayload(46, data)
                    RxBus.getInstance().postCode(45)
                }
                3 -> {
                    getUserService()?.increaseCount("activityCount", 1)
                    val data = JsonObject()
                    data.addProperty("messType", 2)
                    data.addProperty("content", message)
                    data.addProperty(
                        "count",
                        getUserService()?.getCount("activityCount") ?: 0
                    )
                    data.addProperty(
                        "releaseTime",
                        StringUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss")
                    )
                    RxBus.getInstance().postWithPayload(47, data)
                    RxBus.getInstance().postCode(45)
                }
                4 -> {
                    getUserService()?.increaseCount("noticeCount", 1)
                    val data = JsonObject()
                    data.addProperty("messType", 3)
                    data.addProperty("content", message)
                    data.addProperty(
                        "count",
                        getUserService()?.getCount("noticeCount") ?: 0
                    )
                    data.addProperty(
                        "releaseTime",
                        StringUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss")
                    )
                    RxBus.getInstance().postWithPayload(48, data)
                    RxBus.getInstance().postCode(45)
                }
                5 -> {
                    getUserService()?.increaseCount("pointAndReviewCount", 1)
                    val data = JsonObject()
                    // 如果5，评价和积分变化
                    data.addProperty("messType", 4)
                    data.addProperty("content", message)
                    data.addProperty(
                        "count",
                        getUserService()?.getCount("pointAndReviewCount") ?: 0
                    )
                    data.addProperty(
                        "releaseTime",
                        StringUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss")
                    )
                    RxBus.getInstance().postWithPayload(
                        55,
                        data
                    )
                    RxBus.getInstance().postCode(45)
                }
                else -> {

                }
            }
            // Unknown types do nothing but still return true. Only a JsonSyntaxException gives
            // false, and other exceptions propagate to the caller.
            return true
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 处理消息栏逻辑
     */
    fun transCustomMessageToUMessage(type: Int, uMessage: UMessage): UMessage {
        debug("PushMessageHandler transCustomMessageToUMessage: type = $type, contentObject = ${uMessage.custom}")
        // The title and the click flag are set before parsing, so they apply even when the payload
        // is unreadable.
        uMessage.title = StringUtils.getString(R.string.kfx_application_name)
        uMessage.clickOrDismiss = true
        var contentObject: JsonObject? = null
        try {
            // custom must be a JSON object holding a nested "content" object. If parsing fails or
            // the value is not an object, contentObject stays null.
            contentObject = JsonParser().parse(uMessage.custom)?.asJsonObject?.getAsJsonObject("content")
        } catch (e: Exception) {
            e.printStackTrace()
            uMessage.text = StringUtils.getString(R.string.new_push_default_content)
        }

        // Type 1 shows a fixed text formatted with the number 1. Types 2 to 4 show "message" or
        // the default text. Every other type, including 5, gets empty text and skips
        // dealWithCustomMessage.
        uMessage.text = when (type) {
            1 -> {
                // String interpolation re-serializes the object. When contentObject is null this
                // passes "null", which dealWithCustomMessage treats as having no object. Its
                // Boolean result is ignored.
                dealWithCustomMessage(type, "$contentObject")
                String.format(StringUtils.getString(R.string.notification_message_new_friend), 1)
            }
            2 -> {
                dealWithCustomMessage(type, "$contentObject")
                contentObject?.getAsString2("message")
                    ?: StringUtils.getString(R.string.new_push_default_content)
            }
            3 -> {
                dealWithCustomMessage(type, "$contentObject")
                contentObject?.getAsString2("message")
                    ?: StringUtils.getString(R.string.new_push_default_content)
            }
            4 -> {
                dealWithCustomMessage(type, "$contentObject")
                contentObject?.getAsString2("message")
                    ?: StringUtils.getString(R.string.new_push_default_content)
            }
            else -> {
                ""
            }
        }

        return uMessage
    }

    /**
     * Only navigates and does not touch counters or RxBus. Types outside 1 to 4 do nothing.
     */
    fun dealWithCustomAction(context: Context, type: Int, contentObj: JsonObject) {
        debug("PushMessageHandler dealWithCustomAction: type = $type, contentObject = $contentObj")
        try {
            when (type) {
                1 -> {//新的朋友
                    context.openNewFriendPage()
                }
                2 -> {//消息页面
                    // A missing "require_id" becomes an empty string, which is still passed to
                    // openDetail or DemandEntity.
                    val id = contentObj.getAsString2("require_id", "")
                    val types = contentObj.getAsString2("types", "")
                    // "types" selects the destination page. Any value not listed, including an
                    // empty one, falls back to the message page.
                    when (types) {
                        "2", "5" -> {//需求动态
                            context.openDetail(id)

                        }
                        "3" -> {//评价页面
                            context.openReviewPage()
                        }
                        "4" -> {//消息动态
                            context.openNoticePage()
                        }
                        "1", "6" -> {//需求发布/需求删除
                            // Only the id is filled in before the entity is handed to
                            // openDemandDetail.
                            val demandEntity = DemandEntity()
                            demandEntity.id = id
                            context.openDemandDetail(demandEntity)
                        }
                        else -> {
                            context.openMessagePage()
                        }
                    }
                }
                // Types 3 and 4 both lead to the message page.
                3 -> {//活动页面
                    context.openMessagePage()
                }
                4 -> {//最新资讯
                    context.openMessagePage()
                }
                else -> {

                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }
}

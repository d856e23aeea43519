package com.jalnomex.kfx.core.model.api

/**
 * Type codes 1 to 4 are compared as plain ints, so each value must stay unique.
 */
const val TYPE_ACTIVE_MESSAGE=1//活动消息
const val TYPE_LIKE_COMMENT=2//点赞与评论
const val TYPE_SYSTEM_NOTIFICATION=3//系统通知
const val TYPE_TASK_ASSISTANT=4//任务助手

const val KEY_MESSAGE_TYPE="messType"//活动类型key

const val KEY_MESSAGE_COUNT="count"//活动消息数量key
const val KEY_MESSAGE_CONTENT="content"//活动消息内容key
const val KEY_MESSAGE_RELEASE_TIME="releaseTime"//活动发布时间
const val KEY_MESSAGE_AVATAR="avatar"//用户头像

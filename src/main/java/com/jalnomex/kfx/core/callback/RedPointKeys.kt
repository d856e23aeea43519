/*
 * Defines the string keys that identify red-point badge counts; the values mix camelCase and
 * snake_case, so any code using them must match them exactly.
 */
package com.jalnomex.kfx.core.callback

const val KEY_RED_POINT_DEMAND_WAIT_FOR_CONFIRM: String = "confirmCount"//需求待确认数量key值
const val KEY_RED_POINT_TASK_RECEIVED: String = "missionCount"/*任务接受申请数量接口key值*/
const val KEY_RED_POINT_TASK_ASSISTANT_COUNT:String="assistantCount"//任务助手数量
const val KEY_RED_POINT_ACTIVE_MESSAGE_COUNT:String="activityCount"//活动消息数量
const val KEY_RED_POINT_COMMENTS_MESSAGE_COUNT:String="pointAndReviewCount"//点赞和评论消息数量
const val KEY_RED_POINT_SYSTEM_NOTIFICATION_COUNT:String="noticeCount"//系统通知数量
const val KEY_RED_POINT_TOTAL_NEW_FRIEND_COUNT:String="new_friend_request"//通讯录通知数量

@file:JvmName("CommunityNavigation")

package com.jalnomex.kfx.core.app

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opening the community module's neighbourhood, activity and post screens, by their router paths.
 * The screens read their extras under the keys below.
 */

/** The neighbourhood a screen is about. */
const val NEIGHBOURHOOD_ID = "NEIGHBOURHOOD_ID"

/** The neighbourhood's name, the title of its member list. */
const val NEIGHBOURHOOD_NAME = "NEIGHBOURHOOD_NAME"

/** "1" when the viewer manages the neighbourhood: removes members and answers applications. */
const val NEIGHBOURHOOD_CAN_APPLY = "NEIGHBOURHOOD_CAN_APPLY"

/** The user a screen is about (an applicant, a person's home page). */
const val EXTRA_USER_ID = "EXTRA_USER_ID"

/** The activity or post a screen is about. */
const val EXTRA_ENTITY_ID = "EXTRA_ENTITY_ID"

/** true opens a detail at its comments, ready to write one. */
const val EXTRA_SHOW_COMMENT = "EXTRA_SHOW_COMMENT"

/** true when the viewer owns the neighbourhood (posts its notice), false to apply to join it. */
const val EXTRA_IS_OWNER = "EXTRA_IS_OWNER"

const val PATH_NEIGHBOURHOOD_MAIN = "/community/neighbourhood_main"
const val PATH_NEIGHBOURHOOD_DETAIL = "/community/neighbourhood_detail"
const val PATH_NEIGHBOURHOOD_MEMBER = "/community/neighbourhood_member"
const val PATH_NEIGHBOURHOOD_APPLY_LIST = "/community/neighbourhood_apply_list"
const val PATH_NEIGHBOURHOOD_APPLICATION = "/community/neighbourhood_application"
const val PATH_NEIGHBOURHOOD_JOIN_OR_NOTICE = "/community/neighbourhood_join_or_notice"
const val PATH_CREATE_NEIGHBOURHOOD = "/community/creat_neightbourbood"
const val PATH_ACTIVITY_DETAIL = "/community/activity_detail"
const val PATH_SOMETHING_NEW_DETAIL = "/community/something_new_detail"
const val PATH_PERSON_HOME_PAGE = "/community/person_home_page"

/**
 * The extra that asks CreatNeighbourhoodInterceptor to check the conditions for creating a
 * neighbourhood before the route goes on.
 */
fun getNeighbourhoodFlagKey(): String = "EXTRA_CHECK_NEIGHBOURHOOD_CONDITIONS"

/** 小区详情 */
fun Context.openNeighbourhood(neighbourhoodId: String?) {
    ARouter.getInstance().build(PATH_NEIGHBOURHOOD_DETAIL)
            .withString(NEIGHBOURHOOD_ID, neighbourhoodId)
            .navigation(this)
}

/** 小区成员; [isAssist] "1" lets the viewer manage them. */
fun Activity.openNeighbourhoodMembers(neighbourhoodId: String?, isAssist: String, neighbourhoodName: String) {
    ARouter.getInstance().build(PATH_NEIGHBOURHOOD_MEMBER)
            .withString(NEIGHBOURHOOD_ID, neighbourhoodId)
            .withString(NEIGHBOURHOOD_CAN_APPLY, isAssist)
            .withString(NEIGHBOURHOOD_NAME, neighbourhoodName)
            .navigation(this)
}

/** The owner posts the neighbourhood's notice; anyone else applies to join it. */
fun Activity.openJoinOrNotice(isOwner: Boolean, neighbourhoodId: String?) {
    ARouter.getInstance().build(PATH_NEIGHBOURHOOD_JOIN_OR_NOTICE)
            .withString(NEIGHBOURHOOD_ID, neighbourhoodId)
            .withBoolean(EXTRA_IS_OWNER, isOwner)
            .navigation(this)
}

/** The applications to join the neighbourhood, for its owner. */
fun toNeighbourhoodApply(context: Context, neighbourhoodId: String?) {
    ARouter.getInstance().build(PATH_NEIGHBOURHOOD_APPLY_LIST)
            .withString(NEIGHBOURHOOD_ID, neighbourhoodId)
            .navigation(context)
}

/** One applicant's application to the neighbourhood. */
fun openUserDetail(context: Context, userId: String, neighbourhoodId: String?) {
    ARouter.getInstance().build(PATH_NEIGHBOURHOOD_APPLICATION)
            .withString(NEIGHBOURHOOD_ID, neighbourhoodId)
            .withString(EXTRA_USER_ID, userId)
            .navigation(context)
}

/** 活动详情; [showComment] opens it at its comments. */
fun Context.openActivityDetail(activityId: String?, showComment: Boolean = false) {
    ARouter.getInstance().build(PATH_ACTIVITY_DETAIL)
            .withString(EXTRA_ENTITY_ID, activityId)
            .withBoolean(EXTRA_SHOW_COMMENT, showComment)
            .navigation(this)
}

/** 新鲜事详情; [showComment] opens it at its comments. */
fun Context.openSomethingNewDetail(somethingNewId: String?, showComment: Boolean = false) {
    ARouter.getInstance().build(PATH_SOMETHING_NEW_DETAIL)
            .withString(EXTRA_ENTITY_ID, somethingNewId)
            .withBoolean(EXTRA_SHOW_COMMENT, showComment)
            .navigation(this)
}

/** 申请创建邻里, after the conditions check (CreatNeighbourhoodInterceptor). */
fun Context.openCreateNeighbourhood() {
    ARouter.getInstance().build(PATH_CREATE_NEIGHBOURHOOD)
            .withBoolean(getNeighbourhoodFlagKey(), true)
            .navigation(this)
}

/** 加好友: the verification message to [userId] (SendFriendVerificationActivity). */
fun Context.openFriendRequest(userId: String?) {
    ARouter.getInstance().build("/community/send_add_friend_request")
            .withString(EXTRA_USER_ID, userId)
            .navigation(this)
}

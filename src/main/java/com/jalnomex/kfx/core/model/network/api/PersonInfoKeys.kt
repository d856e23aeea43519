/*
 * Top-level string constants naming the JSON fields of an activity application's detail and of its
 * member entries, so callers share one spelling. The values are the wire names and must match the
 * server exactly, including spellings such as wexinNumber; changing a value changes which field is
 * read.
 */
package com.jalnomex.kfx.core.model.network.api

/**
 * Description: 活动报名详情字段
 */
const val ACTIVITY_APPLY_DETAIL_KEY_PROVINCE = "province"
const val ACTIVITY_APPLY_DETAIL_KEY_CITY = "city"
const val ACTIVITY_APPLY_DETAIL_KEY_DISTRICT = "district"
const val ACTIVITY_APPLY_DETAIL_KEY_VILLAGE_NAME = "villageName"
const val ACTIVITY_APPLY_DETAIL_KEY_USERNAME = "userName"
const val ACTIVITY_APPLY_DETAIL_KEY_MOBILE = "mobile"
const val ACTIVITY_APPLY_DETAIL_KEY_QQ = "qqNumber"
const val ACTIVITY_APPLY_DETAIL_KEY_WEIXIN = "wexinNumber"
const val ACTIVITY_APPLY_MEMBER_SELLER = "seller"
const val ACTIVITY_APPLY_MEMBER_REGISTRATION_TIME = "registrationTime"
const val ACTIVITY_APPLY_MEMBER_IS_PUBLISHER = "isPublisher"
const val ACTIVITY_APPLY_MEMBER_USER_IMAGE = "userImage"
const val ACTIVITY_APPLY_MEMBER_NICK = "nickName"
const val ACTIVITY_APPLY_MEMBER_SEX = "sex"
const val ACTIVITY_APPLY_MEMBER_GRADE = "grade"  //会员等级
const val ACTIVITY_APPLY_MEMBER_USERID = "userId"
const val ACTIVITY_APPLY_MEMBER_SELLER_SIMPLE_NAME = "sellerSimple"

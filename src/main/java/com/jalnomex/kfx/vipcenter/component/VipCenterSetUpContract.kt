/*
 * Declares a paired View and Presenter contract covering email and SMS codes, password checks,
 * email binding, mobile changes, user info, logout, the switchSesameCredit toggle and cache
 * cleaning. Each Presenter request, except cleanCache, takes an optional OnProgressListener that
 * defaults to null. Most View callbacks report their outcome through success and throwable, which
 * default to true and null.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface VipCenterSetUpContract{
    interface View{
        /**
         * Because of those defaults, a success report can pass only the email, while a failure
         * passes success = false together with its throwable.
         */
        fun showSendEmailCode(email : String , success : Boolean = true , throwable: Throwable? = null)
        fun showVerifyPassword(success : Boolean = true , throwable: Throwable? = null)
        fun showBindEmail(email : String , success : Boolean = true , throwable: Throwable? = null)
        fun showChangeMobile(mobile: String , success: Boolean = true , throwable: Throwable? = null)
        fun showSendSmsVerificationCode(mobile: String, success: Boolean = true, throwable: Throwable? = null)

        /**
         * userEntity is nullable, so implementations must handle a null entity even when success
         * is true.
         */
        fun showUserInfo(userEntity: UserEntity?, success: Boolean = true, throwable: Throwable? = null)
        fun memberLogout(success : Boolean = true , throwable: Throwable? = null)
        fun switchSesameCredit(allow: Boolean, success: Boolean = true, throwable: Throwable? = null)
        /**
         * This callback has no success or throwable parameters, so it can only report a successful
         * clean.
         */
        fun cleanCacheSuccess()
    }

    interface Presenter{
        fun getEMailCode(Email : String, listener : OnProgressListener? = null)
        fun getSmsVerificationCode(mobile : String , listener: OnProgressListener? = null)
        fun verifyPassword(password: String, listener: OnProgressListener? = null)
        fun bindEMail(Email: String, code: String, listener: OnProgressListener? = null)
        fun changeMobile(mobile: String, code: String, listener: OnProgressListener? = null)
        fun getUserInfo(listener: OnProgressListener? = null)
        fun memberLogout(listener: OnProgressListener? = null)
        fun switchSesameCreditAuth(allow: Boolean, listener: OnProgressListener? = null)
        fun cleanCache()
    }

    companion object {
        /**
         * Shared key holding the string "isAllowed".
         */
        val TAG_ALLOW_SESAME_CREDIT = "isAllowed"
    }
}

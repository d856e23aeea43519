package com.jalnomex.kfx.vipcenter.component

import com.google.gson.JsonObject
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * Helpers of the personal-info screen. Formatter turns a dictionary key and the stored value into
 * the text MyInfoBinding shows for it; VipCenterDetailViewModule is the screen and Presenter
 * loads and saves what it shows.
 */
interface VipInfoHelper {
    interface Formatter {
        fun formatter(key: String?, value: String?): String?
    }

    interface VipCenterDetailViewModule {
        fun showUserInfo(user: UserEntity)

        fun showUserInfoFail(throwable: Throwable)

        /** The choices of each field: key → array of {id, name}. */
        fun showDictionary(dictionary: JsonObject)

        fun updateUserInfoSuccess(user: UserEntity)

        fun updateUserInfoFail(throwable: Throwable)
    }

    interface Presenter {
        fun loadUserInfo(listener: OnProgressListener?)

        fun loadDictionary()

        /** Saves [field] = [value] of [user] on the server. */
        fun updateUserInfo(user: UserEntity, field: String, value: String, listener: OnProgressListener?)

        /** Uploads the picture at [path] and saves it as the avatar of [user]. */
        fun updateAvatar(user: UserEntity, path: String, listener: OnProgressListener?)
    }
}

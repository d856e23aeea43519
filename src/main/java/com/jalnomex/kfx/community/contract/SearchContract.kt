/*
 * The Presenter searches users either with a progress listener or against a given PersonInfoEntity
 * list. The View gets one user, several users, a failure, or a no-user result.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface SearchContract {

    interface View {
        fun searchUserSuccess(result: PersonInfoEntity)
        fun searchUserFailed(throwable: Throwable)
        fun searchUsersSuccess(result: ArrayList<PersonInfoEntity>)
        fun noExistUser()
    }

    interface Presenter {
        fun searchUser(searchContent: String, listener: OnProgressListener)
        fun searchUser(searchContent: String, personInfoEntities: List<PersonInfoEntity>)
    }
}

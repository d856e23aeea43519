package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import rx.Observable

interface SearchModel {
    /**
     * 按手机号或昵称查找用户; a user without a userId means no match
     */
    fun searchUser(mobileOrUserName: String, token: String): Observable<PersonInfoEntity>
}

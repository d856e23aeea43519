/*
 * Two RxJava mapping functions take the mobile number out of a user entity or a person entity. The
 * user variant passes a null entity through as a null number.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.entity.UserEntity
import rx.functions.Func1

internal object MobileSelector : Func1<UserEntity?, String?> {
    override fun call(entity: UserEntity?): String? {
        return entity?.mobile
    }
}

object PersonMobileSelector : Func1<PersonInfoEntity, String> {
    override fun call(p: PersonInfoEntity): String? = p.mobile
}

package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import rx.functions.Func1

object MobileSelector : Func1<PersonInfoEntity, String> {
    /**
     * Supplies the mobile number as the secondary search key; may be null.
     */
    override fun call(p: PersonInfoEntity): String? = p.mobile
}

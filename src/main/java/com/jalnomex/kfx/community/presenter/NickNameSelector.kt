/*
 * Supplies each person's nickname as the primary key for person search matching.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import rx.functions.Func1

/**
 * 人员查询搜索 主要搜索的昵称
 */
object NickNameSelector : Func1<PersonInfoEntity, String> {
    override fun call(p: PersonInfoEntity): String? = p.nickName
}

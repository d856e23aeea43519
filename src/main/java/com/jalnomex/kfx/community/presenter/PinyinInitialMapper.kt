/*
 * Gives the pinyin first letter of a contact's name and uses the number only when the name is
 * null. An empty name is not replaced by the number.
 */
package com.jalnomex.kfx.community.presenter

import com.blankj.utilcode.util.PinyinUtils
import com.jalnomex.kfx.core.model.entity.ContactsInfo
import rx.functions.Func1

internal object PinyinInitialMapper : Func1<ContactsInfo, String> {
    override fun call(item: ContactsInfo): String {
        val source = if (null == item.name) item.number else item.name
        return PinyinUtils.getPinyinFirstLetter(source)
    }
}

/*
 * Builds a ContactsInfo row that carries the given string as its title and has item type 990, the
 * value InviteItemFilter matches.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.ContactsInfo
import rx.functions.Func1

internal object InviteItemFactory : Func1<String, ContactsInfo> {
    override fun call(item: String): ContactsInfo {
        val index = ContactsInfo()
        index.itemTitle = item
        index.itemType = 990
        return index
    }
}

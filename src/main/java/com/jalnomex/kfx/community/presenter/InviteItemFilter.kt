package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.ContactsInfo
import rx.functions.Func1

/**
 * Search filter predicate. It is true only for item type 990.
 */
internal object InviteItemFilter : Func1<ContactsInfo, Boolean> {
    // Item type 990 marks the letter index rows added by InviteItemFactory
    override fun call(index: ContactsInfo): Boolean {
        return index.itemType == 990
    }
}

/*
 * Maps a contact row to its phone number, which may be null, for use as the filter's secondary
 * key.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.ContactsInfo
import rx.functions.Func1

internal object NumberSelector : Func1<ContactsInfo, String?> {
    override fun call(item: ContactsInfo): String? {
        return item.number
    }

}

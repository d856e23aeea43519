/*
 * Maps a contact row to its name, which may be null, for use as the filter's primary key.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.ContactsInfo
import rx.functions.Func1

internal object NameSelector : Func1<ContactsInfo, String?> {
    override fun call(item: ContactsInfo): String? {
        return item.name
    }
}

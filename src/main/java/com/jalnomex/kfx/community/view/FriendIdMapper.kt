/*
 * A function object that maps a PersonInfoEntity to the string in its friendId field.
 */
package com.jalnomex.kfx.community.view

import com.jalnomex.kfx.core.model.entity.PersonInfoEntity

private object FriendIdMapper : (PersonInfoEntity) -> String {
    override fun invoke(p1: PersonInfoEntity): String {
        return p1.friendId
    }
}

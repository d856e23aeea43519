/*
 * Opens ActivityAppendInfoActivity from any Context, passing the entity id, user id and user
 * nickname as string extras under fixed keys.
 */
package com.jalnomex.kfx.community.view

import android.content.Context
import android.content.Intent

fun Context.startActivityAppendInfoActivity(entityId: String, userId: String, userNick: String) {
    val intent = Intent(this, ActivityAppendInfoActivity::class.java).apply {
        putExtra("EXTRA_ENTITY_ID", entityId)
        putExtra("EXTRA_USER_ID", userId)
        putExtra("EXTRA_USER_NICK_NAME", userNick)
    }
    startActivity(intent)
}

/*
 * Opens ActivityMemberListActivity for one entity id, passing the isPublisher flag as a boolean
 * extra.
 */
package com.jalnomex.kfx.community.view

import android.content.Context
import android.content.Intent

fun Context.startActivityMemberListActivity(entityId: String,isPublisher: Boolean){
    val intent = Intent(this, ActivityMemberListActivity::class.java).apply {
        putExtra("EXTRA_ENTITY_ID", entityId)
        putExtra("EXTRA_IS_PUBLISHER", isPublisher)
    }

    startActivity(intent)
}

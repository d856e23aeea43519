/*
 * Fetches notification counts as a string map and recent active messages as JSON.
 */
package com.jalnomex.kfx.core.model.api

import com.google.gson.JsonObject
import rx.Observable

interface NotificationModel {
    fun getNotificationNumber(): Observable<Map<String, String>>

    fun getRecentActiveMessage():Observable<List<JsonObject>>
}

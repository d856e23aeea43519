/*
 * Fetches all of a member's asset data for a token, reactively.
 */
package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.ShareAssentEntity
import rx.Observable

interface MemberAssetModel {
    fun getMemberAssetAll(token: String): Observable<ShareAssentEntity>
}

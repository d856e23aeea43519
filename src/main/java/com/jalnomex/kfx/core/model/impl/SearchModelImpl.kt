package com.jalnomex.kfx.core.model.impl

import android.content.Context
import com.jalnomex.kfx.core.model.api.SearchModel
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.network.api.FriendApi
import com.jalnomex.kfx.core.util.handleResult
import rx.Observable

/**
 * 搜索用户 over FriendApi.searchFriends; the caller chooses the threads.
 */
class SearchModelImpl(context: Context) : BaseRepository(context), SearchModel {

    private val service: FriendApi = retrofit.create(FriendApi::class.java)

    override fun searchUser(mobileOrUserName: String, token: String): Observable<PersonInfoEntity> =
        service.searchFriends(mobileOrUserName, token).handleResult()
}

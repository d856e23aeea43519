/*
 * Repository for notification data: each call reads the current user token from UserInfoSpUtil at
 * call time, queries NotificationService with it, then chains handleResult and applySchedulers.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.api.NotificationModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.api.NotificationService
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.handleResult
import com.google.gson.JsonObject
import retrofit2.Retrofit
import rx.Observable

class NotificationModelImpl(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper,
                            retrofit: Retrofit)
  : BaseRepository(dataBaseHelper, retrofit), NotificationModel {

  /**
   * Built once per instance from the Retrofit passed to the constructor.
   */
  private val service: NotificationService = retrofit.create(NotificationService::class.java)

  override fun getNotificationNumber(): Observable<Map<String, String>> {
    return service.getRedMark(UserInfoSpUtil.getCurrentToken()).handleResult().applySchedulers()
  }

  override fun getRecentActiveMessage(): Observable<List<JsonObject>> {
    // The response object is then mapped through ParseListFunc to pull out its list of JSON
    // objects.
    return service.getRecentActiveMessage(UserInfoSpUtil.getCurrentToken())
      .handleResult().applySchedulers()
      .map(ParseListFunc)
  }

}

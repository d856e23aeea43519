/*
 * Declares the overlay-list request and callbacks; success delivers a list wrapper of raw Gson
 * JSON objects.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.google.gson.JsonObject

interface MyTaskOverlayListContract {

  interface View {

    fun showMyTaskOverlayListSuccess(commonListEntity: CommonListEntity<JsonObject>)

    fun showMyTaskOverlayListFailed(throwable: Throwable)
  }

  interface Presenter {
    /**
     * The listener defaults to null, so it may be omitted.
     */
    fun getMyTaskOverlayList(listener: OnProgressListener? = null)
  }
}

/*
 * Declares the record-list request, filtered by a non-null type string, and its success and
 * failure callbacks.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.google.gson.JsonObject

interface MyTaskRecordListContract {

  interface View {

    /**
     * Items arrive as untyped Gson JSON objects.
     */
    fun showMyTaskRecordListSuccess(commonListEntity: CommonListEntity<JsonObject>)

    fun showMyTaskRecordListFailed(throwable: Throwable)
  }

  interface Presenter {
    fun getMyTaskRecordList(type: String, listener: OnProgressListener? = null)
  }
}

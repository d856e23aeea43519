/*
 * Declares the task-info request and callbacks: success passes four nullable strings, failure
 * passes the error.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface MyTaskInfoContract {

  interface View {

    fun showMyTaskInfoSuccess(unlockedValue: String?, notValue: String?, sppedGive: String?, alreadyNumber: String?)

    fun showMyTaskInfoFailed(throwable: Throwable)
  }

  interface Pressenter {
    /**
     * The listener is nullable and has no default value.
     */
    fun getMyTaskInfo(listener: OnProgressListener?)
  }
}

/*
 * Rx map function that throws away the response string and returns the list it was built with, so
 * a request can emit its own input.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.entity.ContactsInfo
import rx.functions.Func1

class ConstantListFunc(private val list: java.util.ArrayList<ContactsInfo>) : Func1<String, java.util.ArrayList<ContactsInfo>> {
  override fun call(response: String?): java.util.ArrayList<ContactsInfo> {
    return returnList(response)
  }

  private fun returnList(response: String?): java.util.ArrayList<ContactsInfo> {
    return list
  }
}

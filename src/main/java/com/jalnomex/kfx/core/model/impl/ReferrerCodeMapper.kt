/*
 * Maps a JSON reply to its referrerCode string for InviteFriendModelImpl.getReferrerCode.
 */
package com.jalnomex.kfx.core.model.impl

import com.google.gson.JsonObject
import com.jalnomex.kfx.core.util.getAsString
import rx.functions.Func1

object ReferrerCodeMapper  : Func1<JsonObject,String>{
    /**
     * A null input throws NullPointerException.
     */
    override fun call(t: JsonObject?): String  = extractReferrerCode(t!!)

    private fun extractReferrerCode(`object`: JsonObject):String{
      return `object`.getAsString("referrerCode", "")
    }
}

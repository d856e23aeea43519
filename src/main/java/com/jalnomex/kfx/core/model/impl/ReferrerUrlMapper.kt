/*
 * Maps a JSON reply to the string under url for InviteFriendModelImpl.getReferrerUrl.
 */
package com.jalnomex.kfx.core.model.impl

import com.google.gson.JsonObject
import com.jalnomex.kfx.core.util.getAsString
import rx.functions.Func1

object ReferrerUrlMapper : Func1<JsonObject,String>{
    /**
     * A null input throws NullPointerException.
     */
    override fun call(t: JsonObject?): String = extractReferrerUrl(t!!)
    private fun extractReferrerUrl(`object`: JsonObject):String{
        return  `object`.getAsString("url", "")
    }
}

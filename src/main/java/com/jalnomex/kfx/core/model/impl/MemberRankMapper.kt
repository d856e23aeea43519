/*
 * Maps a JSON reply to its memberRankType string, passing an empty-string fallback to getAsString.
 */
package com.jalnomex.kfx.core.model.impl

import com.google.gson.JsonObject
import com.jalnomex.kfx.core.util.getAsString
import rx.functions.Func1

object  MemberRankMapper:Func1<JsonObject,String>{
    override fun call(t: JsonObject?): String {
        // A null input throws NullPointerException.
        return extractMemberRankType(t!!)
    }

    private fun extractMemberRankType(`object`: JsonObject):String{
       return  `object`.getAsString("memberRankType", "")

    }
}

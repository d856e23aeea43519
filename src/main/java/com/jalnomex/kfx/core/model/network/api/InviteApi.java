/*
 * Two form posts that invite a contact by mobile number. The first goes through the server's
 * invite endpoint and returns untyped JSON. The second sends an invitation text message carrying
 * the inviter's userCode and returns a string. Both send the session token.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InviteApi {

    @FormUrlEncoded
    @POST("mobile/InviteFriends")
    rx.Observable<HttpResult<JsonObject>> inviteMobileFriends(
            @Field("token") String token,
            @Field("mobile") String mobile
    );

    @FormUrlEncoded
    @POST("sms/sendInvitationMessage")
    rx.Observable<HttpResult<String>> sendInvitationSms(
            @Field("token") String token,
            @Field("mobile") String mobile,
            @Field("userCode") String userCode
    );

}

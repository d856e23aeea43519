/*
 * Retrofit declarations for member account endpoints: login by password or by code, registration,
 * logout, profile reads and updates, password and mobile changes, location upload and a paged list
 * of a user's activities. Every call is a form-encoded POST that returns an RxJava 1 Observable of
 * HttpResult. The payload type differs by call: UserEntity, JsonObject, String, Void, a paged
 * CommonListEntity, or a raw HttpResult. Only some calls send a token; checkUser, mailbox,
 * getUserInfo, login, loginByCode, register and passwordLogin send none, and resetPassword sends a
 * codeToken instead.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.ActivityEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import java.util.Map;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * 登出
     *
     * @param token token
     * @return 没有返回值
     */
    @POST("member/logout")
    @FormUrlEncoded
    Observable<HttpResult> logout(@Field("token") String token);


    /**
     * 登陆接口
     *
     * @param account      账号
     * @param password     登陆密码
     * @param deviceType   设备类型
     * @param version      版本号
     */
    @POST("member/login")
    @FormUrlEncoded
    Observable<HttpResult<UserEntity>> login(@Field("account") String account,
                                                  @Field("password") String password,
                                                  @Field("deviceType") String deviceType,
                                                  @Field("version") String version);

    /**
     * 上传地区信息
     * @param token token
     * @param  province  省份
     * @param  city    城市
     * @param  district 区域名称
     * @param  lon   经度
     * @param  lat   纬度
     */
    @POST("member/uploadlocalArea")
    @FormUrlEncoded
    Observable<HttpResult> uploadLocalArea(@Field("token") String token,
                                                     @Field("province") String province,
                                                     @Field("city") String city,
                                                     @Field("district") String district,
                                                     @Field("lon") Double lon,
                                                     @Field("lat") Double lat);



    // 会员注册
    @POST("member/register")
    @FormUrlEncoded
    Observable<HttpResult<String>> register(@Field("account") String mobile,@Field("nickName") String nickName, @Field("password") String password,
                                                      @Field("confirmPassword") String confirmPassword, @Field("referrerCode") String referrerCode,@Field("userImage") String userImage,@Field("code") String code);


    /**
     * 登陆接口
     *
     * @param mobile      手机号
     * @param code        验证码
     * @param deviceType  设备类型
     * @param version     版本号
     */
    @POST("member/login")
    @FormUrlEncoded
    Observable<HttpResult<UserEntity>> loginByCode(@Field("account") String mobile,
                                                    @Field("code") String code,
                                                    @Field("deviceType") String deviceType,
                                                    @Field("version") String version);

    /**
     * 获取指定用户信息
     *
     * @param userId 指定用户编号
     */
    @POST("member/getUserInfo")
    @FormUrlEncoded
    Observable<HttpResult<UserEntity>> getUserInfo(@Field("userId") String userId);

    /**
     * 修改密码
     */
    @POST("member/resetPassword")
    @FormUrlEncoded
    Observable<HttpResult<Void>> resetPassword(@Field("mobile") String mobile,
                                                        @Field("newPassword") String newPassword,
                                                        @Field("confirmPassword") String confirmPassword,
                                                        @Field("codeToken") String codeToken);

    /**
     * 更新用户信息
     *
     * @param map 用户信息字段
     */
    @POST("member/updateUserInfo")
    @FormUrlEncoded
    Observable<HttpResult<String>> updateUserInfo(@FieldMap Map<String, String> map);

    /**
     * 更改手机号
     * @param  mobile  手机号
     * @param  code  验证码
     */
    @POST("member/mobileUpdate")
    @FormUrlEncoded
    Observable<HttpResult<JsonObject>> mobileUpdate(@Field("mobile") String mobile,
                                                              @Field("code") String code);
    /**
     * 修改手机号
     * @param  oldMobile  原手机号
     * @param  newMobile  新手机号
     * @param  code token
     */
    @POST("member/updateMobile")
    @FormUrlEncoded
    Observable<HttpResult> updateMobile(@Field("oldMobile") String oldMobile,
                                                   @Field("newMobile") String newMobile,
                                                   @Field("token") String code);

    /**
     * 检查用户
     * @param mobile 账号
     * @des   该功能去取不带token的
     */
    @POST("member/checkUser")
    @FormUrlEncoded
    Observable<HttpResult> checkUser(@Field("account") String mobile);

    /**
     * 邮箱验证码
     * @param email 邮箱
     * @param  code   验证码
     * @des   该功能去取不带token的
     */
    @POST("bank/mailbox")
    @FormUrlEncoded
    Observable<HttpResult<JsonObject>> mailbox(@Field("email") String email,
                                             @Field("code") String code);


    /**
     * 修改密码
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param mobile token
     */
    @POST("member/updatePassword")
    @FormUrlEncoded
    Observable<HttpResult> updatePassword(@Field("oldPassword") String oldPassword,
                                              @Field("newPassword") String newPassword,
                                              @Field("token") String mobile);

    /**
     * 密码登陆
     * @param password 密码
     */
    @POST("member/passwordLogin")
    @FormUrlEncoded
    Observable<HttpResult<JsonObject>> passwordLogin(@Field("password") String password);


    /**
     * 获取个人活动
     * @param userId 用户编号
     */
    @POST("personInfo/personalHomepageActivity")
    @FormUrlEncoded
    Observable<HttpResult<CommonListEntity<ActivityEntity>>> getPersonalHomepageActivity(@Field("userId") String userId,
                                                                                         @Field("pageNumber") int pageNumber,
                                                                                         @Field("pageSize") int pageSize);
}

/*
 * Declares wallet and payment HTTP calls for Retrofit: creating WeChat and Alipay prepay orders,
 * querying their results by outTradeNo, binding and listing bank cards and third-party accounts,
 * withdrawals, real-name checks and merchants. Each method is a form-encoded POST whose @Field
 * arguments become body pairs; totalFee travels as an int's decimal text, while the withdrawal
 * amount stays a caller-formatted String. Only some methods carry a token field. The two prepay
 * methods and both query methods all decode into VoucherEntity. Several paths also appear in
 * MemberApi or TaskApi, and member/isRealName here yields a raw JsonObject where MemberApi decodes
 * it into UserIsRealNameEntity.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.IdCardEntity;
import com.jalnomex.kfx.core.model.entity.MemberAssetEntity;
import com.jalnomex.kfx.core.model.entity.MerchantEntity;
import com.jalnomex.kfx.core.model.entity.TodayInComeKbEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;
import com.jalnomex.kfx.core.model.entity.UserMemberRankTypeEntity;
import com.jalnomex.kfx.core.model.entity.VipGetChargeBindStateEntity;
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity;
import com.jalnomex.kfx.core.model.entity.VoucherEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The suppressed warning is an IDE inspection id and changes nothing at compile or run time.
 * Retrofit builds this interface's implementation through a dynamic proxy and checks each method's
 * annotations when that method is first called, so a bad combination fails at that call rather
 * than at startup unless eager validation is enabled. Every path here is relative without a
 * leading slash, so it is appended to the base URL's path, which must end in a slash.
 */
@SuppressWarnings("SpellCheckingInspection")
public interface WalletApi {

    /**
     * This field is implicitly public static final, so its text is copied into every class that
     * reads it at compile time. isSetGetCashPassword returns its payload as a raw JsonObject, so
     * any code reading that result picks members out by name. JsonObject.get returns null for an
     * absent member, so a key that does not match the server's JSON yields null rather than an
     * exception, and calling getAsBoolean on that null then throws.
     */
    String IS_SET_KEY = "isSet";


    /**
     * 创建订单微信支付
     */
    @FormUrlEncoded
    @POST("AlipayAndWeChatPay/doWeChatPrePay")
    rx.Observable<HttpResult<VoucherEntity>> createWeChatPrepay(@Field("totalFee") int totalFee,
                                                            @Field("body") String body);

    /**
     * 创建订单支付宝支付
     */
    @FormUrlEncoded
    @POST("AlipayAndWeChatPay/doAlipayChatPay")
    rx.Observable<HttpResult<VoucherEntity>> createAlipayPrepay(@Field("totalFee") int totalFee,
                                                            @Field("body") String body,
                                                            @Field("subject") String subject);

    /**
     * 是否实名认证
     */
    @FormUrlEncoded
    @POST("member/isRealName")
    rx.Observable<HttpResult<JsonObject>> isRealName(@Field("token") String token);


    /**
     * 绑定支付宝
     */
    @FormUrlEncoded
    @POST("bankcard/bindingAlipay")
    rx.Observable<HttpResult> bindAlipay(@Field("account") String account,
                                       @Field("cardHolder") String cardHolder);


    /**
     * 提现
     * @param amount 提现金额
     * @param cardId 银行卡ID
     * @param getCashPassword 提现密码
     */
    @FormUrlEncoded
    @POST("bank/cashBank")
    rx.Observable<HttpResult> cashBank(@Field("amount") String amount,
                                   @Field("cardId")  String cardId,
                                   @Field("getCashPassword") String getCashPassword);

    /**
     * 提交实名认证信息
     */
    @FormUrlEncoded
    @POST("bank/RealName")
    rx.Observable<HttpResult> submitRealName(@Field("userName") String userName
            ,@Field("IDType") String iDType
            ,@Field("IDNumber") String iDNumber
            ,@Field("code") String code);


    /**
     * 添加商家接口
     */
    @FormUrlEncoded
    @POST("seller/addMerchant")
    rx.Observable<HttpResult<String>> addMerchant(@FieldMap Map<String,String> map);


    /**
     * 当前用户等级
     */
    @FormUrlEncoded
    @POST("member/getMemberRankType")
    rx.Observable<HttpResult<UserMemberRankTypeEntity>> getMemberRankType(@Field("token") String token);


    /**
     * 获取可消费金额（KB）
     */
    @FormUrlEncoded
    @POST("money/getCanConsumeAmount")
    rx.Observable<HttpResult<UserKbEntity>> getCanConsumeAmount(@Field("token") String token);

    /**
     * 获取今日收入
     */
    @FormUrlEncoded
    @POST("member/getTodayIncome")
    rx.Observable<HttpResult<TodayInComeKbEntity>> getTodayIncome(@Field("token") String token);

    /**
     * 会员实名信息
     */
    @FormUrlEncoded
    @POST("member/getRealnameInfo")
    rx.Observable<HttpResult<VipRealNameInfoEntity>> getRealNameInfo(@Field("token") String token);


    /**
     * 查询资质
     */
    @FormUrlEncoded
    @POST("money/getMemberAsset")
    rx.Observable<HttpResult<MemberAssetEntity>> getMemberAsset(@Field("token") String token);


    /**
     * 实名信息列表
     */
    @FormUrlEncoded
    @POST("bank/RealNameList")
    rx.Observable<HttpResult<VipRealNameInfoEntity>> listRealNameInfos(@Field("userId") String userId);

    /**
     * 银行卡列表   充值页展示
     */
    @FormUrlEncoded
    @POST("bank/bankList")
    rx.Observable<HttpResult<CommonListEntity<IdCardEntity>>> listBanks(@Field("token") String token);


    /**
     * 删除银行卡
     */
    @FormUrlEncoded
    @POST("bank/unboundBank")
    rx.Observable<HttpResult<String>> unboundBank(@Field("account") String account);


    /**
     * 根据银行名搜索银行
     */
    @FormUrlEncoded
    @POST("bank/bankId")
    rx.Observable<HttpResult<IdCardEntity>> getBankId(@Field("account") String account);


    /**
     * 银行卡输入下一步接口
     */
    @FormUrlEncoded
    @POST("bank/determineBank")
    rx.Observable<HttpResult> determineBank(@Field("account") String account);


    /**
     * 绑定账户判断
     * @param channel wxpay alipay
     */
    @FormUrlEncoded
    @POST("bankcard/get3PayAccount")
    rx.Observable<HttpResult<IdCardEntity>> get3PayAccount(@Field("channel") String channel);


    /**
     * 微信支付宝提现绑定状态获取
     */
    @FormUrlEncoded
    @POST("member/getGetCashBindState")
    rx.Observable<HttpResult<VipGetChargeBindStateEntity>> getGetCashBindState(@Field("token") String token);

    /**
     * 提现时是否设有密码
     */
    @FormUrlEncoded
    @POST("member/IsSetGetCashPassword")
    rx.Observable<HttpResult<JsonObject>> isSetGetCashPassword(@Field("token") String token);

    /**
     * 商家列表
     */
    @FormUrlEncoded
    @POST("seller/merchantList")
    rx.Observable<HttpResult<MerchantEntity>> listMerchants(@Field("token") String token);


    /**
     * 查询支付宝支付结果
     */
    @FormUrlEncoded
    @POST("AlipayAndWeChatPay/queryAlipayChat")
    rx.Observable<HttpResult<VoucherEntity>> queryAlipayChat(@Field("outTradeNo") String outTradeNo);

    /**
     * 查询微信支付结果
     */
    @FormUrlEncoded
    @POST("AlipayAndWeChatPay/queryRecWeChatPayNotify")
    rx.Observable<HttpResult<VoucherEntity>> queryWeChatPayNotify(@Field("outTradeNo") String outTradeNo);
}

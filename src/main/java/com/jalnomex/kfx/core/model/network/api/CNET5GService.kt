package com.jalnomex.kfx.core.model.network.api

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SmartContractEntity
import com.jalnomex.kfx.core.model.entity.TokenTransEntity
import com.jalnomex.kfx.core.model.entity.VoucherEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * 5G智能合约: contracts, tokens and the orders paying for them. Amounts are in hundredths. The two
 * prepay calls are WalletApi's paths with the contract fields added; the payment queries are
 * WalletApi's.
 */
interface CNET5GService {

    /**
     * 智能合约列表
     */
    @FormUrlEncoded
    @POST("smartContract/contractList")
    fun getContractList(@Field("userId") userId: String): Observable<HttpResult<CommonListEntity<SmartContractEntity>>>

    /**
     * 购买代币
     */
    @FormUrlEncoded
    @POST("smartContract/buyToken")
    fun buyToken(
        @Field("sale") sale: String,
        @Field("amount") amount: Int,
        @Field("contractId") contractId: String
    ): Observable<HttpResult<Boolean>>

    /**
     * 代币交易列表
     */
    @FormUrlEncoded
    @POST("smartContract/tokenTransList")
    fun getTokenTransList(
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<CommonListEntity<TokenTransEntity>>>

    /**
     * 微信-订单
     */
    @FormUrlEncoded
    @POST("AlipayAndWeChatPay/doWeChatPrePay")
    fun doWeChatPrePay(
        @Field("totalFee") totalFee: Int,
        @Field("body") body: String,
        @Field("contractId") contractId: String,
        @Field("mobile") mobile: String?
    ): Observable<HttpResult<VoucherEntity>>

    /**
     * 支付宝-订单
     */
    @FormUrlEncoded
    @POST("AlipayAndWeChatPay/doAlipayChatPay")
    fun doAlipayChatPay(
        @Field("totalFee") totalFee: Int,
        @Field("body") body: String,
        @Field("subject") subject: String,
        @Field("contractId") contractId: String,
        @Field("mobile") mobile: String?
    ): Observable<HttpResult<VoucherEntity>>

    /**
     * 充值押金 (paid from the balance)
     */
    @FormUrlEncoded
    @POST("AlipayAndWeChatPay/doDepositPay")
    fun doDepositPay(
        @Field("totalFee") totalFee: Int,
        @Field("body") body: String,
        @Field("subject") subject: String,
        @Field("contractId") contractId: String,
        @Field("mobile") mobile: String?
    ): Observable<HttpResult<String>>
}

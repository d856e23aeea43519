package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SmartContractEntity
import com.jalnomex.kfx.core.model.entity.TokenTransEntity
import com.jalnomex.kfx.core.model.entity.VoucherEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import rx.Observable

/**
 * 合约支付通用API
 */
interface PaymentApi {

    /**
     * 智能合约列表
     */
    fun getContractList(): Observable<CommonListEntity<SmartContractEntity>>

    /**
     * 代币交易列表
     */
    fun getTokenTransList(page: Int, pageSize: Int): Observable<CommonListEntity<TokenTransEntity>>

    /**
     * 查询订单是否支付成功
     */
    fun queryAlipayChat(outTradeNo: String): Observable<VoucherEntity>

    /**
     * 购买代币
     * @param contractId 合约ID
     */
    fun buyToken(
        contractId: String,
        sale: String,
        amount: String
    ): Observable<Boolean>

    /**
     * 充值押金
     */
    fun doDepositPay(
        totalFee: String,
        body: String,
        subject: String,
        contractId: String,
        mobile: String?
    ): Observable<HttpResult<String>>

    /**
     * 支付宝-订单
     */
    fun doAlipayChatPay(
        totalFee: String,
        body: String,
        subject: String,
        contractId: String,
        mobile: String?
    ): Observable<VoucherEntity>

    /**
     * 查询微信支付结果
     */
    fun queryRecWeChatPayNotify(
        outTradeNo: String
    ): Observable<VoucherEntity>

    /**
     * 微信-订单
     *
     * @param totalFee 订单价格
     */
    fun doWeChatPrePay(
        totalFee: String,
        body: String,
        contractId: String,
        mobile: String?
    ): Observable<VoucherEntity>
}

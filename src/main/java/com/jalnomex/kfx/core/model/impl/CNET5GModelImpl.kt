/*
 * Implements the PaymentApi calls by handing them to two Retrofit interfaces built from the
 * inherited retrofit instance. Contract, token and payment requests go to CNET5GService, and the
 * two order-status queries go to WalletApi. Every call except doDepositPay passes its observable
 * through handleResult and applySchedulers before returning it.
 */
package com.jalnomex.kfx.core.model.impl

import android.content.Context
import com.jalnomex.kfx.core.model.api.PaymentApi
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SmartContractEntity
import com.jalnomex.kfx.core.model.entity.TokenTransEntity
import com.jalnomex.kfx.core.model.entity.VoucherEntity
import com.jalnomex.kfx.core.model.network.api.CNET5GService
import com.jalnomex.kfx.core.model.network.api.WalletApi
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.handleResult
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import rx.Observable

class CNET5GModelImpl(context: Context) : BaseRepository(context), PaymentApi {

    val api: CNET5GService = retrofit.create(CNET5GService::class.java)

    private val wallet: WalletApi = retrofit.create(WalletApi::class.java)

    override fun getContractList(): Observable<CommonListEntity<SmartContractEntity>> =
        api.getContractList(UserInfoSpUtil.getCurrentUserId()).handleResult().applySchedulers()

    /**
     * amount is parsed as an Int and multiplied by 100 before it is sent, so "12" becomes 1200. A
     * string that does not parse as an Int, such as "12.5" or "abc", falls back to 0. The service
     * takes sale first and contractId last, which is a different order from this method's
     * parameters.
     */
    override fun buyToken(contractId: String, sale: String, amount: String): Observable<Boolean> =
        api.buyToken(sale, (amount.toIntOrNull() ?: 0) * 100, contractId)
            .handleResult().applySchedulers()

    override fun getTokenTransList(
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<TokenTransEntity>> =
        api.getTokenTransList(page, pageSize).handleResult().applySchedulers()


    /**
     * totalFee goes through the same parse-and-times-100 conversion as buyToken. mobile may be
     * null and is passed on unchanged.
     */
    override fun doWeChatPrePay(
        totalFee: String,
        body: String,
        contractId: String,
        mobile: String?
    ): Observable<VoucherEntity> =
        api.doWeChatPrePay(
            (totalFee.toIntOrNull() ?: 0) * 100,
            body,
            contractId,
            mobile
        ).handleResult().applySchedulers()

    override fun queryAlipayChat(outTradeNo: String): Observable<VoucherEntity> =
        wallet.queryAlipayChat(outTradeNo).handleResult().applySchedulers()

    override fun doAlipayChatPay(
        totalFee: String,
        body: String,
        subject: String,
        contractId: String,
        mobile: String?
    ): Observable<VoucherEntity> =
        api.doAlipayChatPay(
            (totalFee.toIntOrNull() ?: 0) * 100,
            body,
            subject,
            contractId,
            mobile
        ).handleResult().applySchedulers()

    override fun queryRecWeChatPayNotify(outTradeNo: String): Observable<VoucherEntity> =
        wallet.queryWeChatPayNotify(outTradeNo).handleResult().applySchedulers()

    /**
     * Unlike the other payment calls, this result skips handleResult and applySchedulers, so
     * callers get the raw HttpResult observable and must unwrap it themselves.
     */
    override fun doDepositPay(
        totalFee: String,
        body: String,
        subject: String,
        contractId: String,
        mobile: String?
    ): Observable<HttpResult<String>> =
        api.doDepositPay(
            (totalFee.toIntOrNull() ?: 0) * 100,
            body,
            subject,
            contractId,
            mobile
        )

}

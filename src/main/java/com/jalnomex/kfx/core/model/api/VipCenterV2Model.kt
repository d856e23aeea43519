package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.IdCardEntity
import com.jalnomex.kfx.core.model.entity.MerchantEntity
import com.jalnomex.kfx.core.model.entity.VipGetChargeBindStateEntity
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity
import com.jalnomex.kfx.core.model.entity.VoucherEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import rx.Observable

/**
 * The two prepay calls take totalFee as an Int, while bindingIdCard (the bank cash-out) takes
 * amount as a String. Match each type when passing a value between them. Binding, cash-out and
 * verification calls return HttpResult<*>, so callers cannot rely on the payload's type. Payment
 * results are looked up by the outTradeNo of the matching prepay. Some queries take a token
 * explicitly, while the others take none.
 */
interface VipCenterV2Model {
    /**
     * 提交商家信息
     */
    fun submitMerchantInfo(params: Map<String, String>): Observable<String>

    /**
     * 获得实名信息
     */
    fun getRealNameList(userId :String): Observable<VipRealNameInfoEntity>
    /**
     * 通道绑定
     */
    fun bindingAlipay(account: String, cardHolder: String): Observable<HttpResult<*>>
    /**
     * 通道绑定
     */
    fun unboundBank(account: String): Observable<HttpResult<*>>
    /**
     * 银行卡提现
     */
    fun bindingIdCard(amount: String, cardId: String, getCashPassword: String): Observable<HttpResult<*>>
    /**
     *实名验证
     */
    fun realNameVertify(userName: String, IDType: String, IDNumber: String, code: String): Observable<HttpResult<*>>

    /**
     *微信支付
     */
    fun doWeChatPrePay(totalFee: Int, body: String): Observable<VoucherEntity>
    /**
     *支付宝支付
     */
    fun  doAlipayChatPay(totalFee: Int, body: String, subject: String): Observable<VoucherEntity>

    /**
     * 获取用户提现账号列表
     */
    fun getBankList(token: String): Observable<CommonListEntity<IdCardEntity>>
    /**
     * 获取支付宝或者第三方账号
     */
    fun get3PayAccount(channel: String): Observable<IdCardEntity>
    /**
     * 解除绑定
     */
    fun getCashPassword(account: String): Observable<String>
    /**
     * 获取绑定银行卡id
     */
    fun getBankId(account: String): Observable<IdCardEntity>
    /**
     * 获取提现绑定状态
     */
    fun getCashBindState(token: String): Observable<VipGetChargeBindStateEntity>
    /**
     * 获取是否设置提现密码
     */
    fun isSetGetCashPassword(token: String): Observable<String>
    /**
     * 查找商家
     */
    fun getMerchantList(token: String): Observable<MerchantEntity>
    /**
     * 查询支付宝支付结果
     */
    fun  queryAlipayChat(outTradeNo: String): Observable<VoucherEntity>
    /**
     * 查询微信支付结果
     */
    fun queryRecWeChatPayNotify(outTradeNo: String): Observable<VoucherEntity>


}

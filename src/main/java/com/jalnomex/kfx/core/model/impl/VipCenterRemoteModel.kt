/*
 * Implements VipCenterV2Model by sending each of its methods to exactly one WalletApi endpoint,
 * through a proxy created from the injected Retrofit. Methods that return an entity run the
 * response through extractData with no scheduler added here, unlike AssetRemoteModel. Methods that
 * return HttpResult<*> skip extractData and only add applySchedulers, so their callers receive the
 * whole wrapped response. The caller supplies tokens and identifiers instead of this class reading
 * them from a session.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.api.VipCenterV2Model
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.IdCardEntity
import com.jalnomex.kfx.core.model.entity.MerchantEntity
import com.jalnomex.kfx.core.model.entity.VipGetChargeBindStateEntity
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity
import com.jalnomex.kfx.core.model.entity.VoucherEntity
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.api.WalletApi
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.extractData
import com.google.gson.JsonObject
import retrofit2.Retrofit
import rx.Observable
import rx.functions.Func1

class VipCenterRemoteModel(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper, retrofit: Retrofit) : BaseRepository(dataBaseHelper, retrofit), VipCenterV2Model {
    /**
     * Returns the extractData stream directly, so no scheduler is applied in this class.
     */
    override fun getMerchantList(token: String): Observable<MerchantEntity> = service.listMerchants(token).extractData()


    override fun queryAlipayChat(outTradeNo: String): Observable<VoucherEntity> = service.queryAlipayChat(outTradeNo).extractData()

    override fun queryRecWeChatPayNotify(outTradeNo: String): Observable<VoucherEntity> = service.queryWeChatPayNotify(outTradeNo).extractData()

    /**
     * totalFee reaches the endpoint exactly as given, with no conversion here.
     */
    override fun doWeChatPrePay(totalFee: Int, body: String): Observable<VoucherEntity> = service.createWeChatPrepay(totalFee, body).extractData()

    override fun doAlipayChatPay(totalFee: Int, body: String, subject: String): Observable<VoucherEntity> = service.createAlipayPrepay(totalFee, body, subject).extractData()

    override fun submitMerchantInfo(params: Map<String, String>): Observable<String> = service.addMerchant(params).extractData()

    /**
     * Initialized during construction from the retrofit parameter. The expression-bodied methods
     * above read it only when they are invoked, so declaring it after them does not matter.
     */
    private val service: WalletApi = retrofit.create(WalletApi::class.java)


    override fun realNameVertify(userName: String, IDType: String, IDNumber: String
                                 , code: String): Observable<HttpResult<*>> {
       // Keeps the raw HttpResult instead of unwrapping it, so the caller checks the outcome
       // itself.
       return service.submitRealName(userName,IDType,IDNumber,code).applySchedulers()
    }

    override fun getRealNameList(userId: String): Observable<VipRealNameInfoEntity> {
        return service.listRealNameInfos(userId).extractData()
    }


    override fun getBankList(token: String): Observable<CommonListEntity<IdCardEntity>> {
        return service.listBanks(token).extractData()
    }

    override fun getCashPassword(account: String): Observable<String> {

        // Sends the account to the unboundBank endpoint and unwraps a String payload.
        return service.unboundBank(account).extractData()
    }

    override fun get3PayAccount(channel: String): Observable<IdCardEntity> {
        return service.get3PayAccount(channel).extractData()
    }

    override fun unboundBank(account: String): Observable<HttpResult<*>> {
        // Sends the account to the determineBank endpoint and returns the full HttpResult.
        return service.determineBank(account).applySchedulers()
    }

    override fun getBankId(account: String): Observable<IdCardEntity> {
        return service.getBankId(account).extractData()
    }

    override fun bindingAlipay(account: String, cardHolder: String): Observable<HttpResult<*>> {
        return service.bindAlipay(account, cardHolder).applySchedulers()
    }

    override fun bindingIdCard(amount: String, cardId: String, getCashPassword: String): Observable<HttpResult<*>> {
        // The three arguments go to cashBank in the same order they are received.
        return service.cashBank(amount, cardId, getCashPassword).applySchedulers()
    }

    override fun getCashBindState(token: String):Observable<VipGetChargeBindStateEntity>{
        return service.getGetCashBindState(token).extractData()
    }

    override fun isSetGetCashPassword(token: String): Observable<String> {

        // 只取返回数据中的 isSet 字段
        return service.isSetGetCashPassword(token).extractData()
                .map(IsSetParser)
    }

    /**
     * A stateless singleton Func1 used as the map step. It reads isSet with Gson's asString, so
     * {"isSet":true} yields "true". A missing key makes get return null, and a non-primitive value
     * cannot be read as a string; either case makes the stream emit an error instead of a value.
     */
    object IsSetParser : Func1<JsonObject, String> {
        override fun call(it: JsonObject): String {
            return it["isSet"].asString
        }
    }

}

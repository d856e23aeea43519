/*
 * Declares the contract between CNET5G screens and their presenter. The Presenter interface takes
 * requests for payment, token purchase, contract lists, token transfer history, and Alipay or
 * WeChat payments and order queries. Outcomes come back through the PostView and
 * TransFormationListView callbacks rather than as return values, so each callback carries either
 * data or a throwable. Most presenter methods accept an optional OnProgressListener that defaults
 * to null.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SmartContractEntity
import com.jalnomex.kfx.core.model.entity.TokenTransEntity
import com.jalnomex.kfx.core.model.entity.VoucherEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface CNET5GContract {

    interface PostView {
        fun payResultSuccess(httpResult: HttpResult<*>)

        fun payResultFail(throwable: Throwable?)

        /**
         * With the default arguments, a call reports success with no throwable, so a failure
         * report has to override both isSuccess and throwable.
         */
        fun onBuyToken(isSuccess: Boolean = true,
                      contractId: String,
                      mobile: String,
                      amount: String,
                      throwable: Throwable? = null)

        /**
         * contractList and throwable both default to null, so implementations must cope with a
         * success call that carries no list.
         */
        fun onContractList(isSuccess: Boolean = true,
                              contractList: CommonListEntity<SmartContractEntity>? = null,
                              throwable: Throwable? = null)

        /**
         * 支付宝或微信接口查询成功
         */
        fun AlipayAndWetChatQuerySuccess(voucherInfo: VoucherEntity)
        /**
         * 查询到支付宝或微信支付的订单信息
         * 1调用这这里也代表这笔订单已经成功支付
         * 2后面就可以由具体的view根据情况触发后面的操作
         * 例如获取令牌Token等
         */
        fun AlayAndWeChatPayResultSuccess(mPayEntity: VoucherEntity, payType: Int)
    }

    /**
     * Receives token transfer history pages requested through getTokenTransList.
     */
    interface TransFormationListView {
        fun onShowTokenTransList(isSuccess: Boolean = true,
                                 transList: CommonListEntity<TokenTransEntity>? = null,
                                 throwable: Throwable? = null )
    }

    interface Presenter {
        /**
         * contractId, sale and totalFee are required, while the nullable amount and body default
         * to empty strings.
         */
        fun doPay(contractId: String,
                  sale: String,
                  amount: String? = "",
                  totalFee: String,
                  body:String? = "",
                  onProgressListener: OnProgressListener? = null)

        /**
         * Unlike doPay, amount here is non-null and has no default.
         */
        fun buyToken(contractId: String,
                     sale: String,
                     amount: String,
                     onProgressListener: OnProgressListener? = null)

        fun getContractList(onProgressListener: OnProgressListener? = null)

        /**
         * pageSize defaults to 20, so getTokenTransList(2) asks for page 2 with 20 entries per
         * page.
         */
        fun getTokenTransList(page: Int,
                              pageSize: Int = 20,
                              onProgressListener: OnProgressListener? = null)

        /**
         * subject and amount default to empty strings, while totalFee, body and mobile must be
         * given.
         */
        fun doAlayAndWeChatPay(payType: Int,
                                   totalFee: String,
                                   body: String,
                                   subject: String? = "",
                                   mobile: String,
                                   amount: String? = "",
                                   onProgressListener: OnProgressListener? = null)

        /**
         * Looks up the order identified by outTradeNo for the given payType.
         */
        fun queryPar(payType: Int,
                           outTradeNo: String,
                           onProgressListener: OnProgressListener? = null)
    }
}

/*
 * Payment presenter that sends prepay, pay, payment-query, contract-list, token-purchase and
 * token-transaction-list requests to PaymentApi. Each request passes through the shared schedule,
 * bindView and withProgress helpers before subscribing. Payment, contract and token results go to
 * postView, and the transaction list goes to listView. The transaction pages build up in oldData,
 * where date title items are inserted between records.
 */
package com.jalnomex.kfx.vipcenter.presenter

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.TokenTransEntity
import com.jalnomex.kfx.core.model.api.PaymentApi
import com.jalnomex.kfx.core.util.PinyinSortUtils
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.vipcenter.component.CNET5GContract
import rx.functions.Func1
import javax.inject.Inject

/**
 * Both views and the API come from injection; the class keeps no state apart from oldData.
 */
class CNET5GPresenter @Inject constructor(
    private val model: PaymentApi,
    private val postView: CNET5GContract.PostView,
    private val listView: CNET5GContract.TransFormationListView
) : CNET5GContract.Presenter {

    /**
     * Always takes the WeChat prepay route and reports success with type 1, whatever the caller
     * pays with.
     */
    override fun doPay(
        totalFee: String,
        body: String,
        subject: String?,
        contractId: String, mobile: String?, onProgressListener: OnProgressListener?
    ) {
        model.doWeChatPrePay(totalFee, body, contractId, mobile)
            .schedule()
            .bindView(postView)
            .withProgress(onProgressListener)
            .subscribe(
                { voucherEntity -> postView.AlayAndWeChatPayResultSuccess(voucherEntity, 1) },
                { throwable -> postView.payResultFail(throwable) }
            )
    }

    override fun doAlayAndWeChatPay(
        payType: Int,
        totalFee: String,
        body: String,
        subject: String?,
        contractId: String,
        mobile: String?, onProgressListener: OnProgressListener?
    ) {
        // A payType of 1 calls the Alipay endpoint and needs a non-null subject, because subject!!
        // throws NullPointerException before any request is made.
        if (payType == 1){
            model.doAlipayChatPay(totalFee, body, subject!!, contractId, mobile)
                .schedule()
                .bindView(postView)
                .withProgress(onProgressListener)
                .subscribe(
                    { voucherEntity -> postView.AlayAndWeChatPayResultSuccess(voucherEntity,payType) },
                    { throwable -> postView.payResultFail(throwable) }
                )
        }else{
            // Any other payType, such as 0 or 2, goes to deposit pay, where a null subject becomes
            // an empty string and success takes the plain payResultSuccess callback.
            model.doDepositPay(totalFee, body, subject ?: "", contractId, mobile)
                .schedule()
                .bindView(postView)
                .withProgress(onProgressListener)
                .subscribe(
                    { result -> postView.payResultSuccess(result) },
                    { throwable -> postView.payResultFail(throwable) }
                )
        }
    }

    override fun queryPar(
        payType: Int,
        outTradeNo: String,
        onProgressListener: OnProgressListener?
    ) {
        // Here payType 1 queries the WeChat notify endpoint and every other value queries Alipay,
        // and both report to the same success callback.
        if (payType == 1) {
            model.queryRecWeChatPayNotify(outTradeNo)
                .schedule()
                .bindView(postView)
                .withProgress(onProgressListener)
                .subscribe(
                    { voucherEntity ->
                        postView.AlipayAndWetChatQuerySuccess(
                            voucherEntity
                        )
                    },
                    { throwable -> postView.payResultFail(throwable) })
        }else {
            model.queryAlipayChat(outTradeNo)
                .schedule()
                .bindView(postView)
                .withProgress(onProgressListener)
                .subscribe(
                    { voucherEntity ->
                        postView.AlipayAndWetChatQuerySuccess(
                            voucherEntity
                        )
                    },
                    { throwable -> postView.payResultFail(throwable) })
        }
    }

    override fun getContractList(onProgressListener: OnProgressListener?) {
        // Failure reports false with a null list plus the throwable, so onContractList must accept
        // a missing list.
        model.getContractList().bindView(postView).schedule().withProgress(onProgressListener).subscribe(onProgressListener,
            { voucherEntity -> postView.onContractList(true, voucherEntity) },
            { t -> postView.onContractList(false, null, t) }
        )
    }

    override fun buyToken(contractId: String, sale: String, amount: String, onProgressListener: OnProgressListener?) {
        // Success ignores the response body and echoes the request arguments back to the view.
        model.buyToken(contractId, sale, amount).bindView(postView).schedule().withProgress(onProgressListener).subscribe(onProgressListener,
            { postView.onBuyToken(true, contractId, sale, amount) },
            { t -> postView.onBuyToken(false, contractId, sale, amount, t) })
    }

    override fun getTokenTransList(page: Int, pageSize: Int, onProgressListener: OnProgressListener?) {
        // doOnNext rewrites the page before the view receives it, so listView gets the list with
        // title items already inserted; page 1 counts as a refresh.
        model.getTokenTransList(page, pageSize).doOnNext { obj: CommonListEntity<TokenTransEntity> -> dealTitleEntity(obj, page == 1) }
            .bindView(listView).schedule().withProgress(onProgressListener).subscribe(onProgressListener,
                            { entity -> listView.onShowTokenTransList(true, entity) },
                            { throwable -> listView.onShowTokenTransList(false, null, throwable) }
            )
    }

    /**
     * Holds every item shown so far, title items included, and is passed to insertDateHeaders as
     * the earlier items.
     */
    val oldData = ArrayList<TokenTransEntity>()//列表数据

    private fun dealTitleEntity(entity: CommonListEntity<TokenTransEntity>, isRefresh: Boolean) {
        // On a refresh the earlier items are dropped, so page 1 is compared against nothing; page
        // 2 is then compared against page 1's result.
        if (isRefresh) oldData.clear()
        val newData = entity.list
        // A null or empty page leaves both lists unchanged, so an empty refresh keeps oldData
        // empty.
        if (newData == null || newData.isEmpty()) return
        //按时间日期插入标题分割item
        val result = PinyinSortUtils.insertDateHeaders(
            oldData, newData, Func1<TokenTransEntity, String> { it.title },
            Func1<TokenTransEntity, String> { it.createdTime }, Func1<TokenTransEntity, Boolean> { it.isTitle },
            Func1<String, TokenTransEntity> { title ->
                val titleEntity = TokenTransEntity()
                // The title item has only isTitle and title set; its other fields keep the
                // defaults from TokenTransEntity().
                titleEntity.isTitle = true
                titleEntity.title = title
                titleEntity
            }
        )
        // The page's list is replaced with the list that includes titles, and that same list is
        // appended, so oldData mirrors what the view has been given.
        entity.list = result
        oldData.addAll(entity.list)
    }

}

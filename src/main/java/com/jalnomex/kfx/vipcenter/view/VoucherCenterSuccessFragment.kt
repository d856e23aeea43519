/*
 * Shows the outcome of a recharge payment as a text and an icon, and closes the host activity when
 * the confirm button is tapped. The arguments bundle picks the path. With the isalipay flag set,
 * the outcome is fetched by order number through the lazily built presenter and arrives later in
 * queryAlipayChatSuccess. Otherwise the boolean under "success" decides the result at once. On
 * either path a success posts code 32 on RxBus before the view is updated.
 */
package com.jalnomex.kfx.vipcenter.view

import com.jalnomex.kfx.core.model.entity.ShareAssentEntity
import com.jalnomex.kfx.core.model.entity.VoucherEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.VipCenterTabComponentImpl
import com.jalnomex.kfx.vipcenter.component.VoucherCenterContract
import com.jalnomex.kfx.vipcenter.component.VoucherCenterContractViewModel
import com.jalnomex.kfx.vipcenter.databinding.FragmentVoucherCenterSuccessBinding
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.di.module.model.VipShareAssetModelModule
import com.jalnomex.kfx.vipcenter.presenter.VoucherCenterPresenter

class VoucherCenterSuccessFragment : BaseDataBindingFragment<FragmentVoucherCenterSuccessBinding>(),
    VoucherCenterContract.View {

    val failCode = "FAIL"
    /**
     * Trade statuses counted as paid; any other status, including null, shows the failure view.
     */
    val tradeSuccessCode = "TRADE_SUCCESS"
    val tradeFinishedCode = "TRADE_FINISHED"
    /**
     * Argument keys read in initData: isAlipayKey selects the query path and outTradeNoKey
     * supplies the order number for it.
     */
    val outTradeNoKey = "OUTTRADENO"

    val isAlipayKey = "isalipay"

    /**
     * Built on first access through the component builder, so baseActivity must be attached by
     * then; here initData is the first reader.
     */
    val presenter: VoucherCenterPresenter by lazy {
        VipCenterTabComponentImpl.builder()
            .setTabPresenterModule(VipCenterV2ModelModule(baseActivity))
            .setTabModule(VoucherCenterContractViewModel(this))
            .setTabCacheModule(VipShareAssetModelModule(baseActivity))
            .build()
            .presenter
    }

    override fun initViews(binding: FragmentVoucherCenterSuccessBinding) {
        // Tapping the confirm button finishes the host activity, which leaves the result screen.
        this.binding.voucherSure.throttleFirstClick {
            baseActivity.finish()
        }
    }

    override fun initData() {
        super.initData()
        // Bundle.getBoolean returns false when the key is absent, so a missing isalipay argument
        // falls through to the local success flag.
        if (arguments.getBoolean(isAlipayKey)) {
            val outTradeNo = arguments.getString(outTradeNoKey)
            // Nothing is shown yet; the result is drawn once queryAlipayChatSuccess is called, and
            // viewEmptyLayout is handed to the presenter along with the query.
            presenter.queryAlipayChat(outTradeNo, binding.viewEmptyLayout)
        } else {
            if (arguments.getBoolean("success")) {
                // notifies subscribers of a successful payment
                RxBus.getInstance().postCode(32)
                binding.voucherSuccess.text = StringUtils.getString(R.string.vip_pay_successs)
                binding.voucherImage.setImageResource(R.drawable.ic_ok_green)
            } else {
                binding.voucherSuccess.text = StringUtils.getString(R.string.vip_pay_false)
                binding.voucherImage.setImageResource(R.drawable.ic_defeat_red)
            }
        }
    }

    override fun doAlipayChatPaySuccess(entity: VoucherEntity) {

    }

    override fun doAlipayChatPayFail(throwable: Throwable) {
    }

    override fun queryAlipayChatSuccess(entity: VoucherEntity) {
        // Example: status TRADE_FINISHED matches the second check, so code 32 is posted and the
        // success text and green icon are shown; a null status matches neither check and shows the
        // failure text and red icon.
        if ((entity.tradeStatus == tradeSuccessCode) or (entity.tradeStatus == tradeFinishedCode)) {
            RxBus.getInstance().postCode(32)
            binding.voucherSuccess.text = StringUtils.getString(R.string.vip_pay_successs)
            binding.voucherImage.setImageResource(R.drawable.ic_ok_green)
        } else {
            binding.voucherSuccess.text = StringUtils.getString(R.string.vip_pay_false)
            binding.voucherImage.setImageResource(R.drawable.ic_defeat_red)
        }
    }

    override fun queryAlipayChatFail(throwable: Throwable) {

    }

    override fun doWeChatPrePaySuccess(entity: VoucherEntity) {
    }

    override fun queryRecWeChatPayNotifySuccess(entity: VoucherEntity) {

    }

    override fun getMemberAsset(entity: ShareAssentEntity) {

    }

    override fun getMemberAssetFail(throwable: Throwable) {

    }

    /**
     * Names the layout that backs the FragmentVoucherCenterSuccessBinding used above.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_voucher_center_success

    }
}

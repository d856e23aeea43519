/*
 * Reads the card number from the idCard_number argument and binds it through
 * presenter.determineBank. initData first fetches the real-name holder to display. The presenter
 * is built by KbComponent with this fragment as its view. This page implements the same contract
 * view as the first page, leaving the bank-lookup callbacks empty.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import com.jalnomex.kfx.core.model.entity.IdCardEntity
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.BindingIdCardContract
import com.jalnomex.kfx.vipcenter.component.BindingIdCardViewModule
import com.jalnomex.kfx.vipcenter.component.KbComponent
import com.jalnomex.kfx.vipcenter.databinding.BindingIdcardSecondBinding
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule

/**
 * 绑定银行卡第二步：确认持卡人后绑定参数 idCard_number 的卡；成功后发出事件 38（银行卡列表刷新）并关闭
 */
class BindingIdcardSecondFragment : BaseDataBindingFragment<BindingIdcardSecondBinding>(),
        BindingIdCardContract.BindingIdCardContractView {

    val presenter: BindingIdCardContract.BindingIdCardContractPresenter by lazy {
        KbComponent.builder()
                .setViewModule(BindingIdCardViewModule(this))
                .setApiModule(VipCenterV2ModelModule(baseActivity))
                .build()
                .presenter
    }

    override fun getLayoutId() = R.layout.fragment_binding_idcard_second

    override fun initViews(binding: BindingIdcardSecondBinding?) {
        this.binding.confirmButton.setText(R.string.vip_card_confirm)
        this.binding.confirmButton.throttleFirstClick {
            // A missing argument sends an empty string, so the request still goes out and the
            // server's reply decides the outcome.
            presenter.determineBank(arguments?.getString("idCard_number") ?: "",
                    AlertUtils.getLoadingDialog(baseActivity))
        }
    }

    override fun initData() {
        super.initData()
        presenter.getRealName(UserInfoSpUtil.getCurrentUserId())
    }

    override fun getRealNameSuccess(result: VipRealNameInfoEntity) {
        binding.nameView.text = getString(R.string.vip_card_holder, result.userName)
    }

    override fun getBankIdSuccess(result: IdCardEntity) = Unit

    override fun getBankIdFail(throwable: Throwable) = Unit

    override fun determineBankSuccess(result: HttpResult<*>) {
        // The message is shown for every reply, whether or not its code is 1.
        toast(result.message)
        // Only code 1 counts as bound; any other code keeps the screen open.
        if (result.code == 1) {
            RxBus.getInstance().postCode(38)
            // Finishing the host activity, not just popping this fragment, closes this page along
            // with whatever else the activity holds.
            baseActivity.finish()
        }
    }

    override fun determineBankFail(throwable: Throwable) {
        // A failed request only toasts its message. The page stays open, so confirm can be tapped
        // again.
        toast(throwable.message)
    }
}

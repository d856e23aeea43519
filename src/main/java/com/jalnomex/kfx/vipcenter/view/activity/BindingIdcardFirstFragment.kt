/*
 * Shows the real-name holder and checks a typed card number with presenter.getBankId. The
 * presenter is built by KbComponent with this fragment as its view. This page shares
 * BindingIdCardContractView with the second page, so it implements the determineBank callbacks as
 * no-ops.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.text.TextUtils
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
import com.jalnomex.kfx.vipcenter.databinding.BindingIdcardFirstBinding
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule

/**
 * 绑定银行卡第一步：输入卡号；卡号能查到所属银行时发出事件 35（卡号），宿主进入第二步
 */
class BindingIdcardFirstFragment : BaseDataBindingFragment<BindingIdcardFirstBinding>(),
        BindingIdCardContract.BindingIdCardContractView {

    /**
     * Built on first access, which is the getRealName call in initData unless the button is tapped
     * first.
     */
    val presenter: BindingIdCardContract.BindingIdCardContractPresenter by lazy {
        KbComponent.builder()
                .setViewModule(BindingIdCardViewModule(this))
                .setApiModule(VipCenterV2ModelModule(baseActivity))
                .build()
                .presenter
    }

    override fun getLayoutId() = R.layout.fragment_binding_idcard_first

    override fun initViews(binding: BindingIdcardFirstBinding?) {
        this.binding.titleView.setText(R.string.vip_card_tip)
        this.binding.numberEditText.setHint(R.string.vip_card_number_hint)
        this.binding.submitButton.setText(R.string.vip_card_next)
        this.binding.agreementView.setText(R.string.vip_card_agreement)
        this.binding.submitButton.throttleFirstClick {
            // Spaces are stripped before sending, so "6222 0200 1234" is sent as "622202001234".
            val account = this.binding.numberEditText.text.toString().replace(" ", "")
            // A number that is empty after stripping, including input of only spaces, shows the
            // hint as a toast instead of querying.
            if (TextUtils.isEmpty(account))
                toast(getString(R.string.vip_card_number_hint))
            else
                presenter.getBankId(account, AlertUtils.getLoadingDialog(baseActivity))
        }
    }

    override fun initData() {
        super.initData()
        presenter.getRealName(UserInfoSpUtil.getCurrentUserId())
    }

    override fun getRealNameSuccess(result: VipRealNameInfoEntity) {
        binding.nameView.text = getString(R.string.vip_card_holder, result.userName)
    }

    override fun getBankIdSuccess(result: IdCardEntity) {
        // The payload of code 35 is the account from the server's result, not the text that was
        // typed.
        RxBus.getInstance().postWithPayload(35, result.account)
    }

    override fun getBankIdFail(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun determineBankSuccess(result: HttpResult<*>) = Unit

    override fun determineBankFail(throwable: Throwable) = Unit
}

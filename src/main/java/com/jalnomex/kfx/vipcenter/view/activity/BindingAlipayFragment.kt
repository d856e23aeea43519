/*
 * Drives the Alipay binding form. initData asks the presenter for Alipay info and the real name,
 * sets the binding type and reads the binding flag from the arguments. The presenter reports back
 * through the contract callbacks. If the flag is true, the first button click switches from
 * showing the bound account to an input field. Later clicks submit the typed account together with
 * the displayed name. A result with code 1 posts code 39 and closes the host activity.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.text.TextUtils
import android.view.View
import com.jalnomex.kfx.core.app.IS_BINDING_KEY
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
import com.jalnomex.kfx.vipcenter.component.BindingAlipayContract
import com.jalnomex.kfx.vipcenter.component.BindingAlipayViewModule
import com.jalnomex.kfx.vipcenter.component.RequestComponent
import com.jalnomex.kfx.vipcenter.databinding.BindingAlipayBinding
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule

class BindingAlipayFragment : BaseDataBindingFragment<BindingAlipayBinding>(),
        BindingAlipayContract.View {

    /**
     * Null until initData sets it. The click handler and getAlipayInfoSuccess both dereference it
     * with !!.
     */
    var isBinding: Boolean? = null

    /**
     * 支付宝绑定
     */
    val ALIPAY = "alipay"

    /**
     * p层代理
     */
    val presenter: BindingAlipayContract.presenter by lazy {
        RequestComponent.builder()
                .setViewModule(BindingAlipayViewModule(this))
                .setApiModule(VipCenterV2ModelModule(baseActivity))
                .build()
                .presenter
    }

    override fun initData() {
        super.initData()
        presenter.getAlipayInfo(UserInfoSpUtil.getCurrentUserId(), AlertUtils.getLoadingDialog(baseActivity))
        presenter.setAlipayType(ALIPAY)
        // Both absent arguments and a missing key give false, because getBoolean defaults to
        // false. In that case the form starts in input mode.
        isBinding = arguments?.getBoolean(IS_BINDING_KEY) ?: false
        binding.isOk = isBinding
    }

    override fun getLayoutId() = R.layout.fragment_binding_alipay

    override fun initViews(binding: BindingAlipayBinding) {
        this.binding.confirmButton.throttleFirstClick {
            // True means the bound account is on screen. The first click flips the flag to false
            // and shows the edit field, so the next click takes the submit branch.
            if (isBinding!!) {
                isBinding = !isBinding!!
                this.binding.accountView.visibility = View.GONE
                this.binding.alipayNumberEditText.visibility = View.VISIBLE
                this.binding.confirmButton.text = "确认绑定"
            } else {
                val alipayNumberStr = this.binding.alipayNumberEditText.text.toString().trim()
                // The text is trimmed first, so input made only of spaces is rejected as empty.
                if (TextUtils.isEmpty(alipayNumberStr))
                    toast("请填写您的支付宝账号")
                else {
                    presenter.bindAlipay(alipayNumberStr,
                            this.binding.alipayNameView.text.toString().trim(),
                            AlertUtils.getLoadingDialog(baseActivity))
                }
            }
        }
    }

    /**
     * 获取真实姓名成功
     */
    override fun getRealNameInfoSuccess(result: VipRealNameInfoEntity) {
        binding.alipayNameView.setText(result.userName)
        // Enables the confirm button once the real name has been filled in from the server.
        binding.confirmButton.setEnabled(true)
    }

    /**
     * 获取真实姓名失败
     */
    override fun getRealNameInfoFail(throwable: Throwable) {
    }

    /**
     * 支付宝绑定成功
     */
    override fun bindingAlipaySuccess(result: HttpResult<*>) {
        // Only code 1 counts as success. Any other code shows the server message and keeps the
        // screen open.
        if (result.code == 1) {
            toast(result.message)
            // 通知支付宝绑定成功
            RxBus.getInstance().postCode(39)
            baseActivity.finish()

        } else
            toast(result.message)
    }

    /**
     * 支付宝绑定失败
     */
    override fun bindingAlipayFail(throwable: Throwable) {
    }

    /**
     * 获取支付宝信息成功
     */
    override fun getAlipayInfoSuccess(result: IdCardEntity) {
        // The fetched account is shown only in bound mode. In input mode the result is ignored.
        if (isBinding!!) {
            binding.idCardEntity = result
        }
    }

    /**
     * 获取支付宝信息失败
     */
    override fun getAlipayInfoFail(throwable: Throwable) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

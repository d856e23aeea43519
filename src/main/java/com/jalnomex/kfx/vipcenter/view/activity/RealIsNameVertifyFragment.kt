/*
 * Shows the user's stored real-name details. initData asks the presenter for them, keyed by the
 * argSessionId argument and shown with a loading dialog. When that succeeds,
 * getRealNameInfoSuccess writes the type name, mobile, user name and ID number into the binding.
 * The presenter comes from ExchangeComponent, built with view, API and SMS verification code model
 * modules, and implements RealNameVertifyContract.Presenter.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.content.Context
import android.support.v4.app.FragmentActivity
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.ExchangeComponent
import com.jalnomex.kfx.vipcenter.component.RealNameVertifyContract
import com.jalnomex.kfx.vipcenter.component.RealNameVertifyContractViewModel
import com.jalnomex.kfx.vipcenter.databinding.FragmentIsRealnameVertifyBinding
import com.jalnomex.kfx.vipcenter.factory.SmsVerificationCodeModelModule
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule

class RealIsNameVertifyFragment : BaseDataBindingFragment<FragmentIsRealnameVertifyBinding>(), RealNameVertifyContract.RealNameVertifyView {

    /**
     * Built lazily on first use in initData; both context-taking modules cast baseActivity, so the
     * fragment must already be attached when this is first read.
     */
    val presenter: RealNameVertifyContract.Presenter by lazy {
        ExchangeComponent.builder()
                .setViewModule(RealNameVertifyContractViewModel(this))
                .setApiModule(VipCenterV2ModelModule(baseActivity as Context))
                .setModelModule(SmsVerificationCodeModelModule(baseActivity as Context))
                .build().presenter
    }

    override fun initData() {
        super.initData()
        // A missing session id falls back to an empty string, so the presenter always receives a
        // non-null String.
        presenter.getRealNameInfo(arguments.getString(AppNavigator.argSessionId()) ?: "", AlertUtils.getLoadingDialog(baseActivity as FragmentActivity))
    }

    override fun getLayoutId(): Int = R.layout.fragment_is_realname_vertify

    override fun initViews(binding: FragmentIsRealnameVertifyBinding?) {
    }

    /**
     * Callback from the presenter once the info request succeeds; typeName is assigned as is,
     * while the other three fields pass through StringUtils2.displayText first.
     */
    override fun getRealNameInfoSuccess(entity: VipRealNameInfoEntity) {
        binding.b.text = entity.typeName
        binding.d.text = StringUtils2.displayText(entity.mobile)
        binding.c.text = StringUtils2.displayText(entity.userName)
        binding.a.text = StringUtils2.displayText(entity.idNumber)
    }

    override fun getRealNameInfoFail(throwable: Throwable) {
    }

    override fun realNameVertifySuccess(httpResult: HttpResult<*>) {
    }

    override fun realNameVertifyFail(throwable: Throwable) {
    }

    override fun getSmsVerificationCodeSuccess(mobile: String) {
    }

    override fun getSmsVerificationCodeFailed(throwable: Throwable) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

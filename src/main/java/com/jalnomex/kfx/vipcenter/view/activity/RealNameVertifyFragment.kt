/*
 * Runs the real-name verification screen. It fills the phone field from the session user, lets the
 * user request an SMS code, and checks the entered code, name and 18-digit ID number locally
 * before calling realNameVerify on the presenter. The presenter reports the outcome through the
 * view callbacks. A reply with code 1 shows its message, posts an RxBus event and closes the host
 * activity. Any other reply only shows the message, and a thrown error raises an error alert.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.SmsCountdownTimer
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toObservable
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.ExchangeComponent
import com.jalnomex.kfx.vipcenter.component.RealNameVertifyContract
import com.jalnomex.kfx.vipcenter.component.RealNameVertifyContractViewModel
import com.jalnomex.kfx.vipcenter.databinding.FragmentRealnameVertifyBinding
import com.jalnomex.kfx.vipcenter.factory.SmsVerificationCodeModelModule
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule

class RealNameVertifyFragment : BaseDataBindingFragment<FragmentRealnameVertifyBinding>(), RealNameVertifyContract.RealNameVertifyView {

    /**
     * Only code 1 is treated as success. With code 0, for example, the message is toasted and the
     * screen stays open so the user can retry.
     */
    override fun realNameVertifySuccess(httpResult: HttpResult<*>) {
        if (httpResult.code==1){
            this@RealNameVertifyFragment.toast(httpResult.message)
            // Posts on RxBus under id 41 with payload true before finishing, so subscribers to
            // that id see the result while the activity is closing.
            RxBus.getInstance().postWithPayload(41, true)
            baseActivity.finish()
        }else{
            this@RealNameVertifyFragment.toast(httpResult.message)
        }
    }
    override fun getRealNameInfoSuccess(entity: VipRealNameInfoEntity) {

    }

    override fun getRealNameInfoFail(throwable: Throwable) {
    }

    override fun getSmsVerificationCodeSuccess(mobile: String) {

    }

    override fun getSmsVerificationCodeFailed(throwable: Throwable) {

    }



    /**
     * Failures that never produced an HttpResult are shown as an error alert built from the
     * throwable and its message.
     */
    override fun realNameVertifyFail(throwable: Throwable) {
        AlertUtils.createErrorAlerter(baseActivity, throwable, throwable.message)
    }

    /**
     * Sent unchanged as the second argument of every realNameVerify call.
     */
    val IDTYPE = "1"

    override fun initViews(binding: FragmentRealnameVertifyBinding?) {

        // The phone field starts with the session user's mobile. Whatever the field holds when the
        // button is pressed is the number the SMS is sent to, so edits change the target.
        UserSession.getUser().toObservable().subscribe {
            dataBinding.etPhoneNumber.setText(it.mobile)
        }

        dataBinding.tvGetCode.throttleFirstClick{
            // The countdown starts before the request is sent, so the button counts down even if
            // sending the code fails.
            SmsCountdownTimer.start(dataBinding.tvGetCode , StringUtils.getString(R.string.sms_vip_down) ,getString(R.string.sms_vip_down_again) ,true)
            presenter.sendVerificationCode(dataBinding.etPhoneNumber.text.toString())

        }
        dataBinding.tvSubmitCode.throttleFirstClick {

            // All three inputs are trimmed, so a field holding only spaces counts as empty.
            val vipCode = dataBinding.etVipCode.text.toString().trim()
            val realName = dataBinding.etRealName.text.toString().trim()
            val idCard = dataBinding.etIdcard.text.toString().trim()
            // The checks run in a fixed order and stop at the first failure. If both the code and
            // the name are blank, only the code prompt is shown.
            if (TextUtils.isEmpty(vipCode)) {
                this@RealNameVertifyFragment.toast("请输入验证码")
                return@throttleFirstClick
            }
            if (TextUtils.isEmpty(realName)) {
                this@RealNameVertifyFragment.toast("请输入您的真实姓名")
                return@throttleFirstClick
            }
            if (TextUtils.isEmpty(idCard)) {
                this@RealNameVertifyFragment.toast("请输入您的身份证号")
                return@throttleFirstClick
            }
            // The ID number must pass the 18-character ID-card pattern, so a 15-digit number is
            // rejected here.
            if (!RegexUtils.isIDCard18(idCard)) {
                this@RealNameVertifyFragment.toast(StringUtils.getString(R.string.the_id_card_is_wrrron))
                return@throttleFirstClick
            }
            // The loading dialog is created here and handed to the presenter together with the
            // form values.
            val createLoadingDialog = AlertUtils.getLoadingDialog(baseActivity, R.string.loading, R.string.load_success)
            presenter.realNameVerify(realName, IDTYPE, idCard, vipCode, createLoadingDialog)

        }

    }

    // Built on first use from the fragment's dagger component
    val presenter: RealNameVertifyContract.Presenter by lazy {
        // The view module wraps this fragment so the presenter can call back into it. The lazy
        // block reads baseActivity, and it first runs from a click handler.
        ExchangeComponent.builder().setViewModule(RealNameVertifyContractViewModel(this))
                .setApiModule(VipCenterV2ModelModule(baseActivity))
                .setModelModule(SmsVerificationCodeModelModule(baseActivity)).build().presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_realname_vertify
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

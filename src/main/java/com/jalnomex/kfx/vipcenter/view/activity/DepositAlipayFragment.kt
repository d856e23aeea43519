/*
 * Withdraws KB from the user's balance to a bound Alipay account. initData asks the presenter for
 * the bind state, the withdrawal-password state and pay-password setup. The presenter answers
 * through the contract's View callbacks, which fill notSetPassword, isBindingAlipay and alipayId.
 * The submit button reads those fields and, if they allow it, opens a bottom password dialog.
 * Finishing the password entry calls depositKbToAlipay, whose success callback posts a bus code
 * and closes the host activity.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.IdCardEntity
import com.jalnomex.kfx.core.model.entity.VipGetChargeBindStateEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.passwordview.OnPasswordFinishListener
import com.jalnomex.kfx.core.widget.passwordview.PasswordView
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.CreditLogComponent
import com.jalnomex.kfx.vipcenter.component.DepositKbToAlipayContract
import com.jalnomex.kfx.vipcenter.component.DepositKbToAlipayViewModel
import com.jalnomex.kfx.vipcenter.databinding.DepositAlipayFragmentBinding
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule

/**
 * Bind state and password state stay null until their requests return, so the bind-dependent parts
 * of the click handlers below do nothing before then.
 */
class DepositAlipayFragment : BaseDataBindingFragment<DepositAlipayFragmentBinding>(), DepositKbToAlipayContract.View {
    /**
     * Channel name passed to presenter.setPayPwd, both on first load and when bus code 39 arrives.
     */
    val ALIPAY = "alipay"
    // "0" when no withdrawal password has been set yet
    var notSetPassword: String? = null
    var mDialog: Dialog? = null
    var isBindingAlipay: Boolean? = null
    var alipayId: String? = null
    /**
     * Built on first access, which is the first presenter call in initData. It wires this fragment
     * in as the View and uses the host activity for the API module.
     */
    val presenter: DepositKbToAlipayContract.presenter by lazy {
        CreditLogComponent
                .builder()
                .setViewModule(DepositKbToAlipayViewModel(this))
                .setApiModule(VipCenterV2ModelModule(baseActivity))
                .build()
                .presenter
    }

    init {
        fragmentTag = StringUtils.getString(R.string.deposit_kb_to_alipay)
    }

    override fun getLayoutId(): Int = R.layout.fragment_deposit_alipay

    override fun initViews(binding: DepositAlipayFragmentBinding?) {
        // Passes the current bind state to the bind screen. The let skips a null state, so taps
        // before the bind-state reply do nothing.
        this.binding.bindAlipayLayout.throttleFirstClick(action = {
            isBindingAlipay?.let { AppNavigator.goBindAlipay(baseActivity, it) }
        })
        this.binding.submitButton.throttleFirstClick(action = {
            if (notSetPassword == "0") {
                AlertUtils.createConfirmDialog(baseActivity, "您还没有设置提现密码,请前往设置!!", null, object : rx.functions.Action0 {
                    override fun call() {
                        AppNavigator.goSetCashPassword(baseActivity)
                        // Closes this screen after opening the password setup, so the user does
                        // not return to a withdrawal that cannot go through.
                        baseActivity.finish()
                    }
                }).show()
            } else {
                // The comparison with true treats null, meaning not yet known, the same as false.
                if (isBindingAlipay == true) {
                    val money = this.binding.amountEdit.text.toString()
                    val moneyTrim = money.trim()
                    // An empty or whitespace-only amount does nothing, and no message is shown.
                    if (!TextUtils.isEmpty(moneyTrim)) {
                        showPasswordviewDialog()
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // Whenever bus code 39 is emitted, the pay-password setup and bind check run again, so the
        // fields refresh without reopening the screen.
        subscribe(39) {
            presenter.setPayPwd(ALIPAY)
            presenter.binddingCheck()
        }
        presenter.binddingCheck()
        presenter.setPayPwd(ALIPAY)
        presenter.cashCheckPwd()
        // The maximum comes from the fragment's arguments. The double-bang throws if no arguments
        // were supplied.
        binding.amountEdit.hint = "最多可提现" + StringUtils.formatIntegerMoney(arguments!!.getString(AppNavigator.getKeyMaxKb())) + "KB"
    }

    override fun isSetGetCashPasswordSuccess(isSet: String) {
        notSetPassword = isSet
    }


    override fun isSetGetCashPasswordFail(throwable: Throwable) {

    }

    override fun getCashBindStateSuccess(entity: VipGetChargeBindStateEntity) {
        // Only the exact string "1" counts as bound. Any other value, including null, gives false.
        isBindingAlipay = entity.isBindAlipay == "1"
        binding.setIsBindAlipay(isBindingAlipay!!)
    }

    override fun getCashBindStateFali(throwable: Throwable) {

    }

    override fun depositKbToAlipaySuccess(httpResult: HttpResult<*>) {
        // Code 1 is the only success. Any other code toasts the server message and leaves the
        // screen open.
        if (httpResult.code == 1) {
            // Posted before the dialog appears, so subscribers to code 32 are notified even if the
            // user never confirms.
            RxBus.getInstance().postCode(32)
            AlertUtils.createConfirmDialog(baseActivity, "筷币提现成功，预计48小时内到账", null, object : rx.functions.Action0 {
                override fun call() {
                    baseActivity.finish()
                }
            }).show()
        } else {
            toast(httpResult.message)
        }
    }

    override fun depositKbToAlipayFail(throwable: Throwable) {

    }

    override fun getAlipayInfoSuccess(entity: IdCardEntity) {
        alipayId = entity.cardId
        binding.setEntity(entity)
    }

    override fun getAlipayInfoFail(throwable: Throwable) {

    }

    /**
     * Each call builds a new Dialog and overwrites mDialog. The listeners below dismiss whichever
     * dialog is stored there when they run.
     */
    fun showPasswordviewDialog() {
        mDialog = Dialog(baseActivity, R.style.ActionSheetDialogStyle)
        val mContentView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_passwordview_pay, null)
        val passwordView = mContentView.findViewById<View>(R.id.pwd_view) as PasswordView
        passwordView.setOnFinishInput(object : OnPasswordFinishListener {
            override fun onFinish() {
                // amount is entered in KB and sent in hundredths
                presenter.depositKbToAlipay((binding.amountEdit.text.toString().trim().toLong() * 100).toString(), alipayId!!, passwordView.getStrPassword().toString(), AlertUtils.getLoadingDialog(baseActivity))
                mDialog!!.dismiss()
            }
        })
        passwordView.getCancelImageView().setOnClickListener(View.OnClickListener { mDialog!!.dismiss() })
        passwordView.getForgetTextView().setOnClickListener(View.OnClickListener {
            AppNavigator.goSetCashPassword(baseActivity)
            mDialog!!.dismiss()
            baseActivity.finish()
        })
        mDialog!!.setContentView(mContentView)
        // Full width combined with bottom gravity makes the dialog sit as a sheet along the bottom
        // of the screen.
        val dialogWindow = mDialog!!.window!!
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setAttributes(lp)
        mDialog!!.show()
    }
}

/*
 * Lets the user choose a top-up amount, pay it through Alipay or WeChat Pay, and then opens
 * VoucherCenterSuccessFragment. The text of payMoney is the state shared between choosing and
 * paying: the preset radio buttons and the custom-amount dialog write it as "N.00元", and the pay
 * button parses it into fen and stores it in amount. The pay button then builds a bottom sheet
 * whose two rows call the presenter's payAliPay or payWxPay. The presenter answers through the
 * View callbacks below, which start the payment SDKs and handle their results.
 */
package com.jalnomex.kfx.vipcenter.view

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.blankj.utilcode.util.TimeUtils
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.model.entity.ShareAssentEntity
import com.jalnomex.kfx.core.model.entity.VoucherEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.ToastUtils
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.MianRadioGroup
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.VipCenterTabComponentImpl
import com.jalnomex.kfx.vipcenter.component.VoucherCenterContract
import com.jalnomex.kfx.vipcenter.component.VoucherCenterContractViewModel
import com.jalnomex.kfx.vipcenter.databinding.FragmentVoucherCenterBinding
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.di.module.model.VipShareAssetModelModule
import com.jalnomex.kfx.vipcenter.presenter.VoucherCenterPresenter
import com.tsy.sdk.pay.alipay.Alipay
import com.tsy.sdk.pay.weixin.WXPay
import rx.functions.Action1
import java.text.NumberFormat
import java.util.Locale

class VoucherCenterFragment : BaseDataBindingFragment<FragmentVoucherCenterBinding>(), VoucherCenterContract.View {

    /**
     * Amount to charge, in fen. The pay button sets it, and the sheet's click handlers read it
     * when clicked, so "3000.00元" becomes 300000.
     */
    private var amount: Int = 0

    /**
     * Argument keys read by VoucherCenterSuccessFragment; ISALIPAY tells it which payment path
     * produced the result.
     */
    val OUTTRADENO = "OUTTRADENO"
    val ISALIPAY = "isalipay"

    override fun getLayoutId(): Int = R.layout.fragment_voucher_center

    /**
     * Built on first access, which is initData, from a component that gets model modules built on
     * baseActivity and this fragment as its view.
     */
    val presenter: VoucherCenterPresenter by lazy {
        VipCenterTabComponentImpl.builder()
                .setTabPresenterModule(VipCenterV2ModelModule(baseActivity))
                .setTabCacheModule(VipShareAssetModelModule(baseActivity))
                .setTabModule(VoucherCenterContractViewModel(this)).build().presenter
    }

    override fun initData() {
        super.initData()
        presenter.attachLoadingView(binding.viewEmptyLayout)
    }

    override fun initViews(binding: FragmentVoucherCenterBinding) {

        // the views are read from the fragment's own binding, not from the parameter
        this.binding.mainRadioGroup.setOnCheckedChangeListener(object : MianRadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: MianRadioGroup?, checkedId: Int) {

                // Picking any button other than the custom one puts back the custom button's grey
                // placeholder label, so an amount typed earlier no longer shows as selected.
                if (checkedId != R.id.rb2_main_6) {
                    this@VoucherCenterFragment.binding.rb2Main6.text = getString(R.string.other_money)
                    this@VoucherCenterFragment.binding.rb2Main6.setTextColor(0xff999999.toInt())
                }
                // Only the presets are handled here; rb2_main_6 gets its amount from the input
                // dialog opened by its click handler.
                when (checkedId) {

                    R.id.rb2_main_1 -> {
                        this@VoucherCenterFragment.binding.payMoney.text = "3000.00元"
                    }

                    R.id.rb2_main_2 -> {
                        this@VoucherCenterFragment.binding.payMoney.text = "6000.00元"
                    }

                    R.id.rb2_main_3 -> {
                        this@VoucherCenterFragment.binding.payMoney.text = "9000.00元"
                    }

                    R.id.rb2_main_4 -> {
                        this@VoucherCenterFragment.binding.payMoney.text = "15000.00元"
                    }

                    R.id.rb2_main_5 -> {
                        this@VoucherCenterFragment.binding.payMoney.text = "30000.00元"
                    }

                }

            }
        })
        // payMoney is zeroed first, so if the dialog is cancelled or left empty, the pay button
        // rejects the "0.00元".
        this.binding.rb2Main6.throttleFirstClick {
            this@VoucherCenterFragment.binding.payMoney.text = "0.00元"
            DialogUtils.createNumericInputDialog(
                    baseActivity as FragmentActivity,
                    getString(R.string.vip_shuru_money),
                    getString(R.string.vip_shuru_money),
                    object : Action1<String> {
                        override fun call(value: String?) {

                            // Empty input leaves payMoney at "0.00元" and the button label
                            // unchanged.
                            if (!TextUtils.isEmpty(value)) {
                                // A numeric zero sets "0元", which the pay button also rejects.
                                if (value.toString().toDoubleOrNull() == 0.0) {
                                    this@VoucherCenterFragment.binding.payMoney.text = "0元"
                                } else {
                                    // Removes every currency symbol, comma, whitespace and dot
                                    // before parsing. For example, "1,200" gives 1200.0, and the
                                    // currency format then shows it on the button with grouping
                                    // and two decimals.
                                    val reundnum = value.toString().replace(String.format("[%s, \\s.]", NumberFormat.getCurrencyInstance(Locale.CHINA).currency.getSymbol(Locale.CHINA)).toRegex(), "").toDouble()
                                    //格式化本地货币字符串(￥价格)
                                    val reundnum2 = reundnum / 1
                                    val reundnum3 = NumberFormat.getCurrencyInstance(Locale.CHINA).format(reundnum2)

                                    this@VoucherCenterFragment.binding.rb2Main6.text = reundnum3
                                    this@VoucherCenterFragment.binding.rb2Main6.setTextColor(0xfff95327.toInt())

                                    // payMoney gets the raw input plus ".00元", for example "1200"
                                    // gives "1200.00元". The pay handler later reads only the
                                    // digits before the first dot.
                                    this@VoucherCenterFragment.binding.payMoney.text = value.toString() + ".00元"

                                }
                            }

                        }
                    },
                    object : Action1<String> {
                        override fun call(value: String?) {
                            // Cancelling only shows a toast, and payMoney stays at the "0.00元" set
                            // before the dialog opened.
                            ToastUtils.showToast(baseActivity, getString(R.string.vip_money_cancel))
                        }
                    }
            ).show()
        }

        TimeUtils.getNowDate()

        this.binding.Btpay.throttleFirstClick {
            // Both zero forms rejected here: "0.00元" comes from a click on the custom button and
            // "0元" from a typed zero.
            if (this@VoucherCenterFragment.binding.payMoney.text.toString() == "0.00元" || this@VoucherCenterFragment.binding.payMoney.text.toString() == "0元") {
                ToastUtils.showToast(baseActivity, getString(R.string.vip_money_again))
            } else {
                // The length limit counts the suffix too, so "99999999.00元" (12 chars) passes and
                // "999999999.00元" (13) is refused.
                if (this@VoucherCenterFragment.binding.payMoney.text.toString().length > 12) {
                    ToastUtils.showToast(baseActivity, "输入金额过大，请于客服人员联系充值！！")
                } else {

                    // For text ending in "元", the integer part before the first dot is multiplied
                    // by 100. For example, "3000.00元" gives "3000", which becomes 300000 fen.
                    if (this@VoucherCenterFragment.binding.payMoney.text.toString().substring(this@VoucherCenterFragment.binding.payMoney.text.toString().length - 1, this@VoucherCenterFragment.binding.payMoney.text.toString().length) == "元") {

                        val cents = this@VoucherCenterFragment.binding.payMoney.text.toString().trim().substring(0, this@VoucherCenterFragment.binding.payMoney.text.toString().trim().indexOf(".")).toLong() * 100
                        // Guards the Int conversion. "30000000.00e元" passes the length check but
                        // gives 3,000,000,000 fen, which is above Int.MAX_VALUE (2147483647), so
                        // it is refused.
                        if (cents > Int.MAX_VALUE) {
                            ToastUtils.showToast(baseActivity, "输入金额过大，请于客服人员联系充值！！")
                            return@throttleFirstClick
                        }
                        amount = cents.toInt()

                    } else if (this@VoucherCenterFragment.binding.payMoney.text.toString().substring(this@VoucherCenterFragment.binding.payMoney.text.toString().length - 1, this@VoucherCenterFragment.binding.payMoney.text.toString().length) == "分") {
                        // Text ending in "分" charges a fixed 1 fen, whatever number comes before
                        // it.
                        amount = 1
                    }

                    // Each accepted click makes a new dialog and sheet view and overwrites the
                    // fields, so the handlers below are bound to the newest sheet.
                    dialog = Dialog(baseActivity, R.style.ActionSheetDialogStyle)
                    inflate = LayoutInflater.from(baseActivity).inflate(R.layout.pay_buttem_style, null)

                    mAliPay = this.inflate?.findViewById(R.id.Ali_pay) as RelativeLayout
                    mWxPay = this.inflate?.findViewById(R.id.WX_pay) as RelativeLayout


                    // amount is read when the row is clicked, not when the sheet is built. Each
                    // click also makes a new loading dialog for the presenter, and the sheet is
                    // dismissed after the call.
                    mAliPay?.throttleFirstClick {
                        presenter.payAliPay(amount, "示例应用充值",
                                DialogUtils.createLoadingDialog(baseActivity as FragmentActivity))
                        dialog?.dismiss()
                    }

                    mWxPay?.throttleFirstClick {
                        presenter.payWxPay(amount, "示例应用充值", "示例应用充值",
                                DialogUtils.createLoadingDialog(baseActivity as FragmentActivity))
                        dialog?.dismiss()
                    }

                    dialog?.setContentView(inflate)
                    // Puts the sheet at the bottom of the screen at full width. The width must be
                    // set on the window attributes and assigned back for it to take effect.
                    val dialogWindow = dialog?.window!!
                    dialogWindow.setGravity(Gravity.BOTTOM)
                    val layoutParams = dialogWindow.attributes
                    layoutParams.width = LinearLayout.LayoutParams.FILL_PARENT
                    dialogWindow.attributes = layoutParams
                    dialog?.show()
                }
            }
        }
    }

    override fun queryAlipayChatSuccess(entity: VoucherEntity) {

    }

    override fun queryAlipayChatFail(throwable: Throwable) {

    }

    /**
     * "success" is true only when tradeStatus is exactly the string "true"; any other value, null
     * included, passes false. Both branches open the same fragment with ISALIPAY false.
     */
    override fun queryRecWeChatPayNotifySuccess(entity: VoucherEntity) {

        val bundle = Bundle()
        bundle.putBoolean(ISALIPAY, false)

        val voucherCenterSuccessFragment = VoucherCenterSuccessFragment()


        when (entity.tradeStatus) {
            "true" -> {
                bundle.putBoolean("success", true)
                voucherCenterSuccessFragment.arguments = bundle
                baseActivity.replaceFragment(voucherCenterSuccessFragment)
            }
            else -> {
                bundle.putBoolean("success", false)
                voucherCenterSuccessFragment.arguments = bundle
                baseActivity.replaceFragment(voucherCenterSuccessFragment)
            }
        }

    }

    override fun doAlipayChatPaySuccess(entity: VoucherEntity) {

        // Starts the Alipay SDK with the order string from dataJson. All outcomes are reported
        // with debug toasts.
        Alipay(baseActivity, entity.dataJson, object : Alipay.AlipayResultCallBack {
            // On success, only the trade number and ISALIPAY true are passed, with no "success"
            // key, unlike the WeChat path.
            override fun onSuccess() {
                ToastUtils.showDebugToast(baseActivity, "支付成功")

                val bundle = Bundle()
                bundle.putString(OUTTRADENO, entity.outTradeNo)
                bundle.putBoolean(ISALIPAY, true)

                val voucherCenterSuccessFragment = VoucherCenterSuccessFragment()
                voucherCenterSuccessFragment.arguments = bundle
                baseActivity.replaceFragment(voucherCenterSuccessFragment)
            }

            // A pending result does nothing: no toast and no navigation.
            override fun onDealing() {

            }

            override fun onError(error_code: Int) {
                // Codes 1 to 3 get their own messages, and any other code gets a general one.
                when (error_code) {
                    1 -> ToastUtils.showDebugToast(baseActivity, "支付失败:支付结果解析错误")
                    2 -> ToastUtils.showDebugToast(baseActivity, "支付错误:支付码支付失败")
                    3 -> ToastUtils.showDebugToast(baseActivity, "支付失败:网络连接错误")
                    else -> ToastUtils.showDebugToast(baseActivity, "支付错误")
                }
            }

            override fun onCancel() {
                ToastUtils.showDebugToast(baseActivity, "支付取消")
            }
        }).doPay()
    }

    override fun doAlipayChatPayFail(throwable: Throwable) {

    }

    /**
     * State of the payment sheet, replaced on every accepted click of the pay button.
     */
    private var dialog: Dialog? = null
    private var inflate: View? = null
    private var mWxPay: RelativeLayout? = null
    private var mAliPay: RelativeLayout? = null

    override fun doWeChatPrePaySuccess(entity: VoucherEntity) {

        // The WeChat API is set up with the app id from this response before the pay JSON built
        // from the same entity is sent.
        WXPay.init(getApplication(), entity.appid)//初始化微信api
        val json = StringUtils.buildWechatPayJson(entity)
        WXPay.getInstance().doPay(json, object : WXPay.WXPayResultCallBack {
            override fun onSuccess() {
                // SDK success is not taken as final. The presenter checks the result by trade
                // number, and the !! throws if outTradeNo is null.
                presenter.checkPayResult(entity.outTradeNo!!, DialogUtils.createLoadingDialog(baseActivity as FragmentActivity))
            }

            override fun onError(error_code: Int) {
                // Only codes 1 to 3 show a toast; any other code is silent.
                when (error_code) {
                    1 -> Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show()
                    2 -> Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show()
                    3 -> Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun getMemberAsset(entity: ShareAssentEntity) {
        // Puts the member's cashAsset, formatted as money by StringUtils, into the balance view.
        binding.kuaibiOverage.text = StringUtils.formatIntegerMoney(entity.cashAsset)
    }

    override fun getMemberAssetFail(throwable: Throwable) {

    }
}

/*
 * Displays values passed in the fragment arguments, masking the ID card number and mobile, and
 * lets the user ask the lazily built presenter to unbind. initData reads the arguments and wires a
 * throttled click on e that calls presenter.unbandBank. On success the presenter calls
 * unbandBankSuccess, which posts a bus code and finishes the host activity. initViews subscribes
 * to the session user, and onDestroyView releases that subscription.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.content.Context
import android.support.v4.app.FragmentActivity
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.IdCardInfoContract
import com.jalnomex.kfx.vipcenter.component.IdCardInfoContractViewModel
import com.jalnomex.kfx.vipcenter.component.ShareComponent
import com.jalnomex.kfx.vipcenter.databinding.FragmentIdCardInfoBinding
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import rx.Subscription

class IdCardInfoFragment : BaseDataBindingFragment<FragmentIdCardInfoBinding>(),IdCardInfoContract.View {


    /**
     * Holds the argIdCardNo argument read in initData; the same value is shown masked and passed
     * to presenter.unbandBank, and it stays null until initData runs.
     */
    var amount: String ?= null

    /**
     * Kept so the user listener can be cancelled; its callback writes into this.binding, so it
     * must not outlive the view.
     */
    private var userSubscription: Subscription? = null

    /**
     * Created once on first access; both modules cast baseActivity to Context, so this must not be
     * read before the fragment is attached.
     */
    val presenter: IdCardInfoContract.presenter by lazy {
        ShareComponent.builder().setViewModule(IdCardInfoContractViewModel(this))
                .setApiModule(VipCenterV2ModelModule(baseActivity as Context))
                .build()
                .presenter
    }

    override fun getLayoutId(): Int = R.layout.fragment_id_card_info


    override fun initData() {
        super.initData()
        amount = arguments.getString(AppNavigator.argIdCardNo())
        binding.d.text = "${arguments.getString(AppNavigator.argName())}   ${arguments.getString(AppNavigator.argBankName())}"
        binding.b.text = StringUtils.maskMiddle(amount)
        binding.a.text = StringUtils.maskAllButFirst(arguments.getString(AppNavigator.argMobile()))

        // Each accepted click builds a fresh loading dialog and hands it to the presenter along
        // with amount.
        binding.e.throttleFirstClick { presenter.unbandBank(amount,
                dialog = AlertUtils.getLoadingDialog(baseActivity as FragmentActivity)) }

    }

    override fun initViews(binding: FragmentIdCardInfoBinding) {


        // Cancelling any earlier subscription first means a repeated initViews leaves one listener
        // writing to c, not two.
        userSubscription?.unsubscribe()
        userSubscription = UserSession.getUser()
                .asObservable()
                .subscribe {
                    this.binding.c.text = StringUtils.maskMobile(it.mobile)
                }

    }

    override fun unbandBankSuccess() {
        // notify subscribers that the card was unbound
        RxBus.getInstance().postCode(38)
        baseActivity.finish()
    }

    override fun unbandBankFail(throwable: Throwable) {
    }

    /**
     * The subscription is dropped before the base teardown, so no late user update reaches a
     * destroyed binding.
     */
    override fun onDestroyView() {
        userSubscription?.unsubscribe()
        userSubscription = null
        super.onDestroyView()
    }
}

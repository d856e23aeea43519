/*
 * A purchase form where the user types an amount and buys a task. Each non-empty edit is converted
 * by StringUtils.yuanToFenStrict and sent to the presenter, which reports the buyable amount back
 * through getTaskAssetsSuccess. The sure button sends the last typed text to addTask, and results
 * come back through the PurchaseTask.View callbacks, which fill binding texts or show dialogs. The
 * balance loads in initData and reloads whenever an event under code 32 arrives. The editText
 * field is the state shared between the text listener and the click handler.
 */
package com.jalnomex.kfx.taskcontract.view.activity

import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.di.model.MemberAssetModelModule
import com.jalnomex.kfx.core.model.entity.AddTaskEntity
import com.jalnomex.kfx.core.model.entity.ShareAssentEntity
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.sendChangeKb
import com.jalnomex.kfx.core.util.setDecimalInputType
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.ContractSubstanceComponent
import com.jalnomex.kfx.taskcontract.contract.PurchaseTask
import com.jalnomex.kfx.taskcontract.contract.PurchaseTaskViewModule
import com.jalnomex.kfx.taskcontract.databinding.PurchaseTaskBinding
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jakewharton.rxbinding.view.RxView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textChangedListener
import rx.functions.Action0
import rx.functions.Action1
import java.util.concurrent.TimeUnit

class PurchaseTaskFragment:BaseDataBindingFragment<PurchaseTaskBinding>(), PurchaseTask.View {
    /**
     * Built once, on first access in initViews or initData, from the component's modules, and the
     * same instance is reused after that.
     */
    val presenter: PurchaseTask.Pressenter by lazy {
        ContractSubstanceComponent.builder()
            .demandModelModule(DemandModelModule(baseActivity))
            .memberAssetModelModule(MemberAssetModelModule(baseActivity))
            .purchaseTaskViewModule(PurchaseTaskViewModule(this))
            .build()
            .getPresenter()
    }
    /**
     * Created at the start of initViews, before the click subscription, so the click handler's
     * non-null assertion holds.
     */
    private var loadingDialog: OnProgressListener? = null
    override fun getLayoutId(): Int = R.layout.fragment_purchase_task
    /**
     * Last text seen by afterTextChanged, read by the click handler; it stays null until the first
     * edit.
     */
    private var editText: String? = null

    override fun initViews(binding: PurchaseTaskBinding?) {
        loadingDialog = DialogUtils.createLoadingDialog(baseActivity, R.string.buy_task_now, R.string.buy_task_success)
        this.binding.writeMoneyEdit.setDecimalInputType()
        this.binding.writeMoneyEdit.textChangedListener {
            afterTextChanged {
                editText = it.toString()
                // An empty field resets the hint to "0KB" and disables the button without asking
                // the presenter for anything.
                if(editText!!.isEmpty()){
                    this@PurchaseTaskFragment.binding?.amountHintText?.text = "0".plus("KB")
                    this@PurchaseTaskFragment.binding?.sureButton?.isEnabled = false
                    this@PurchaseTaskFragment.binding.sureButton.backgroundResource = R.drawable.cercile_vip_replace_default
                }else{
                    this@PurchaseTaskFragment.binding?.sureButton?.isEnabled = true
                    this@PurchaseTaskFragment.binding.sureButton.backgroundResource = R.drawable.cercile_vip_replace
                    // Every non-empty edit asks for the task assets the typed amount buys. The
                    // result comes back in getTaskAssetsSuccess.
                    presenter.getTaskAssets(StringUtils.yuanToFenStrict(editText))
                }
            }
        }
        // throttleFirst passes the first click in each 600 ms window and drops the rest, so clicks
        // at 0, 300 and 700 ms submit only twice, at 0 and 700.
        RxView.clicks(this.binding.sureButton).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(object : Action1<Void> {
            override fun call(t: Void?) {
               presenter.addTask(StringUtils.yuanToFenStrict(editText),loadingDialog!!)
            }
        })
        // On each event subscribed under code 32, the balance is fetched again.
        subscribe(32) {
            presenter.getMemberAsset()
        }

    }

    override fun initData() {
        super.initData()
        presenter.getMemberAsset()
    }

    /**合约余额、限额
     *
     * @param entity
     */
    override fun getMemberAsset(entity: ShareAssentEntity) {
        // cashAsset is shown as the balance with a KB suffix, while normAsset fills the
        // placeholder in purchase_task_text.
        binding?.payStyleText?.text = StringUtils.formatIntegerMoney(entity.cashAsset).plus("KB")
        binding?.textHint?.text = String.format(getString(R.string.purchase_task_text),StringUtils.formatIntegerMoney(entity.normAsset))
    }
    /**合约余额、限额
     *
     * @param e
     */
    override fun getMemberAssetFail(e: Throwable) {

    }
    /**里程----合约添加可购买余额
     *
     * @param amount
     */
    override fun getTaskAssetsSuccess(amount: String) {
        // The presenter's amount is formatted the same way as the balance, with the KB suffix.
        binding?.amountHintText?.text =  StringUtils.formatIntegerMoney(amount).plus("KB")
    }
    /**里程----确认购买
     *
     * @param entity
     */
    override fun addTaskSuccess(entity:AddTaskEntity) {
        // isFirst is compared as a string: "1" shows the contract cycle and unlock count, "0"
        // shows total assets, and any other value shows no dialog. Both dialogs finish the
        // activity on confirm.
        if(entity.isFirst=="1"){
            DialogUtils.createConfirmDialog(
                baseActivity,
                null,
                String.format(
                    getString(R.string.purchase_task_first_success), entity.contractCycle, entity.unlockCount
                ),
                Action0 {
                    baseActivity.finish()
                }
            ).show()
        }else if(entity.isFirst=="0"){
            DialogUtils.createConfirmDialog(
                baseActivity,
                null,
                String.format(
                    getString(R.string.purchase_task_second_success), StringUtils.formatIntegerMoney(entity.totalAssets)
                ),
                Action0 {
                    baseActivity.finish()
                }
            ).show()
        }
        // This runs right after the dialog is shown, not after it is confirmed, and it runs for
        // every isFirst value.
        sendChangeKb()
    }
    /**里程----确认购买
     * @param e
     */
    override fun addTaskFail(e: Throwable) {

    }
    /**里程----合约添加可购买余额
     *
     * @param e
     */
    override fun getTaskAssetsFail(e: Throwable) {
        // errorCode 11 shows the server message with a no-op button. errorCode 9 offers recharge
        // on confirm. All other failures show nothing.
        if (e is ApiException && e.errorCode == 11) {
            DialogUtils.createConfirmDialog(baseActivity, null, e.message, Action0 { }).show()
        } else if (e is ApiException && e.errorCode == 9) {
            // Unlike the errorCode 11 branch, the message here comes from the amount_no_enough
            // resource and not from the exception.
            DialogUtils.createConfirmDialog2(baseActivity, null, StringUtils.getString(
                R.string.amount_no_enough), Action0 {
                AppNavigator.openRecharge(baseActivity)
            }).show()
        }
    }


    /**
     * Only delegates to the superclass, with nothing else released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Hosts the screen where the user types an amount to move out of their task assets. The screen
 * shows their current balance and a live 7:3 split of the amount as they type. The presenter
 * fetches the balance once and reports back through getListAssetaSuccess or getListAssetsFail. Two
 * text listeners on the amount field work together: one cleans up the typed text and recomputes
 * both share fields, and the other keeps editText current and turns the button on or off. A click
 * sends editText, converted to fen, to presenter.outAssets, which reports back through
 * outAssetsSuccess or outAssetsFail.
 */
package com.jalnomex.kfx.taskcontract.view

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import com.jalnomex.kfx.core.model.entity.ListAssetsEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.OutContractPropertyContract
import com.jalnomex.kfx.taskcontract.contract.OutContractPropertyViewModule
import com.jalnomex.kfx.taskcontract.contract.TaskContractComponent
import com.jalnomex.kfx.taskcontract.databinding.ActivityOutContractPropertyBinding
import com.jalnomex.kfx.taskcontract.modelmodule.OutContractPropertyModelModule
import com.jakewharton.rxbinding.view.RxView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textChangedListener
import rx.functions.Action1
import java.util.concurrent.TimeUnit

class OutContractPropertyFragment : BaseDataBindingFragment<ActivityOutContractPropertyBinding>(), OutContractPropertyContract.View {

    override fun getLayoutId() = R.layout.activity_out_contract_property

    /**
     * Latest text of the amount field, written only by the second listener; it stays null until
     * the first edit, and the click handler does nothing while it is null.
     */
    private var editText: String? = null

    /**
     * Assigned at the start of initViews and handed to outAssets, which is why the click handler
     * can use it with !!.
     */
    private var loadingDialog: OnProgressListener?=null

    /**
     * Built once, on first access, by wiring a model module bound to baseActivity and a view
     * module bound to this fragment.
     */
    val presenter: OutContractPropertyContract.Presenter by lazy {
        TaskContractComponent.builder().modelModule(OutContractPropertyModelModule(baseActivity))
                .viewModule(OutContractPropertyViewModule(this)).build().getPresenter()
    }

    override fun initData() {
        super.initData()
        // The balance comes back asynchronously through getListAssetaSuccess or getListAssetsFail.
        presenter.getlistAssets()
    }

    override fun initViews(binding: ActivityOutContractPropertyBinding?) {
        loadingDialog=DialogUtils.createLoadingDialog(baseActivity,R.string.out_task_now,R.string.out_task_success)

        // Digits plus a decimal point only, with no sign flag, so the parseLong calls below see
        // digits and at most the dot.
        this.binding.editAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        this.binding.editAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Keeps at most two decimals, normalizes leading "." and "0", and shows the 7:3 split of the amount
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shadows the parameter so that later checks in this pass see the truncated or
                // prefixed text.
                var s = s
                run {
                    if (s.toString().contains(".")) {
                        // More than two characters after the dot are cut off at the dot index + 3,
                        // e.g. "1.234" becomes "1.23"; setText fires this watcher again with the
                        // shorter text.
                        if (s.length - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                            this@OutContractPropertyFragment.binding.editAmount.setText(s)
                            this@OutContractPropertyFragment.binding.editAmount.setSelection(s.length)
                        }
                    }

                    // substring(0) is the whole trimmed text, so only an entry that is exactly "."
                    // is matched; it becomes "0." with the cursor after the dot.
                    if (s.toString().trim { it <= ' ' }.substring(0) == ".") {
                        s = "0$s"
                        this@OutContractPropertyFragment.binding.editAmount.setText(s)
                        this@OutContractPropertyFragment.binding.editAmount.setSelection(2)
                    }

                    // A leading zero followed by anything but a dot, e.g. "05", is cut back to
                    // "0"; the return skips the share update, which runs again when setText
                    // re-enters the watcher.
                    if (s.toString().startsWith("0")
                            && s.toString().trim { it <= ' ' }.length > 1) {
                        if (s.toString().substring(1, 2) != ".") {
                            this@OutContractPropertyFragment.binding.editAmount.setText(s.subSequence(0, 1))
                            this@OutContractPropertyFragment.binding.editAmount.setSelection(1)
                            return
                        }
                    }
                    if ("" != s.toString()) {
                        if (s.toString().contains(".")) {
                            // count is the fraction length including the dot, so after the
                            // truncation above it is 1, 2 or 3, and it selects the divisor of 10,
                            // 100 or 1000.
                            val count = s.toString().substring(s.toString().indexOf("."), s.toString().length).length

                            if (count == 1) {
                                // Each branch parses the digits with the dot removed as a Long,
                                // divides by the chosen divisor and multiplies by 7 or 3 for the
                                // two share fields.
                                this@OutContractPropertyFragment.binding.textSevenShare.setText(StringUtils.formatMoney(((java.lang.Long.parseLong(s.toString().replace(".", ""))).toFloat() / 10 * 7).toDouble()))
                                this@OutContractPropertyFragment.binding.textThreeShare.setText(StringUtils.formatMoney(((java.lang.Long.parseLong(s.toString().replace(".", ""))).toFloat() / 10 * 3).toDouble()))

                            } else if (count == 2) {
                                this@OutContractPropertyFragment.binding.textSevenShare.setText(StringUtils.formatMoney(((java.lang.Long.parseLong(s.toString().replace(".", ""))).toFloat() / 100 * 7).toDouble()))
                                this@OutContractPropertyFragment.binding.textThreeShare.setText(StringUtils.formatMoney(((java.lang.Long.parseLong(s.toString().replace(".", ""))).toFloat() / 100 * 3).toDouble()))
                            } else if (count == 3) {
                                this@OutContractPropertyFragment.binding.textSevenShare.setText(StringUtils.formatMoney(((java.lang.Long.parseLong(s.toString().replace(".", ""))).toFloat() / 1000 * 7).toDouble()))
                                this@OutContractPropertyFragment.binding.textThreeShare.setText(StringUtils.formatMoney(((java.lang.Long.parseLong(s.toString().replace(".", ""))).toFloat() / 1000 * 3).toDouble()))
                            }

                        } else {
                            // With no dot, the whole text is parsed and divided by 10 before the 7
                            // and 3 multipliers.
                            this@OutContractPropertyFragment.binding.textSevenShare.setText(StringUtils.formatMoney(((java.lang.Long.parseLong(s.toString())).toFloat() / 10 * 7).toDouble()))
                            this@OutContractPropertyFragment.binding.textThreeShare.setText(StringUtils.formatMoney(((java.lang.Long.parseLong(s.toString())).toFloat() / 10 * 3).toDouble()))
                        }
                    } else {
                        // Cleared input shows zero in both share fields.
                        this@OutContractPropertyFragment.binding.textThreeShare.setText("0")
                        this@OutContractPropertyFragment.binding.textSevenShare.setText("0")
                    }
                }
            }
        })

        // A second listener, added with the Anko DSL, runs alongside the TextWatcher above.
        this.binding.editAmount.textChangedListener {
            afterTextChanged { s: Editable? ->
                editText = s.toString()
                // An empty field disables the button and switches it to the default background.
                if (editText!!.isEmpty()) {
                    this@OutContractPropertyFragment.binding?.buttonOut?.isEnabled = false
                    this@OutContractPropertyFragment.binding.buttonOut.backgroundResource = R.drawable.cercile_vip_replace_default
                } else {
                    this@OutContractPropertyFragment.binding?.buttonOut?.isEnabled = true
                    this@OutContractPropertyFragment.binding.buttonOut.backgroundResource = R.drawable.cercile_vip_replace
                }
            }
        }

        // throttleFirst drops further clicks for 600 ms after one is accepted, so a quick double
        // tap sends one request.
        RxView.clicks(this.binding.buttonOut).throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(Action1<Void> {
                    if (editText != null){
                        presenter.outAssets(StringUtils.yuanToFenStrict(editText),loadingDialog!!)
                    }
                })
    }

    override fun getListAssetaSuccess(entity: ListAssetsEntity) {
        // The balance is formatted as an integer amount followed by a fixed suffix.
        binding.textAssets.text = StringUtils.formatIntegerMoney(entity.taskAssets) + "筷币"
    }

    override fun getListAssetsFail(e: Throwable) {

    }

    override fun outAssetsSuccess(httpResult: HttpResult<*>) {
        // Shows the success alert and then closes the hosting activity.
        DialogUtils.createAlerter(baseActivity, R.string.out_property_success).show()
        baseActivity.finish()
    }

    override fun outAssetsFail(e: Throwable) {
        // The exception and its message are passed to the error alerter, and the screen stays
        // open.
        DialogUtils.createErrorAlerter(baseActivity, e, e.message)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

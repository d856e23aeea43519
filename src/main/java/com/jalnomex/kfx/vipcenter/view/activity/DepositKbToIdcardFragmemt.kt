/*
 * Shows the user's bank cards as a selectable list whose footer takes a KB amount and sends a
 * withdrawal to the chosen card. On first creation it asks the presenter for the card list and the
 * withdrawal-password status, and it fills the amount hint from the fragment argument. Results
 * come back through the Contract.View callbacks, which fill the adapter or store the status in
 * cashAsset. Tapping withdraw checks the selection and amount, then asks the user to set a
 * password or opens a bottom password dialog whose completion submits the request.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.IdCardEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseEditableListFragment
import com.jalnomex.kfx.core.widget.passwordview.OnPasswordFinishListener
import com.jalnomex.kfx.core.widget.passwordview.PasswordView
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.BR
import com.jalnomex.kfx.vipcenter.component.AccountComponent
import com.jalnomex.kfx.vipcenter.component.DepositKbToIdcardContract
import com.jalnomex.kfx.vipcenter.component.DepositKbToIdcardViewModel
import com.jalnomex.kfx.vipcenter.databinding.WithdrawDepositFootviewItemBinding
import com.jalnomex.kfx.vipcenter.databinding.WithdrawDepositSelectableItemBinding
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import rx.functions.Action0

class DepositKbToIdcardFragmemt : BaseEditableListFragment<IdCardEntity>(), DepositKbToIdcardContract.View {
  /**
   * Stores the status string from checkCashPassword. The withdraw button compares it with "0" to
   * decide whether a password must be set first.
   */
  override fun isSetGetCashPasswordSuccess(isSet: String) {
    this.cashAsset = isSet
  }

  override fun isSetGetCashPasswordFail(throwable: Throwable) {
  }

  /**
   * Built on first access with this fragment as the view, so every callback below lands on this
   * instance. The first access happens in onFirstCreateView or on a refresh.
   */
  val presenter: DepositKbToIdcardContract.Presenter by lazy {
    AccountComponent.builder()
      .setViewModule(DepositKbToIdcardViewModel(this))
      .setApiModule(VipCenterV2ModelModule(baseActivity))
      .build().presenter
  }


  init {
    fragmentTag = StringUtils.getString(R.string.deposit_kb_to_idcard)
  }


  /**
   * Holds the string passed in under AppNavigator.argumentKey(). It is used only to build the
   * maximum-amount hint in the footer.
   */
  var notSetPassword: String?=null

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
  }

  var dataBinding: LayoutDefaultSwipeBinding? = null
  override fun createView(layoutInflater: LayoutInflater?, viewGroup: ViewGroup?): View {
    dataBinding = DataBindingUtil.inflate<LayoutDefaultSwipeBinding>(
      layoutInflater,
      R.layout.layout_default_swipe,
      viewGroup,
      false
    )
    // The binding was just assigned, so the non-null assertion holds whenever inflation succeeds.
    return dataBinding?.root!!
  }


  override fun onViewReady(view: View?) {
    dataBinding?.setRefreshEnabled(false)
    dataBinding?.setLoadMoreEnabled(false)
    dataBinding?.setOnRefreshListener(object : OnRefreshListener {
      override fun onRefresh() {
        presenter.getIdCardInfo()
      }
    })
    dataBinding?.setLayoutManager(
      LinearLayoutManager(
        baseActivity,
        LinearLayoutManager.VERTICAL,
        false
      )
    )
    // adapter2 is assigned only in createAdapter. The adapter passed here is whatever that method
    // has produced by the time this runs.
    dataBinding?.setAdapter(adapter2)
  }

  override fun getLayoutId(): Int {
    return 1
  }

  private var adapter2: DataBindingAdapter<IdCardEntity>? = null

  override fun isEditingLocked(): Boolean = true

  var itemFooterBinding: WithdrawDepositFootviewItemBinding? = null

  override fun createAdapter(): BaseItemAdapter<IdCardEntity> {
    adapter2 =
      DataBindingAdapter<IdCardEntity>(
        BR.item,
        R.layout.item_withdraw_deposit_selectable,
        object : DataBindingAdapter.DataBindingListener {
          override fun onBind(holder: BindingViewHolder, position: Int) {
            val binding: WithdrawDepositSelectableItemBinding =
              holder.binding as WithdrawDepositSelectableItemBinding
            // The row's entity is read back from adapter2 by position, so taps and the icon use
            // the same item the row shows.
            val item: IdCardEntity? = this@DepositKbToIdcardFragmemt.adapter2?.getItemAt(position)
            item?.cardIcon?.let { it1 ->
              Glide.with(this@DepositKbToIdcardFragmemt)
                .load(it1)
                .into(binding
                  .cardIconView)
            }
            // Shows only the last four characters of the account. For example, "6222001234" is
            // shown as 尾号1234.
            item?.account?.let { it2 ->
              binding.accountView.text =
                "尾号" + it2.substring(it2.length - 4, it2.length)
            }
            // Toggles this row in the base fragment's checkedItems. The withdraw button and the
            // password dialog read that list.
            binding.itemSelectView.throttleFirstClick {
              toggleItem(position)
            }
            binding.cardDetailView.throttleFirstClick {
              AppNavigator.openIdCardDetail(baseActivity, item!!)
            }
          }

        })

    // The footer is inflated with no parent and attached later as the adapter's footer view. Its
    // amount field is read both at the withdraw tap and when the password is finished.
    itemFooterBinding = DataBindingUtil.inflate(
      LayoutInflater.from(baseActivity),
      R.layout.item_withdraw_deposit_footview,
      null,
      false
    )

    itemFooterBinding?.addCardLayout?.let {
      it.throttleFirstClick {
        AppNavigator.openAddCard(
          baseActivity
        )
      }
    }
    itemFooterBinding?.withdrawButton?.let {
      it.throttleFirstClick {

        val money = itemFooterBinding?.amountEdit?.text.toString().trim()

        // Validation order is card first, then a non-empty amount. Only when both pass is the
        // password status consulted.
        if (checkedItems.isEmpty()) {
          toast(StringUtils.getString(R.string.please_selecter_withdraw_to_idcard))
        } else if (TextUtils.isEmpty(money)) {
          toast(StringUtils.getString(R.string.please_write_withdraw_money_amount))
        } else {

          // Only the exact status "0" leads to the set-password prompt. A null status, meaning no
          // result has arrived yet, or any other value goes straight to the password dialog.
          // Confirming the prompt opens the set-password screen and finishes the host activity.
          if (cashAsset == "0") {
            AlertUtils.createConfirmDialog(
              baseActivity as FragmentActivity,
              StringUtils.getString(R.string.you_have_no_withdraw_password),
              null,
              object : Action0 {
                override fun call() {
                  AppNavigator.openSetCashPassword(baseActivity)
                  baseActivity.finish()
                }

              }
            ).show()
          } else {
            showPasswordviewDialog()
          }
        }
      }
    }
    // Attaching the footer here means the amount field and buttons scroll below the cards.
    adapter2?.addFooterView(itemFooterBinding!!.root)
    return adapter2!!
  }

  /**
   *  当需要勾选时，更新View的勾选状态。
   */
  override fun updateItemState(isChecked: Boolean, shouldAnim: Boolean, holder: BindingViewHolder?) {

  }

  /**
   *  当编辑模式切换时触发时回调。
   */
  override fun onEditingChanged(isEditable: Boolean) {
  }

  /**
   * 全选相关回调
   * 参数  点击之后的状态
   */
  override fun onAllCheckedChanged(isAllSelect: Boolean) {
  }

  var mDialog: Dialog? = null
  /**
   * Each call builds a new dialog and replaces mDialog. The listeners below dismiss through
   * mDialog, so they act on the latest dialog.
   */
  fun showPasswordviewDialog() {
    mDialog = Dialog(baseActivity, R.style.ActionSheetDialogStyle)

    //获得dialog的view:
    val contentView =
      LayoutInflater.from(baseActivity).inflate(R.layout.dialog_passwordview_pay, null)
    val pwdView = contentView.findViewById<View>(R.id.pwd_view) as PasswordView
    pwdView.setOnFinishInput(object : OnPasswordFinishListener {
      override fun onFinish() {
        // The amount is the entered whole number times 100, sent as a string; for example, "12"
        // becomes "1200". The card is checkedItems[0], which the withdraw button checked to be
        // non-empty before opening this dialog. The loading dialog is handed to the presenter,
        // which owns showing and hiding it.
        presenter.depositKbToIdCard(
          (itemFooterBinding?.amountEdit?.text.toString().trim().toLong() * 100).toString(),
          checkedItems[0].cardId, pwdView.strPassword.toString(),
          AlertUtils.getLoadingDialog(baseActivity as FragmentActivity)
        )
        mDialog!!.dismiss()
      }

    })

    pwdView.cancelImageView.setOnClickListener {
      mDialog!!.dismiss()
    }
    // Forgetting the password leads to the set-password screen, and the host activity is finished
    // instead of returning here.
    pwdView.forgetTextView.setOnClickListener {
      AppNavigator.openSetCashPassword(baseActivity)
      mDialog!!.dismiss()
      baseActivity.finish()
    }
    mDialog!!.setContentView(contentView)
    // Stretches the dialog to full width and pins it to the bottom, so it opens as a sheet above
    // the keyboard area.
    val dialogWindow = mDialog!!.window
    val lp = dialogWindow!!.attributes
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
    dialogWindow.setGravity(Gravity.BOTTOM)
    dialogWindow.attributes = lp
    mDialog!!.show()//显示对话框

  }

  override fun onFirstCreateView() {
    super.onFirstCreateView()
    // Reloads the card list whenever bus code 38 is posted, for example after a card is added
    // elsewhere.
    subscribe(this, 38) {
      presenter.getIdCardInfo()
    }
    // The card list and password status are requested in parallel. cashAsset stays null until the
    // status callback arrives.
    presenter.getIdCardInfo()
    presenter.checkCashPassword()
    notSetPassword = arguments.getString(AppNavigator.argumentKey())
    // Uses the argument read just above. The footer binding already exists because createAdapter
    // inflated it.
    itemFooterBinding?.amountEdit?.hint = "最多可提现" + StringUtils.formatIntegerMoney(notSetPassword) + "KB"
  }


  /**
   * Replaces the whole list with the server result. Nothing is paged or appended.
   */
  override fun getIdCardInfoSuccess(commonListEntity: CommonListEntity<IdCardEntity>) {
    adapter2?.setItems(commonListEntity.list)
    // setItems sends no change notification, so a reload (event 38) would not show otherwise
    adapter2?.notifyDataSetChanged()
  }

  override fun getInCardInfoFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
    // Shows the load error on the swipe layout. The retry action passed here does nothing.
    ListBindingAdapters.showLoadErrorWithRetry(dataBinding?.swipeLayout, isRefresh, hasMore, e, Runnable { })

  }

  override fun depositKbToIdCardSuccess(httpResult: HttpResult<*>) {
    // Only result code 1 counts as success. It posts bus code 32 and closes the activity once the
    // user confirms the dialog. Any other code shows the server's message as a toast and keeps the
    // screen open.
    if (httpResult.code == 1) {
      RxBus.getInstance().postCode(32)
      AlertUtils.createConfirmDialog(
        baseActivity as FragmentActivity,
        "筹币提现成功，预计48小时内到账", null, object : Action0 {
          override fun call() {
            baseActivity.finish()
          }
        }).show()
    } else {
      toast(httpResult.message)
    }

  }

  override fun depositKbToIdCardFail(throwable: Throwable) {
  }

  var cashAsset: String? = null


  override fun onDestroyView() {
    super.onDestroyView()
  }

}

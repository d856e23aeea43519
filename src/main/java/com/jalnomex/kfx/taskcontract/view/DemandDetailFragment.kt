/*
 * Shows one demand's details. initData reads the DemandEntity passed in the arguments and asks the
 * presenter to load it by id. The presenter answers through the View callbacks, and
 * showDemandDetail fills the binding via displayData. The options menu appears only for status "1"
 * with a finish time. Confirming goes through a dialog to presenter.confirmDemand, and on success
 * the menu is hidden, an event is sent and the details reload. The empty layout shows load errors,
 * and its retry button reruns initData.
 */
package com.jalnomex.kfx.taskcontract.view

import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.previewImage
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.sendRxBusEvent
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.util.formatFriendlyTimeFromString
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.BR
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.DaggerDemandDetailComponent
import com.jalnomex.kfx.taskcontract.contract.DemandDetail
import com.jalnomex.kfx.taskcontract.contract.DemandDetailViewModule
import com.jalnomex.kfx.taskcontract.databinding.DemandDetailV2Binding
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import org.jetbrains.anko.textResource

class DemandDetailFragment : BaseDataBindingFragment<DemandDetailV2Binding>(),
    DemandDetail.View {

    /**
     * Built lazily on first access, so baseActivity is read for the model module only then, and
     * the same presenter is reused afterwards.
     */
    val presenter: DemandDetail.Presenter by lazy {
        DaggerDemandDetailComponent.builder()
            .demandDetailViewModule(DemandDetailViewModule(this))
            .demandModelModule(DemandModelModule(baseActivity))
            .build()
            .getPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_demand_detail_v2
    }

    override fun initViews(binding: DemandDetailV2Binding?) {
        // Reads this.binding rather than the parameter; the throttled click does nothing until a
        // demand has been bound.
        this.binding?.avatarImage?.throttleFirstClick {
            this.binding?.demandEntity?.also {
                AppNavigator.openUserProfile(baseActivity, it.taskUserId)
            }
        }

        this.binding?.emptyLayout?.setOnRetryClickListener(View.OnClickListener {
            initData()
        })
        // Layout manager and adapter are set only when missing, so a repeated initViews keeps the
        // existing ones; displayData later casts this adapter to DataBindingAdapter<String>.
        this.binding?.photosRecycler?.also { recycler ->
            if (recycler.layoutManager == null) {
                recycler.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
            }

            if (recycler.adapter == null) {
                DataBindingAdapter<String>(BR.item, R.layout.item_task_image).apply {
                    // A tapped item's string is passed to previewImage.
                    setItemClickListener(BaseItemAdapter.ItemClickCallback<String> { _, _, data ->
                        baseActivity.previewImage(null, data)
                    })
                }.also {
                    recycler.adapter = it
                }
            }
        }

    }

    override fun initData() {
        try {
            // A missing argument, a missing entity or a null emptyLayout throws here; the catch
            // below shows the data-null hint instead of loading.
            val demandId = arguments!!.getParcelable<DemandEntity>(
                DemandEntity::class.java.name
            )!!.id

            presenter.getDemandDetail(demandId, binding?.emptyLayout!!)
        } catch (e: Exception) {
            binding?.emptyLayout?.showHint(
                getString(R.string.data_null_error)
            )
        }
    }

    fun displayData(data: DemandEntity) {
        binding?.demandEntity = data

        // Some when a create time was shown, None when the "just now" fallback is needed
        val createTimeBranch = if (data.createTime != null) {
            binding?.eventTimeText?.text = data.createTime.formatFriendlyTimeFromString()
            Some(Unit)
        } else {
            None
        }
        // For Some the text was already set above, so reading its data has no further effect.
        when (createTimeBranch) {
            is None -> binding?.eventTimeText?.textResource = R.string.just_now
            is Some<*> -> createTimeBranch.data
            else -> throw IllegalAccessException()
        }

        val images = ArrayList<String>()
        // Splits the comma-joined list and drops empty pieces, so "a.jpg,,b.jpg," gives two
        // images; a null imageList leaves the list empty.
        data.imageList?.split(",")?.filter {
            !TextUtils.isEmpty(it)
        }?.let {
            images.addAll(it)
        }

        // With at least one image the recycler gets the new list and is shown; otherwise the None
        // branch below hides it.
        val imageBranch = if (images.size > 0) {
            Some(binding?.photosRecycler?.apply {
                (adapter as DataBindingAdapter<String>).setNewData(images)
                visibility = View.VISIBLE
            })
        } else {
            None
        }
        when (imageBranch) {
            is None -> binding?.photosRecycler?.visibility = View.GONE
            is Some<*> -> imageBranch.data
            else -> throw IllegalAccessException()
        }
    }


    override fun showDemandDetail(demandEntity: DemandEntity) {
        displayData(demandEntity)
        // A running demand whose taker reports it done waits for my confirmation
        setHasOptionsMenu("1" == demandEntity.status && !demandEntity.finishTime.isNullOrEmpty())
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds one always-shown item; its confirm dialog calls confirmDemand with the bound id and
        // a loading dialog, and returning true consumes the click.
        menu?.add(R.string.confirm_demand_done)?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)?.setOnMenuItemClickListener {
            AlertUtils.createConfirmDialog2(baseActivity, getString(R.string.compline_demand), null) {
                presenter.confirmDemand(binding?.demandEntity?.id, AlertUtils.getLoadingDialog(baseActivity))
            }.show()
            true
        }
    }

    override fun showDemandDetailFail(throwable: Throwable) {
        binding?.emptyLayout?.showHint(
            throwable.message
        )
    }

    override fun confirmDemandSuccess() {
        toast(getString(R.string.confirm_demand_success))
        // The reload below shows the menu again only if the refreshed demand still meets the rule
        // in showDemandDetail.
        setHasOptionsMenu(false)
        // The demand lists reload (RxBus 31)
        sendRxBusEvent(31)
        initData()
    }

    /**
     * Only toasts, leaving the menu in place so confirming can be tried again.
     */
    override fun confirmDemandFail(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

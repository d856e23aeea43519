/*
 * Drives a form for posting a new demand or editing an existing one, hands the collected fields to
 * a presenter, and reacts to the presenter's view callbacks. initViews wires the submit button,
 * the time picker and the address and location pickers. initData then loads the demand types and
 * either the stored demand, when a task id argument is present, or the device location. Bus events
 * update the chosen address and the neighbour entity, and onActivityResult feeds picked images
 * into the photo grid. customTaskPeriod and addressEntity carry state between these paths, and
 * submit reads them at click time.
 */
package com.jalnomex.kfx.taskcontract.view

import android.content.Intent
import org.jetbrains.anko.hintResource
import com.blankj.utilcode.util.TimeUtils
import com.jalnomex.kfx.core.app.openAddressList
import com.jalnomex.kfx.core.app.openLocationPicker
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.getWheelSelectorBuilder
import com.jalnomex.kfx.core.util.hasPermission
import com.jalnomex.kfx.core.util.onImageResult
import com.jalnomex.kfx.core.util.sendRxBusEvent
import com.jalnomex.kfx.core.util.setDecimalInputType
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.loading.createLoading
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.view.fragment.dialog.TimePickerFragmentDialog
import com.jalnomex.kfx.core.view.fragment.dialog.WheelFragmentDialog
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.ContractComponent
import com.jalnomex.kfx.taskcontract.contract.ContractSubstanceContract
import com.jalnomex.kfx.taskcontract.databinding.PostDemandBinding
import com.jalnomex.kfx.taskcontract.modelmodule.ContractSubstanceModelModule
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.ContractSubstancePresenter
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

class PostDemandFragment : BaseDataBindingFragment<PostDemandBinding>(),
        ContractSubstanceContract.View {

    /**
     * Built lazily on first access, so baseActivity must be available by then; the component
     * receives this fragment as its view, which is how the callbacks below get invoked.
     */
    val presenter: ContractSubstancePresenter by lazy {
        ContractComponent.builder()
                .view(this)
                .contractSubstanceModelModule(ContractSubstanceModelModule(baseActivity))
                .demandModelModule(DemandModelModule(baseActivity))
                .fileUploadModelModule(FileUploadModelModule(baseActivity))
                .activityViewModule(ActivityViewModule(baseActivity))
                .build()
                .providePresenter()
    }
    /**
     * Stays null until showDemandTypes succeeds, so tapping the type row before then shows
     * nothing.
     */
    var demandTypeDialog: WheelFragmentDialog? = null
    /**
     * Deadline set either by the time picker or by showDetail; submit formats it with
     * serviceFormat.
     */
    var customTaskPeriod: Date? = null
    /**
     * Timestamp pattern used for the value sent on submit, separate from the display pattern
     * resource used for eventTimeText.
     */
    val serviceFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
    /**
     * Location sent with the demand; it is filled from bus event 22, from the device location for
     * a new demand, or from showDetail when editing.
     */
    var addressEntity: UserAddressEntity? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_post_demand
    }

    override fun initViews(binding: PostDemandBinding?) {
        binding?.submitButton?.throttleFirstClick {
            // If no deadline was chosen or formatting throws, the catch substitutes an empty
            // string and the submit still proceeds.
            val validUntilTime = try {
                TimeUtils.date2String(customTaskPeriod, serviceFormat)
            } catch (e: Exception) {
                ""
            }
            // Without the argument the page counts as new, so only an explicit edit type routes to
            // updateDemand.
            val pageType = arguments?.getString("EXTRA_PAGE_TYPE", "SUBSTANCE_TYPE_NEW")
            val demand = dataBinding?.edDemand?.text.toString()
            val imageList = dataBinding?.ninePhotoLayout?.getData()
            val reward = dataBinding?.edTaskReward?.text.toString()
            // The keyword text is wrapped as a one-element list; a null field becomes a list
            // holding an empty string.
            val demandTypeId = listOf(dataBinding?.edKeyword?.text?.toString() ?: "")
            val villageName = dataBinding?.villageName
            val neighboursId = dataBinding?.entity?.id
            val address = addressEntity
            // The loading dialog is handed to the presenter, which drives it with the committing
            // and success messages.
            val loading = AlertUtils.getLoadingDialog(baseActivity, R.string.commiting, R.string.commiting_success)

            if (pageType == "SUBSTANCE_TYPE_EDIT") {
                // Edit mode reuses the same task id argument that initData used to load the
                // demand.
                val id = arguments.getString("EXTRA_TASK_ID")
                presenter.updateDemand(id, demand, validUntilTime, imageList, reward, demandTypeId, villageName, neighboursId, address, loading)
            } else {
                presenter.submitDemand(demand, validUntilTime, imageList, reward, demandTypeId, villageName, neighboursId, address, loading)
            }
        }
        dataBinding?.locationText?.throttleFirstClick {
            baseActivity.openLocationPicker()
        }
        // Built once and reused on every tap; a selection stores the date and shows it using the
        // display pattern.
        val timeDialog = TimePickerFragmentDialog.Builder(baseActivity)
                .setPickerType(5)
                .setTitle(getString(R.string.task_time_to))
                .setOnTimeSelectListener(TimePickerFragmentDialog.OnTimeSelectListener { date ->
                    customTaskPeriod = date
                    dataBinding?.eventTimeText?.text = TimeUtils.date2String(customTaskPeriod, SimpleDateFormat(getString(R.string.title_time_pattern2)))
                })
                .build()
        dataBinding?.timeLayout?.throttleFirstClick {
            timeDialog.show()
        }
        // showDetail later writes a decimal reward back into this field, so it must accept a
        // fractional value.
        dataBinding?.edTaskReward?.setDecimalInputType()
        dataBinding?.contentLayout?.throttleFirstClick {
            baseActivity.openAddressList()
        }
    }

    override fun onLifeCircleStart() {
        // An address chosen elsewhere arrives as the payload; payloads of any other type are
        // ignored and addressEntity is left unchanged.
        subscribe(22) {
            if (it.payload is UserAddressEntity) {
                addressEntity = it.payload as UserAddressEntity
                dataBinding?.locationText?.text = addressEntity?.formatAddress ?: ""
            }
        }
        subscribe(51) {
            // The safe cast means a payload of another type clears the bound entity to null, and
            // its id is then sent as neighboursId.
            dataBinding?.entity = it.payload as? NeighboursEntity
        }
    }

    override fun initData() {
        loadActivityType()
        // A task id means edit mode: the demand is fetched and showDetail fills the form.
        // Otherwise the location is looked up.
        val id = arguments?.getString("EXTRA_TASK_ID")
        if (id != null) {
            presenter.loadDemand(id, dataBinding.emptyLayout)
        } else {
            dataBinding?.locationText?.text = getString(R.string.cp_locating)
            baseActivity?.let { base ->
                hasPermission(base) { _, location, exception ->
                    dataBinding?.locationText?.text = location?.address ?: exception?.message
                    // A fresh entity with id -1 is built from the location; with no location the
                    // coordinates fall back to 0.0, the text fields stay null, and the label shows
                    // the exception message instead.
                    addressEntity = UserAddressEntity(-1L, null,
                            location?.province,
                            location?.city,
                            location?.district,
                            location?.street,
                            location?.streetNum,
                            location?.address,
                            location?.latitude ?: 0.0,
                            location?.longitude ?: 0.0, null)
                }
            }
        }
    }

    private fun loadActivityType() {
        // Ties the demand-type request to the type row: the row is disabled with a loading hint
        // while the request runs and re-enabled on dismiss.
        presenter.bindLoading(createLoading {
            setShowLoading {
                dataBinding?.demandTypeText?.hint = getString(R.string.loading)
                dataBinding?.demandTypeLayout?.isEnabled = false
            }
            setOnDismiss { isSuccess, msg, _ ->
                dataBinding?.demandTypeLayout?.isEnabled = true
                // On success the row opens the wheel dialog built in showDemandTypes; on failure
                // the hint shows the message and a tap retries the load, replacing the previous
                // click handler.
                if (isSuccess) {
                    dataBinding?.demandTypeText?.let { it.hintResource = R.string.please_select_activity_type }
                    dataBinding?.demandTypeLayout?.throttleFirstClick {
                        demandTypeDialog?.show()
                    }
                } else {
                    dataBinding?.demandTypeText?.hint = msg
                    dataBinding?.demandTypeLayout?.throttleFirstClick {
                        loadActivityType()
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // onImageResult decides whether this result is an image pick; the list it yields replaces
        // the photo grid contents.
        baseActivity?.let { base ->
            base.onImageResult(requestCode, resultCode, data) {
                dataBinding?.ninePhotoLayout?.setData(it)
            }
        }
    }

    /**
     * Replaces this form with the success screen showing the remaining count, then posts bus event
     * 50.
     */
    override fun submitDemandSuccess(leftCount: Int) {
        val dialog = PostDemandSuccessFragment()
        dialog.leftCount = leftCount
        baseActivity?.replaceFragment(dialog)
        sendRxBusEvent(50)
    }

    override fun submitDemandFailed(e: Throwable?) {
        // Only an ApiException with error code 9 produces UI, a confirm dialog whose action opens
        // recharge; other failures show nothing here.
        if (e is ApiException) {
            if (e.errorCode == 9) {
                AlertUtils.createConfirmDialog2(baseActivity, getString(R.string.amount_no_enough), null) {
                    baseActivity?.let { AppNavigator.openRecharge(it) }
                }.show()
            }
        }
    }

    override fun updateDemandSuccess() {
        val dialog = PostDemandSuccessFragment()
        // -1 is passed as leftCount on the edit path, whereas submitDemandSuccess passes the count
        // it receives.
        dialog.leftCount = -1
        baseActivity?.replaceFragment(dialog)
        sendRxBusEvent(50)
    }

    override fun updateDemandFailed(e: Throwable?) {
        if (e is ApiException) {
            if (e.errorCode == 9) {
                AlertUtils.createConfirmDialog2(baseActivity, getString(R.string.amount_no_enough), null) {
                    baseActivity?.let { AppNavigator.openRecharge(it) }
                }.show()
            }
        }
    }

    override fun showDetail(demandEntity: DemandEntity) {
        // Rebuilds the address from the stored demand so a resubmit sends the same location; the
        // lon and lat values are parsed as doubles.
        addressEntity = UserAddressEntity()
        addressEntity?.longitude = demandEntity.lon.toDouble()
        addressEntity?.latitude = demandEntity.lat.toDouble()
        addressEntity?.city = demandEntity.city
        addressEntity?.province = demandEntity.province
        addressEntity?.district = demandEntity.district
        addressEntity?.formatAddress = demandEntity.position
        addressEntity?.describeTitle = demandEntity.positionDetail
        dataBinding?.locationText?.text = addressEntity?.formatAddress ?: ""
        dataBinding?.edDemand?.setText(demandEntity.content)
        // The comma-separated image string is split and blank entries dropped; if nothing remains,
        // the grid is left unchanged.
        demandEntity.imageList?.split(",")?.filter { it.isNotEmpty() }?.let { list ->
            if (list.isNotEmpty()) {
                val imageList = ArrayList<String>()
                imageList.addAll(list)
                dataBinding?.ninePhotoLayout?.setData(imageList)
            }
        }
        // The reward is stored in hundredths, so a stored reward of 1250 displays as 12.5.
        dataBinding?.edTaskReward?.setText(BigDecimal(demandEntity.reward).divide(BigDecimal(100)).toString())
        // 过期时间
        val createTime = demandEntity.createTime
        if (!createTime.isNullOrEmpty() && !demandEntity.countDown.isNullOrEmpty()) {
            // A parse failure or a countDown with fewer than four parts is swallowed, leaving
            // customTaskPeriod and the time label as they were.
            try {
                // The deadline equals createTime plus countDown read as
                // days:hours:minutes:seconds; for example "2:03:30:15" adds 172800000 + 10800000 +
                // 1800000 + 15000 = 185415000 ms.
                var timeInMillis = TimeUtils.string2Millis(createTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                val more = demandEntity.countDown.split(":")
                val orZero = more[0].toLong()
                timeInMillis += (orZero * 24 * 60 * 60 * 1000) + (more[1].toLong() * 60 * 60 * 1000) + (more[2].toLong() * 60 * 1000)
                timeInMillis += more[3].toLong() * 1000
                customTaskPeriod = TimeUtils.millis2Date(timeInMillis)
                dataBinding?.eventTimeText?.text = TimeUtils.date2String(customTaskPeriod, SimpleDateFormat(getString(R.string.title_time_pattern2)))
            } catch (e: Exception) {
            }

        }
    }

    override fun showDetailFailed(throwable: Throwable) {

    }

    override fun showDemandTypes(demandTypeMap: Map<String, String>?, isSuccess: Boolean, throwable: Throwable?) {
        if (isSuccess) {
            // Map values become the wheel labels and the keys are kept at the same positions, so
            // the selected index maps a label back to its key.
            val types = demandTypeMap?.values?.toList() ?: emptyList()
            val values = demandTypeMap?.keys?.toList() ?: emptyList()
            // Selection starts at index 0; the callback stores the label in demandType and the
            // matching key in villageName, which submit reads.
            demandTypeDialog = baseActivity.getWheelSelectorBuilder(types, 0) { index, value ->
                dataBinding?.demandType = value
                dataBinding?.villageName = values[index]
            }.build() as WheelFragmentDialog
        }
    }
}

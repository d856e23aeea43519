/*
 * Builds the form for posting an activity: location, title, content, photos, activity type, a
 * start and end date, and a neighbourhood, then hands them to a presenter for submission.
 * initViews wires the click handlers, and initData starts locating the device and loading the
 * activity types. Results come back through the View callbacks, event subscriptions and
 * onActivityResult, and each one writes into the data-binding fields. Those fields, plus startDate
 * and endDate, are the state shared between the pickers and the submit handler.
 */
package com.jalnomex.kfx.community.view

import android.content.Intent
import com.blankj.utilcode.util.TimeUtils
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.ModelComponentImpl
import com.jalnomex.kfx.community.contract.PostActivityContract
import com.jalnomex.kfx.community.databinding.PostActivityBinding
import com.jalnomex.kfx.community.presenter.PostActivityPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.util.getLoadingDialog
import com.jalnomex.kfx.core.util.getWheelSelectorBuilder
import com.jalnomex.kfx.core.util.locate
import com.jalnomex.kfx.core.util.onImageResult
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toUserAddressEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.createLoading
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.view.fragment.dialog.TimePickerFragmentDialog
import com.jalnomex.kfx.core.view.fragment.dialog.WheelFragmentDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PostActivityFragment : BaseDataBindingFragment<PostActivityBinding>(),
    PostActivityContract.View {

    override fun getLayoutId(): Int = R.layout.fragment_post_activity


    /**
     * Each handler is attached only when the binding is non-null, and throttleFirstClick wraps
     * every click.
     */
    override fun initViews(binding: PostActivityBinding?) {

        binding?.layoutLocation?.throttleFirstClick {
            ARouter.getInstance().build("/base/search_activity").navigation(baseActivity)
        }

        binding?.btnSubmit?.throttleFirstClick {
            // Values are read straight from the binding when the button is clicked. The type key
            // (hint), start (titleText) and end (contentText) become empty strings if nothing was
            // picked. buildingId stays null until a neighbourhood arrives through event 51.
            this@PostActivityFragment.presenter.postActivity(
                    addressEntity = binding.userAddress,
                    activityTitle = binding.edActivityTitle.text.toString(),
                    content = binding.edActivityContent.text.toString(),
                    imageList = binding.ninePhotoLayout.data as List<String>,
                    activityType = binding.hint ?: "",
                    startTime = binding.titleText ?: "",
                    endTime = binding.contentText ?: "",
                    buildingId = this@PostActivityFragment.binding.neighbours?.id,
                    onProgressListener = commitDialog)
        }

        binding?.layoutSubmit?.throttleFirstClick {
            TimePickerFragmentDialog.Builder(baseActivity)
                    .setPickerType(1)
                    .setStartDate(1900, 1, 1)
                    .apply Builder@{
                        // The earliest selectable date is today. Calendar months are zero-based,
                        // so a date in March reads MONTH 2 and is passed as 3.
                        val calendar = Calendar.getInstance()
                        val currentTimeMillis = System.currentTimeMillis()
                        calendar.timeInMillis = currentTimeMillis
                        this.setStartDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])

                        // the start date may not be later than the chosen end date, or one year from now
                        calendar.timeInMillis = endDate?.time ?: currentTimeMillis + (365L * 24 * 3600000)
                        // With no end date chosen, the limit is now plus 365 × 86,400,000 ms,
                        // which is the same calendar day one year ahead.
                        this.setEndDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
                    }
                    .setOnTimeSelectListener(object :TimePickerFragmentDialog.OnTimeSelectListener {
                        override fun onTimeSelect(date: Date) {
                            // Stores the date as a yyyy-MM-dd string. This string is what the
                            // submit handler sends as startTime.
                            this@PostActivityFragment.binding?.titleText = TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
                            // Remembering the Date lets the end-date picker anchor its range on
                            // it.
                            startDate = date
                        }
                    })
                    .build()
                    .show()
        }

        binding?.layoutContent?.throttleFirstClick {
            TimePickerFragmentDialog.Builder(baseActivity)
                    .setPickerType(1)
                    .apply {
                        val calendar = Calendar.getInstance()
                        // Without a chosen start date, the end-date range begins today.
                        val time = startDate?.time ?: System.currentTimeMillis()
                        calendar.timeInMillis = time
                        this.setStartDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
                        // the end date lies at most 30 days after the start date
                        calendar.timeInMillis = time + (30L * 24 * 3600000)
                        // For example, a start on the 1st of a 31-day month makes the 31st the
                        // last selectable end date.
                        this.setEndDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
                    }
                    .setOnTimeSelectListener(object :TimePickerFragmentDialog.OnTimeSelectListener {
                        override fun onTimeSelect(date: Date) {
                            this@PostActivityFragment.binding?.contentText = TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
                            // The saved end date then caps the upper bound of the start-date
                            // picker.
                            endDate = date
                        }
                    })
                    .build()
                    .show()
        }

        binding?.layoutNeighbours?.throttleFirstClick {
            AppNavigator.openNeighbourList(baseActivity)
        }
    }

    /**
     * Shows a locating hint until the location callback replaces it with the address or, on
     * failure, the exception message.
     */
    override fun initData() {
        binding?.tvLocationHint?.setText(getString(R.string.cp_locating))
        baseActivity?.let {
            locate(it) { _, location, exception ->
                binding?.tvLocationHint?.text = location?.address ?: exception?.message
                // Becomes null when locating fails, so a later submit would send a null address
                // unless one is picked through event 22.
                binding?.userAddress = location?.toUserAddressEntity()
            }
        }
        loadActivityType()
    }

    /**
     * Stays null until showActivityTypes succeeds, so activityTypeDialog?.show() does nothing
     * before then.
     */
    var activityTypeDialog:WheelFragmentDialog? = null

    private fun loadActivityType() {
        // Disables the type row while loading and re-enables it on dismiss. The dismiss callback
        // gets a success flag and a message.
        presenter.getActivityTypeMap(createLoading {
            setShowLoading {
                binding?.tvLocation?.hint = this@PostActivityFragment.getString(R.string.loading)
                binding?.layoutTitle?.isEnabled = false
            }
            setOnDismiss { b: Boolean, s: String, _: Boolean ->
                binding?.layoutTitle?.isEnabled = true
                if (b) {
                    binding?.tvLocation?.setText(R.string.please_select_activity_type)
                    // On success, tapping the row opens the wheel dialog built in
                    // showActivityTypes.
                    binding?.layoutTitle?.throttleFirstClick {
                        activityTypeDialog?.show()
                    }
                } else {
                    // loading failed: show the message and retry on click
                    binding?.tvLocation?.hint = s
                    binding?.layoutTitle?.throttleFirstClick {
                        loadActivityType()
                    }
                }
            }
        })
    }

    /**
     * The subscriptions are registered when this start callback runs, and the payloads are cast
     * with as?. A payload of the wrong type is ignored for the address event and clears the
     * neighbourhood for event 51.
     */
    override fun onLifeCircleStart() {
        // event 22 delivers a picked address
        subscribe(22) {
            (it.payload as? UserAddressEntity)?.let { userAddressEntity ->
                binding?.apply {
                    tvLocationHint?.text = (userAddressEntity.formatAddress ?: "")
                    this.userAddress = userAddressEntity
                }
            }
        }

        // event 51 delivers a picked neighbourhood
        subscribe(51) {
            binding?.neighbours = it.payload as? NeighboursEntity
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        baseActivity?.onImageResult(requestCode, resultCode, data) {
            // Appends the newly picked images to the ones already shown, so earlier picks are
            // kept.
            binding?.ninePhotoLayout?.let { photos -> photos.setData(photos.data + it) }
        }
    }

    /**
     * Created on first use, which is the first submit click. After that it is reused as the submit
     * progress listener.
     */
    val commitDialog: OnProgressListener by lazy {
        baseActivity.getLoadingDialog(R.string.commiting, R.string.commiting_success)
    }

    /**
     * Only success moves on, swapping in the success screen. A failure leaves the form as it is.
     */
    override fun showPostActivityNewResult(isSuccess: Boolean, throwable: Throwable?) {
        if (isSuccess) {
            baseActivity.replaceFragment(PostActivitySuccessFragment())
        }
    }

    /**
     * Built on first access by a component that receives the upload, API and view modules, all
     * bound to the host activity. This fragment is set as the view, so results come back through
     * the show… callbacks.
     */
    val presenter: PostActivityPresenter by lazy {
        ModelComponentImpl
                .builder()
                .setFileUploadModelModule(FileUploadModelModule(baseActivity))
                .setActivityApiModule(ActivityApiModule(baseActivity))
                .setActivityViewModule(ActivityViewModule(baseActivity))
                .setView(this)
                .build()
                .providePresenter()
    }

    /**
     * Keys and values are copied from the same map, so list index i pairs value i with key i. For
     * example, with {"1":"Sports","2":"Music"}, picking index 1 sets locationText to "Music" and
     * hint to "2", and hint is then sent as activityType. The wheel starts at index 0.
     */
    override fun showActivityTypes(activityType: Map<String, String>?, isSuccess: Boolean, throwable: Throwable?) {
        if (isSuccess) {
            val value = activityType?.values?.toList() ?: listOf()
            val key = activityType?.keys?.toList() ?: listOf()
            activityTypeDialog = baseActivity.getWheelSelectorBuilder(value, 0) { selectIndex, selectItem ->
                binding?.locationText = selectItem
                binding?.hint = key[selectIndex]
            }.build() as WheelFragmentDialog
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shared by the two date pickers, each bounding the other's range. Both are null until a date
     * is picked.
     */
    var startDate:Date? = null
    var endDate:Date? = null
}

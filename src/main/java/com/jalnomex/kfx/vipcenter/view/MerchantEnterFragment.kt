/*
 * Collects a merchant's application details, licence photos and area, and submits them through the
 * presenter. initViews gives each text row an input dialog with its own request code, and
 * onActivityResult maps that code back to the row and to the shared entity; any other code is
 * treated as an image result for the photo grid. The area picker writes into the same entity, and
 * on submit the form texts are copied over it again, checked for blanks, then sent with the grid
 * photos. initData uses the arguments to decide whether existing info is fetched, and the
 * presenter then calls showMerchantMessageSuccess to fill the form.
 */
package com.jalnomex.kfx.vipcenter.view

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.InputDialogBuilder
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.model.entity.MerchantEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.util.onImageResult
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.MerchantEnterContract
import com.jalnomex.kfx.vipcenter.component.MerchantEnterContractViewModel
import com.jalnomex.kfx.vipcenter.component.UserInfoComponent
import com.jalnomex.kfx.vipcenter.databinding.FragmentMerchantEnterBinding
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.presenter.MerchantEnterPresenter
import com.jalnomex.kfx.vipcenter.view.activity.weidget.ChangeAddressPopwindow

/**
 * Acts as View2 of the merchant-entry contract, so the presenter reports submit and load outcomes
 * through the callbacks at the end of the class.
 */
class MerchantEnterFragment : BaseDataBindingFragment<FragmentMerchantEnterBinding>(),
    MerchantEnterContract.View2 {


    /**
     * Single form model shared by the dialog results, the address picker and the submit handler;
     * it is created once and then overwritten field by field, never replaced.
     */
    val entity: MerchantEntity by lazy {
        MerchantEntity()
    }

    /**
     * Built on first use from the component, with this fragment as the view and baseActivity for
     * the API and upload modules, so it must not be touched before the fragment has an activity.
     */
    val presenter: MerchantEnterPresenter by lazy {
        return@lazy UserInfoComponent.builder()
            .setViewModule(MerchantEnterContractViewModel(this))
            .setApiModule(VipCenterV2ModelModule(baseActivity))
            .setModelModule(FileUploadModelModule(baseActivity))
            .build()
            .presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_merchant_enter
    }


    var data: MerchantEntity? = null

    /**
     * Created lazily with baseActivity; the one instance is reused, so its preset selection and
     * its listener carry over between openings.
     */
    val mChangeAddressPopwindow: ChangeAddressPopwindow by lazy {
        return@lazy ChangeAddressPopwindow(baseActivity)
    }

    override fun initViews(binding: FragmentMerchantEnterBinding?) {
        data = MerchantEntity()
        // The licence photos are added through the grid's "+" cell.
        this.binding.ninePhotoLayout.isEditable = true
        // Only sets the picker's initial selection; locationAreaText is not changed here, so the
        // submit check still sees the default text until an area is picked or loaded.
        mChangeAddressPopwindow.setSelectedAddress("广东", "深圳", "福田区")
        // Each builder is made once with a distinct request code, and onActivityResult uses that
        // code to choose which text view and entity field get the entered value; this one caps
        // input at 5 characters.
        val sourceBuilderSimple = InputDialogBuilder(baseActivity, 54188, true)
        this.binding.merchantAbbreviationLayout.throttleFirstClick {
            sourceBuilderSimple
                .setCancelable(true)
                .setTitle(getString(R.string.merchant_enter))
                .setMessage("请输入商家简称,最多五个字")
                .setMaxLength(5)
                .show()
        }
        val sourceBuilderName = InputDialogBuilder(baseActivity, 54189, true)
        this.binding.merchantNameLayout.throttleFirstClick {
            sourceBuilderName
                .setCancelable(true)
                .setTitle(getString(R.string.merchant_enter))
                .setMessage("请输入商家名称,最多20个字")
                .setMaxLength(20)
                .show()
        }
        // Unlike the other dialogs this one sets a minimum length of 20 instead of a maximum.
        val sourceBuilderIntro = InputDialogBuilder(baseActivity, 54120, true)
        this.binding.merchantIntroductionLayout.throttleFirstClick {
            sourceBuilderIntro
                .setCancelable(true)
                .setTitle(getString(R.string.merchant_enter))
                .setMessage("请输入商家简介,最少20个字")
                .setMinLength(20)
                .show()
        }
        val sourceBuilderDetail = InputDialogBuilder(baseActivity, 54121, true)
        this.binding.locationDetailLayout.throttleFirstClick {
            sourceBuilderDetail
                .setCancelable(true)
                .setTitle(getString(R.string.merchant_enter))
                .setMessage("请输入详细地址")
                .show()
        }
        // The listener is assigned again on every click, after the popup is shown, so only the
        // latest assignment is in effect.
        this.binding.locationAreaLayout.throttleFirstClick {
            mChangeAddressPopwindow.animationStyle =
                R.style.ActionSheetDialogStyle
            mChangeAddressPopwindow.showAtLocation(
                this.binding.locationAreaLayout,
                Gravity.BOTTOM, 0, 0
            )
            mChangeAddressPopwindow.setOnAddressSelectedListener(object :
                ChangeAddressPopwindow.OnAddressSelectedListener {
                override fun onAddressSelected(
                    province: String,
                    city: String,
                    center: String
                ) {
                    // Province-only entries show and store just two parts. district is cleared.
                    if (StringUtils2.isProvinceOnly(province)) {
                        this@MerchantEnterFragment.binding.locationAreaText.text = "$province-$city"
                        entity.province = province
                        entity.city = city
                        entity.district = ""
                    } else {
                        // Example: 广东, 深圳, 福田区 shows as 广东-深圳-福田区, the same dash-joined form the
                        // submit handler splits.
                        this@MerchantEnterFragment.binding.locationAreaText.text =
                            "$province-$city-$center"
                        entity.province = province
                        entity.city = city
                        entity.district = center
                    }
                }
            })

        }
        val sourceBuilderLegalName = InputDialogBuilder(baseActivity, 54122, true)
        this.binding.legalPersonNameLayout.throttleFirstClick {
            sourceBuilderLegalName
                .setCancelable(true)
                .setTitle(getString(R.string.merchant_enter))
                .setMessage("请输入法人姓名")
                .show()
        }
        val sourceBuilderIdCard = InputDialogBuilder(baseActivity, 54123, true)
        this.binding.legalPersonIdcardLayout.throttleFirstClick {
            sourceBuilderIdCard
                .setCancelable(true)
                .setTitle(getString(R.string.merchant_enter))
                .setMessage("请输入法人身份证号")
                .show()
        }
        val sourceBuilderLicense = InputDialogBuilder(baseActivity, 54124, true)
        this.binding.businessLicenseLayout.throttleFirstClick {
            sourceBuilderLicense
                .setCancelable(true)
                .setTitle(getString(R.string.merchant_enter))
                .setMessage("请输入营业执照号")
                .show()
        }
        this.binding.sureSubmitText.throttleFirstClick {
            val locationAreaText = this.binding.locationAreaText.text.toString()
            // The area is re-read from the displayed text rather than from the picker, so an area
            // filled in by showMerchantMessageSuccess is captured too.
            val split = locationAreaText.split("-")
            // The unchanged default text means no area was chosen, so submission stops with the
            // hint toast.
            if (locationAreaText == getString(R.string.location_area_text)) {
                toast(getString(R.string.merchant_enter_hint_text))
                return@throttleFirstClick
            }
            // A two-part text such as 广东-深圳 has size 2 and sets only province and city; district
            // keeps whatever value the entity already held.
            if (StringUtils2.isProvinceOnly(split[0]) || split.size < 3) {
                entity.province = split[0]
                entity.city = split[1]
            } else {
                entity.province = split[0]
                entity.city = split[1]
                entity.district = split[2]
            }
            entity.sellerSimple = this.binding.merchantAbbreviationText.text.toString()
            entity.sellerName = this.binding.merchantNameText.text.toString()
            entity.sellerAbstract = this.binding.merchantIntroductionText.text.toString()
            entity.detailsAddress = this.binding.locationDetailText.text.toString()
            entity.legalPerson = this.binding.legalPersonNameText.text.toString()
            entity.idCard = this.binding.legalPersonIdcardText.text.toString()
            entity.businessNumber = this.binding.businessLicenseText.text.toString()
            // Grid photo paths are joined into one string with an identity converter;
            // showMerchantMessageSuccess reads this field back by splitting on commas.
            entity.businessPhoto = StringUtils.joinList(
                this.binding.ninePhotoLayout.data,
                StringUtils.Converter2<String> { data -> data })
            // Uses the infix and, so every check runs; district is not in the list, which lets
            // province-only areas pass.
            if (StringUtils2.isNotEmpty(entity.businessNumber) and
                StringUtils2.isNotEmpty(entity.businessPhoto) and
                StringUtils2.isNotEmpty(entity.sellerSimple) and
                StringUtils2.isNotEmpty(entity.sellerName) and
                StringUtils2.isNotEmpty(entity.sellerAbstract) and
                StringUtils2.isNotEmpty(entity.province) and
                StringUtils2.isNotEmpty(entity.city) and
                StringUtils2.isNotEmpty(entity.detailsAddress) and
                StringUtils2.isNotEmpty(entity.legalPerson) and
                StringUtils2.isNotEmpty(entity.idCard)
            ) {
                // The raw photo list goes to the presenter alongside the entity, together with a
                // loading dialog for it to use during the request.
                val data = this.binding.ninePhotoLayout.data
                val loadingDialog = AlertUtils.getLoadingDialog(baseActivity)
                presenter.submitMerchantInfo(entity, data, loadingDialog)
            } else {
                toast(getString(R.string.merchant_enter_hint_text))
            }
        }
    }

    override fun initData() {
        super.initData()
        // arguments must be present because of the non-null assertion; when the editable flag is
        // true the existing merchant info is requested, with emptyLayout handed to the presenter.
        if (arguments!!.getBoolean(AppNavigator.editableKey())){
            presenter.getMerchantList(binding.emptyLayout)
        }
        // The same flag is passed to the binding's editable variable.
        binding.setEditable(arguments!!.getBoolean(AppNavigator.editableKey()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Read before the result check; it is null when data is null, and that null is then
        // written to both the text view and the entity.
        val text = data?.getStringExtra("EXTRA_INPUT_ACTIVITY_RESULT")
        // Results other than RESULT_OK are ignored for every request code, image results included.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                54188 -> {
                    binding.merchantAbbreviationText.text = text
                    entity.sellerSimple = text
                }
                54189 -> {
                    binding.merchantNameText.text = text
                    entity.sellerName = text
                }
                54120 -> {
                    binding.merchantIntroductionText.text = text
                    entity.sellerAbstract = text
                }
                54121 -> {
                    binding.locationDetailText.text = text
                    entity.detailsAddress = text
                }
                54122 -> {
                    binding.legalPersonNameText.text = text
                    entity.legalPerson = text
                }
                54123 -> {
                    binding.legalPersonIdcardText.text = text
                    entity.idCard = text
                }
                54124 -> {
                    binding.businessLicenseText.text = text
                    entity.businessNumber = text
                }
                else -> {
                    // Any other request code is handled as an image picker result
                    baseActivity?.let {
                        // The activity's onImageResult helper interprets the result, and each
                        // value it passes back is appended to the photo grid.
                        it.onImageResult(requestCode, resultCode, data) {
                            binding?.ninePhotoLayout?.addMoreData(it)
                        }
                    }
                }
            }
        }
    }

    override fun submitMerchantInfoSuccess(entity: MerchantEntity) {
        // On success the host activity swaps this screen for MerchantEnterSuccessFragment.
        baseActivity.replaceFragment(MerchantEnterSuccessFragment())
    }

    override fun submitMerchantInfoFail(throwable: Throwable) {

    }

    /**
     * The parameter shadows the entity property, so loaded values reach only the views, not the
     * shared entity; submit later copies them back from the texts.
     */
    override fun showMerchantMessageSuccess(entity: MerchantEntity) {
        // A blank district yields the two-part form, matching what the picker shows for
        // province-only entries.
        if (StringUtils2.isNotEmpty(entity.district)) {
            binding.locationAreaText.text = "${entity.province}-${entity.city}-${entity.district}"
        } else {
            binding.locationAreaText.text = "${entity.province}-${entity.city}"
        }
        binding.merchantAbbreviationText.setText(entity.sellerSimple)
        binding.merchantNameText.setText(entity.sellerName)
        binding.merchantIntroductionText.setText(entity.sellerAbstract)
        binding.locationDetailText.setText(entity.detailsAddress)
        binding.legalPersonNameText.setText(entity.legalPerson)
        binding.legalPersonIdcardText.setText(entity.idCard)
        binding.businessLicenseText.setText(entity.businessNumber)
        entity.businessPhoto?.let {
            // Example: "a.jpg,,b.jpg" splits to a.jpg, an empty part and b.jpg, and the filter
            // drops the empty part, leaving two photos; an empty string leaves the grid untouched.
            val array = it.split(",").filter { it.isNotEmpty() }
            if (!array.isNullOrEmpty()) {
                val photos = ArrayList<String>()
                photos.addAll(array)
                binding?.ninePhotoLayout?.setData(photos)
            }
        }
    }

    override fun showMerchantMessageFail(throwable: Throwable) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

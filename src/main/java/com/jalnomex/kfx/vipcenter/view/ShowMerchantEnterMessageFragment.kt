/*
 * Shows the merchant's stored entry details. initData asks MerchantEnterPresenter for the merchant
 * record, with binding.emptyLayout as its loading view. showMerchantMessageSuccess binds the
 * entity, builds the area text and fills the photo grid. Of the View2 callbacks, only the two for
 * showing the record do anything; the submit callbacks are empty.
 */
package com.jalnomex.kfx.vipcenter.view

import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.model.entity.MerchantEntity
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.MerchantEnterContract
import com.jalnomex.kfx.vipcenter.component.MerchantEnterContractViewModel
import com.jalnomex.kfx.vipcenter.component.UserInfoComponent
import com.jalnomex.kfx.vipcenter.databinding.FragmentShowMerchantEnterBinding
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.presenter.MerchantEnterPresenter

/**
 * The merchant's entered information, read-only (type "2"); the host's menu switches to the
 * editable form.
 */
class ShowMerchantEnterMessageFragment : BaseDataBindingFragment<FragmentShowMerchantEnterBinding>(),
    MerchantEnterContract.View2 {

    val presenter: MerchantEnterPresenter by lazy {
        UserInfoComponent.builder()
            .setViewModule(MerchantEnterContractViewModel(this))
            .setApiModule(VipCenterV2ModelModule(baseActivity))
            .setModelModule(FileUploadModelModule(baseActivity))
            .build()
            .presenter
    }

    override fun getLayoutId() = R.layout.fragment_show_merchant_enter

    override fun initViews(binding: FragmentShowMerchantEnterBinding?) = Unit

    override fun initData() {
        super.initData()
        presenter.getMerchantList(binding.emptyLayout)
    }

    override fun showMerchantMessageSuccess(entity: MerchantEntity) {
        binding.merchant = entity
        // The district part is added only when present. Province A, city B and district C give
        // "A-B-C", while an empty district gives "A-B".
        binding.locationAreaText.text = if (StringUtils2.isNotEmpty(entity.district))
            "${entity.province}-${entity.city}-${entity.district}" else "${entity.province}-${entity.city}"
        // businessPhoto is a comma-separated list, and empty pieces are dropped, so
        // "a.jpg,,b.jpg," yields two photos.
        val photos = entity.businessPhoto?.split(",")?.filter { it.isNotEmpty() }
        // A null or photo-less record leaves the grid untouched.
        if (!photos.isNullOrEmpty()) {
            binding.ninePhotoLayout.setData(ArrayList(photos))
        }
    }

    override fun showMerchantMessageFail(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun submitMerchantInfoSuccess(entity: MerchantEntity) = Unit

    override fun submitMerchantInfoFail(throwable: Throwable) = Unit
}

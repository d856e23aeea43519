/*
 * Dagger component that builds a MerchantEnterPresenter from the view module, the shared model
 * module and FileUploadModelModule.
 */
package com.jalnomex.kfx.vipcenter.component

import dagger.Component
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.presenter.MerchantEnterPresenter

/**
 * The view module has no default constructor, so the builder must be given an instance.
 */
@Component(modules = [MerchantEnterContractViewModel::class,
    VipCenterV2ModelModule::class, FileUploadModelModule::class])
interface MerchantEnterPresenterComponent {
    val presenter: MerchantEnterPresenter
}

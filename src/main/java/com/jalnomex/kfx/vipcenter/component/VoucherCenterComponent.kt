/*
 * Dagger component exposing a VoucherCenterPresenter. VoucherCenterContractViewModel supplies the
 * view instance passed to its constructor, while VipCenterV2ModelModule and
 * VipShareAssetModelModule supply the remaining bindings.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.di.module.model.VipShareAssetModelModule
import com.jalnomex.kfx.vipcenter.presenter.VoucherCenterPresenter
import dagger.Component

@Component(modules = arrayOf(VoucherCenterContractViewModel::class , VipCenterV2ModelModule::class , VipShareAssetModelModule::class))
interface VoucherCenterComponent{
    val presenter : VoucherCenterPresenter
}

package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.vipcenter.factory.VipCenterModelModule2
import com.jalnomex.kfx.vipcenter.factory.VipShareAssetModule
import com.jalnomex.kfx.vipcenter.presenter.VoucherCenterPresenter
import dagger.Component

@Component(modules = arrayOf(VoucherCenterContractViewModel::class , VipCenterModelModule2::class , VipShareAssetModule::class))
interface VoucherCenterComponent{
    /**
     * The property name starts with "get", so Java sees its accessor as getGetPresenter(); Dagger
     * implements it.
     */
    val getPresenter : VoucherCenterPresenter
}

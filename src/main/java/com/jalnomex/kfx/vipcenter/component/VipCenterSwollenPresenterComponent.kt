/*
 * Dagger component that exposes a VipCenterSwollenListFragmentPresenter, whose dependencies can
 * come only from VipCenterSwollenContract.View and VipCenterSwollenModelModule.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.vipcenter.factory.VipCenterSwollenModelModule
import com.jalnomex.kfx.vipcenter.presenter.VipCenterSwollenListFragmentPresenter
import dagger.Component

@Component(modules = arrayOf(VipCenterSwollenContract.View::class , VipCenterSwollenModelModule::class))
interface VipCenterSwollenPresenterComponent{
    val presenter : VipCenterSwollenListFragmentPresenter
}

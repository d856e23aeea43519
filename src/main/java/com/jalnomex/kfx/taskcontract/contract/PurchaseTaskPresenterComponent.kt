/*
 * Dagger component assembling PurchaseTaskPresenter from the view in PurchaseTaskViewModule, plus
 * bindings from DemandModelModule and MemberAssetModelModule.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.core.di.model.MemberAssetModelModule
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.PurchaseTaskPresenter

@Component(modules = [DemandModelModule::class, PurchaseTaskViewModule::class, MemberAssetModelModule::class])
public interface PurchaseTaskPresenterComponent {
    fun getPresenter(): PurchaseTaskPresenter
}

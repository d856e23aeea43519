/*
 * Dagger component building a SearchPresenter; SearchContractViewModule has a constructor
 * parameter, so its builder must be given that module instance.
 */
package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.base.presenter.SearchPresenter
import com.jalnomex.kfx.core.model.api.SearchModelModule
import dagger.Component

@Component(
    modules = [
        SearchModelModule::class,
        SearchContractViewModule::class
    ]
)
interface SearchPresenterComponent {

    fun getPresenter(): SearchPresenter

}

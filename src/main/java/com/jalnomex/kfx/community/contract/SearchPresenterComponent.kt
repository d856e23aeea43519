package com.jalnomex.kfx.community.contract

import dagger.Component
import com.jalnomex.kfx.community.di.module.model.SearchModelModule
import com.jalnomex.kfx.community.presenter.SearchPresenter

/**
 * Takes the search view contract as a dependency alongside SearchModelModule.
 */
@Component(dependencies = [SearchContract.View::class], modules = [SearchModelModule::class])
interface SearchPresenterComponent {
    fun provideSearchPresenter(): SearchPresenter
}

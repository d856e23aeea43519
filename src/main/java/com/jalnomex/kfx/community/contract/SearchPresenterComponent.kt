package com.jalnomex.kfx.community.contract

import dagger.Component
import com.jalnomex.kfx.community.di.module.model.SearchModelModule
import com.jalnomex.kfx.community.presenter.SearchPresenter

/**
 * Lists the search view contract alongside SearchModelModule.
 */
@Component(modules = [SearchContract.View::class, SearchModelModule::class])
interface SearchPresenterComponent {
    fun provideSearchPresenter(): SearchPresenter
}

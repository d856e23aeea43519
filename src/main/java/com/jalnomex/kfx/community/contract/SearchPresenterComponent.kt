package com.jalnomex.kfx.community.contract

import a.c_2
import com.jalnomex.kfx.community.di.module.model.SearchModelModule
import com.jalnomex.kfx.community.presenter.SearchPresenter

/**
 * Lists the search view contract alongside SearchModelModule.
 */
@c_2(b = [SearchContract.View::class, SearchModelModule::class])
interface SearchPresenterComponent {
    fun provideSearchPresenter(): SearchPresenter
}

/*
 * Dagger module that builds a new SearchModelImpl from the application for each SearchModel
 * injection.
 */
package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.model.impl.SearchModelImpl
import dagger.Module
import dagger.Provides

@Module
class SearchModelModule {

    @Provides
    fun provideSearchModel(): SearchModel = SearchModelImpl(getApplication())
}

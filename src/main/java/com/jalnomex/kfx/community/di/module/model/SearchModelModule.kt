/*
 * Dagger module that hands out a SearchModel as a new SearchModelImpl built on the context given
 * to the module.
 */
package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.model.api.SearchModel
import com.jalnomex.kfx.core.model.impl.SearchModelImpl
import dagger.Module
import dagger.Provides

@Module
class SearchModelModule(internal var context: Context) {
    @Provides
    fun provideSearchModel(): SearchModel =
            SearchModelImpl(context = context)
}

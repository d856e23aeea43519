package com.jalnomex.kfx.core.model.api

import android.content.Context
import com.jalnomex.kfx.core.model.event.SomethingNewModel
import com.jalnomex.kfx.core.model.impl.SomethingNewModelImpl
import dagger.Module
import dagger.Provides

/**
 * Provides the 新鲜事 model to the person-page, neighbourhood and comment components.
 */
@Module
class PersonInfoModel(private val context: Context) {

    /**
     * Unscoped, so every injection gets a new model bound to the user signed in at that moment.
     */
    @Provides
    fun providePersonInfoModel(): SomethingNewModel = SomethingNewModelImpl(context)
}

package com.jalnomex.kfx.core.di.model

import android.content.Context
import com.jalnomex.kfx.core.model.api.CacheModel
import com.jalnomex.kfx.core.model.impl.CacheModelImpl
import dagger.Module
import dagger.Provides

/**
 * Provides the request cache of the screen's components (kept in the current user's database).
 */
@Module
class ActivityViewModule(internal var context: Context) {

    /**
     * Has no scope, so every injection opens a new helper and model.
     */
    @Provides
    fun provideCacheModel(): CacheModel = CacheModelImpl(context)
}

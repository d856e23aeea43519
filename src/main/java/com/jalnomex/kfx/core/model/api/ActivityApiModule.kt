/*
 * Dagger module whose provider getter builds a new ActivityModelImpl from the module's Context on
 * each call.
 */
package com.jalnomex.kfx.core.model.api

import android.content.Context
import com.jalnomex.kfx.core.model.impl.ActivityModelImpl
import dagger.Module
import dagger.Provides

@Module
class ActivityApiModule(private val context: Context) {
    @get:Provides
    val model: ActivityModel
        get() = ActivityModelImpl(context)
}

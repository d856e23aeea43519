/*
 * Dagger component that hands out the Retrofit instance provided by NetworkModule.
 */
package com.jalnomex.kfx.core.di.component.net

import com.jalnomex.kfx.core.di.net.NetworkModule
import dagger.Component
import retrofit2.Retrofit

@Component(modules = [NetworkModule::class])
interface DefaultGsonComponent {
    val retrofit: Retrofit
}

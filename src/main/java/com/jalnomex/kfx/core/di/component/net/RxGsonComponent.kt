/*
 * Dagger component that hands out the Retrofit instance provided by RxGsonNetModule.
 */
package com.jalnomex.kfx.core.di.component.net

import com.jalnomex.kfx.core.di.net.RxGsonNetModule
import dagger.Component
import retrofit2.Retrofit

@Component(modules = [RxGsonNetModule::class])
interface RxGsonComponent {
    val retrofit: Retrofit
}

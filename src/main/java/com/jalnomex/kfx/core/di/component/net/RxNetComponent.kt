/*
 * Dagger component that hands out the Retrofit instance provided by ScalarsNetworkModule.
 */
package com.jalnomex.kfx.core.di.component.net

import com.jalnomex.kfx.core.di.net.ScalarsNetworkModule
import dagger.Component
import retrofit2.Retrofit

@Component(modules = [ScalarsNetworkModule::class])
interface RxNetComponent {
    val retrofit: Retrofit
}

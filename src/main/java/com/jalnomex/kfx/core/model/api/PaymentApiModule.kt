package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.model.impl.CNET5GModelImpl
import dagger.Module
import dagger.Provides

/**
 * 合约支付
 */
@Module
class PaymentApiModule {

    /**
     * Unscoped, so every injection builds a new CNET5GModelImpl on the application context.
     */
    @Provides
    fun providePaymentApi(): PaymentApi =
        CNET5GModelImpl(getApplication())
}

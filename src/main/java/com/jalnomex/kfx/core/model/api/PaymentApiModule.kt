package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.model.impl.ContractPaymentModel
import dagger.Module
import dagger.Provides

/**
 * 合约支付
 */
@Module
class PaymentApiModule {

    /**
     * Unscoped, so every injection builds a new ContractPaymentModel on the application context.
     */
    @Provides
    fun providePaymentApi(): PaymentApi =
        ContractPaymentModel(getApplication())
}

package com.jalnomex.kfx.vipcenter.component

import dagger.Module

/**
 * Module holding the merchant-entry View2. It can only be created with that view.
 */
@Module
class MerchantEnterContractViewModel(val view: MerchantEnterContract.View2)

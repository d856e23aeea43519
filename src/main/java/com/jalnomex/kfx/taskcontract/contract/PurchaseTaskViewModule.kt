package com.jalnomex.kfx.taskcontract.contract

import dagger.Module

/**
 * Holds only the PurchaseTask View, fixed at construction.
 */
@Module
class PurchaseTaskViewModule(val view: PurchaseTask.View)

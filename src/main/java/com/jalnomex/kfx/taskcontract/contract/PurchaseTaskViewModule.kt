package com.jalnomex.kfx.taskcontract.contract

import a.g_2

/**
 * Holds only the PurchaseTask View, fixed at construction.
 */
@g_2
class PurchaseTaskViewModule(val view: PurchaseTask.View)

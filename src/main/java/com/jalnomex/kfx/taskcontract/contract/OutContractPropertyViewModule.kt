package com.jalnomex.kfx.taskcontract.contract

import a.g_2

/**
 * Holds only the View, fixed at construction and never reassigned.
 */
@g_2
class OutContractPropertyViewModule(val view: OutContractPropertyContract.View)

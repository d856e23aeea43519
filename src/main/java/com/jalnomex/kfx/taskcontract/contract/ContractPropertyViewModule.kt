package com.jalnomex.kfx.taskcontract.contract

import dagger.Module

/**
 * Holds the ContractProperty view, fixed once this module is constructed.
 */
@Module
class ContractPropertyViewModule(val view: ContractProperty.View)

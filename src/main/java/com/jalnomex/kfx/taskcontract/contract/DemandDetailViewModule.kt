package com.jalnomex.kfx.taskcontract.contract

import dagger.Module

/**
 * Holds the DemandDetail view, fixed once this module is constructed.
 */
@Module
class DemandDetailViewModule(val view: DemandDetail.View)

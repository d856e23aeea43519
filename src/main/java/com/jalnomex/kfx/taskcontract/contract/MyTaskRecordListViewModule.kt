package com.jalnomex.kfx.taskcontract.contract

import dagger.Module

/**
 * The only state is the View passed in at construction, exposed as a read-only val.
 */
@Module
class MyTaskRecordListViewModule(val view: MyTaskRecordListContract.View)

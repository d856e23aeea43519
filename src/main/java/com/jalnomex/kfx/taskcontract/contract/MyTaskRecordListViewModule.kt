package com.jalnomex.kfx.taskcontract.contract

import a.g_2

/**
 * The only state is the View passed in at construction, exposed as a read-only val.
 */
@g_2
class MyTaskRecordListViewModule(val view: MyTaskRecordListContract.View)

/*
 * Supplies the MyTaskRecordListContract.View passed to its constructor as Dagger's binding for
 * that type.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Module
import dagger.Provides

@Module
class MyTaskRecordListViewModule(val view: MyTaskRecordListContract.View) {
    @Provides
    fun provideView(): MyTaskRecordListContract.View = view
}

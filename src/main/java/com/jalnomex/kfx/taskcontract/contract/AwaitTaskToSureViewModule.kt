package com.jalnomex.kfx.taskcontract.contract

import dagger.Module

/**
 * Carries the AwaitTaskToSure view, fixed once this module is constructed.
 */
@Module
class AwaitTaskToSureViewModule(val view: AwaitTaskToSure.View)

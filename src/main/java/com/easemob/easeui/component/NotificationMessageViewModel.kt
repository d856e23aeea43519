package com.easemob.easeui.component

import com.easemob.easeui.contract.NotificationMessageContract
import dagger.Module

@Module
class NotificationMessageViewModel(val view: NotificationMessageContract.View)

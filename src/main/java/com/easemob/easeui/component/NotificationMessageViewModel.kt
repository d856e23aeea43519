package com.easemob.easeui.component

import dagger.Module

@Module
class NotificationMessageViewModel(val view: NotificationMessageContract.View)

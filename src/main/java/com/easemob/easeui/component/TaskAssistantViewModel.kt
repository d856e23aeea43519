package com.easemob.easeui.component

import dagger.Module

@Module
class TaskAssistantViewModel(val view: TaskAssistantContract.View)

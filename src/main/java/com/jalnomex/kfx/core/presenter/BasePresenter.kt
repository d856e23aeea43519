package com.jalnomex.kfx.core.presenter

/**
 * The base of the app's presenters. A presenter keeps its view contract, which is a RxLifecycle
 * LifecycleProvider (the activity or fragment), and ties each request to it with bindView /
 * bindToLifecycle from core.util, so a request ends with its view.
 */
abstract class BasePresenter

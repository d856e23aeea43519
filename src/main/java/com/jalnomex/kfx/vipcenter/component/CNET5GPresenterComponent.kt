/*
 * Dagger component combining CNET5GViewModule with PaymentApiModule to build a CNET5GPresenter,
 * exposed through presenter.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.api.PaymentApiModule
import com.jalnomex.kfx.vipcenter.presenter.CNET5GPresenter
import dagger.Component

@Component(modules = [(CNET5GViewModule::class), (PaymentApiModule::class)])
interface CNET5GPresenterComponent {
    val presenter: CNET5GPresenter
}

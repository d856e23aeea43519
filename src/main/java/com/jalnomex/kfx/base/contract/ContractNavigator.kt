package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity

/**
 * Navigation the home page's items ask their presenter for.
 */
object ContractNavigator {

    object Dynamic {

        object Detail {

            /** Opens the item's own page (a demand, a user's contract, something new or an activity). */
            fun openDetail(presenter: HomePageV2Contract.Presenter, entity: DynamicMessageEntity) {
                presenter.openDetail(entity)
            }
        }
    }
}

package com.jalnomex.kfx.community.contract

import a.g_2

/**
 * Holds only the SelectorLinkManContract view, exposed as a read-only property.
 */
@g_2
class SelecterLinkManContractViewModel(
    val view: SelectorLinkManContract.View
)

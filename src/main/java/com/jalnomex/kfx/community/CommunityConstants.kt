package com.jalnomex.kfx.community

import com.jalnomex.kfx.core.constants.AppConstants

/**
 * Values shared by the community screens.
 */
object CommunityConstants {

    /** Variable id under which the community's item bindings receive their item. */
    const val MY_GROUP_TYPE = AppConstants.MY_GROUP_TYPE
}

package com.jalnomex.kfx.community.contract

import dagger.Module

/**
 * 小区成员
 */
@Module
class NeighbourhoodMemberContractViewModel(
        val view: NeighbourhoodMemberContract.View
)

/*
 * Looks up feature fragments by ARouter path and returns them as BaseFragment. Each getter
 * initializes ARouter with BaseApplication.instance before building the route, then casts the
 * navigation result.
 */
package com.jalnomex.kfx.core.app

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.view.fragment.BaseFragment

fun Context.getVipCenterFragment(): BaseFragment {
    ARouter.init(BaseApplication.instance)
    // The non-null cast throws if the path resolves to nothing or to a type that is not a
    // BaseFragment.
    return ARouter.getInstance()
            .build("/vipcenter/PATH_PERSONAL_CENTER")
            .navigation() as BaseFragment

}

fun Context.getTaskContractMainPageFragment(): BaseFragment {
    ARouter.init(BaseApplication.instance)
    return ARouter.getInstance()
        .build("/task_contract/PATH_TASK_CONTRACT_MAP_FRAGMENT")
        .navigation() as BaseFragment

}

fun Context.getCommunityMainFragment(): BaseFragment {
    ARouter.init(BaseApplication.instance)
    return ARouter.getInstance()
            .build("/chat/PATH_MESSAGE_LIST_FRAGMENT")
            .navigation() as BaseFragment

}

fun Context.getPoiSearchFragment(): BaseFragment {
    ARouter.init(BaseApplication.instance)
    return ARouter.getInstance()
            .build("/base/PATH_POISEARCH_FRAGMENT")
            .navigation() as BaseFragment

}

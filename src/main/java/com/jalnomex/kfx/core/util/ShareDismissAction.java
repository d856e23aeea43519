/*
 * Adapts a BaseActivity into an Action0 that calls AppNavigator.openWeChat with it when invoked;
 * ShareUtils hands it to the paste-to-share dialog.
 */
package com.jalnomex.kfx.core.util;

import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.view.activity.BaseActivity;

final class ShareDismissAction implements rx.functions.Action0 {

    private final BaseActivity activity;

    private ShareDismissAction(BaseActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(BaseActivity activity) {
        return new ShareDismissAction(activity);
    }

    @Override
    public void call() {
        AppNavigator.openWeChat(activity);
    }
}

package com.jalnomex.kfx.core.util;

import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.view.base.BaseActivity;

/**
 * Passed to the paste-to-share dialog; runs to open WeChat for the activity it was created with.
 */
final class ShareDismissAction implements f.d.b_2 {

    private final BaseActivity activity;

    private ShareDismissAction(BaseActivity activity) {
        this.activity = activity;
    }

    public static f.d.b_2 create(BaseActivity activity) {
        return new ShareDismissAction(activity);
    }

    @Override
    public void a() {
        AppNavigator.openWeChat(activity);
    }
}

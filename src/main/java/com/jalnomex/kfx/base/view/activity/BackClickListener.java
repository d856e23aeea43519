/*
 * Click listener that routes the title bar's back button to the activity's own back handling.
 */
package com.jalnomex.kfx.base.view.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    private final WebViewActivity activity;

    private BackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    static View.OnClickListener create(WebViewActivity activity) {
        return new BackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Goes through the activity's override, so web history is stepped back before the activity
        // closes.
        activity.onBackPressed();
    }
}

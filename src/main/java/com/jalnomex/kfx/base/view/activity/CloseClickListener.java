/*
 * Click listener that closes the whole web screen at once, whatever its browsing history.
 */
package com.jalnomex.kfx.base.view.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    private final WebViewActivity activity;

    private CloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    static View.OnClickListener create(WebViewActivity activity) {
        return new CloseClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

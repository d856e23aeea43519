/*
 * Click listener that reloads the page currently shown in the activity's WebView.
 */
package com.jalnomex.kfx.base.view.activity;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    private final WebViewActivity activity;

    private ReloadClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    static View.OnClickListener create(WebViewActivity activity) {
        return new ReloadClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Reads the WebView through the activity's binding, which is assigned in onCreate.
        activity.binding.webView.reload();
    }
}

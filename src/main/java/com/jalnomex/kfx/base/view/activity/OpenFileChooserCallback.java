/*
 * Handles the older, single-Uri file-chooser request. It shows the image-source dialog for one
 * file and keeps the callback until a result or a cancel answers it.
 */
package com.jalnomex.kfx.base.view.activity;

import android.webkit.ValueCallback;

import com.jalnomex.kfx.core.widget.ProgressWebView;

final class OpenFileChooserCallback implements ProgressWebView.OnOpenFileChooserListener {

    private final WebViewActivity activity;

    private OpenFileChooserCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    static ProgressWebView.OnOpenFileChooserListener create(WebViewActivity activity) {
        return new OpenFileChooserCallback(activity);
    }

    @Override
    public void onOpenFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
        // Always uses source type 1, meaning one file, because this callback can take only a
        // single Uri.
        activity.createImageSourceDialog(1).show();
        activity.uploadMessage = valueCallback;
    }
}

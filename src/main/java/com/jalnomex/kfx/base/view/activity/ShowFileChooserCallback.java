/*
 * Handles the newer, array-based file-chooser request. It picks the image-source type from the
 * chooser mode, shows the dialog, and keeps the callback so the result or a cancel can answer it.
 */
package com.jalnomex.kfx.base.view.activity;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalnomex.kfx.core.widget.ProgressWebView;

final class ShowFileChooserCallback implements ProgressWebView.OnShowFileChooserListener {

    private final WebViewActivity activity;

    private ShowFileChooserCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    static ProgressWebView.OnShowFileChooserListener create(WebViewActivity activity) {
        return new ShowFileChooserCallback(activity);
    }

    @Override
    public boolean onShowFileChooser2(WebView webView, ValueCallback callback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Type 3 is used only on Lollipop or later when the page allows multiple files. Otherwise
        // it is 1. The version check runs first, so getMode is never called on older systems.
        activity.createImageSourceDialog(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE ? 3 : 1).show();
        activity.filePathCallback = callback;
        // Returns true to report that the request has been taken over.
        return true;
    }
}

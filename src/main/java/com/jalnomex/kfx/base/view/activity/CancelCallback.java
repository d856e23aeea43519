/*
 * Answers any pending WebView file-chooser callback with null when the image-source dialog is
 * cancelled.
 */
package com.jalnomex.kfx.base.view.activity;

final class CancelCallback implements rx.functions.Action0 {

    private final WebViewActivity activity;

    private CancelCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    static rx.functions.Action0 create(WebViewActivity activity) {
        return new CancelCallback(activity);
    }

    @Override
    public void call() {
        // Both callback fields are checked because either one may be the pending one. Passing null
        // tells the page that nothing was picked.
        try {
            if (activity.uploadMessage != null) {
                activity.uploadMessage.onReceiveValue(null);
            }
            if (activity.filePathCallback != null) {
                activity.filePathCallback.onReceiveValue(null);
            }
        } catch (Exception e) {
        }
    }
}

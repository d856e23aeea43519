package com.jalnomex.kfx.base.view.activity;

final class CancelCallback implements f.d.b_2 {

    private final WebViewActivity activity;

    private CancelCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    static f.d.b_2 create(WebViewActivity activity) {
        return new CancelCallback(activity);
    }

    @Override
    public void a() {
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

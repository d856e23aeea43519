/*
 * Puts the page's title into the title bar, but only when the activity was started without a
 * title.
 */
package com.jalnomex.kfx.base.view.activity;

import android.text.TextUtils;

final class TitleReceiveCallback implements rx.functions.Action1 {

    private final WebViewActivity activity;
    private final String title;

    private TitleReceiveCallback(WebViewActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    static rx.functions.Action1 create(WebViewActivity activity, String title) {
        return new TitleReceiveCallback(activity, title);
    }

    @Override
    public void call(Object value) {
        String titleVal = (String) value;
        // Empty page titles are ignored. For example, with no start title, a page titled "Help"
        // sets "Help". With a start title of "FAQ", the bar keeps "FAQ".
        if (!TextUtils.isEmpty(titleVal)) {
            if (TextUtils.isEmpty(title)) {
                activity.binding.titleText.setText(titleVal);
            }
        }
    }
}

/*
 * Delivers the chosen image file paths back to the WebView callback that is waiting for them. The
 * paths come from the result handling in the activity, and this turns them into file Uris.
 */
package com.jalnomex.kfx.base.view.activity;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

final class FileChooserCallback implements rx.functions.Action1 {

    private final WebViewActivity activity;

    private FileChooserCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    static rx.functions.Action1 create(WebViewActivity activity) {
        return new FileChooserCallback(activity);
    }

    @Override
    public void call(Object value) {
        ArrayList<String> list = (ArrayList<String>) value;
        try {
            // The single-Uri callback is checked first. When both are set, only it receives a
            // value.
            if (activity.uploadMessage != null) {
                // Only the first path is used here. A null list gives a null result.
                Uri result = list != null ?
                        Uri.fromFile(new File(list.get(0))) : null;
                activity.uploadMessage.onReceiveValue(result);
            } else if (activity.filePathCallback != null) {
                // One Uri per path, in list order. For example, two paths give an array of length
                // 2. A null list gives null.
                Uri[] result = null;
                if (list != null) {
                    result = new Uri[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        result[i] = Uri.fromFile(new File(list.get(i)));
                    }
                }
                activity.filePathCallback.onReceiveValue(result);
            }
        } catch (Exception e) {
        }
    }
}

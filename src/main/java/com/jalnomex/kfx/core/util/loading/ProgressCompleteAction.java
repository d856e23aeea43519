/*
 * Action that runs when the stream completes normally. It reports success with no message to the
 * listener.
 */
package com.jalnomex.kfx.core.util.loading;

import com.jalnomex.kfx.core.util.LogUtils;

final class ProgressCompleteAction implements rx.functions.Action0 {

    private final OnProgressListener listener;

    private ProgressCompleteAction(OnProgressListener listener) {
        this.listener = listener;
    }

    public static rx.functions.Action0 of(OnProgressListener listener) {
        return new ProgressCompleteAction(listener);
    }


    @Override
    public void call() {
        // Any exception thrown by the listener is swallowed, so a faulty listener cannot break the
        // stream's completion.
        try {
            listener.onComplete(true, null);
            // Logs the completion time at error level.
            LogUtils.e("ProgressListener onCompleted :" + System.currentTimeMillis());
        } catch (Exception e) {
        }
    }
}

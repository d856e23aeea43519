package com.jalnomex.kfx.core.util.loading;

import com.jalnomex.kfx.core.util.LogUtils;

final class ProgressCompleteAction implements f.d.b_2 {

    private final OnProgressListener listener;

    private ProgressCompleteAction(OnProgressListener listener) {
        this.listener = listener;
    }

    public static f.d.b_2 of(OnProgressListener listener) {
        return new ProgressCompleteAction(listener);
    }


    @Override
    public void a() {
        // Always reports success with a null message. Exceptions thrown by the listener, including
        // while logging, are swallowed.
        try {
            listener.onComplete(true, null);
            LogUtils.e("ProgressListener onCompleted :" + System.currentTimeMillis());
        } catch (Exception e) {
        }
    }
}

/*
 * Action that runs when the stream fails. It reports the failure to the listener, with the
 * throwable's message.
 */
package com.jalnomex.kfx.core.util.loading;

final class ProgressErrorAction implements rx.functions.Action1<Throwable> {

    private final OnProgressListener listener;

    private ProgressErrorAction(OnProgressListener listener) {
        this.listener = listener;
    }


    public static rx.functions.Action1<Throwable> of(OnProgressListener listener) {
        return new ProgressErrorAction(listener);
    }


    @Override
    public void call(Throwable throwable) {
        try {
            Throwable e = throwable;
            // The message may be null, and it is passed on unchanged; exceptions thrown by the
            // listener are swallowed.
            String errMsg = e.getMessage();
            listener.onComplete(false,errMsg);
        } catch (Exception e) {
        }
    }
}

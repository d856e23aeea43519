/*
 * Action that runs when a subscriber attaches. It calls the listener's onStart and swallows any
 * exception it throws.
 */
package com.jalnomex.kfx.core.util.loading;

final class ProgressStartAction implements rx.functions.Action0 {

    private final OnProgressListener listener;

    private ProgressStartAction(OnProgressListener listener) {
        this.listener = listener;
    }

    public static rx.functions.Action0 of(OnProgressListener listener) {
        return new ProgressStartAction(listener);
    }
    @Override
    public void call() {
        try {
            listener.onStart();
        } catch (Exception e) {
        }
    }
}

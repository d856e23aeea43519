package com.jalnomex.kfx.core.util.loading;

final class ProgressStartAction implements f.d.b_2 {

    private final OnProgressListener listener;

    private ProgressStartAction(OnProgressListener listener) {
        this.listener = listener;
    }

    public static f.d.b_2 of(OnProgressListener listener) {
        return new ProgressStartAction(listener);
    }
    @Override
    public void a() {
        // Exceptions thrown by the listener are swallowed and never reach the stream.
        try {
            listener.onStart();
        } catch (Exception e) {
        }
    }
}

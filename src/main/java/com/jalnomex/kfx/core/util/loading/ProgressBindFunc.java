/*
 * Wraps an observable so that its work runs off the main thread and one OnProgressListener is told
 * when it starts, completes and fails. Each call to of creates a new instance bound to that
 * listener.
 */
package com.jalnomex.kfx.core.util.loading;

@SuppressWarnings("unchecked")
final class ProgressBindFunc implements rx.Observable.Transformer {

    private final OnProgressListener listener;

    private ProgressBindFunc(OnProgressListener listener) {
        this.listener = listener;
    }


    public static rx.Observable.Transformer of(OnProgressListener listener) {
        return new ProgressBindFunc(listener);
    }

    @Override
    public Object call(Object o) {
        rx.Observable<?> obb = (rx.Observable<?>) o;
        // ioMain already sends emissions to the main thread. The start action runs when a
        // subscriber attaches, and the complete or error action runs before the subscriber further
        // down sees that terminal event.
        return obb.compose(RxTransformers.ioMain())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(ProgressStartAction.of(listener))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(ProgressCompleteAction.of(listener))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(ProgressErrorAction.of(listener))
                ;
    }
}

/*
 * Subscriber that registers itself with its progress listener when it is built, then stores each
 * item and passes it to onSuccess. The hand-off happens at once when the listener's dismiss delay
 * is 0, and otherwise after a timer that delivers on the main thread. The pending timers are held
 * together, so cancel stops both the main subscription and any delivery still waiting. Completion
 * is a no-op and cannot be overridden, and errors are ignored unless a subclass overrides onError.
 */
package com.jalnomex.kfx.core.util.loading;

import com.jalnomex.kfx.core.util.LogUtils;

import java.util.concurrent.TimeUnit;

/**
 * A subscriber that hands the received item to {@link #onSuccess(Object)}, after the
 * listener's dismiss delay if one is set.
 * Does NOT do any exception handling.
 */
public abstract class ProgressSubscriber<T> extends rx.Subscriber<T> implements Cancelable {

    private OnProgressListener listener;
    /**
     * A single slot shared by every pending timer, so each timer delivers whatever item was stored
     * last. If two items arrive within one delay, onSuccess gets the second item twice.
     */
    private T data;
    private final rx.subscriptions.CompositeSubscription delays = new rx.subscriptions.CompositeSubscription();

    public ProgressSubscriber(OnProgressListener listener) {
        // A null listener is replaced by the no-op one, so later calls never need a null check.
        if (listener == null) {
            listener = new NoOpProgressListener();
        }

        this.listener = listener;
        // The subscriber gives itself to the listener, so the listener can reach this
        // subscription.
        this.listener.setSubscriberArr(this);
    }

    public abstract void onSuccess(T t);

    @Override
    public void cancel() {
        unsubscribe();
        // Unsubscribing the composite cancels pending timers, and any timer added after this is
        // unsubscribed at once.
        delays.unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onNext(T t) {
        data = t;
        if (listener.getDismissDelay() == 0) {
            onSuccess(data);
            LogUtils.e("ProgressSubscriber onCompleted :" + System.currentTimeMillis());
            return;
        }
        // With a 500 ms dismiss delay, onSuccess runs about half a second after the item arrives,
        // on the main thread.
        delays.add(rx.Observable.timer(listener.getDismissDelay(), TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        onDelayElapsed((Long) o);
                    }

                    public void onDelayElapsed(Long aLong) {
                        onSuccess(data);
                        LogUtils.e("ProgressSubscriber onCompleted :" + System.currentTimeMillis());
                    }
                }));

    }

}

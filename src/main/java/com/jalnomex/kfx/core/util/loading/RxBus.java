/*
 * Process-wide event bus. post pushes each RxEvent (an int code plus a payload) to every current
 * subscriber of a single subject. EventBuilder subscribes to that subject with io/main scheduling,
 * ties the subscription to a lifecycle, keeps only events with a chosen code, and calls the
 * handler for each one.
 */
package com.jalnomex.kfx.core.util.loading;

import com.jalnomex.kfx.core.util.LogUtils;

public class RxBus {

    /**
     * Created lazily by getInstance on first use.
     */
    private static RxBus instance;
    private final rx.subjects.Subject<RxEvent<?>, RxEvent<?>> subject;

    private RxBus() {
        // The serialized wrapper makes posts from different threads reach subscribers one at a
        // time. A PublishSubject delivers only events posted after a subscriber attaches, so
        // earlier posts are not replayed.
        subject = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());
    }

    public static RxBus getInstance() {
        if (instance == null) {
            // The null check is repeated inside the lock, so two threads that both saw null still
            // create only one bus.
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(RxEvent<?> event) {
        subject.onNext(event);
    }

    /**
     * Post a message
     */
    public void postWithPayload(int bus_code, Object payload) {
        RxEvent event = new RxEvent();
        event.code = bus_code;
        event.payload = payload;
        post(event);
    }
    public void postCode(int bus_code){
        RxEvent event = new RxEvent();
        event.code = bus_code;
        // The payload is an empty string, not null, for events that carry only a code.
        event.payload = "";
        post(event);
    }

    /**
     * The subject itself is returned, typed as an Observable, so callers can subscribe but cannot
     * post through this reference.
     */
    public rx.Observable<RxEvent<?>> getObservable() {
        return subject;
    }

    public static EventBuilder bindLifecycle(com.trello.rxlifecycle.LifecycleProvider provider) {
        return new EventBuilder(provider);
    }

    public static class EventBuilder {
        private com.trello.rxlifecycle.LifecycleProvider lifecycle;
        /**
         * If setEventCode is never called, the code stays 0, and only events with code 0 pass the
         * filter.
         */
        private int eventCode;
        /**
         * If this stays null, the subscription uses the provider's default lifecycle binding, not
         * a chosen event.
         */
        private Object lifecycleEvent;
        private rx.functions.Action1<? super RxEvent> onNext;
        private rx.functions.Action1<Throwable> onError;

        public EventBuilder(com.trello.rxlifecycle.LifecycleProvider provider) {
            this.lifecycle = provider;
        }

        public EventBuilder setEventCode(int eventCode) {
            this.eventCode = eventCode;
            return this;
        }

        public EventBuilder setLifecycleEvent(com.trello.rxlifecycle.android.ActivityEvent event) {
            this.lifecycleEvent = event;
            return this;
        }

        public EventBuilder setLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
            this.lifecycleEvent = event;
            return this;
        }


        public EventBuilder setOnNext(rx.functions.Action1<? super RxEvent> onNext) {
            this.onNext = onNext;
            return this;
        }


        public EventBuilder setOnError(rx.functions.Action1<Throwable> onError) {
            this.onError = onError;
            return this;
        }



        /**
         * The subscription is thrown away, so the caller depends on the lifecycle binding to end
         * it.
         */
        public void subscribe() {
            buildSubscription();
        }

        public rx.Subscription buildSubscription() {
            rx.Subscription mOn = null;
            final rx.Observable<RxEvent<?>> eventObservable =
                    RxBus.getInstance().getObservable();
            // Without a lifecycle provider nothing is subscribed, and the method returns null.
            if (lifecycle != null) {
                // Events are first switched to the io/main schedulers, then cut off by the
                // lifecycle, then filtered by code before reaching the handler.
                mOn = eventObservable.compose(RxTransformers.ioMain())
                        .compose(lifecycleEvent==null?lifecycle.bindToLifecycle():lifecycle.bindUntilEvent(lifecycleEvent))
                        .filter(new rx.functions.Func1<RxEvent<?>, Boolean>() {
                            @Override
                            public Boolean call(RxEvent<?> rxEvent) {
                                return rxEvent.code == eventCode;
                            }
                        })
                        .subscribe(new rx.functions.Action1<RxEvent<?>>() {
                            @Override
                            public void call(RxEvent<?> rxEvent) {
                                try {
                                    // Exceptions from the handler are caught and logged, so one
                                    // failing event does not end the subscription. This includes
                                    // the NullPointerException thrown when setOnNext was never
                                    // called.
                                    onNext.call(rxEvent);
                                } catch (Exception e) {
                                    LogUtils.logException(e);
                                }
                            }
                        });
            }
            return mOn;
        }
    }
}

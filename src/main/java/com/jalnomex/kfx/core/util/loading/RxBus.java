package com.jalnomex.kfx.core.util.loading;

import com.jalnomex.kfx.core.util.LogUtils;

/**
 * Process-wide bus. Every posted event goes to all current subscribers, and each subscriber keeps
 * only its own code.
 */
public class RxBus {

    private static RxBus instance;
    private final f.k.f_2<RxEvent<?>, RxEvent<?>> subject;

    private RxBus() {
        subject = new f.k.e_2<>(f.k.c_2.K());
    }

    /**
     * The second check inside the class lock ensures that concurrent first calls create only one
     * instance.
     */
    public static RxBus getInstance() {
        if (instance == null) {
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
    /**
     * The payload is an empty string rather than null.
     */
    public void postCode(int bus_code){
        RxEvent event = new RxEvent();
        event.code = bus_code;
        event.payload = "";
        post(event);
    }

    public f.g_2<RxEvent<?>> getObservable() {
        return subject;
    }

    public static EventBuilder bindLifecycle(com.trello.rxlifecycle.b_2 provider) {
        return new EventBuilder(provider);
    }

    public static class EventBuilder {
        private com.trello.rxlifecycle.b_2 lifecycle;
        private int eventCode;
        /**
         * Holds either lifecycle event type. When it is null, buildSubscription calls G() on the
         * provider instead of binding to an event.
         */
        private Object lifecycleEvent;
        private f.d.c_2<RxEvent> onNext;
        private f.d.c_2<Throwable> onError;

        public EventBuilder(com.trello.rxlifecycle.b_2 provider) {
            this.lifecycle = provider;
        }

        public EventBuilder setEventCode(int eventCode) {
            this.eventCode = eventCode;
            return this;
        }

        public EventBuilder setLifecycleEvent(com.trello.rxlifecycle.a.a_2 event) {
            this.lifecycleEvent = event;
            return this;
        }

        public EventBuilder setLifecycleEvent(com.trello.rxlifecycle.a.c_2 event) {
            this.lifecycleEvent = event;
            return this;
        }


        public EventBuilder setOnNext(f.d.c_2<RxEvent> onNext) {
            this.onNext = onNext;
            return this;
        }


        public EventBuilder setOnError(f.d.c_2<Throwable> onError) {
            this.onError = onError;
            return this;
        }



        /**
         * Discards the returned subscription, so it ends only through the lifecycle binding.
         */
        public void subscribe() {
            buildSubscription();
        }

        /**
         * Returns null and subscribes nothing when no provider was given. Only events whose code
         * equals eventCode reach onNext, and eventCode defaults to 0.
         */
        public f.o buildSubscription() {
            f.o mOn = null;
            final f.g_2<RxEvent<?>> eventObservable =
                    RxBus.getInstance().getObservable();
            if (lifecycle != null) {
                mOn = eventObservable.a(RxTransformers.ioMain())
                        .a(lifecycleEvent==null?lifecycle.G():lifecycle.b(lifecycleEvent))
                        .l(new f.d.p<RxEvent<?>, Boolean>() {
                            @Override
                            public Boolean a(RxEvent<?> rxEvent) {
                                return rxEvent.code == eventCode;
                            }
                        })
                        .g(new f.d.c_2<RxEvent<?>>() {
                            @Override
                            public void call(RxEvent<?> rxEvent) {
                                // Exceptions from the handler, including a missing onNext, are
                                // logged and swallowed. They are not passed on through the stream.
                                try {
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

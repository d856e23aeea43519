/*
 * The single transformer behind RxTransformers.ioMain. It moves subscription work to the IO
 * scheduler and delivery to the Android main thread.
 */
package com.jalnomex.kfx.core.util.loading;

final class IoSchedulerFunc implements rx.Observable.Transformer {

    private static final IoSchedulerFunc instance = new IoSchedulerFunc();

    private IoSchedulerFunc() {
    }

    public static <T, R> rx.Observable.Transformer<T, R> getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object o) {
        // observeOn comes last, so every operator and subscriber added after this transformer gets
        // items on the main thread.
        return ((rx.Observable) o).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }


}

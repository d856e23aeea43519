/*
 * A second pass-through transformer that returns the observable unchanged.
 * RxTransformers.bindUntilStop returns it when the lifecycle object is not of a known type.
 */
package com.jalnomex.kfx.core.util.loading;

@SuppressWarnings("unchecked")
final class StopIdentityFunc implements rx.Observable.Transformer {

    private static final StopIdentityFunc instance = new StopIdentityFunc();

    private StopIdentityFunc() {
    }

    public static <T, R> rx.Observable.Transformer<T, R> getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ((rx.Observable) o);
    }
}

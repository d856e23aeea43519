/*
 * A pass-through transformer that hands the observable back unchanged.
 * RxTransformers.bindUntilDestroy returns it when the lifecycle object is not of a known type.
 */
package com.jalnomex.kfx.core.util.loading;

@SuppressWarnings("unchecked")
final class IdentityFunc implements rx.Observable.Transformer {

    private static final IdentityFunc instance = new IdentityFunc();

    private IdentityFunc() {
    }

    public static <T, R> rx.Observable.Transformer<T, R> getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ((rx.Observable) o);
    }
}

/*
 * A single shared Rx transformer, returned by RxTransformers.handleHttpResult. It turns a stream
 * of HttpResult wrappers into a stream of their data.
 */
package com.jalnomex.kfx.core.util.loading;

import com.jalnomex.kfx.core.model.network.result.ErrorFunction1;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.jalnomex.kfx.core.model.network.result.HttpResultToDataFunction;

final class HttpResultFunc implements rx.Observable.Transformer {

    private static final HttpResultFunc instance = new HttpResultFunc();

    private HttpResultFunc() {
    }

    /**
     * The one raw instance is returned through an unchecked conversion, so callers get a typed
     * transformer for any R without a new object.
     */
    public static <R> rx.Observable.Transformer<HttpResult<R>, R> getInstance() {
        return instance;
    }

    /**
     * Unwraps each HttpResult with HttpResultToDataFunction, then applies ErrorFunction1. One
     * instance is shared across all element types.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object o) {
        return ((rx.Observable<HttpResult>) o)
                .map(new HttpResultToDataFunction())
                .onErrorResumeNext(new ErrorFunction1());
    }
}

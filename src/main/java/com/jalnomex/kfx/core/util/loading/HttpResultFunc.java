package com.jalnomex.kfx.core.util.loading;

import com.jalnomex.kfx.core.model.network.result.ErrorFunction;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.jalnomex.kfx.core.model.network.result.HttpResultToDataFunction;

final class HttpResultFunc implements f.g_2.c_2 {

    private static final HttpResultFunc instance = new HttpResultFunc();

    private HttpResultFunc() {
    }

    public static <R> f.g_2.c_2<HttpResult<R>, R> getInstance() {
        return instance;
    }

    /**
     * Unwraps each HttpResult with HttpResultToDataFunction, then applies ErrorFunction. One
     * instance is shared across all element types.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object a(Object o) {
        return ((f.g_2<HttpResult>) o)
                .t(new HttpResultToDataFunction())
                .u(new ErrorFunction());
    }
}

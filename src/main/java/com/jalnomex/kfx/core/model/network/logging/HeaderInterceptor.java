package com.jalnomex.kfx.core.model.network.logging;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds headers to every request: the static ones given to the builder, then the ones the dynamic
 * supplier returns for this request (a dynamic header replaces a static one of the same name).
 */
public class HeaderInterceptor implements Interceptor {

    private final Map<String, String> headers;
    private final Function0<? extends Map<String, String>> dynamicHeaders;

    private HeaderInterceptor(Builder builder) {
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        this.dynamicHeaders = builder.dynamicHeaders;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // Asked on every request, so values such as a timestamp and its signature are fresh.
        Map<String, String> dynamic = dynamicHeaders == null ? null : dynamicHeaders.invoke();
        if (dynamic != null) {
            for (Map.Entry<String, String> header : dynamic.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    request.header(header.getKey(), header.getValue());
                }
            }
        }
        return chain.proceed(request.build());
    }

    public static final class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();
        private Function0<? extends Map<String, String>> dynamicHeaders;

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /**
         * The supplier is called once per request; a later call replaces an earlier supplier.
         */
        public Builder addDynamicHeaders(Function0<? extends Map<String, String>> supplier) {
            this.dynamicHeaders = supplier;
            return this;
        }

        public HeaderInterceptor build() {
            return new HeaderInterceptor(this);
        }
    }
}

/*
 * OkHttp interceptor that writes each request and its response, as readable text, to an ILogger.
 * It logs the request line, headers and body, lets the chain send the request, times the round
 * trip, and then logs the status, headers and body. Request bodies are copied into a separate
 * buffer before logging. Response bodies are buffered in full and read through a clone, so the
 * caller can still consume them. hasBody, the Content-Length parsing and hasEncodedBody decide
 * whether a body is shown at all.
 */
package com.jalnomex.kfx.core.model.network.logging;

import com.halcyon.logger.ILogger;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;

/**
 * An interceptor that logs requests and responses through a {@link ILogger}.
 * By default it uses {@link ILogger#DEFAULT}.
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * Fallback charset, used when a body's content type is missing or names no charset.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final ILogger logger;

    /**
     * Sends every line to ILogger.DEFAULT.
     */
    public LoggingInterceptor() {
        this(ILogger.DEFAULT);
    }

    public LoggingInterceptor(ILogger logger) {
        this.logger = logger;
    }

    /**
     * An application interceptor has no connection, which is why the protocol falls back to
     * HTTP/1.1 below. contentLength() returns -1 when the length is unknown, so the start line can
     * read "(-1-byte body)".
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol;
        if (hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);


        if (hasRequestBody) {
            if (requestBody.contentType() != null) {
                logger.log("Content-Type: " + requestBody.contentType());
            }
            if (requestBody.contentLength() != -1) {
                logger.log("Content-Length: " + requestBody.contentLength());
            }
        }

        Headers headers = request.headers();
        // Content-Type and Content-Length are left out of this loop because they were already
        // logged from the body itself. Comparing names without case makes "content-type" match as
        // well.
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Skip headers from the request body as they are explicitly logged above.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                logger.log(name + ": " + headers.value(i));
            }
        }

            if (!hasRequestBody) {
                logger.log("--> END " + request.method());
            } else if (hasEncodedBody(request.headers())) {
                logger.log("--> END " + request.method() + " (encoded body omitted)");
            } else {
                // The body is serialized into a separate Buffer, so the request passed to
                // chain.proceed below is left as it is.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF_8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF_8);
                }

                logger.log("");
                String body = com.halcyon.logger.util.JsonUtil.convert(buffer.readString(charset));
                try {
                    // Makes form bodies readable; for example "a%20b+c" decodes to "a b c". A
                    // malformed escape such as "%zz" throws IllegalArgumentException, and the raw
                    // text is logged instead.
                    logger.log(URLDecoder.decode(body));
                } catch (IllegalArgumentException e) {
                    logger.log(body);
                }

                logger.log("--> END " + request.method()
                        + " (" + requestBody.contentLength() + "-byte body)");
            }

        // The elapsed time covers only chain.proceed, so the request logging above is not counted.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        logger.log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");


            Headers headers1 = response.headers();
            for (int i = 0, count = headers1.size(); i < count; i++) {
                String name = i < headers1.size() ? headers1.name(i) : "";
                String value = i < headers1.size() ? headers1.value(i) : "";
                logger.log(name + ": " + value);
            }

            if (!hasBody(response)) {
                logger.log("<-- END HTTP");
            } else if (hasEncodedBody(response.headers())) {
                logger.log("<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                // Pulls the whole body into the source's own buffer, where the caller still reads
                // it after this method returns.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF_8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF_8);
                    } catch (UnsupportedCharsetException e) {
                        logger.log("");
                        logger.log("Couldn't decode the response body; charset is likely malformed.");
                        logger.log("<-- END HTTP");

                        // Returns without logging the body when the content type names a charset
                        // the JVM does not support.
                        return response;
                    }
                }

                // contentLength comes from the response header, so only a declared length of 0
                // skips the body. A length of -1, which means unknown or chunked, is still logged.
                // clone() reads a copy, so the real buffer keeps every byte.
                if (contentLength != 0) {
                    logger.log("");
                    logger.log("\n"+ com.halcyon.logger.util.JsonUtil.convert(buffer.clone().readString(charset)));
                }

                logger.log("<-- END HTTP (" + buffer.size()
                        + "-byte body)");
            }


        return response;
    }

    /**
     * HEAD responses never have a body. Any status outside 1xx that is not 204 or 304 counts as
     * having one; 200 returns true. For a 1xx, 204 or 304, a body is assumed only if there is a
     * Content-Length or chunked transfer encoding, so a 204 without either returns false.
     */
    public boolean hasBody(Response response) {
        if (response.request().method().equals("HEAD")) {
            return false;
        }

        int responseCode = response.code();
        if ((responseCode < 100 || responseCode >= 200)
                && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
            return true;
        }

        if (responseContentLength(response) != -1L
                || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) {
            return true;
        }

        return false;
    }

    public long responseContentLength(Response response) {
        return headerContentLength(response.headers());
    }

    public long headerContentLength(Headers headers ) {
        return parseContentLength(headers.get("Content-Length"));
    }

    /**
     * A missing header, or a value that is not a number such as "abc", gives -1, which callers
     * treat as unknown length.
     */
    private long parseContentLength(String contentLengthString) {
        if (contentLengthString != null) {
            try {
                return Long.parseLong(contentLengthString);
            } catch (NumberFormatException e) {
                // Not a number: the length is unknown.
            }
        }

        return -1L;
    }

    /**
     * A missing header or "identity" means the body is plain; any other value, such as "gzip", is
     * treated as encoded and its body is not logged.
     */
    private boolean hasEncodedBody(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}

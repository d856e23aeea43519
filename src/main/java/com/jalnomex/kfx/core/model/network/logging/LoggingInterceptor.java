package com.jalnomex.kfx.core.model.network.logging;

import com.halcyon.logger.c_2;

import e.aa;
import e.ac;
import e.ad;
import e.ae;
import e.af;
import e.j;
import e.u;
import e.w;
import e.x;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;

/**
 * An interceptor that logs requests and responses through a {@link c_2}.
 * By default it uses {@link c_2#c}.
 */
public class LoggingInterceptor implements w {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final c_2 logger;

    public LoggingInterceptor() {
        this(c_2.c);
    }

    public LoggingInterceptor(c_2 logger) {
        this.logger = logger;
    }

    @Override
    public ae intercept(a_2 chain) throws IOException {
        ac request = chain.a();

        ad requestBody = request.d();
        boolean hasRequestBody = requestBody != null;

        j connection = chain.b();
        aa protocol = connection != null ? connection.d() : aa.HTTP_1_1;
        String requestStartMessage = "--> " + request.b() + ' ' + request.a() + ' ' + protocol;
        if (hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.a(requestStartMessage);


        if (hasRequestBody) {
            if (requestBody.contentType() != null) {
                logger.a("Content-Type: " + requestBody.contentType());
            }
            if (requestBody.contentLength() != -1) {
                logger.a("Content-Length: " + requestBody.contentLength());
            }
        }

        u headers = request.c();
        for (int i = 0, count = headers.a(); i < count; i++) {
            String name = headers.a(i);
            // Skip headers from the request body as they are explicitly logged above.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                logger.a(name + ": " + headers.b(i));
            }
        }

            if (!hasRequestBody) {
                logger.a("--> END " + request.b());
            } else if (hasEncodedBody(request.c())) {
                logger.a("--> END " + request.b() + " (encoded body omitted)");
            } else {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF_8;
                x contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.a(UTF_8);
                }

                logger.a("");
                logger.a(URLDecoder.decode(com.halcyon.logger.a.a_2.a(buffer.a(charset))));

                logger.a("--> END " + request.b()
                        + " (" + requestBody.contentLength() + "-byte body)");
            }

        long startNs = System.nanoTime();
        ae response = chain.a(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        af responseBody = response.h();
        long contentLength = responseBody.contentLength();
        logger.a("<-- " + response.c() + ' ' + response.e() + ' ' + response.a().a()
                + " (" + tookMs + "ms)");


            u headers1 = response.g();
            for (int i = 0, count = headers1.a(); i < count; i++) {
                String name = i < headers1.a() ? headers1.a(i) : "";
                String value = i < headers1.a() ? headers1.b(i) : "";
                logger.a(name + ": " + value);
            }

            if (!hasBody(response)) {
                logger.a("<-- END HTTP");
            } else if (hasEncodedBody(response.g())) {
                logger.a("<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                source.b(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.b();

                Charset charset = UTF_8;
                x contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.a(UTF_8);
                    } catch (UnsupportedCharsetException e) {
                        logger.a("");
                        logger.a("Couldn't decode the response body; charset is likely malformed.");
                        logger.a("<-- END HTTP");

                        return response;
                    }
                }

                if (contentLength != 0) {
                    logger.a("");
                    logger.a("\n"+ com.halcyon.logger.a.a_2.a(buffer.D().a(charset)));
                }

                logger.a("<-- END HTTP (" + buffer.a()
                        + "-byte body)");
            }


        return response;
    }

    public boolean hasBody(ae response) {
        if (response.a().b().equals("HEAD")) {
            return false;
        }

        int responseCode = response.c();
        if ((responseCode < 100 || responseCode >= 200)
                && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
            return true;
        }

        if (responseContentLength(response) != -1L
                || "chunked".equalsIgnoreCase(response.b("Transfer-Encoding"))) {
            return true;
        }

        return false;
    }

    public long responseContentLength(ae response) {
        return headerContentLength(response.g());
    }

    public long headerContentLength(u headers ) {
        return parseContentLength(headers.a("Content-Length"));
    }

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

    private boolean hasEncodedBody(u headers) {
        String contentEncoding = headers.a("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}

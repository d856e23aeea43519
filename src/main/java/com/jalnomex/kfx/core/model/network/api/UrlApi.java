/*
 * Fetches any absolute URL with a GET and emits the raw response body as a String, with no
 * HttpResult envelope around it.
 */
package com.jalnomex.kfx.core.model.network.api;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlApi {

    @GET
    rx.Observable<String> fetchUrl(@Url String url);

}

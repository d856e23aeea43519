/*
 * A single Rx call that sends a user id, a token and a share URL and emits a raw HttpResult.
 */
package com.jalnomex.kfx.vipcenter.api;

import com.jalnomex.kfx.core.model.network.result.HttpResult;

import rx.Observable;

public interface ShareInfoApi {
    Observable<HttpResult> fetchInfo(String userId,String token, String shareUrl);
}

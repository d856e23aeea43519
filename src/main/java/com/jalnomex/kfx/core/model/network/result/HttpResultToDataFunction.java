/*
 * Unwraps the HttpResult envelope in an Rx map step. The result is checked first, then a non-empty
 * token in the reply replaces the session's access token, and finally the data is returned; for
 * Void calls that data is null.
 */
package com.jalnomex.kfx.core.model.network.result;

import android.text.TextUtils;

import com.jalnomex.kfx.core.util.ResultChecker;
import com.jalnomex.kfx.core.util.UserSession;

import rx.functions.Func1;

public class HttpResultToDataFunction<T> implements Func1<HttpResult<T>, T> {
    @Override
    public T call(HttpResult<T> result) {
        //检查错误码
        ResultChecker.check(result);

        //设置access token
        if (!TextUtils.isEmpty(result.getToken())) {
            // This step runs only after the check, so if check throws, no token is stored; an
            // empty or null token leaves the stored token unchanged.
            UserSession.setAccessToken(result.getToken());
        }

        //返回数据
        return result.getData();
    }
}

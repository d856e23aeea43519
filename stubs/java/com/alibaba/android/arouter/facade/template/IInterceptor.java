// Stands in for ARouter's IInterceptor (com.alibaba:arouter-api).
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

/**
 * Sees every Activity navigation that is not a green channel. Must end each call with exactly one of
 * {@link InterceptorCallback#onContinue} or {@link InterceptorCallback#onInterrupt}; until then the navigation waits.
 */
public interface IInterceptor extends IProvider {

    void process(Postcard postcard, InterceptorCallback callback);
}

// Stands in for ARouter's IProvider (com.alibaba:arouter-api).
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** A service reachable by route path; the router keeps one instance and calls {@link #init} on it once. */
public interface IProvider {

    void init(Context context);
}

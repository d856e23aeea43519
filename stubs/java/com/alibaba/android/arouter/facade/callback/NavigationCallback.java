// Stands in for ARouter's NavigationCallback (com.alibaba:arouter-api).
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

/** Told how a navigation went. */
public interface NavigationCallback {

    /** The path names a known route. */
    void onFound(Postcard postcard);

    /** No route has the path. */
    void onLost(Postcard postcard);

    /** The Activity was started. */
    void onArrival(Postcard postcard);

    /** An interceptor stopped the navigation. */
    void onInterrupt(Postcard postcard);
}

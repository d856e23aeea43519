package com.jalnomex.kfx.core.util.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * A no-op implementation of {@link NavigationCallback} that can be subclassed to
 * implement only the methods of interest.
 *
 */
public class NoOpRouteCallback implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {
        //do nothing
    }

    @Override
    public void onLost(Postcard postcard) {

        //do nothing
    }

    @Override
    public void onArrival(Postcard postcard) {
        //do nothing
    }

	/**
	 * Empty like the other callbacks, so a subclass overrides only the callbacks it needs.
	 */
	@Override
	public void onInterrupt(Postcard postcard) {
		
	}
}

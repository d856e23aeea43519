package com.jalnomex.kfx.core.util.router;

import com.alibaba.android.arouter.d.a_2;
import com.alibaba.android.arouter.d.b.c_2;

/**
 * A no-op implementation of {@link c_2} that can be subclassed to
 * implement only the methods of interest.
 *
 */
public class NoOpRouteCallback implements c_2 {

    @Override
    public void a(a_2 postcard) {
        //do nothing
    }

    @Override
    public void b(a_2 postcard) {

        //do nothing
    }

    @Override
    public void c(a_2 postcard) {
        //do nothing
    }

	/**
	 * Empty like the other callbacks, so a subclass overrides only the callbacks it needs.
	 */
	@Override
	public void d(a_2 postcard) {
		
	}
}

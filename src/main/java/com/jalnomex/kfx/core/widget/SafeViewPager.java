/*
 * A ViewPager whose touch interception catches IllegalArgumentException thrown by the base class
 * and logs it. It then reports that it does not intercept the event, so the gesture goes on to the
 * child views instead of the exception leaving touch dispatch.
 */
package com.jalnomex.kfx.core.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class SafeViewPager extends ViewPager {

    private static final String TAG = SafeViewPager.class.getSimpleName();

    public SafeViewPager(Context context) {
        super(context);
    }

    public SafeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "onInterceptTouchEvent() ", e);
            e.printStackTrace();
        }
        return false;
    }
}

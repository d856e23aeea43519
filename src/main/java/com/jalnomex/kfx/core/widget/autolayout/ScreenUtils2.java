package com.jalnomex.kfx.core.widget.autolayout;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes that include the system bars, used by the bottom sheets to place themselves.
 */
public final class ScreenUtils2 {

    private ScreenUtils2() {
    }

    /** Full height of the display in pixels, navigation bar included. */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(size);
        } else {
            display.getSize(size);
        }
        return size.y;
    }

    /**
     * Height of the navigation bar when the device shows one: the real display height minus the
     * height usable by apps; 0 without one.
     */
    public static int getNavigationBarHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        Point usable = new Point();
        display.getSize(usable);
        int full = getScreenHeight(context);
        return Math.max(0, full - usable.y);
    }
}

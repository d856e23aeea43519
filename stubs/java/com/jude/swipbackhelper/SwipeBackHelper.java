// Stand-in for SwipeBackHelper (com.jude:swipebackhelper, not on Maven Central): SwipeBackHelper.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives activities a swipe-from-the-left-edge gesture that slides the page out and finishes it.
 * An activity calls onCreate, then onPostCreate (once its content is set), and onDestroy.
 */
public final class SwipeBackHelper {

    private static final List<SwipeBackPage> PAGES = new ArrayList<>();

    private SwipeBackHelper() {
    }

    public static void onCreate(Activity activity) {
        if (findPage(activity) == null) {
            PAGES.add(new SwipeBackPage(activity));
        }
    }

    /**
     * The page of this activity, to configure it; onCreate must have been called.
     */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page == null) {
            throw new IllegalStateException("SwipeBackHelper.onCreate(activity) has not been called");
        }
        return page;
    }

    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page != null) {
            page.onPostCreate();
        }
    }

    public static void onDestroy(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page != null) {
            PAGES.remove(page);
        }
    }

    /**
     * The page opened before this one, which moves along when "relate" is on.
     */
    static SwipeBackPage getPreviousPage(SwipeBackPage page) {
        int index = PAGES.indexOf(page);
        return index > 0 ? PAGES.get(index - 1) : null;
    }

    private static SwipeBackPage findPage(Activity activity) {
        for (SwipeBackPage page : PAGES) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }
}

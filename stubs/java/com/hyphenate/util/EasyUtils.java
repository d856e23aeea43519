// Stands in for the Hyphenate (EaseMob) IM SDK: small activity helpers.
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {
    /** True when no other activity lies below this one in its task. */
    public static boolean isSingleActivity(Activity activity) {
        return activity.isTaskRoot();
    }
}

// Stand-in for flexbox-layout (com.google.android:flexbox; the served 3.0.0 is AndroidX-based): JustifyContent.
package com.google.android.flexbox;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Where a flex layout puts its items along the main axis.
 */
@IntDef({JustifyContent.FLEX_START})
@Retention(RetentionPolicy.SOURCE)
public @interface JustifyContent {

    /**
     * Items packed at the start of the line.
     */
    int FLEX_START = 0;
}

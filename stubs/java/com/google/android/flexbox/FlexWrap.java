// Stand-in for flexbox-layout (com.google.android:flexbox; the served 3.0.0 is AndroidX-based): FlexWrap.
package com.google.android.flexbox;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether a flex layout breaks its items into several lines.
 */
@IntDef({FlexWrap.WRAP})
@Retention(RetentionPolicy.SOURCE)
public @interface FlexWrap {

    /**
     * Items go on to a new line when a line is full.
     */
    int WRAP = 1;
}

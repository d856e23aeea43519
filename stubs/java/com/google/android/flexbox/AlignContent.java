// Stand-in for flexbox-layout (com.google.android:flexbox; the served 3.0.0 is AndroidX-based): AlignContent.
package com.google.android.flexbox;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a flex layout spreads its lines along the cross axis.
 */
@IntDef({AlignContent.SPACE_AROUND})
@Retention(RetentionPolicy.SOURCE)
public @interface AlignContent {

    /**
     * Lines spread out with equal space around each.
     */
    int SPACE_AROUND = 4;
}

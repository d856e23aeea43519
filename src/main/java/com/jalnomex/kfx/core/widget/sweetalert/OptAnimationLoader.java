/*
 * Wraps AnimationUtils.loadAnimation in a static helper, and the private constructor keeps the
 * class from being instantiated.
 */
package com.jalnomex.kfx.core.widget.sweetalert;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads the dialog's view animations from anim resources.
 */
public final class OptAnimationLoader {

    private OptAnimationLoader() {
    }

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}

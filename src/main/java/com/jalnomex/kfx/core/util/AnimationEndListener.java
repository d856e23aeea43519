package com.jalnomex.kfx.core.util;

import android.animation.Animator;

/**
 * An Animator.AnimatorListener whose callbacks do nothing, for listeners that need only some of
 * them (usually onAnimationEnd).
 */
public abstract class AnimationEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}

/*
 * Collects the settings for sliding a View: whether to reset, whether to animate, duration,
 * direction, offset and the visibility to apply afterwards. Defaults are no reset, no animation,
 * ANIMATION_DURATION, left-to-right, zero offset and VISIBLE. Direction and visibility are plain
 * ints limited to the listed constants by source-level annotations, and the offset is stored
 * without sign, so the direction comes only from the orientation.
 */
package com.jalnomex.kfx.core.model.entity.param;

import android.support.annotation.IntDef;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 滑动View 动画参数类
 *
 */

public class SlideViewParam {
    private boolean reset; // 重置标志
    private boolean slideWithAnim; // 是否需要动画
    private long animDuration = ANIMATION_DURATION; // 动画时长
    private int animOrientation = ORIENTATION_LEFT_TO_RIGHT; // 动画方向
    private int animOffset; // 动画偏移量
    private int visibilityAfterAnim = View.VISIBLE; // 动画后的状态

    public boolean getReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public boolean getSlideWithAnim() {
        return slideWithAnim;
    }

    public void setSlideWithAnim(boolean slideWithAnim) {
        this.slideWithAnim = slideWithAnim;
    }


    public int getAnimOrientation() {
        return animOrientation;
    }

    public void setAnimOrientation(@AnimOrientation int animOrientation) {
        this.animOrientation = animOrientation;
    }

    public int getAnimOffset() {
        return animOffset;
    }

    public void setAnimOffset(int animOffset) {
        // Stores the magnitude only: -40 and 40 both become 40. Integer.MIN_VALUE has no positive
        // int, so Math.abs returns it unchanged and the offset stays negative.
        this.animOffset = Math.abs(animOffset);
    }

    public long getAnimDuration() {
        return animDuration;
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    public int getVisibilityAfterAnim() {
        return visibilityAfterAnim;
    }

    /**
     * Expected to be View.VISIBLE, View.GONE or View.INVISIBLE, as the Visibility annotation
     * lists.
     */
    public void setVisibilityAfterAnim(@Visibility int visibilityAfterAnim) {
        this.visibilityAfterAnim = visibilityAfterAnim;
    }

    /**
     * 动画时长
     */
    public static final int ANIMATION_DURATION = 150;

    @IntDef(value = {ORIENTATION_LEFT_TO_RIGHT, ORIENTATION_RIGHT_TO_LEFT,
            ORIENTATION_TOP_TO_BOTTOM, ORIENTATION_BOTTOM_TO_TOP})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface AnimOrientation {}
    //动画方向常量
    public static final int ORIENTATION_LEFT_TO_RIGHT = 0; // View动画 从左向右
    public static final int ORIENTATION_RIGHT_TO_LEFT = 1; // View动画 从右向左
    public static final int ORIENTATION_TOP_TO_BOTTOM = 2; // View动画 从上向下
    public static final int ORIENTATION_BOTTOM_TO_TOP = 3; // View动画 从下向上

    // 动画之后View 的状态
    @IntDef(value = {View.VISIBLE, View.GONE, View.INVISIBLE})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Visibility {}
}

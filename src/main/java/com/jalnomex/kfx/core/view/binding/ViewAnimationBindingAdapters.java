/*
 * Animates views from data binding with a ValueAnimator run from 0 to 1, using only its animated
 * fraction. One binding scales and fades a view in or out over 150 ms and then sets VISIBLE or
 * GONE. The other scrolls the view's content by a scaled offset along the axis that
 * SlideViewParam's orientation picks. It does this either at once or over the given duration, then
 * applies the requested visibility.
 */
package com.jalnomex.kfx.core.view.binding;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.databinding.BindingAdapter;
import android.view.View;

import com.jalnomex.kfx.core.model.entity.param.SlideViewParam;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

public class ViewAnimationBindingAdapters {
    /**
     * Returns early when the state already matches. INVISIBLE counts as hidden, so binding false
     * on an INVISIBLE view leaves it INVISIBLE, while binding true animates it in.
     */
    @BindingAdapter("visiableWithAnim")
    public static void setVisibleWithAnim(final View view, final boolean visiable) {
        boolean isVisiable = view.getVisibility() == View.VISIBLE;
        if (isVisiable == visiable) {
            return;
        }

        final int duration = 150;
        final ValueAnimator vat = new ValueAnimator();
        vat.setIntValues(0, 1);
        vat.setDuration(duration);
        vat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();

                // Showing maps the fraction straight to scale and alpha; hiding inverts it. For
                // example, a quarter of the way through a hide gives 0.75.
                fraction = visiable ? fraction : 1 - fraction;
                view.setScaleX(fraction);
                view.setScaleY(fraction);
                view.setAlpha(fraction);
            }
        });

        vat.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view must be VISIBLE during a hide, or the shrink and fade would not be
                // seen.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(visiable ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel the target visibility still applies, but scale and alpha stay at their
                // values from the last frame.
                view.setVisibility(visiable ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        vat.start();
    }

    @BindingAdapter("slideAnim")
    public static void setSlideAnim(final View view, final SlideViewParam param) {
        if (param == null) {
            return;
        }

        //方向为0或1时水平滑动
        boolean horizontal = param.getAnimOrientation() == 0 ||
                param.getAnimOrientation() == 1;
        // Taken together, 0 gives a negative horizontal offset, 1 positive horizontal, 2 negative
        // vertical, and any other value positive vertical. scrollTo moves content against the
        // sign, so a negative x shifts it right.
        int itemOffset = AutoLayoutUtils.scaleSize(param.getAnimOffset());
        //方向为0或2时偏移取负值
        boolean minus = param.getAnimOrientation() == 0 ||
                param.getAnimOrientation() == 2;
        if (minus) {
            itemOffset = -itemOffset;
        }


        // Immediate path: scroll straight to the offset, or to 0 when resetting, then apply the
        // final visibility.
        if (!param.getSlideWithAnim()) {
            if (param.getReset()) {
                itemOffset = 0;
            }

            if (horizontal) {
                view.scrollTo(itemOffset, 0);
            } else {
                view.scrollTo(0, itemOffset);
            }

            // Only VISIBLE, GONE and INVISIBLE are applied; any other value leaves visibility
            // unchanged.
            switch (param.getVisibilityAfterAnim()) {
                case View.VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;
                case View.GONE:
                    view.setVisibility(View.GONE);
                    break;
                case View.INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    break;
            }

            return;
        }

        // scrollTo is absolute, so the slide always runs from 0 to the offset, or back from the
        // offset on reset, whatever the current scroll.
        view.setVisibility(View.VISIBLE);
        final ValueAnimator vat = new ValueAnimator();
        vat.setIntValues(0, 1);
        vat.setDuration(param.getAnimDuration());
        final int finalItemOffset = itemOffset;
        final boolean finalHorizontal = horizontal;
        vat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedFraction = animation.getAnimatedFraction();
                //reset时从offset递减到0，否则从0递增到offset
                animatedFraction = param.getReset() ? 1 - animatedFraction : animatedFraction;
                // The cast truncates toward zero. With offset -100 and fraction 0.333 the scroll
                // is -33; on reset at fraction 0.25 it is 0.75 * -100 = -75.
                int offset = (int) (animatedFraction * finalItemOffset);
                if (finalHorizontal) {
                    view.scrollTo(offset, 0);
                } else {
                    view.scrollTo(0, offset);
                }
            }
        });

        vat.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility is applied only on a normal end; a cancelled slide leaves the view
                // VISIBLE at its partial scroll.
                switch (param.getVisibilityAfterAnim()) {
                    case View.VISIBLE:
                        view.setVisibility(View.VISIBLE);
                        break;
                    case View.GONE:
                        view.setVisibility(View.GONE);
                        break;
                    case View.INVISIBLE:
                        view.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        vat.start();
    }
}

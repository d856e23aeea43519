/*
 * Puts a black full-screen FrameLayout on the activity's decor view, with an ImageView sized to
 * the whole decor inside it. The image shows a copy of the thumbnail's drawable until Glide loads
 * the full image. One animated fraction drives both directions: at 0 the image is scaled and moved
 * onto the thumbnail's rectangle over a clear background, and at 1 it fills the decor on opaque
 * black. Closing animates from the current fraction back to 0, then removes the overlay and clears
 * the fields so the same instance can show again. show does nothing while an overlay exists,
 * including during the close animation.
 */
package com.jalnomex.kfx.core.widget.imageviewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows one image over the whole activity: it grows from the thumbnail it was opened from to fit
 * the screen on a black background, and shrinks back into the thumbnail on a tap or on back.
 */
public class ImageViewer {

    private static final long DURATION = 300;

    private FrameLayout overlay;
    private ImageView image;
    /**
     * The thumbnail rectangle in decor coordinates, taken once at open, which the close animation
     * returns to.
     */
    private final RectF from = new RectF();
    private final RectF to = new RectF();
    private ValueAnimator animator;
    /**
     * Stays set for the whole close animation, so a second tap or back press doesn't start it
     * again.
     */
    private boolean closing;

    /**
     * @param activity the activity to show over
     * @param source   the thumbnail the image opens from; its drawable is shown until the full
     *                 image is loaded
     * @param url      the full image (URL or path); null shows the thumbnail's drawable only
     */
    public void show(Activity activity, ImageView source, String url) {
        if (activity == null || source == null || overlay != null) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.BLACK);
        overlay.setClickable(true);
        overlay.setFocusableInTouchMode(true);
        image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Drawable thumb = source.getDrawable();
        if (thumb != null && thumb.getConstantState() != null) {
            // A new drawable from the thumbnail's constant state, mutated so its state is not
            // shared with the thumbnail's drawable.
            image.setImageDrawable(thumb.getConstantState().newDrawable().mutate());
        }
        // Fixed to the decor's current size because the scale factors in onAnimationUpdate are
        // relative to it. If the decor has no size yet, the animation steps do nothing.
        overlay.addView(image, new FrameLayout.LayoutParams(decor.getWidth(), decor.getHeight()));
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (url != null) {
            Glide.with(activity).load(url).dontAnimate().into(image);
        }

        Rect sourceRect = new Rect();
        Rect decorRect = new Rect();
        source.getGlobalVisibleRect(sourceRect);
        decor.getGlobalVisibleRect(decorRect);
        // Turns global coordinates into the decor's own, which is where the image is placed.
        sourceRect.offset(-decorRect.left, -decorRect.top);
        from.set(sourceRect);
        to.set(0, 0, decor.getWidth(), decor.getHeight());

        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        overlay.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    // Back is consumed on both down and up so it doesn't reach the activity, but
                    // closing happens on up only.
                    if (event.getAction() == android.view.KeyEvent.ACTION_UP) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        // The overlay needs focus to receive the back key.
        overlay.requestFocus();
        animate(0f, 1f, null);
    }

    /** Shrinks the image back into the thumbnail and removes the viewer. */
    public void dismiss() {
        if (overlay == null || closing) {
            return;
        }
        closing = true;
        // Starts from wherever the open animation is, so a tap mid-open shrinks the image from its
        // current size. Once the open has finished, the value is 1.
        animate(currentFraction(), 0f, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlay is removed only after the shrink, so the image is seen landing back
                // on the thumbnail.
                ViewGroup parent = (ViewGroup) overlay.getParent();
                if (parent != null) {
                    parent.removeView(overlay);
                }
                overlay = null;
                image = null;
                closing = false;
            }
        });
    }

    private float currentFraction() {
        return animator != null ? (Float) animator.getAnimatedValue() : 1f;
    }

    private void animate(float start, float end, Animator.AnimatorListener listener) {
        // Cancelling first keeps two animators from moving the image at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(ImageViewerUpdateListener.create(this));
        if (listener != null) {
            animator.addListener(listener);
        }
        // Applies the start value before the first frame, so the image never appears at its full
        // laid-out size.
        onAnimationUpdate(animator);
        animator.start();
    }

    /** One step of the open or close animation: places the image between thumbnail and screen. */
    void onAnimationUpdate(ValueAnimator animator) {
        // A decor with zero size would divide by zero in the scale factors below.
        if (image == null || overlay == null || to.width() == 0 || to.height() == 0) {
            return;
        }
        float f = (Float) animator.getAnimatedValue();
        float left = from.left + (to.left - from.left) * f;
        float top = from.top + (to.top - from.top) * f;
        float width = from.width() + (to.width() - from.width()) * f;
        float height = from.height() + (to.height() - from.height()) * f;
        image.setPivotX(0);
        image.setPivotY(0);
        // With the pivot at the top left, scaling and then translating puts the image's corner at
        // (left, top). Worked example: a thumbnail at (100, 200, 300, 400) opening into 1080 ×
        // 1920 at f = 0.5 gives left 50, top 100 and width 640, so scaleX ≈ 0.59.
        image.setScaleX(width / to.width());
        image.setScaleY(height / to.height());
        image.setTranslationX(left);
        image.setTranslationY(top);
        // At f = 0.5 the alpha is round(127.5) = 128.
        overlay.getBackground().setAlpha(Math.round(255 * f));
    }
}

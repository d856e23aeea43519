/*
 * Shows two copies of an up-arrow bitmap stacked half an arrow apart and fades each between full
 * and low opacity, half a cycle out of step. onBoundsChange must run before draw: it sizes the
 * arrow, works out the top-left corner that centres the pair and loads the bitmap through the
 * current activity. onCreateAnimators makes one endless alpha animator per arrow, and its listener
 * writes into alphas and requests a redraw. draw reads alphas on every frame. Until an animator
 * runs, both entries of alphas are 0, so nothing shows.
 */
package com.jalnomex.kfx.core.widget.loadingindicator.indicators;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.jalnomex.kfx.core.util.BitmapUtils;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;
import com.jalnomex.kfx.core.widget.loadingindicator.Indicator;

import java.util.ArrayList;

public class DoubleScrollUpIndicator extends Indicator {

    private static final int ARROW_COUNT = 2; //arrows count
    private static final long ANIMATION_DURATION = 1000; //anim duration
    /**
     * Per instance, set by this instance's latest bounds change.
     */
    private int baseSize; //base size
    private static final int MIN_SIZE = AutoLayoutUtils.dpToPx(20f);
    private static final int ALPHA = 255;

    private int startX, startY;

    private int[] alphas = new int[ARROW_COUNT];
    private Bitmap arrow;
    private Paint paint;


    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        //Center
        baseSize = Math.max(Math.min(getWidth(), getHeight()) / 2, MIN_SIZE);
        startX = (getWidth() - baseSize) / 2;
        // The pair spans 1.5 arrow heights: in that example startY = (int) ((100 - 75) / 2) = 12,
        // and the arrows draw at y 12 and 37.
        startY = (int) ((getHeight() - baseSize * 1.5) / 2);

        arrow = BitmapUtils.loadBitmap(CurrentActivityKt.getCurrentActivity(), R.drawable.ic_arrow_up, baseSize, baseSize);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        for (int i = 0; i < alphas.length; i++) {
            paint.setAlpha(alphas[i]);
            canvas.drawBitmap(arrow, startX, startY + (baseSize / 2) * i, paint);

        }

    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        //Alpha animate for 2 arrows , duration 1s ,  255 high ,  32 low
        ArrayList<ValueAnimator> valueAnimators = new ArrayList<>();

        long[] delays = new long[ARROW_COUNT];
        for (int i = 0; i < delays.length; i++) {
            // Delays of 0 and 500 ms put the second arrow's fade half a cycle behind the first.
            delays[i] = i * ANIMATION_DURATION / 2;
        }

        for (int i = 0; i < ARROW_COUNT; i++) {
            final int index = i;
            ValueAnimator alphaAnim;

            alphaAnim = ValueAnimator.ofInt(ALPHA, 32, ALPHA);
            alphaAnim.setDuration(ANIMATION_DURATION);
            alphaAnim.setRepeatCount(-1);
            alphaAnim.setStartDelay(delays[i]);
            addUpdateListener(alphaAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    alphas[index] = value;
                    postInvalidate();
                }
            });
            valueAnimators.add(alphaAnim);
        }

        return valueAnimators;
    }
}

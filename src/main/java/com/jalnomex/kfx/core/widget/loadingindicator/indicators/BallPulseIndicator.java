/*
 * Draws three balls side by side, centred in the bounds, and shrinks each from full size to 0.3
 * and back every 750 ms. onCreateAnimators gives each ball its own endless animator, started 120,
 * 240 and 360 ms late. Each animator's listener stores the scale in scaleFloats and requests a
 * redraw. draw reads that array on every frame.
 */
package com.jalnomex.kfx.core.widget.loadingindicator.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.jalnomex.kfx.core.widget.loadingindicator.Indicator;

import java.util.ArrayList;

/**
 * Ball pulse animation
 *
 */

public class BallPulseIndicator extends Indicator {

    //normal scale
    public static final float SCALE = 1.0f;
    //scale x ,y
    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        //render 3 ball
        float circleSpacing = 4;
        // Three diameters and two 4-px gaps fit the shorter side: a 100-px square gives (100 - 8)
        // / 6, about 15.3.
        float radius = (Math.min(getWidth(), getHeight()) - circleSpacing * 2) / 6;
        // Centre of the first ball, one diameter plus a gap left of the middle, so the second ball
        // lands on the horizontal centre.
        float x = getWidth() / 2 - (radius * 2 + circleSpacing);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    scaleFloats[index] = value;
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}

/*
 * Draws eight balls in a row across the indicator's width and pulses each one's scale between 0.5
 * and 1 and its alpha between 150 and 255. onCreateAnimators builds two endless animators per
 * ball, started 50 ms later for each higher index, whose listeners write into scaleFloats and
 * alphas and request a redraw. draw reads those arrays on every frame. The constructor fills both
 * arrays with the resting values, so a frame drawn before any animator runs shows half-size, fully
 * opaque balls.
 */
package com.jalnomex.kfx.core.widget.loadingindicator.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.jalnomex.kfx.core.widget.loadingindicator.Indicator;

import java.util.ArrayList;

/**
 * Row of balls that pulse in scale and alpha one after another
 *
 */

public class BallBeatIndicator extends Indicator {

    //scale x ,y
    private static final float SCALE = 0.5f;
    //max alpha
    private static final int ALPHA = 255;
    //animation duration
    private static final long ANIMATE_TIME = 700;
    //balls count
    private static final int BALL_COUNT = 8;

    private float[] scaleFloats = new float[BALL_COUNT];
    private int[] alphas = new int[BALL_COUNT];

    public BallBeatIndicator() {
        for (int i = 0; i < BALL_COUNT; i++) {
            scaleFloats[i] = SCALE;
            alphas[i] = ALPHA;
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        //Draw balls
        float circleSpacing = 1;
        // Eight diameters plus seven 1-px gaps fill the width: a width of 87 gives (87 - 7) / 8 /
        // 2 = 5.
        float radius = (getWidth() - (BALL_COUNT - 1) * circleSpacing) / BALL_COUNT / 2;
        float x = radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < BALL_COUNT; i++) {
            // save and restore keep each ball's translate and scale from compounding onto the next
            // ball.
            canvas.save();
            // Centre of ball i: with radius 5, ball 0 sits at 5, ball 1 at 16 and ball 7 at 82,
            // touching the right edge.
            float translateX = x * i * 2 + radius + circleSpacing * i;
            canvas.translate(translateX, y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        long[] delays = new long[BALL_COUNT];
        for(int i = 0; i < delays.length; i ++) {
            delays[i] = 50 * i;
        }

        for (int i = 0; i < BALL_COUNT; i++) {
            final int index = i;
            //Scale Animation
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(SCALE, 1, SCALE);
            scaleAnim.setDuration(ANIMATE_TIME);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, animation -> {
                float value = (float) animation.getAnimatedValue();
                scaleFloats[index] = value;
                postInvalidate();
            });
            //Alpha Animation
            ValueAnimator alphaAnim = ValueAnimator.ofInt(ALPHA * 150 / 255, ALPHA, ALPHA * 150 / 255);
            alphaAnim.setDuration(ANIMATE_TIME);
            alphaAnim.setRepeatCount(-1);
            alphaAnim.setStartDelay(delays[i]);
            addUpdateListener(alphaAnim, animation -> {
                int value = (int) animation.getAnimatedValue();
                alphas[index] = value;
                postInvalidate();
            });
            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;

    }
}

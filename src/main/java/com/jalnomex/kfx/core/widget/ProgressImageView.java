/*
 * Draws a progress overlay on top of the image. After the normal image drawing, two rectangles
 * split the view into an unfinished part in startColor and a finished part in endColor, and the
 * percentage is drawn centered above them. Colors, text size, fill direction and visibility come
 * from XML attributes read once in the constructor. setProgress and setShowProgress change that
 * state and request a redraw. At 100 percent, or when showing is off, only the image is drawn.
 */
package com.jalnomex.kfx.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.jalnomex.kfx.core.R;

/**
 * 在图片上按进度绘制遮罩及百分比文字
 */
public class ProgressImageView extends AppCompatImageView {
    private Paint paint;

    private int progress = 0;
    private int textSize;
    private int textColor;
    private int startColor;
    private int endColor;
    private int type;
    private boolean showProgress;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressImageView);
        // The default text size is 16sp converted to pixels for the current screen density.
        textSize = a.getDimensionPixelSize(R.styleable.ProgressImageView_progressTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textColor = a.getColor(R.styleable.ProgressImageView_progressTextColor, 0xFF00FF00);
        startColor = a.getColor(R.styleable.ProgressImageView_progressStartColor, Color.parseColor("#70000000"));
        endColor = a.getColor(R.styleable.ProgressImageView_progressEndColor, Color.parseColor("#00000000"));
        // Default direction 3 fills from the bottom up, the same layout the switch keeps for types
        // it does not match.
        type = a.getInt(R.styleable.ProgressImageView_progressType,
                3);
        showProgress = a.getBoolean(R.styleable.ProgressImageView_progressEnable, true);
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showProgress && progress < 100) {
            paint.setColor(startColor);

            // These starting values equal case 3, so any type outside 0 to 3 draws like a
            // bottom-up fill.
            int sleft = 0;
            int stop = 0;
            int sright = getWidth();
            int sbottom = getHeight() - getHeight() * progress / 100;

            int eleft = 0;
            int etop = getHeight() - getHeight() * progress / 100;
            int eright = getWidth();
            int ebottom = getHeight();
            // In every case the end rectangle covers the finished share and the start rectangle
            // the rest. Type 0 fills from the left, 1 from the top, 2 from the right and 3 from
            // the bottom. For example, type 3 with height 200 and progress 30 puts the start
            // rectangle from 0 to 140 and the end rectangle from 140 to 200.
            switch (type) {
                case 0:
                    sleft = getWidth() * progress / 100;
                    stop = 0;
                    sright = getWidth();
                    sbottom = getHeight();
                    eleft = 0;
                    etop = 0;
                    eright = getWidth() * progress / 100;
                    ebottom = getHeight();
                    break;
                case 1:
                    sleft = 0;
                    stop = getHeight() * progress / 100;
                    sright = getWidth();
                    sbottom = getHeight();
                    eleft = 0;
                    etop = 0;
                    eright = getWidth();
                    ebottom = getHeight() * progress / 100;
                    break;
                case 2:
                    sleft = 0;
                    stop = 0;
                    sright = getWidth() - getWidth() * progress / 100;
                    sbottom = getHeight();
                    eleft = getWidth() - getWidth() * progress / 100;
                    etop = 0;
                    eright = getWidth();
                    ebottom = getHeight();
                    break;
                case 3:
                    sleft = 0;
                    stop = 0;
                    sright = getWidth();
                    sbottom = getHeight() - getHeight() * progress / 100;
                    eleft = 0;
                    etop = getHeight() - getHeight() * progress / 100;
                    eright = getWidth();
                    ebottom = getHeight();
                    break;
                default:
                    break;
            }

            canvas.drawRect(sleft, stop, sright, sbottom, paint);
            paint.setColor(endColor);
            canvas.drawRect(eleft, etop, eright, ebottom, paint);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            paint.setStrokeWidth(2);
            // Centers the text horizontally by subtracting half its measured width from the view's
            // midpoint.
            int x = getWidth() / 2 - (int) paint.measureText(progress + "%") / 2;
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // Places the text's vertical center at the view's center by adding half the
            // top-to-bottom line height to the middle and subtracting the descent.
            int baseline = getHeight() / 2 - fontMetrics.descent
                    + (fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(progress + "%", x, baseline, paint);
        }
    }

    // 设置进度
    public void setProgress(int progress) {
        // Clamps to 0..100, so 130 becomes 100 and -5 becomes 0. postInvalidate allows this to be
        // called from a non-UI thread.
        this.progress = progress < 0 ? 0 : progress > 100 ? 100 : progress;
        postInvalidate();
    }

    // 设置是否显示进度
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        postInvalidate();
    }

    // 设置进度方向类型
    public void setType(int type) {
        // Only stores the type; the new direction appears at the next redraw.
        this.type = type;
    }
}

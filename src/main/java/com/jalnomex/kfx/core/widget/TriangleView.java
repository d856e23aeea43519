/*
 * Fills a right triangle whose right angle sits in one corner of the view, covering half of its
 * bounds. The fill color and the corner come from XML attributes read on every constructor path,
 * and the corner's integer is mapped through Corner.fromValue. onDraw rebuilds a single reused
 * Path from the current width and height on every pass.
 */
package com.jalnomex.kfx.core.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalnomex.kfx.core.R;

/**
 * 三角形View
 */
public class TriangleView extends View {

    private Paint paint;
    private Path path = new Path();
    private Corner corner;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(21)
    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);

        int color = array.getColor(R.styleable.TriangleView_triangleBackgroundColor, Color.parseColor("#66000000"));
        // Attribute values 1 to 4 select the corners in the order Corner lists them; any other
        // value falls back to TOP_LEFT.
        int cornerValue = array.getInt(R.styleable.TriangleView_triangleCorner, Corner.TOP_LEFT.value);
        corner = Corner.fromValue(cornerValue);

        array.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The path object is kept across draws, so it must be cleared before the new vertices are
        // added.
        path.reset();
        boolean isTop = corner.isTop();
        boolean isLeft = corner.isLeft();
        // Each branch lists the three vertices around the chosen corner; for example, TOP_RIGHT
        // gives (0,0), (width,0), (width,height), so the diagonal runs from top-left to
        // bottom-right.
        if (isTop) {
            path.moveTo(0, 0);
            if (isLeft) {
                path.lineTo(0, getHeight());
                path.lineTo(getWidth(), 0);
            } else {
                path.lineTo(getWidth(), 0);
                path.lineTo(getWidth(), getHeight());
            }
        } else {
            path.moveTo(0, getHeight());
            if (isLeft) {
                path.lineTo(0, 0);
                path.lineTo(getWidth(), getHeight());
            } else {
                path.lineTo(getWidth(), 0);
                path.lineTo(getWidth(), getHeight());
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    private enum Corner {
        TOP_LEFT(1), TOP_RIGHT(2), BOTTOM_LEFT(3), BOTTOM_RIGHT(4);

        private final int value;

        Corner(int value) {
            this.value = value;
        }

        private boolean isTop() {
            return this == TOP_LEFT || this == TOP_RIGHT;
        }

        private boolean isLeft() {
            return this == TOP_LEFT || this == BOTTOM_LEFT;
        }

        /**
         * Linear search over the four constants; unmatched values, including 0, return TOP_LEFT.
         */
        private static Corner fromValue(int value) {
            Corner[] corners = Corner.values();
            for (Corner corner : corners) {
                if (corner.value == value) {
                    return corner;
                }
            }
            return TOP_LEFT;
        }
    }
}

/*
 * Draws one dot per page of a ViewPager found among its siblings, plus a brighter dot that moves
 * between them as the pager scrolls. Attaching subscribes to the pager's page callbacks and
 * detaching unsubscribes. Scroll callbacks store the left page index and the drag offset, then
 * redraw. Each draw reads the adapter's page count, which both the measured width and dotX's
 * spacing depend on.
 */
package com.jalnomex.kfx.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Page dots for the ViewPager next to it (the first ViewPager among its parent's children, found
 * when attached). The current page's dot flows to the next one as the pages are dragged: it
 * stretches towards the next dot, joined by curved (Bezier) sides, then lets go of the old one.
 */
public class BesselIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;
    private final float gap;
    private ViewPager pager;
    private int count;
    private int position;
    private float offset;

    public BesselIndicatorView(Context context) {
        this(context, null);
    }

    public BesselIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        // gap is the distance between neighbouring dot centres, four radii, which leaves two radii
        // of space between dots.
        gap = radius * 4;
        dotPaint.setColor(0x66FFFFFF);
        currentPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // The pager is looked up only once, so after a detach and reattach the earlier pager is
        // subscribed again.
        if (pager == null && parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ViewPager) {
                    pager = (ViewPager) group.getChildAt(i);
                    break;
                }
            }
        }
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            position = pager.getCurrentItem();
            offset = 0;
            // the page count is read at each draw, so an adapter set later is seen
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While a drag is under way the scroll callbacks set the position, so a selection only
        // moves the dot when no offset is pending.
        if (offset == 0) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int pageCount() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for at least one dot is measured, so the view has a size before an adapter is set.
        // The width works out to (n - 1) * gap + 2 * radius: with 3 pages and a 4dp radius that is
        // 40dp plus padding.
        int n = Math.max(1, pageCount());
        int width = Math.round(n * radius * 2 + (n - 1) * (gap - radius * 2)) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float dotX(float index) {
        // total is the span from the first centre to the last. With width 100, no padding, 3 dots
        // and gap 16, total is 32 and left is 34, so the centres fall at 34, 50 and 66.
        float total = (count - 1) * gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        return left + index * gap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = pageCount();
        // A changed count alters the measured width, so it triggers a new measure; this draw
        // already places dots by the new count.
        if (n != count) {
            count = n;
            requestLayout();
        }
        if (count == 0) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(dotX(i), cy, radius, dotPaint);
        }
        // the front edge runs ahead in the first half of the drag, the back edge follows in the second
        float front = position + Math.min(1f, offset * 2f);
        float back = position + Math.max(0f, offset * 2f - 1f);
        // On the last page there is no next dot, so both ends are held there.
        if (position >= count - 1) {
            front = back = count - 1;
        }
        float x1 = dotX(back);
        float x2 = dotX(front);
        if (x2 - x1 < 0.5f) {
            canvas.drawCircle(x1, cy, radius, currentPaint);
            return;
        }
        // two circles joined by sides that narrow towards the middle
        float stretch = Math.min(1f, (x2 - x1) / gap);
        float waist = radius * (1f - 0.5f * stretch);
        float mid = (x1 + x2) / 2f;
        path.reset();
        path.moveTo(x1, cy - radius);
        path.quadTo(mid, cy - waist, x2, cy - radius);
        path.lineTo(x2, cy + radius);
        path.quadTo(mid, cy + waist, x1, cy + radius);
        path.close();
        canvas.drawPath(path, currentPaint);
        // The circles are drawn over both ends of the path so that they come out round.
        canvas.drawCircle(x1, cy, radius, currentPaint);
        canvas.drawCircle(x2, cy, radius, currentPaint);
    }
}

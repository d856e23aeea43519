/*
 * Draws adapter items around the view's centre and turns touches into a scroll offset in pixels,
 * scrollY; item i sits in the middle when scrollY equals i * itemHeight. A drag moves scrollY
 * directly, and on release an OverScroller runs a fling or a 250 ms scroll that computeScroll
 * advances frame by frame. When it stops, onScrollEnded snaps to the nearest item, folds a cyclic
 * offset back into one turn and tells the listener if the item changed. getCurrentItem derives the
 * item from scrollY, wrapping it on a cyclic wheel and clamping it otherwise.
 */
package com.jalnomex.kfx.core.widget.picker.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.jalnomex.kfx.core.widget.picker.pickerview.adapter.WheelAdapter;

/**
 * A vertical wheel of items: the item in the middle, between two lines, is the selected one.
 * It is dragged and flung with the finger and always comes to rest on an item; a cyclic wheel
 * goes round past its ends.
 */
public class WheelView extends View {

    /** Told when the wheel comes to rest on an item. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Number of rows onMeasure asks for in height; onDraw fades items out over half of them on
     * each side.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Created on the first handled touch and recycled in releaseTracker at the end of each
     * gesture.
     */
    private VelocityTracker velocityTracker;

    private WheelAdapter adapter;
    private boolean cyclic = true;
    private String label;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Row height comes from the text size: 18 sp at density 3 is 54 px, and 54 × 2.2 gives 119 px.
     */
    private final int itemHeight;
    /** Scroll position in pixels; item i is selected at i * itemHeight. */
    private float scrollY;
    private float lastY;
    private float downY;
    private boolean dragging;
    /**
     * The item last reported; onScrollEnded tells the listener only when the resting item differs
     * from it.
     */
    private int lastSelected = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        // One eighteenth of the text size, at least one pixel, e.g. 3 px for 54 px text.
        linePaint.setStrokeWidth(Math.max(1f, textSize / 18f));
        itemHeight = Math.round(textSize * 2.2f);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Keeps the row nearest the current scroll, mapped into the new item count: wrapped on a
     * cyclic wheel, clamped otherwise. Row 7 with 5 new items becomes 2 when cyclic and 4 when
     * not. Any running scroll is stopped first so it cannot move the wheel afterwards.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        int count = getItemsCount();
        int current = Math.round(scrollY / itemHeight);
        if (count == 0) {
            current = 0;
        } else if (cyclic) {
            current = mod(current, count);
        } else {
            current = Math.max(0, Math.min(count - 1, current));
        }
        scrollY = current * itemHeight;
        // Set without telling the listener, so a change made in code is not reported as a
        // selection.
        lastSelected = current;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Rewrites scrollY from the current item, which brings a cyclic offset several turns out
        // back into 0..count-1.
        setCurrentItem(getCurrentItem());
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Jumps without animation and clamps the index even on a cyclic wheel: -1 becomes 0, and 9
     * with 5 items becomes 4. With no items the wheel sits at 0.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        int count = getItemsCount();
        if (count > 0) {
            index = Math.max(0, Math.min(count - 1, index));
        } else {
            index = 0;
        }
        scrollY = index * itemHeight;
        lastSelected = index;
        invalidate();
    }

    /**
     * Rounds to the nearest row, so the item nearest the middle is reported even mid-scroll.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(scrollY / itemHeight);
        return cyclic ? mod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Java's % keeps the sign of a, so a negative remainder is lifted by n: mod(-1, 5) is 4.
     */
    private static int mod(int a, int n) {
        int r = a % n;
        return r < 0 ? r + n : r;
    }

    private float maxScroll() {
        return Math.max(0, getItemsCount() - 1) * itemHeight;
    }

    /**
     * Only a non-cyclic wheel is held between its first and last item; a cyclic offset may run to
     * any value.
     */
    private void clamp() {
        if (!cyclic) {
            scrollY = Math.max(0, Math.min(maxScroll(), scrollY));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for seven rows plus vertical padding, within the height the parent allows.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        float half = itemHeight / 2f;
        // The two selection lines are drawn even when there are no items.
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Covers the rows that can reach the visible band, plus one extra on each side so rows
        // scrolled partly in are drawn. For example, scrollY of 2.5 rows gives first -2 and last
        // 7.
        int first = (int) Math.floor(scrollY / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                index = mod(i, count);
            } else if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollY;
            // Distance from the centre in units of three and a half rows; rows further away than
            // that are skipped.
            float distance = Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f));
            if (distance > 1f) {
                continue;
            }
            boolean selected = Math.abs(y - centerY) < half;
            textPaint.setColor(selected ? 0xFF2A2A2A : 0xFFA8A8A8);
            // Fades linearly from full opacity at the centre to 102 at the edge (255 × 0.4).
            textPaint.setAlpha(Math.round(255 * (1f - 0.6f * distance)));
            Object item = adapter.getItem(index);
            String text = item == null ? "" : item.toString();
            if (selected && label != null && !label.isEmpty()) {
                text = text + label;
            }
            canvas.drawText(text, centerX, y + baselineShift, textPaint);
        }
        // Restores the paint so the next frame starts from full opacity.
        textPaint.setAlpha(255);
        textPaint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed, so the gesture can go to other views.
        if (getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the wheel is
                    // touched.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop still counts as a tap. lastY keeps following the
                // finger meanwhile, so the first drag step covers only the last move and the wheel
                // does not jump by the slop.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger up raises scrollY and brings later items into the middle.
                    scrollY += lastY - event.getY();
                    clamp();
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float vy = velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFlingVelocity) {
                        // A cyclic fling is bounded by half the int range so the scroller's
                        // positions cannot overflow; a non-cyclic fling stops at the first and
                        // last items.
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : Math.round(maxScroll());
                        // The velocity is negated because scrollY grows as the finger moves up.
                        scroller.fling(0, Math.round(scrollY), 0, Math.round(-vy), 0, 0, min, max);
                        postInvalidateOnAnimation();
                    } else {
                        snap();
                    }
                } else {
                    // a tap above or below the middle moves that item into it
                    float centerY = getHeight() / 2f;
                    // Counts whole rows between the tap and the view's middle, rounded: a tap 1.4
                    // rows below the middle moves one item forward.
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    scrollTo(Math.round(scrollY / itemHeight) + steps);
                }
                releaseTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still settles on an item.
                snap();
                releaseTracker();
                return true;
            default:
                return true;
        }
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
    }

    private void snap() {
        scrollTo(Math.round(scrollY / itemHeight));
    }

    /**
     * Clamps the target row only on a non-cyclic wheel, then animates from the current offset over
     * 250 ms; computeScroll advances the scroll.
     */
    private void scrollTo(int position) {
        if (!cyclic) {
            position = Math.max(0, Math.min(getItemsCount() - 1, position));
        }
        int target = position * itemHeight;
        int start = Math.round(scrollY);
        scroller.startScroll(0, start, 0, target - start, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called while the view redraws. Each frame copies the scroller's position, and the frame
        // that finishes it hands over to onScrollEnded.
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            clamp();
            if (scroller.isFinished()) {
                onScrollEnded();
            } else {
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    private void onScrollEnded() {
        // A fling can stop between rows; then a snap starts, and the listener waits until the
        // wheel rests on a row.
        if (Math.round(scrollY) % itemHeight != 0) {
            snap();
            return;
        }
        int current = getCurrentItem();
        // a cyclic wheel is brought back near the first turn so the position never runs away
        scrollY = current * itemHeight;
        if (current != lastSelected) {
            lastSelected = current;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(current);
            }
        }
    }
}

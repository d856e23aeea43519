/*
 * Vertical container that stacks its children and scrolls itself between 0 and the height of the
 * first child, so the first child can be pushed off the top while the rest follow.
 * onInterceptTouchEvent first judges each gesture: it leaves it to a scrollable descendant under
 * the finger or to a mostly horizontal move, and otherwise takes it once it passes the touch slop.
 * onTouchEvent then moves the content, clamped by scrollWithinBounds. On release a fast fling
 * settles at one edge and a slow release snaps to the nearer edge, through the shared Scroller
 * that computeScroll advances frame by frame.
 */
package com.jalnomex.kfx.core.widget.scroll;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

/**
 * 具有嵌套滚动逻辑的垂直滚动视图。
 * <p>
 * 一个ScrollLayout滚动的视图，如果RecyclerView/ListView的子视图会滚动，先处理RecyclerView/ListView子视图的滚动
 */
public class ScrollLayout extends ViewGroup {

    /**
     * Upper bound, in milliseconds, on every animated settle produced by computeDuration.
     */
    private static final int MAX_SCROLL_DURATION = 600;
    private static final int MIN_FLING_VELOCITY_DP = 400;
    private static final int INVALID_POINTER = -1;

    private OnScrollChangeListener scrollListener;
    private Scroller scroller;
    private int touchSlop;
    /**
     * Scroll range: the first child's measured height, set in onLayout; 0 before layout or with
     * fewer than two children, which turns off dragging range and edge snapping.
     */
    private int maxScrollY;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private int activePointerId = INVALID_POINTER;
    private VelocityTracker velocityTracker;
    /**
     * Set once a gesture has been left to children; onInterceptTouchEvent then returns false until
     * the next ACTION_DOWN clears it.
     */
    private boolean gestureLocked;
    /**
     * True while this view owns the gesture; makes onInterceptTouchEvent take the event stream and
     * onTouchEvent scroll.
     */
    private boolean isDragging;

    public ScrollLayout(Context context) {
        super(context);
        init(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Threshold in density-scaled pixels per second, e.g. 400 * 2.0 = 800 px/s on a density-2
        // screen.
        minFlingVelocity = (int) (MIN_FLING_VELOCITY_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children get the same specs as this view, so each may be as tall as the view itself and
        // the stacked total can exceed it, which is what leaves room to scroll.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Only the first child can be scrolled away, and only when another child follows it.
        if (getChildCount() > 1) {
            maxScrollY = getChildAt(0).getMeasuredHeight();
        } else {
            maxScrollY = 0;
        }
        // Children are placed at the left padding, each directly below the previous one; the
        // bottom padding and the view's own height play no part.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();

            int childLeft = left;
            int childTop = top;
            int childRight = childLeft + childW;
            int childBottom = childTop + childH;

            child.layout(childLeft, childTop, childRight, childBottom);
            top += childH;
        }
        // Only on a size or position change: a partly collapsed first child is then pinned fully
        // collapsed, while at scroll 0 it stays expanded.
        if (changed) {
            keepAtBottom();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        int activePointerIndex = MotionEventCompat.getActionIndex(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                lastX = downX = ev.getX();
                lastY = downY = ev.getY();
                // A new gesture clears the lock. If a settle animation is running, it is stopped
                // and the gesture is taken at once, so the finger catches the moving content.
                gestureLocked = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    isDragging = true;
                } else {
                    isDragging = false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (isDragging) {
                    return true;
                }
                if (gestureLocked) {
                    return false;
                }
                int i = findActivePointerIndex(ev, activePointerId);
                float x = MotionEventCompat.getX(ev, i);
                float dx = Math.abs(x - lastX);
                float y = MotionEventCompat.getY(ev, i);
                float dy = y - lastY;
                float absDy = Math.abs(dy);
                // Checked first. With any vertical movement, the gesture goes to children when
                // this view sits at the edge it cannot move past in that direction, or when a
                // descendant under the finger can scroll that way. dy is measured from the down
                // point until a decision is made.
                if (dy != 0 && (canScrollDirection((int) dy) || canChildScroll(this, false, (int) dy, (int) x, (int) y))) {
                    lastX = x;
                    lastY = y;
                    gestureLocked = true;
                } else if (dx > touchSlop && dx * 0.5f > absDy) {
                    gestureLocked = true;
                } else if (absDy > touchSlop) {
                    isDragging = true;
                    requestParentDisallowIntercept(true);
                    // Moves the reference point by the slop toward the finger, so scrolling starts
                    // from the slop line instead of jumping: down at 100, slop 8, finger at 120
                    // gives lastY 108 and a first step of 12.
                    lastY = dy > 0 ? downY + touchSlop : downY - touchSlop;
                    lastX = x;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                activePointerId = MotionEventCompat.getPointerId(ev, activePointerIndex);
                lastX = MotionEventCompat.getX(ev, activePointerIndex);
                lastY = MotionEventCompat.getY(ev, activePointerIndex);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                onPointerUp(ev);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = INVALID_POINTER;
                recycleVelocityTracker();
                // Reached while a child holds the gesture; a half-collapsed position left by the
                // gesture is animated to the nearer edge.
                snapToEdge(getScrollY());
                break;
            }
            default:
                break;
        }
        // Returning true sends this and later events of the gesture to onTouchEvent instead of the
        // child.
        return isDragging;
    }

    /**
     * Hit-tests children under (x, y), given in the view's own coordinates, from the topmost child
     * down, shifting the point into each child's frame. A descendant counts if it can scroll by
     * -deltaY, so a finger moving down asks whether it can scroll up. checkV is false for the
     * starting view, so only its descendants are tested.
     */
    protected boolean canChildScroll(View view, boolean checkV, int deltaY, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            final int scrollX = view.getScrollX();
            final int scrollY = view.getScrollY();
            for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                final View child = viewGroup.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
                        && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                        && canChildScroll(child, true, deltaY, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        return checkV && ViewCompat.canScrollVertically(view, -deltaY);
    }

    /**
     * 判断当前是否已位于顶部或底部边缘，且无法再朝给定方向滚动。
     *
     * @param direction 手指移动的距离（正为向下，负为向上）
     * @return 位于边缘且ScrollLayout不能朝该方向继续滚动时返回true
     */
    protected boolean canScrollDirection(int direction) {
        // With no scroll range, or anywhere between the two edges, it reports false, leaving the
        // choice to children and the slop checks.
        if (maxScrollY != 0) {
            if (getScrollY() == 0) {
                return direction > 0;
            } else if (getScrollY() == maxScrollY) {
                return direction < 0;
            }
        }
        return false;
    }

    private void requestParentDisallowIntercept(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event, the down included, feeds the tracker read for the fling on release.
        trackVelocity(ev);
        int action = MotionEventCompat.getActionIndex(ev);
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN: {
                scroller.abortAnimation();
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                lastY = downY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int activePointerIndex = findActivePointerIndex(ev, activePointerId);
                float x = MotionEventCompat.getX(ev, activePointerIndex);
                float y = MotionEventCompat.getY(ev, activePointerIndex);
                float dy = y - lastY;
                float absDy = Math.abs(dy);
                // This view can receive moves without having intercepted, for instance when no
                // child took the down. Dragging then starts here under the same slop rule as in
                // interception.
                if (!isDragging) {
                    if (absDy > touchSlop) {
                        isDragging = true;
                        requestParentDisallowIntercept(true);
                        lastY = dy > 0 ? downY + touchSlop : downY - touchSlop;
                        lastX = x;
                        dy = y - lastY;
                    }
                    // Before dragging starts, the parent is asked not to intercept on every move,
                    // even below the slop.
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (isDragging) {
                    int deltaY = (int) dy;
                    // scrollBy takes the negated finger delta: a finger moving down lowers scrollY
                    // and reveals the first child.
                    if (scrollWithinBounds(deltaY)) {
                        scrollBy(0, -deltaY);
                    }
                    // lastY advances even when the move was clamped, so moving back from an edge
                    // responds at once.
                    lastY = y;
                    lastX = x;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                lastY = MotionEventCompat.getY(ev, action);
                activePointerId = MotionEventCompat.getPointerId(ev, action);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                onPointerUp(ev);
                // onPointerUp changes the active id only when the lifted pointer was active; lastY
                // is then read from whichever pointer is now active.
                lastY = MotionEventCompat.getY(ev, findActivePointerIndex(ev, activePointerId));
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Velocity in pixels per second, capped at the system maximum; positive means the
                // finger was moving down.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                fling(velocityTracker.getYVelocity());
                recycleVelocityTracker();
                break;
            }
            default:
                break;
        }
        return true;
    }

    private int findActivePointerIndex(MotionEvent ev, int activePointerId) {
        int i = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (i == -1) {
            // 找不到该指针时退回第一个指针
            return 0;
        }
        return i;
    }

    private void onPointerUp(MotionEvent ev) {
        int activePointerIndex = MotionEventCompat.getActionIndex(ev);
        int pointerId = MotionEventCompat.getPointerId(ev, activePointerIndex);
        if (pointerId == activePointerId) {
            // 抬起的是活动指针，改用另一个指针作为活动指针
            int newPointerIndex = activePointerIndex == 0 ? 1 : 0;
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
            lastX = MotionEventCompat.getX(ev, newPointerIndex);
            lastY = MotionEventCompat.getY(ev, newPointerIndex);
        }
    }

    /**
     * A downward fling above the threshold animates to scroll 0 and an upward one to maxScrollY; a
     * slow release snaps to the nearer edge instead. Nothing starts when the view is already at
     * the target edge.
     */
    private void fling(float velocity) {
        int scrollY = getScrollY();
        if (Math.abs(velocity) > minFlingVelocity) {
            if (velocity > 0) {
                if (scrollY > 0) {
                    scroller.startScroll(0, scrollY, 0, -scrollY, computeDuration(scrollY, velocity));
                    // invalidate gets computeScroll called, which is what steps the Scroller;
                    // startScroll alone moves nothing.
                    invalidate();
                }
            } else {
                if (scrollY < maxScrollY) {
                    scroller.startScroll(0, scrollY, 0, maxScrollY - scrollY, computeDuration(maxScrollY - scrollY, velocity));
                    invalidate();
                }
            }
        } else {
            snapToEdge(scrollY);
        }
    }

    private void snapToEdge(int scrollY) {
        if (scrollY != 0 && scrollY != maxScrollY) {
            // Midpoint rule, with ties going to the bottom: with maxScrollY 300, 150 settles at
            // 300 and 149 at 0.
            if (scrollY >= maxScrollY / 2) {
                scroller.startScroll(0, scrollY, 0, maxScrollY - scrollY, computeDuration(maxScrollY - scrollY, 0));
            } else {
                scroller.startScroll(0, scrollY, 0, -scrollY, computeDuration(scrollY, 0));
            }
            invalidate();
        }
    }

    /**
     * 根据滑动距离和时间的初始速度计算滑动的持续时间。
     *
     * @param dy       要滚动的距离（以像素为单位）
     * @param velocity 沿y轴的初始速度（以像素/秒为单位）
     * @return Duration for the scroll
     */
    private int computeDuration(int dy, float velocity) {
        // Velocity path: the distance is half the height shifted by interpolate, then converted to
        // time and multiplied by 4. Height 1000, dy 500, 2000 px/s: ratio 0.5, interpolate 0,
        // distance 500, 4 * 250 = 1000 ms, capped to 600.
        final int height = getHeight();
        final int halfHeight = height / 2;
        final float distanceRatio = Math.min(1f, 1f * Math.abs(dy) / height);
        final float distance = halfHeight + halfHeight * interpolate(distanceRatio);
        final int duration;
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            duration = 4 * Math.round(1000 * Math.abs(distance / velocity));
        } else {
            // Without velocity, 200 ms plus 200 per page of distance: dy 500 on a 1000 px view
            // gives 300 ms.
            final float pageDelta = (float) Math.abs(dy) / height;
            duration = (int) ((pageDelta + 1) * 200);
        }
        return Math.min(duration, MAX_SCROLL_DURATION);
    }

    /**
     * Maps t in [0,1] to a sine over roughly ±0.236 rad, so the result stays within about ±0.233
     * and grows almost linearly.
     */
    private float interpolate(float t) {
        t -= 0.5f; // center the values about 0.
        t *= 0.3f * Math.PI / 2.0f;
        return (float) Math.sin(t);
    }

    /**
     * 滚动时确保头视图和脚视图边界应该保持。
     *
     * @param deltaY 手指移动的距离（正为向下，负为向上）
     * @return true表示允许滚动
     */
    private boolean scrollWithinBounds(int deltaY) {
        int scrollY = getScrollY();

        // 手指向下移动
        if (deltaY > 0) {
            // 检查顶部视图是否已可见
            if (scrollY <= 0) {
                return false;
            }
            // 检查是否会越过顶部
            if (deltaY - scrollY > 0) {
                // An overshoot is clamped by jumping straight to the edge and returning false, so
                // the caller skips scrollBy: scrollY 5 with deltaY 12 lands on 0.
                scrollTo(0, 0);
                return false;
            }
        }

        // 手指向上移动
        else {
            // deltaY 0 also takes this branch, which is harmless since scrollBy(0, 0) does not
            // move.
            if (scrollY >= maxScrollY) {
                return false;
            }
            // maxScrollY 300, scrollY 295, deltaY -10 would reach 305, so the position is pinned
            // at 300.
            if (scrollY - deltaY > maxScrollY) {
                scrollTo(0, maxScrollY);
                return false;
            }
        }
        return true;
    }

    private void trackVelocity(MotionEvent ev) {
        // Obtained lazily on the first event and released by recycleVelocityTracker, so each
        // gesture gets a fresh tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // Runs on each draw while an animation is active; postInvalidate schedules the next frame
        // until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * True when the first child is at least partly scrolled off.
     */
    public boolean canScrollUp() {
        return getScrollY() > 0;
    }

    public int getScrollHeight() {
        return maxScrollY;
    }

    public void smoothScrollToTop() {
        int scrollY = getScrollY();
        if (scrollY != 0) {
            scroller.startScroll(0, scrollY, 0, -scrollY, computeDuration(scrollY, 0));
            invalidate();
        }
    }

    /**
     * 保持滚动在底部
     */
    private void keepAtBottom() {
        if (canScrollUp()) {
            scrollTo(0, maxScrollY);
        }
    }

    /**
     * 平滑滚动到底部
     */
    public void smoothScrollToBottom() {
        int scrollY = getScrollY();
        if (scrollY != maxScrollY) {
            scroller.startScroll(0, scrollY, 0, maxScrollY - scrollY, computeDuration(maxScrollY - scrollY, 0));
            invalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollListener) {
            // Forwards every scroll change, including drags, animation frames and clamping jumps,
            // to the single registered listener.
            scrollListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollListener = listener;
    }

    public interface OnScrollChangeListener {

        void onScrollChanged2(ScrollLayout sl, int x, int y, int oldx, int oldy);
    }
}

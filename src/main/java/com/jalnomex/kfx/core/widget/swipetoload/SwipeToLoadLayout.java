/*
 * Lays out a content view with a header above and a footer below, and turns vertical pulls into
 * one signed offset that slides all three: positive opens the header, negative the footer.
 * onInterceptTouchEvent takes over a pull only when the innermost scrollable view cannot scroll
 * further that way. onTouchEvent then moves the offset at half the finger speed, and release
 * either starts the refresh or load-more state or springs back. The touch path, the public start
 * and stop calls and the animator all share the status field and the offset. While a refresh or
 * load is held open, pulls and further start calls are ignored until the matching stop call closes
 * it.
 */
package com.jalnomex.kfx.core.widget.swipetoload;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;
import com.jalnomex.kfx.core.widget.loadingindicator.AVLoadingIndicatorView;

/**
 * Pull down to refresh, pull up to load more. The children are a header (id
 * swipe_refresh_header), a target (any other child, usually the list or an EmptyLayout around it)
 * and a footer (id swipe_load_more_footer); a missing header or footer is made here as a loading
 * indicator. The header opens above the target while pulled down and stays open while
 * refreshing; the footer does the same below it while loading more.
 */
public class SwipeToLoadLayout extends ViewGroup {

    /**
     * Signs match the offset they go with: positive values belong to the header side, negative to
     * the footer side. The swiping states cover a pull still under the finger; the refreshing and
     * loading-more states hold the header or footer open until the matching stop call.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_LOAD_MORE = -1;
    private static final int STATUS_LOADING_MORE = -2;

    /**
     * The offset moves half the finger distance: a 40 px drag moves the content 20 px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Length of every open, close and spring-back run by animateTo.
     */
    private static final int ANIMATION_MS = 200;

    /**
     * ensureChildren resolves these again on each measure and before a start call. Only the first
     * child that is neither header nor footer becomes the target; any further children are never
     * measured or laid out.
     */
    private View header;
    private View target;
    private View footer;
    /**
     * Checked only when a pull begins: startRefreshing and startLoadingMore ignore them, and
     * turning one off during a held refresh or load does not close it.
     */
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /**
     * A pull toward a side only starts when that side's listener is set, but the start methods
     * work without one.
     */
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Decides which side a drag may open and whether pulls are accepted at all.
     */
    private int status = STATUS_DEFAULT;
    /** Header open (> 0) or footer open (< 0), in pixels. */
    private int offset;
    /**
     * Distance in pixels a finger must travel from the down point before a pull is taken over.
     */
    private final int touchSlop;
    /**
     * Where the gesture began; the intercept compares against it to pass the slop.
     */
    private float downY;
    /**
     * Last handled y; onTouchEvent moves the offset by the change since this point, so the slop
     * travelled before takeover is not added to the offset.
     */
    private float lastY;
    /**
     * True once this layout owns the gesture; it makes onInterceptTouchEvent return true, so
     * children get a cancel and later moves reach onTouchEvent.
     */
    private boolean dragging;
    /**
     * Only one offset animation runs at a time; animateTo cancels the previous one.
     */
    private ValueAnimator animator;
    /**
     * Kept as fields so removeCallbacks can drop the very instance that a delayed stop posted.
     */
    private final Runnable stopRefreshingTask = new Runnable() {
        @Override
        public void run() {
            stopRefreshing();
        }
    };
    private final Runnable stopLoadingMoreTask = new Runnable() {
        @Override
        public void run() {
            stopLoadingMore();
        }
    };

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    /** Opens the header and tells the refresh listener. */
    public void startRefreshing() {
        // A refresh or load already held open wins and a second start is dropped. A start during a
        // pull on either side takes over that pull.
        if (status == STATUS_REFRESHING || status == STATUS_LOADING_MORE) {
            return;
        }
        // Drops a pending delayed stop so it cannot close the refresh that starts now.
        removeCallbacks(stopRefreshingTask);
        // Lets a refresh start before the first measure, when the header may still be unset.
        ensureChildren();
        beginRefresh();
    }

    public void stopRefreshing() {
        removeCallbacks(stopRefreshingTask);
        // Closes only the header side: while loading more the call changes nothing. The indicator
        // is hidden once the offset settles at zero.
        if (status == STATUS_REFRESHING || status == STATUS_SWIPING_REFRESH) {
            status = STATUS_DEFAULT;
            animateTo(0);
        }
    }

    public void stopRefreshingDelayed(long delayMillis) {
        // A later call replaces an earlier pending one, so only the last delay counts.
        removeCallbacks(stopRefreshingTask);
        postDelayed(stopRefreshingTask, delayMillis);
    }

    /** Opens the footer and tells the load-more listener. */
    public void startLoadingMore() {
        if (status == STATUS_REFRESHING || status == STATUS_LOADING_MORE) {
            return;
        }
        // Drops a pending delayed stop, as startRefreshing does.
        removeCallbacks(stopLoadingMoreTask);
        ensureChildren();
        beginLoadMore();
    }

    public void stopLoadingMore() {
        removeCallbacks(stopLoadingMoreTask);
        // Mirror of stopRefreshing for the footer side.
        if (status == STATUS_LOADING_MORE || status == STATUS_SWIPING_LOAD_MORE) {
            status = STATUS_DEFAULT;
            animateTo(0);
        }
    }

    public void stopLoadingMoreDelayed(long delayMillis) {
        removeCallbacks(stopLoadingMoreTask);
        postDelayed(stopLoadingMoreTask, delayMillis);
    }

    private void beginRefresh() {
        // Status is set before the listener runs, so a stopRefreshing called from inside onRefresh
        // closes the header again at once.
        status = STATUS_REFRESHING;
        showIndicator(header, true);
        // Opens to exactly the header height. After a release past it, say offset 200 with a 120
        // px header, this animates back to 120.
        animateTo(triggerHeight(header));
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void beginLoadMore() {
        status = STATUS_LOADING_MORE;
        showIndicator(footer, true);
        // Negative, since the footer side uses negative offsets.
        animateTo(-triggerHeight(footer));
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private int triggerHeight(View v) {
        // A header or footer not measured yet, as with a start call before the first layout, is
        // measured here at the layout width when that width is known.
        if (v != null && v.getMeasuredHeight() == 0) {
            measureChild(v, MeasureSpec.makeMeasureSpec(getWidth(),
                            getWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        // At least 1, so a zero-height view still needs some pull to trigger; with no view it is
        // 0.
        return v == null ? 0 : Math.max(v.getMeasuredHeight(), 1);
    }

    private static void showIndicator(View v, boolean show) {
        // Views of other types are neither shown nor hidden here.
        if (v instanceof AVLoadingIndicatorView) {
            if (show) {
                ((AVLoadingIndicatorView) v).show();
            } else {
                ((AVLoadingIndicatorView) v).hide();
            }
        }
    }

    private void animateTo(int to) {
        // Its cancel listener sets the flag below, so the old run never reaches onOffsetSettled.
        if (animator != null) {
            animator.cancel();
        }
        // Nothing to animate: settle at once, so the indicators are still hidden when the layout
        // is already closed.
        if (offset == to) {
            onOffsetSettled();
            return;
        }
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(ANIMATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame moves the children through setOffset.
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel too; this flag keeps a
            // cancelled run from settling.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    onOffsetSettled();
                }
            }
        });
        animator.start();
    }

    private void onOffsetSettled() {
        // Hides both indicators only when the layout is fully closed and idle. A run that ends at
        // the header height while refreshing keeps the header spinning.
        if (offset == 0 && status == STATUS_DEFAULT) {
            showIndicator(header, false);
            showIndicator(footer, false);
        }
    }

    private void setOffset(int value) {
        // Repositions the children with its own layout pass and no requestLayout, so only
        // positions change and sizes stay as last measured.
        offset = value;
        layoutChildren();
        invalidate();
    }

    // children

    private void ensureChildren() {
        // findViewById also searches descendants. A match found inside the target fails the parent
        // check below, so a new indicator is made.
        header = findViewById(R.id.swipe_refresh_header);
        footer = findViewById(R.id.swipe_load_more_footer);
        // Size scaled by AutoLayoutUtils and used for both indicators made here.
        int size = AutoLayoutUtils.scaleSize(120);
        if (header == null || header.getParent() != this) {
            header = newIndicator(R.id.swipe_refresh_header, size);
        }
        if (footer == null || footer.getParent() != this) {
            footer = newIndicator(R.id.swipe_load_more_footer, size);
        }
        // The target is the first remaining child in index order.
        target = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                target = child;
                break;
            }
        }
    }

    private View newIndicator(int id, int height) {
        AVLoadingIndicatorView view = new AVLoadingIndicatorView(getContext());
        view.setId(id);
        // A quarter of the height goes to the top and the bottom, leaving the middle half for
        // drawing: 30, 60 and 30 px for a height of 120.
        view.setPadding(0, height / 4, 0, height / 4);
        view.hide();
        // Added without requesting layout, since this runs during onMeasure; index -1 appends it
        // after the existing children.
        addViewInLayout(view, -1, new LayoutParams(LayoutParams.MATCH_PARENT, height), true);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Resolved on each measure, so children added later are picked up.
        ensureChildren();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (target != null) {
            // This first pass with the parent's specs only gives a natural size for an unspecified
            // dimension.
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                height = target.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = target.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }
            // the target fills the layout
            int w = Math.max(0, width - getPaddingLeft() - getPaddingRight());
            int h = Math.max(0, height - getPaddingTop() - getPaddingBottom());
            // The second pass forces the target to the padded area: an exact height of 800 with 10
            // px top and bottom padding gives it 780.
            target.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        // Header and footer keep their own height rather than the layout's.
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) {
            measureChild(header, widthMeasureSpec, unbounded);
        }
        if (footer != null) {
            measureChild(footer, widthMeasureSpec, unbounded);
        }
        // Under AT_MOST the full offered size is taken, not the target's.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (target != null) {
            // The target shifts down for a positive offset and up for a negative one.
            target.layout(left, top + offset, left + target.getMeasuredWidth(),
                    top + offset + target.getMeasuredHeight());
        }
        if (header != null) {
            // The header's bottom follows the target's top, so at offset 0 it sits wholly above
            // the content. At offset 60 with a 120 px header, half of it shows.
            int bottom = top + Math.max(offset, 0);
            header.layout(left, bottom - header.getMeasuredHeight(), left + header.getMeasuredWidth(), bottom);
        }
        if (footer != null) {
            // The footer's top sits at the content's bottom edge, raised by a negative offset: -50
            // lifts it 50 px into view.
            int ft = getMeasuredHeight() - getPaddingBottom() + Math.min(offset, 0);
            footer.layout(left, ft, left + footer.getMeasuredWidth(), ft + footer.getMeasuredHeight());
        }
    }

    // touch

    private View scrollable(View v) {
        // Gone and invisible subtrees are skipped.
        if (v == null || v.getVisibility() != VISIBLE) {
            return null;
        }
        // Searches depth-first, and the first visible view of a known scrolling type decides.
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView
                || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View v = scrollable(target);
        if (v == null) {
            // Without such a view the target itself answers.
            v = target;
        }
        // Direction -1 asks whether the content can still move toward its top, 1 toward its
        // bottom. A pull is allowed only when the answer is false.
        return v != null && v.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no target, or when disabled, every touch goes straight to the children.
        if (!isEnabled() || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                // Touching down during a close or spring-back stops it and resumes the drag from
                // the current offset; a held refresh or load is not caught.
                if (animator != null && animator.isRunning()
                        && status != STATUS_REFRESHING && status != STATUS_LOADING_MORE) {
                    animator.cancel();
                    dragging = offset != 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, not from the last move.
                float dy = ev.getY() - downY;
                // While a refresh or load is held open, the list scrolls normally.
                if (status == STATUS_REFRESHING || status == STATUS_LOADING_MORE) {
                    return false;
                }
                // A downward pull opens the header only when the list is at its top and a refresh
                // listener is set.
                if (dy > touchSlop && refreshEnabled && onRefreshListener != null && !canScroll(-1)) {
                    dragging = true;
                    status = STATUS_SWIPING_REFRESH;
                    showIndicator(header, true);
                } else if (dy < -touchSlop && loadMoreEnabled && onLoadMoreListener != null && !canScroll(1)) {
                    dragging = true;
                    status = STATUS_SWIPING_LOAD_MORE;
                    showIndicator(footer, true);
                }
                // Starting onTouchEvent's deltas here keeps the slop out of the offset.
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when no child took the down, so later moves arrive here.
                return isEnabled() && target != null;
            case MotionEvent.ACTION_MOVE:
                // When this view is itself the touch target, the framework does not run the
                // intercept, so it is called here to decide whether a pull begins.
                if (!dragging && !onInterceptTouchEvent(ev)) {
                    return false;
                }
                float dy = (ev.getY() - lastY) * DRAG_RATE;
                lastY = ev.getY();
                // Example: offset 10 and the finger moving up 30 px give dy -15 and next -5, which
                // the refresh clamp below turns into 0.
                int next = Math.round(offset + dy);
                // a pull never crosses to the other side
                if (status == STATUS_SWIPING_REFRESH) {
                    next = Math.max(0, next);
                } else if (status == STATUS_SWIPING_LOAD_MORE) {
                    next = Math.min(0, next);
                }
                setOffset(next);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // A release at or past the full header height starts a refresh; short of it, the
                // layout springs back.
                if (status == STATUS_SWIPING_REFRESH && offset >= triggerHeight(header)) {
                    beginRefresh();
                } else if (status == STATUS_SWIPING_LOAD_MORE && -offset >= triggerHeight(footer)) {
                    beginLoadMore();
                } else {
                    status = STATUS_DEFAULT;
                    // Status goes to default first, so onOffsetSettled hides the indicators when
                    // the run ends.
                    animateTo(0);
                }
                return true;
            default:
                // Other actions, such as a second pointer, are consumed only during a drag.
                return dragging;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // the list asks this while it scrolls: it goes on to the parents, but this layout keeps
        // watching, since it only takes a pull that the list cannot scroll
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending stops and the animation are dropped so nothing runs after detach; status and
        // offset stay as they were.
        removeCallbacks(stopRefreshingTask);
        removeCallbacks(stopLoadingMoreTask);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

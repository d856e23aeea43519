// Stand-in for SwipeBackHelper (com.jude:swipebackhelper, not on Maven Central): the layout that
// wraps an activity's content and follows the swipe.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the activity's content view; a drag that starts in the left edge strip moves the content
 * right, and a release past the close percent (or a fling to the right) slides it out and
 * finishes the activity. The uncovered area is dimmed.
 */
final class SwipeBackLayout extends FrameLayout {

    private static final int SCRIM_COLOR = 0x99000000;

    private final SwipeBackPage page;
    private final List<SwipeListener> listeners = new ArrayList<>();

    private ViewDragHelper dragHelper;
    private float sensitivity = 1f;
    private View content;
    private Activity activity;

    private boolean enable = true;
    private boolean disallowIntercept;
    private int edgeSize = -1;
    private float edgePercent = -1f;
    private float closePercent = 0.5f;

    private boolean downInEdge;
    private float scrollPercent;

    SwipeBackLayout(Activity activity, SwipeBackPage page) {
        super(activity);
        this.page = page;
        this.dragHelper = ViewDragHelper.create(this, sensitivity, new DragCallback());
    }

    /**
     * Moves the activity's content into this layout, which takes its place in the window; the
     * window background moves along with the content.
     */
    void attachToActivity(Activity activity) {
        if (content != null) {
            return;
        }
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (decorChild == null) {
            return;
        }
        Drawable background = decor.getBackground();
        if (decorChild.getBackground() == null && background != null) {
            decorChild.setBackground(background);
        }
        decor.removeView(decorChild);
        addView(decorChild, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content = decorChild;
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    void setEdgeSize(int edgeSize) {
        this.edgeSize = edgeSize;
        this.edgePercent = -1f;
    }

    void setEdgePercent(float edgePercent) {
        this.edgePercent = edgePercent;
        this.edgeSize = -1;
    }

    void setSensitivity(float sensitivity) {
        this.sensitivity = Math.max(0.01f, Math.min(1f, sensitivity));
        dragHelper = ViewDragHelper.create(this, this.sensitivity, new DragCallback());
    }

    void setClosePercent(float closePercent) {
        this.closePercent = closePercent;
    }

    void setDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }

    void addListener(SwipeListener listener) {
        listeners.add(listener);
    }

    private int currentEdgeSize() {
        if (edgePercent >= 0f) {
            return (int) (getWidth() * edgePercent);
        }
        return edgeSize >= 0 ? edgeSize : dragHelper.getEdgeSize();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enable || content == null || disallowIntercept) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downInEdge = event.getX() <= currentEdgeSize();
        }
        if (!downInEdge) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || content == null || !downInEdge) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == content && scrollPercent > 0f && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            int alpha = (int) (((SCRIM_COLOR >>> 24) & 0xff) * (1f - scrollPercent));
            canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor(alpha << 24);
            canvas.restore();
        }
        return result;
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return enable && downInEdge && child == content;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            for (SwipeListener listener : listeners) {
                listener.onEdgeTouch();
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(getWidth(), left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            scrollPercent = getWidth() == 0 ? 0f : (float) left / getWidth();
            for (SwipeListener listener : listeners) {
                listener.onScroll(scrollPercent, left);
            }
            page.relate(scrollPercent);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = getWidth();
            boolean close = xvel > dragHelper.getMinVelocity() || releasedChild.getLeft() > width * closePercent;
            if (close) {
                for (SwipeListener listener : listeners) {
                    listener.onScrollToClose();
                }
            }
            dragHelper.settleCapturedViewAt(close ? width : 0, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && content != null && getWidth() > 0
                    && content.getLeft() >= getWidth() && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}

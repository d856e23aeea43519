/*
 * Pins the header of the current section at the top of a RecyclerView, lets the next header push
 * it up, and reports touches on it. onDrawOver finds the nearest header at or above the first
 * visible item and binds it into a private view holder. It then draws it over the list and records
 * its rect. onInterceptTouchEvent claims touches inside that rect for a gesture detector that
 * calls the listener. getItemOffsets and onDraw add an optional divider below each header, and a
 * title bar may fill in when no header precedes the first visible item.
 */
package com.jalnomex.kfx.core.util.decoration.pinnedSectionItemDecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.util.decoration.pinnedSectionItemDecoration.callback.OnHeaderClickListener;

/**
 * Builders of decorations that keep the header of the section being read pinned at the top of a
 * list.
 */
public final class DecorationBuilder {

    private DecorationBuilder() {
    }

    /**
     * Items of headerType start the sections. Their view is drawn pinned at the top while their
     * section scrolls under it, and pushed up by the next header; a divider may be drawn below
     * each header.
     */
    public static class DividerDecorationBuilder {

        private final int headerType;
        @DrawableRes
        private int dividerRes;
        private boolean showDivider;
        private OnHeaderClickListener headerClickListener;
        private String title;

        /**
         * headerType is compared with the adapter's getItemViewType. If showDivider is false or
         * dividerRes is 0, headers get no gap.
         */
        public DividerDecorationBuilder(int headerType) {
            this.headerType = headerType;
        }

        public DividerDecorationBuilder setDividerRes(@DrawableRes int dividerRes) {
            this.dividerRes = dividerRes;
            return this;
        }

        public DividerDecorationBuilder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        /** Told of taps, double taps and long presses on the pinned header. */
        public DividerDecorationBuilder setHeaderClickListener(OnHeaderClickListener listener) {
            this.headerClickListener = listener;
            return this;
        }

        /**
         * Shown in a bar pinned at the top while no header is above the first visible item (once a
         * header has been shown, the bar takes its height).
         */
        public DividerDecorationBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            return new PinnedHeaderDecoration(headerType, dividerRes, showDivider,
                    headerClickListener, title);
        }
    }

    private static final class PinnedHeaderDecoration extends RecyclerView.ItemDecoration
            implements RecyclerView.OnItemTouchListener {

        private final int headerType;
        private final int dividerRes;
        private final boolean showDivider;
        private final OnHeaderClickListener listener;
        private final String title;

        private Drawable divider;
        /**
         * The list the touch listener is registered on, set by attach from onDrawOver.
         */
        private RecyclerView attachedTo;
        private GestureDetector gestureDetector;
        /**
         * A single holder, made for the current adapter and rebound every frame to the pinned
         * header's position. Its item view is both what gets drawn and what the listener receives.
         */
        private RecyclerView.ViewHolder headerHolder;
        private RecyclerView.Adapter boundAdapter;
        /**
         * The position bound most recently, which is passed to the listener.
         */
        private int boundPosition = RecyclerView.NO_POSITION;
        /** Where the pinned header was last drawn; empty while none is. */
        private final Rect pinnedRect = new Rect();
        /**
         * The last pinned header's height, reused as the title bar's height. It is 0 until a
         * header has been drawn.
         */
        private int lastHeaderHeight;
        private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint barPaint = new Paint();

        PinnedHeaderDecoration(int headerType, int dividerRes, boolean showDivider,
                               OnHeaderClickListener listener, String title) {
            this.headerType = headerType;
            this.dividerRes = dividerRes;
            this.showDivider = showDivider;
            this.listener = listener;
            this.title = title;
            barPaint.setColor(Color.WHITE);
            titlePaint.setColor(Color.DKGRAY);
        }

        private boolean isHeader(RecyclerView parent, int position) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            // The range check lets callers pass positions from a backward walk or a stale view
            // without querying the adapter outside its items. A missing adapter means there are no
            // headers.
            return adapter != null && position >= 0 && position < adapter.getItemCount()
                    && adapter.getItemViewType(position) == headerType;
        }

        private int dividerHeight(RecyclerView parent) {
            // Either switch being off gives 0, which means no gap and no drawing.
            if (!showDivider || dividerRes == 0) {
                return 0;
            }
            if (divider == null) {
                divider = ContextCompat.getDrawable(parent.getContext(), dividerRes);
            }
            // A drawable with no intrinsic height (−1 for a plain color) still gets 1 pixel.
            return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 0);
            if (isHeader(parent, parent.getChildAdapterPosition(view))) {
                // Only the bottom is opened, making the space that onDraw fills below each header.
                outRect.bottom = dividerHeight(parent);
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int height = dividerHeight(parent);
            if (height == 0) {
                return;
            }
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (isHeader(parent, parent.getChildAdapterPosition(child))) {
                    // Drawn in onDraw, so it sits under the item content and under the pinned
                    // header that onDrawOver draws.
                    divider.setBounds(left, child.getBottom(), right, child.getBottom() + height);
                    divider.draw(canvas);
                }
            }
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            // Done here because a decoration learns its list only when it is drawn.
            attach(parent);
            // Cleared every frame, so touches are no longer captured on any frame that draws no
            // header.
            pinnedRect.setEmpty();
            if (parent.getChildCount() == 0 || parent.getAdapter() == null) {
                return;
            }
            // If the first child has no adapter position (−1), the walk below is skipped and the
            // title-bar path is taken.
            int first = parent.getChildAdapterPosition(parent.getChildAt(0));
            int headerPosition = first;
            // E.g. with headers at 0 and 5 and the first visible item at 7, the walk stops at 5,
            // the header of the section being read.
            while (headerPosition >= 0 && !isHeader(parent, headerPosition)) {
                headerPosition--;
            }
            int left = parent.getPaddingLeft();
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            if (headerPosition < 0) {
                drawTitleBar(canvas, parent, left, width);
                return;
            }
            View header = bindHeader(parent, headerPosition, width);
            int height = header.getHeight();
            lastHeaderHeight = height;
            // The next header pushes the pinned one up as it reaches it.
            int offset = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position > headerPosition && isHeader(parent, position)) {
                    // E.g. height 40, top padding 0, next header's top at 25: offset = min(0, 25 −
                    // 40) = −15, so the pinned header's bottom sits at 25, touching the next
                    // header. If that top were 60, the offset would stay 0.
                    offset = Math.min(0, child.getTop() - parent.getPaddingTop() - height);
                    break;
                }
            }
            int top = parent.getPaddingTop() + offset;
            canvas.save();
            // bindHeader lays the view out at 0,0, so the canvas is moved to where the header
            // should appear.
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
            // Stored for onInterceptTouchEvent. A pushed-up header's rect starts above the
            // padding.
            pinnedRect.set(left, top, left + width, top + height);
        }

        private void drawTitleBar(Canvas canvas, RecyclerView parent, int left, int width) {
            // Nothing is drawn without a title, or before any header has set the bar height.
            if (TextUtils.isEmpty(title) || lastHeaderHeight == 0) {
                return;
            }
            int top = parent.getPaddingTop();
            canvas.drawRect(left, top, left + width, top + lastHeaderHeight, barPaint);
            titlePaint.setTextSize(lastHeaderHeight * 0.4f);
            // Centers the text vertically. E.g. height 50, ascent −18, descent 5: baseline = top +
            // (50 + 18 − 5) / 2 = top + 31.5.
            float baseline = top + (lastHeaderHeight - titlePaint.ascent() - titlePaint.descent()) / 2f;
            // The left inset equals the text size, which is 40% of the bar height.
            canvas.drawText(title, left + lastHeaderHeight * 0.4f, baseline, titlePaint);
        }

        @SuppressWarnings("unchecked")
        private View bindHeader(RecyclerView parent, int position, int width) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            // A new holder is made only on first use or after the list's adapter has changed, so a
            // holder made by an earlier adapter is never bound by the current one.
            if (headerHolder == null || boundAdapter != adapter) {
                headerHolder = adapter.createViewHolder(parent, headerType);
                boundAdapter = adapter;
                boundPosition = RecyclerView.NO_POSITION;
            }
            adapter.bindViewHolder(headerHolder, position);
            boundPosition = position;
            View view = headerHolder.itemView;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A fixed positive height in the layout params is used exactly. match_parent and
            // wrap_content are negative, so they measure unbounded and the header takes its
            // content's height.
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // The width is the list's inner width, matching the rect that onDrawOver records.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view;
        }

        private void attach(final RecyclerView parent) {
            // A repeat call for the same list does nothing. Moving to another list first removes
            // this listener from the old one, then makes a detector with the new list's context.
            if (attachedTo == parent) {
                return;
            }
            if (attachedTo != null) {
                attachedTo.removeOnItemTouchListener(this);
            }
            attachedTo = parent;
            parent.addOnItemTouchListener(this);
            gestureDetector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // The header drawn last is the one reported, together with its view id and its
                    // bound position.
                    if (listener != null && headerHolder != null) {
                        listener.onHeaderClick(headerHolder.itemView, headerHolder.itemView.getId(), boundPosition);
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (listener != null && headerHolder != null) {
                        listener.onHeaderDoubleClick(headerHolder.itemView, headerHolder.itemView.getId(), boundPosition);
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (listener != null && headerHolder != null) {
                        listener.onHeaderLongClick(headerHolder.itemView, headerHolder.itemView.getId(), boundPosition);
                    }
                }
            });
        }

        /** Touches inside the pinned header go to the gesture detector, not to the list. */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent event) {
            // Returning true claims the whole gesture. Later events then come to onTouchEvent
            // here, and the list neither scrolls nor clicks under the header. Touches elsewhere
            // pass through.
            if (pinnedRect.isEmpty() || !pinnedRect.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
            gestureDetector.onTouchEvent(event);
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView parent, MotionEvent event) {
            // Receives the rest of a gesture claimed above, including the up event the detector
            // needs in order to see a tap.
            gestureDetector.onTouchEvent(event);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}

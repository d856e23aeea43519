package com.jalnomex.kfx.core.util.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers below the items of a vertical list: a bar of the divider color, inset from the start and
 * end, over a full-width strip of the background color (transparent by default). The height and
 * the insets may vary by position.
 */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    /** Per-position insets of a divider from the left and right edge. */
    interface InsetProvider {
        int start(int position, RecyclerView parent);

        int end(int position, RecyclerView parent);
    }

    private final Paint dividerPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private final int height;
    private final ItemSpacing.SpaceSizeProvider heightProvider;
    private final int startInset;
    private final int endInset;
    private final InsetProvider insetProvider;
    private final boolean skipLast;

    /**
     * @param height         divider height; 0 or less means 1 pixel
     * @param heightProvider overrides height per position when not null
     * @param insetProvider  overrides the insets per position when not null
     * @param skipLast       no divider below the last item
     */
    LinearDividerDecoration(int dividerColor, int backgroundColor, int height,
                            ItemSpacing.SpaceSizeProvider heightProvider, int startInset,
                            int endInset, InsetProvider insetProvider, boolean skipLast) {
        dividerPaint.setColor(dividerColor);
        backgroundPaint.setColor(backgroundColor);
        this.height = height > 0 ? height : 1;
        this.heightProvider = heightProvider;
        this.startInset = startInset;
        this.endInset = endInset;
        this.insetProvider = insetProvider;
        this.skipLast = skipLast;
    }

    LinearDividerDecoration(LinearDividerDecoration other) {
        this(other.dividerPaint.getColor(), other.backgroundPaint.getColor(), other.height,
                other.heightProvider, other.startInset, other.endInset, other.insetProvider,
                other.skipLast);
    }

    private int heightAt(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) {
            return 0;
        }
        if (skipLast && parent.getAdapter() != null
                && position == parent.getAdapter().getItemCount() - 1) {
            return 0;
        }
        return heightProvider != null ? Math.max(heightProvider.getSpaceSize(position, parent), 0) : height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, heightAt(parent.getChildAdapterPosition(view), parent));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int size = heightAt(position, parent);
            if (size <= 0) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                    + Math.round(child.getTranslationY());
            int bottom = top + size;
            int start = insetProvider != null ? insetProvider.start(position, parent) : startInset;
            int end = insetProvider != null ? insetProvider.end(position, parent) : endInset;
            if (backgroundPaint.getColor() != 0) {
                canvas.drawRect(left, top, right, bottom, backgroundPaint);
            }
            canvas.drawRect(left + start, top, right - end, bottom, dividerPaint);
        }
    }
}

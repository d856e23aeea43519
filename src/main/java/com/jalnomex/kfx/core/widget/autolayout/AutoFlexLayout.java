/*
 * Places visible children in rows from left to right. A new row starts when wrapping is on and the
 * next child would overflow the width. onMeasure measures the children, groups them into Line
 * records kept in lines, and sizes the layout from the widest line and the summed line heights.
 * onLayout reuses those lines, so it relies on a preceding measure pass with the same children.
 * Params are handed to the AutoLayoutHelper on inflation, when children are added, when this
 * view's own params are set, and on attach.
 */
package com.jalnomex.kfx.core.widget.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A flex-box row layout: children are placed left to right and, with flexWrap 1 (wrap), break
 * into new lines. justifyContent spreads each line (0 start, 1 end, 2 center, 3 space between,
 * 4 space around, 5 space evenly), alignContent spreads the lines when the layout is taller than
 * they are (0 start, 1 end, 2 center, 3 space between, 4 space around, 5 stretch). The values are
 * those of the flexbox constants. Sizes written in "px" are scaled like in the other auto layouts.
 */
public class AutoFlexLayout extends ViewGroup implements AutoLayoutHelper.AutoView {

    private final AutoLayoutHelper helper;
    private int justifyContent = 0;
    private int alignContent = 5;
    private int flexWrap = 0;
    private final List<Line> lines = new ArrayList<>();

    /**
     * One row: mainSize sums the children's widths including horizontal margins, and crossSize is
     * the tallest child including vertical margins.
     */
    private static final class Line {
        final List<View> views = new ArrayList<>();
        int mainSize;
        int crossSize;
    }

    public AutoFlexLayout(Context context) {
        this(context, null);
    }

    public AutoFlexLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFlexLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new AutoLayoutHelper(this, attrs);
    }

    @Override
    public AutoLayoutHelper getAutoHelper() {
        return helper;
    }

    public int getJustifyContent() {
        return justifyContent;
    }

    public void setJustifyContent(int justifyContent) {
        if (this.justifyContent != justifyContent) {
            this.justifyContent = justifyContent;
            requestLayout();
        }
    }

    public int getAlignContent() {
        return alignContent;
    }

    public void setAlignContent(int alignContent) {
        if (this.alignContent != alignContent) {
            this.alignContent = alignContent;
            requestLayout();
        }
    }

    public int getFlexWrap() {
        return flexWrap;
    }

    public void setFlexWrap(int flexWrap) {
        if (this.flexWrap != flexWrap) {
            this.flexWrap = flexWrap;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width a line never fills, so every child stays in one line even with
        // wrapping on.
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        lines.clear();
        Line line = null;
        int childState = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the layout's own specs with no width used, so it may
            // take the whole inner width whatever line it lands in.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A line that already holds a child breaks before an overflowing one, so a child wider
            // than maxLine still gets a line of its own. Example: maxLine 300 and widths 120, 120,
            // 100 give lines of 240 and 100.
            if (line == null || (flexWrap != 0 && !line.views.isEmpty() && line.mainSize + w > maxLine)) {
                line = new Line();
                lines.add(line);
            }
            line.views.add(child);
            line.mainSize += w;
            line.crossSize = Math.max(line.crossSize, h);
        }
        int contentWidth = 0;
        int contentHeight = 0;
        for (Line l : lines) {
            contentWidth = Math.max(contentWidth, l.mainSize);
            contentHeight += l.crossSize;
        }
        // childState carries the children's too-small flags into the result; for the height they
        // are shifted into the height-state bits.
        int width = resolveSizeAndState(contentWidth + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec, childState);
        int height = resolveSizeAndState(contentHeight + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT);
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()),
                Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        int n = lines.size();
        int used = 0;
        for (Line line : lines) {
            used += line.crossSize;
        }
        // Example: an innerHeight of 200 and two lines of 40 leave 120. End moves the lines down
        // 120 and center moves them down 60. Space between puts 120 between them, space around
        // gives 60 between and 30 at the top, and stretch adds 60 after each line.
        int free = Math.max(0, innerHeight - used);
        float top = getPaddingTop();
        float lineGap = 0;
        float stretch = 0;
        switch (alignContent) {
            case 1: top += free; break;
            case 2: top += free / 2f; break;
            case 3: lineGap = n > 1 ? free / (float) (n - 1) : 0; break;
            case 4: lineGap = n > 0 ? free / (float) n : 0; top += lineGap / 2; break;
            // Stretch only adds space after each line; the children keep their measured heights.
            case 5: stretch = n > 0 ? free / (float) n : 0; break;
            default: break;
        }
        for (Line line : lines) {
            // Example: an inner width of 300 and a line of two children 240 wide leave 60. Space
            // between puts 60 between them, space around puts 30 between with 15 at the start, and
            // space evenly puts 20 at the start and between.
            int lineFree = Math.max(0, innerWidth - line.mainSize);
            int count = line.views.size();
            float x = getPaddingLeft();
            float gap = 0;
            switch (justifyContent) {
                case 1: x += lineFree; break;
                case 2: x += lineFree / 2f; break;
                case 3: gap = count > 1 ? lineFree / (float) (count - 1) : 0; break;
                case 4: gap = count > 0 ? lineFree / (float) count : 0; x += gap / 2; break;
                case 5: gap = lineFree / (float) (count + 1); x += gap; break;
                default: break;
            }
            for (View child : line.views) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // x stays a float and is rounded per child, so fractional gaps do not pile up
                // rounding error along the line.
                int cl = Math.round(x) + lp.leftMargin;
                int ct = Math.round(top) + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + gap;
            }
            top += line.crossSize + lineGap + stretch;
        }
    }

    /**
     * onMeasure and onLayout cast every child's params to this LayoutParams, so params of any
     * other type are rebuilt through generateLayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are kept when the source params carry them.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return helper.onGenerateLayoutParams(new LayoutParams(getContext(), attrs), attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        helper.onAddView(child, params);
        super.addView(child, index, params);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // helper is assigned only after the super constructor returns, so a call made while it is
        // still null skips the helper.
        if (helper != null) {
            helper.applySelf(params);
        }
        super.setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AutoLayoutHelper.applySelf(this);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}

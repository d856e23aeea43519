/*
 * Scales the sizes that auto layouts read from their XML attributes in px. parse turns an
 * AttributeSet into a float array laid out like ATTRS, and applyParams, applyPadding and applyView
 * write those values, scaled by AutoLayoutUtils.scaleByWidth, onto layout params and views. A
 * parent's helper scales each child in two steps: onGenerateLayoutParams scales the params and
 * remembers them, then onAddView scales the padding, limits and text size of the child that
 * arrives with those same params. The weak SCALED set, shared by all helpers, tells a child auto
 * layout that its params were already scaled.
 */
package com.jalnomex.kfx.core.widget.autolayout;

import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * What the auto layouts share: finds the sizes written in "px" in a view's attributes (literal or
 * through a dimen resource) and scales them from the design width with AutoLayoutUtils.
 * A parent scales its children's layout sizes in generateLayoutParams and their padding and text
 * size in addView; an auto layout whose parent is not one scales its own layout sizes once, when
 * it gets its layout params or is attached.
 */
final class AutoLayoutHelper {

    /** Implemented by the auto layouts, so AutoLayoutUtils.adjust can reach them. */
    interface AutoView {
        /**
         * Gives static code a way to reach a view's helper; applySelf(View) acts only on views
         * that implement this.
         */
        AutoLayoutHelper getAutoHelper();
    }

    /**
     * Positions in this array are the indices of every size array, so the constants below must
     * name the same positions, e.g. TEXT_SIZE = 16 is textSize.
     */
    private static final int[] ATTRS = {
            android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_margin, android.R.attr.layout_marginLeft,
            android.R.attr.layout_marginTop, android.R.attr.layout_marginRight,
            android.R.attr.layout_marginBottom, android.R.attr.layout_marginStart,
            android.R.attr.layout_marginEnd,
            android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop,
            android.R.attr.paddingRight, android.R.attr.paddingBottom,
            android.R.attr.paddingStart, android.R.attr.paddingEnd,
            android.R.attr.textSize, android.R.attr.minWidth, android.R.attr.minHeight,
            android.R.attr.maxWidth, android.R.attr.maxHeight
    };
    private static final int WIDTH = 0, HEIGHT = 1, MARGIN = 2, MARGIN_LEFT = 3, MARGIN_TOP = 4,
            MARGIN_RIGHT = 5, MARGIN_BOTTOM = 6, MARGIN_START = 7, MARGIN_END = 8, PADDING = 9,
            PADDING_LEFT = 10, PADDING_TOP = 11, PADDING_RIGHT = 12, PADDING_BOTTOM = 13,
            PADDING_START = 14, PADDING_END = 15, TEXT_SIZE = 16, MIN_WIDTH = 17,
            MIN_HEIGHT = 18, MAX_WIDTH = 19, MAX_HEIGHT = 20;

    /** Layout params already scaled by an auto parent. */
    private static final Set<ViewGroup.LayoutParams> SCALED =
            Collections.newSetFromMap(new WeakHashMap<ViewGroup.LayoutParams, Boolean>());

    /** Design sizes in px by attribute index; NaN where the attribute is absent or not in px. */
    private final float[] own;
    private final View view;
    /**
     * Set by the first applySelf with non-null params, even when those params needed no scaling,
     * so a later setLayoutParams or attach leaves the sizes alone.
     */
    private boolean selfApplied;
    /**
     * Params from the latest generateLayoutParams and the sizes parsed with them, kept until
     * addView receives that same params object.
     */
    private ViewGroup.LayoutParams pendingParams;
    private float[] pendingSizes;

    AutoLayoutHelper(View view, AttributeSet attrs) {
        this.view = view;
        // Parsed once and kept for applySelf; the padding call below overwrites the unscaled
        // padding the View constructor already set from these attributes.
        this.own = parse(view, attrs);
        // the own padding is scaled at once; text size and limits do not apply to a layout
        applyPadding(own, view);
    }

    static float[] parse(View view, AttributeSet attrs) {
        float[] sizes = new float[ATTRS.length];
        java.util.Arrays.fill(sizes, Float.NaN);
        if (attrs == null) {
            return sizes;
        }
        TypedValue tv = new TypedValue();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int index = indexOf(attrs.getAttributeNameResource(i));
            if (index < 0) {
                continue;
            }
            int ref = attrs.getAttributeResourceValue(i, 0);
            if (ref != 0) {
                try {
                    view.getResources().getValue(ref, tv, true);
                } catch (Exception e) {
                    continue;
                }
                if (tv.type == TypedValue.TYPE_DIMENSION
                        && (tv.data & TypedValue.COMPLEX_UNIT_MASK) == TypedValue.COMPLEX_UNIT_PX) {
                    sizes[index] = TypedValue.complexToFloat(tv.data);
                }
                continue;
            }
            String value = attrs.getAttributeValue(i);
            if (value != null && value.endsWith("px")) {
                try {
                    sizes[index] = Float.parseFloat(value.substring(0, value.length() - 2));
                } catch (NumberFormatException ignore) {
                }
            }
        }
        return sizes;
    }

    private static int indexOf(int attr) {
        for (int i = 0; i < ATTRS.length; i++) {
            if (ATTRS[i] == attr) {
                return i;
            }
        }
        return -1;
    }

    private static boolean has(float[] s, int i) {
        return !Float.isNaN(s[i]);
    }

    /**
     * Multiplies by screen width / 750 and rounds, e.g. 30 design px on a 1080 px wide screen
     * gives 30 * 1080 / 750 = 43.2, so 43.
     */
    private static int px(float[] s, int i) {
        return AutoLayoutUtils.scaleByWidth(s[i]);
    }

    static void applyParams(float[] s, ViewGroup.LayoutParams params) {
        if (params == null) {
            return;
        }
        if (has(s, WIDTH)) params.width = px(s, WIDTH);
        if (has(s, HEIGHT)) params.height = px(s, HEIGHT);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
            // layout_margin sets all four sides first, so a side given on its own still wins when
            // both are present.
            if (has(s, MARGIN)) {
                int m = px(s, MARGIN);
                mp.leftMargin = mp.topMargin = mp.rightMargin = mp.bottomMargin = m;
            }
            if (has(s, MARGIN_LEFT)) mp.leftMargin = px(s, MARGIN_LEFT);
            if (has(s, MARGIN_TOP)) mp.topMargin = px(s, MARGIN_TOP);
            if (has(s, MARGIN_RIGHT)) mp.rightMargin = px(s, MARGIN_RIGHT);
            if (has(s, MARGIN_BOTTOM)) mp.bottomMargin = px(s, MARGIN_BOTTOM);
            if (has(s, MARGIN_START)) mp.setMarginStart(px(s, MARGIN_START));
            if (has(s, MARGIN_END)) mp.setMarginEnd(px(s, MARGIN_END));
        }
    }

    private static void applyPadding(float[] s, View v) {
        // If any start or end padding is present, all four sides are set relatively, with start
        // and end standing in for left and right.
        boolean relative = has(s, PADDING_START) || has(s, PADDING_END);
        if (!has(s, PADDING) && !has(s, PADDING_LEFT) && !has(s, PADDING_TOP)
                && !has(s, PADDING_RIGHT) && !has(s, PADDING_BOTTOM) && !relative) {
            return;
        }
        // padding fills each side that has no value of its own; -1 marks it absent, and a side
        // with neither keeps the view's current padding.
        int all = has(s, PADDING) ? px(s, PADDING) : -1;
        int left = has(s, PADDING_LEFT) ? px(s, PADDING_LEFT) : all >= 0 ? all : v.getPaddingLeft();
        int top = has(s, PADDING_TOP) ? px(s, PADDING_TOP) : all >= 0 ? all : v.getPaddingTop();
        int right = has(s, PADDING_RIGHT) ? px(s, PADDING_RIGHT) : all >= 0 ? all : v.getPaddingRight();
        int bottom = has(s, PADDING_BOTTOM) ? px(s, PADDING_BOTTOM) : all >= 0 ? all : v.getPaddingBottom();
        if (relative) {
            int start = has(s, PADDING_START) ? px(s, PADDING_START) : all >= 0 ? all : v.getPaddingStart();
            int end = has(s, PADDING_END) ? px(s, PADDING_END) : all >= 0 ? all : v.getPaddingEnd();
            v.setPaddingRelative(start, top, end, bottom);
        } else {
            v.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Minimum sizes go to View and, for a TextView, also to its own min width and height; maximum
     * sizes reach only TextView and ImageView, which have setters for them.
     */
    private static void applyView(float[] s, View v) {
        applyPadding(s, v);
        if (has(s, MIN_WIDTH)) v.setMinimumWidth(px(s, MIN_WIDTH));
        if (has(s, MIN_HEIGHT)) v.setMinimumHeight(px(s, MIN_HEIGHT));
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            if (has(s, TEXT_SIZE)) tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, px(s, TEXT_SIZE));
            if (has(s, MIN_WIDTH)) tv.setMinWidth(px(s, MIN_WIDTH));
            if (has(s, MIN_HEIGHT)) tv.setMinHeight(px(s, MIN_HEIGHT));
            if (has(s, MAX_WIDTH)) tv.setMaxWidth(px(s, MAX_WIDTH));
            if (has(s, MAX_HEIGHT)) tv.setMaxHeight(px(s, MAX_HEIGHT));
        } else if (v instanceof ImageView) {
            ImageView iv = (ImageView) v;
            if (has(s, MAX_WIDTH)) iv.setMaxWidth(px(s, MAX_WIDTH));
            if (has(s, MAX_HEIGHT)) iv.setMaxHeight(px(s, MAX_HEIGHT));
        }
    }

    /** Called from the layout's generateLayoutParams(AttributeSet) with the params just made. */
    <P extends ViewGroup.LayoutParams> P onGenerateLayoutParams(P params, AttributeSet attrs) {
        float[] sizes = parse(view, attrs);
        applyParams(sizes, params);
        // Marking the params lets a child auto layout's applySelf skip them; the weak set drops
        // them once nothing else references them.
        SCALED.add(params);
        pendingParams = params;
        pendingSizes = sizes;
        return params;
    }

    /** Called from the layout's addView: the inflated child gets its padding and text size. */
    void onAddView(View child, ViewGroup.LayoutParams params) {
        // Identity match: only a child added with the params this helper just generated, as
        // inflation does, gets scaled; a view added with other params is left unchanged.
        if (params != null && params == pendingParams) {
            // An auto child's own helper already scaled its padding from the same attributes in
            // its constructor.
            if (!(child instanceof AutoView)) {
                applyView(pendingSizes, child);
            }
            pendingParams = null;
            pendingSizes = null;
        }
    }

    /** Scales the view's own px layout sizes unless that was done, or an auto parent did it. */
    void applySelf(ViewGroup.LayoutParams params) {
        if (selfApplied || params == null) {
            return;
        }
        selfApplied = true;
        // Params an auto parent generated are already scaled; only params from elsewhere, such as
        // a plain parent, get this view's own sizes.
        if (!SCALED.contains(params)) {
            applyParams(own, params);
            SCALED.add(params);
        }
    }

    static void applySelf(View view) {
        if (view instanceof AutoView && view.getLayoutParams() != null) {
            AutoLayoutHelper helper = ((AutoView) view).getAutoHelper();
            if (!helper.selfApplied) {
                helper.applySelf(view.getLayoutParams());
                // The params were changed in place, so a layout pass is requested for the new
                // sizes to take effect.
                view.requestLayout();
            }
        }
    }
}

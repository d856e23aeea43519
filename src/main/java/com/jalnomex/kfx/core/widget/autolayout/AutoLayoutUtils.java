package com.jalnomex.kfx.core.widget.autolayout;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scales sizes given in pixels of the design (750 x 1334) to the pixels of this screen. Sizes are
 * scaled by the screen width unless the method says height; "dp" methods convert density pixels.
 */
public final class AutoLayoutUtils {

    public static final int DESIGN_WIDTH = 750;
    public static final int DESIGN_HEIGHT = 1334;

    private AutoLayoutUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** Screen width in the portrait sense: the shorter side. */
    public static int getScreenWidth() {
        DisplayMetrics dm = metrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /** Screen height in the portrait sense: the longer side. */
    public static int getScreenHeight() {
        DisplayMetrics dm = metrics();
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    /** Rounds to the nearest pixel; a non-zero size never rounds to 0. */
    private static int round(float px, float designPx) {
        int r = Math.round(px);
        if (r == 0 && designPx != 0) {
            return designPx > 0 ? 1 : -1;
        }
        return r;
    }

    public static int scaleByWidth(float designPx) {
        return round(designPx * getScreenWidth() / DESIGN_WIDTH, designPx);
    }

    public static int scaleByHeight(float designPx) {
        return round(designPx * getScreenHeight() / DESIGN_HEIGHT, designPx);
    }

    public static int scaleWidth(float designPx) {
        return scaleByWidth(designPx);
    }

    public static int scaleHeight(float designPx) {
        return scaleByHeight(designPx);
    }

    public static int scaleSize(float designPx) {
        return scaleByWidth(designPx);
    }

    public static int scaleSize(int designPx) {
        return scaleByWidth(designPx);
    }

    public static int scale(float designPx) {
        return scaleByWidth(designPx);
    }

    public static int scale(int designPx) {
        return scaleByWidth(designPx);
    }

    public static int autoPx(float designPx) {
        return scaleByWidth(designPx);
    }

    public static int autoPx(int designPx) {
        return scaleByWidth(designPx);
    }

    public static int px(float designPx) {
        return scaleByWidth(designPx);
    }

    public static int toPx(float designPx) {
        return scaleByWidth(designPx);
    }

    public static int py(float designPx) {
        return scaleByHeight(designPx);
    }

    public static int padding(float designPx) {
        return scaleByWidth(designPx);
    }

    public static int getScaledSize(float designPx) {
        return scaleByWidth(designPx);
    }

    public static int getPercentWidthSize(float designPx) {
        return scaleByWidth(designPx);
    }

    public static int toLayoutSize(float designPx) {
        return scaleByWidth(designPx);
    }

    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    public static int getPxByDp(float dp) {
        return dpToPx(dp);
    }

    /**
     * Applies the design sizes that the view and its descendants were inflated with in "px" and
     * that were not scaled yet (a root whose parent is not an auto layout).
     */
    public static void adjust(View view) {
        if (view == null) {
            return;
        }
        AutoLayoutHelper.applySelf(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                adjust(group.getChildAt(i));
            }
        }
    }
}

/*
 * Builds and shows a dropdown menu of tappable rows in a PopupWindow next to an anchor view.
 * ActionPopupBuilder gathers styling (its defaults, optionally overridden by a theme style) and
 * ActionItem rows. build() creates the views, decides whether the popup opens below or above the
 * anchor, and computes its window position and the arrow's offset. show() must come after build(),
 * since it uses the PopupWindow that build() created; it can dim the host window and registers
 * WindowAlphaRestorer so the dimming is undone on dismissal. Tapping a row runs its action and
 * then dismisses the popup.
 */
package com.jalnomex.kfx.core.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 构建此弹出框只需调用builder添加{@link ActionItem}即可
 */
public class ActionPopup {
    /**
     * Set only by build(), the only way to get an instance since the constructor is private;
     * show() reads the anchor, the dimming flag and the PopupWindow from it.
     */
    ActionPopupBuilder builder;

    /**
     * Window coordinates of the popup's top-left corner, computed in build() and passed to
     * showAtLocation against the root view with START|TOP gravity.
     */
    private int offsetX;
    private int offsetY;

    private ActionPopup() {

    }

    public void show() {
        if (builder.unitAutoAdaptive) {
            // The anchor's context is cast to Activity, so dimming needs an anchor whose context
            // is the Activity itself; any other context makes the cast throw ClassCastException.
            Window window = ((Activity) builder.anchorView.getContext()).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Halves the host window's opacity while the popup is up; the listener set next
            // restores it to 1.0 on dismissal.
            params.alpha = 0.5f;
            window.setAttributes(params);
            builder.popupWindow.setOnDismissListener(WindowAlphaRestorer.create(this, params, window));
        }
        builder.popupWindow.showAtLocation(builder.anchorView.getRootView(), Gravity.START | Gravity.TOP, offsetX, offsetY);
    }

    /**
     * popup关闭后恢复窗口透明度
     */
    static void restoreWindowAlpha(ActionPopup popup, WindowManager.LayoutParams params, Window window) {
        // Writes the same LayoutParams object back with full opacity, then clears the listener so
        // the restorer does not stay attached to the PopupWindow.
        params.alpha = 1.0f;
        window.setAttributes(params);
        popup.builder.popupWindow.setOnDismissListener(null);
    }

    /**
     * 构造ActionPopup的class
     */
    public static class ActionPopupBuilder {
        /**
         * Values for gravity: LEFT puts the arrow near the popup's left edge, RIGHT near its right
         * edge, and CENTER centers the popup on the arrow; build() treats any other value as
         * CENTER.
         */
        public static final int ALIGN_LEFT = 1;
        public static final int ALIGN_RIGHT = 2;
        public static final int ALIGN_CENTER = 3;
        private Context context;
        private List<ActionItem> items = new ArrayList<>();
        private View anchorView;//锚点view
        private int backgroundColor;//背景颜色
        private int pressedBackgroundColor;//按压颜色
        private int itemWidth;//item宽度
        private int itemHeight;//item高度
        /**
         * build() compares this with the y the popup's bottom would reach if it opened downward;
         * at or beyond it, the popup opens above the anchor instead.
         */
        private int maxHeight;//向下展开时弹框底部的最大位置
        private int cornerRadius;//圆角幅度
        private int itemPaddingLeft;//item content left padding
        private int itemPaddingRight;//item content right padding
        private float textSize;//文字大小
        private int textColor;//文字颜色
        private int itemGravity;//item content gravity
        private int textImageMargin;//文字与图标间距
        private int iconSize;//icon size
        /**
         * Tint for icons of items that have no tint of their own; 0 leaves such icons untinted.
         */
        private int iconTintColor;
        private boolean focusable;//popup是否可获取焦点
        /**
         * Shifts the popup body left (when positive) relative to the arrow before clamping,
         * whereas offsetX moves the point the arrow aims at.
         */
        private int arrowContentOffsetX;//X轴偏移
        private int offsetX;//X轴偏移
        /**
         * Gap between the anchor and the popup, applied downward when it opens below and upward
         * when it opens above.
         */
        private int offsetY;//Y轴偏移
        /**
         * Distances in pixels the popup keeps from the left and right screen edges; the left one
         * is checked first and wins if both cannot hold.
         */
        private int minMarginLeft;//最小左边距
        private int minMarginRight;//最小右边距
        /**
         * When true, show() dims the host window; withStyle() reads it from popBgShade.
         */
        private boolean unitAutoAdaptive;//弹出时背景是否变暗
        private boolean outsideTouchable;//周围是否可点击
        private int gravity;//对齐方式（默认：居中对齐）
        private int dividerColor;//divider颜色
        private int dividerHeight;//divider高度
        private int dividerMarginStart;//divider startMargin
        private int dividerMarginEnd;//divider endMargin
        /**
         * Null until build() runs; the row click listeners and show() use it.
         */
        private PopupWindow popupWindow;

        public ActionPopupBuilder(View anchorView) {
            this.anchorView = anchorView;
            context = anchorView.getContext();
            backgroundColor = ContextCompat.getColor(context, R.color.pop_window_background_color);
            pressedBackgroundColor = 0xffeeeeee;
            itemWidth = AutoLayoutUtils.scaleWidth(300f);
            itemHeight = AutoLayoutUtils.scaleHeight(100f);
            maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.8);
            cornerRadius = AutoLayoutUtils.scaleWidth(5f);
            itemPaddingLeft = itemPaddingRight = AutoLayoutUtils.scaleWidth(30f);
            textSize = AutoLayoutUtils.scaleWidth(34f);
            textColor = 0xff000000;
            itemGravity = Gravity.CENTER_VERTICAL;
            textImageMargin = AutoLayoutUtils.scaleWidth(10f);
            iconSize = AutoLayoutUtils.scaleWidth(30f);
            focusable = true;
            offsetY = AutoLayoutUtils.scaleWidth(10f);
            outsideTouchable = true;
            unitAutoAdaptive = true;
            gravity = ALIGN_CENTER;
        }

        public ActionPopupBuilder withStyle(@StyleRes int resId) {
            // A resId of 0 leaves every current value untouched.
            if (resId != 0) {
                // Each TypedArray index below is this attribute's position in the array, so
                // reordering the list means renumbering every read.
                int[] attrs = new int[]{
                        R.attr.popUnitAutoAdaptive,
                        R.attr.popArrowContentOffX,
                        R.attr.popCornerRadius,
                        R.attr.popIconSize,
                        R.attr.popItemHeight,
                        R.attr.popItemWidth,
                        R.attr.popItemPaddingLeft,
                        R.attr.popItemPaddingRight,
                        R.attr.popOffX,
                        R.attr.popOffY,
                        R.attr.popItemReversalOffY,
                        R.attr.popMinMarginLeft,
                        R.attr.popMinMarginRight,
                        R.attr.popTextSize,
                        R.attr.popTextImageMargin,
                        R.attr.popBackgroundColor,
                        R.attr.popPressedBackgroundColor,
                        R.attr.popTextColor,
                        R.attr.popBgShade,
                        R.attr.popFocus,
                        R.attr.popGravity,
                        R.attr.popIsOutside,
                        R.attr.popItemGravity,
                        R.attr.popDividerColor,
                        R.attr.popDividerMarginLeft,
                        R.attr.popDividerMarginRight,
                        R.attr.popDividerHeight,
                        R.attr.popIconTintColor
                };
                ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, resId);
                TypedArray ta = themeWrapper.obtainStyledAttributes(attrs);
                // popUnitAutoAdaptive does not set the field of the same name; it decides whether
                // px values are rescaled in readDimension, while the dimming flag comes from
                // popBgShade at index 18.
                boolean dip2px = ta.getBoolean(0, true);
                arrowContentOffsetX = readDimension(ta, 1, 0, dip2px);
                // Attributes the style does not set fall back to these defaults, some of which
                // differ from the constructor's, such as icon size 40 against 30 and a white
                // background.
                cornerRadius = readDimension(ta, 2, AutoLayoutUtils.scaleWidth(5f), dip2px);
                iconSize = readDimension(ta, 3, AutoLayoutUtils.scaleWidth(40f), dip2px);
                itemHeight = readDimension(ta, 4, AutoLayoutUtils.scaleWidth(100f), dip2px);
                itemWidth = readDimension(ta, 5, AutoLayoutUtils.scaleWidth(300f), dip2px);
                itemPaddingLeft = readDimension(ta, 6, AutoLayoutUtils.scaleWidth(30f), dip2px);
                itemPaddingRight = readDimension(ta, 7, AutoLayoutUtils.scaleWidth(30f), dip2px);
                offsetX = readDimension(ta, 8, 0, dip2px);
                offsetY = readDimension(ta, 9, 0, dip2px);
                // Index 10 is read as a fraction of screen height, not as a dimension; for example
                // 0.8 on a 1920 px tall screen gives a threshold of 1536.
                maxHeight = (int) (ta.getFloat(10, 0.8f) * ScreenUtils.getScreenHeight());
                minMarginLeft = readDimension(ta, 11, AutoLayoutUtils.scaleWidth(30f), dip2px);
                minMarginRight = readDimension(ta, 12, AutoLayoutUtils.scaleWidth(0f), dip2px);
                textSize = readDimension(ta, 13, AutoLayoutUtils.scaleWidth(34f), dip2px);
                textImageMargin = readDimension(ta, 14, AutoLayoutUtils.scaleWidth(20f), dip2px);
                backgroundColor = ta.getColor(15, 0xffffffff);
                pressedBackgroundColor = ta.getColor(16, 0xffaaaaaa);
                textColor = ta.getColor(17, 0xff333333);
                unitAutoAdaptive = ta.getBoolean(18, true);
                focusable = ta.getBoolean(19, true);
                outsideTouchable = ta.getBoolean(21, true);
                gravity = ta.getInt(20, ALIGN_CENTER);
                itemGravity = ta.getInt(22, Gravity.CENTER_VERTICAL);
                dividerColor = ta.getColor(23, ContextCompat.getColor(context, R.color.list_item_divider_color));
                dividerMarginStart = readDimension(ta, 24, AutoLayoutUtils.scaleWidth(20f), dip2px);
                dividerMarginEnd = readDimension(ta, 25, AutoLayoutUtils.scaleWidth(0f), dip2px);
                dividerHeight = readDimension(ta, 26, AutoLayoutUtils.scaleWidth(1f), dip2px);
                iconTintColor = ta.getColor(27, 0xffffffff);
                // The TypedArray goes back to the framework here and must not be read afterwards.
                ta.recycle();
            }
            return this;
        }

        /**
         * Returns the framework's pixel value for attribute i, or def when it is absent (def is
         * never rescaled); when dip2px is on and the raw value's string form ends in px, the value
         * goes through AutoLayoutUtils.scaleWidth, so 20px becomes scaleWidth(20), while 10dp is
         * converted by the framework and returned as is.
         */
        private int readDimension(TypedArray ta, int i, int def, boolean dip2px) {
            String s = ta.getString(i);
            int dimension = ta.getDimensionPixelOffset(i, def);
            return dip2px && s != null && s.endsWith("px") ? AutoLayoutUtils.scaleWidth(dimension) : dimension;
        }

        /**
         * Rows appear in the order added, and only rows added before build() are shown, since
         * build() reads the list once.
         */
        public ActionPopupBuilder addItem(ActionItem item) {
            items.add(item);
            return this;
        }

        /**
         * A text-only row: no icon is drawn and the text gets no start margin.
         */
        public ActionPopupBuilder addItem(String text, Runnable action) {
            return addItem(null, text, action);
        }

        public ActionPopupBuilder addItem(Drawable icon, String text, Runnable action) {
            items.add(new ActionItem(icon, text, action));
            return this;
        }

        /**
         * The resource is resolved only in build(); 0 means no icon.
         */
        public ActionPopupBuilder addItem(@DrawableRes int id, String text, Runnable action) {
            items.add(new ActionItem(id, text, action));
            return this;
        }

        /**
         * 生成popup
         */
        public ActionPopup build() {

            // cornerRadius is treated as dp and converted to pixels; the result rounds the box,
            // the first and last rows' pressed backgrounds, and pads the arrow.
            int corner = ConvertUtils.dp2px(cornerRadius);

            // One pressed/normal selector per row; only the first row rounds its top corners and
            // only the last its bottom ones, so a single row gets all four, matching the rounded
            // box behind them.
            Drawable[] backgrounds = new Drawable[items.size()];
            for (int i = 0; i < backgrounds.length; i++) {
                int leftTop = i == 0 ? corner : 0;
                int bottom = i == backgrounds.length - 1 ? corner : 0;
                // GradientDrawable takes radii as x/y pairs for top-left, top-right, bottom-right,
                // bottom-left.
                float[] radii = {leftTop, leftTop, leftTop, leftTop,
                        bottom, bottom, bottom, bottom};
                GradientDrawable normal = new GradientDrawable();
                normal.setShape(GradientDrawable.RECTANGLE);
                normal.setCornerRadii(radii);
                normal.setColor(Color.TRANSPARENT);
                GradientDrawable pressed = new GradientDrawable();
                pressed.setShape(GradientDrawable.RECTANGLE);
                pressed.setCornerRadii(radii);
                pressed.setColor(pressedBackgroundColor);
                StateListDrawable selector = new StateListDrawable();
                // The pressed state must be added before the empty state set, because
                // StateListDrawable uses the first match and an empty set matches every state.
                selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
                selector.addState(new int[]{}, normal);
                backgrounds[i] = selector;
            }
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            // Before the anchor is laid out getWidth() is 0, so the measured size is used instead;
            // both are 0 for a view that was never measured.
            int anchorW = anchorView.getWidth() == 0 ? anchorView.getMeasuredWidth() : anchorView.getWidth();
            int anchorH = anchorView.getHeight() == 0 ? anchorView.getMeasuredHeight() : anchorView.getHeight();
            // The arrow view is padded by corner on each side, so the triangle stays
            // scaleWidth(30) wide and does not sit over a rounded corner when it is pushed to the
            // popup's edge.
            int arrowWidth = AutoLayoutUtils.scaleWidth(30f) + (corner << 1);
            int arrowHeight = AutoLayoutUtils.scaleHeight(15f);
            ImageView arrowView = new ImageView(anchorView.getContext());     // 箭头容器
            arrowView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams arrowViewParams = new LinearLayout.LayoutParams(arrowWidth, arrowHeight);
            arrowView.setPadding(corner, 0, corner, 0);
            // Height of the whole window: every row, the arrow, and one divider between each pair
            // of rows; for example 3 rows of 100, an arrow of 15 and 1 px dividers give 300 + 15 +
            // 2 = 317.
            int totalHeight = itemHeight * items.size() + arrowHeight      // 算上arrowHeight但arrowHeight不包含corner左右边距
                    + (dividerHeight > 0 ? dividerHeight * Math.max(0, items.size() - 1) : 0);
            LinearLayout container = new LinearLayout(anchorView.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, totalHeight));
            container.setOrientation(LinearLayout.VERTICAL);
            // Opens downward only if the popup's bottom stays below maxHeight; for example an
            // anchor at y 200 that is 100 tall, with totalHeight 317 and offsetY 10, gives 627,
            // under a 1536 threshold, so the arrow points up and the popup sits below the anchor.
            boolean arrowUp = location[1] + anchorH + totalHeight + offsetY < maxHeight; // 箭头朝上
            // Rows and dividers sit in their own rounded, colored box, so the arrow, placed above
            // or below it in container, stays outside that background.
            LinearLayout itemsContainer = new LinearLayout(context);
            itemsContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemsContainer.setOrientation(LinearLayout.VERTICAL);
            float[] radii = {corner, corner, corner, corner,
                    corner, corner, corner, corner};
            GradientDrawable itemsContainerBackground = new GradientDrawable();
            itemsContainerBackground.setShape(GradientDrawable.RECTANGLE);
            itemsContainerBackground.setCornerRadii(radii);
            itemsContainerBackground.setColor(backgroundColor);
            itemsContainer.setBackground(itemsContainerBackground);
            container.addView(itemsContainer);
            for (int i = 0; i < items.size(); i++) {
                LinearLayout content = new LinearLayout(anchorView.getContext());
                content.setBackground(backgrounds[i]);
                content.setPadding(itemPaddingLeft, 0, itemPaddingRight, 0);
                content.setGravity(itemGravity);
                ActionItem item = items.get(i);
                TextView textView = new TextView(context);
                textView.setText(item.getText());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTextColor(textColor);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A Drawable icon wins over a resource id, and the item's own tint wins over
                // iconTintColor; with neither set, the icon keeps its own colors.
                Integer tint = item.getTint();
                Drawable drawable = null;
                if (item.getIcon() != null)
                    drawable = item.getIcon();
                else if (item.getIconRes() != 0)
                    drawable = ContextCompat.getDrawable(context, item.getIconRes());
                if (drawable != null) {
                    if (tint != null)
                        DrawableCompat.setTint(drawable, tint);
                    else if (iconTintColor != 0)
                        DrawableCompat.setTint(drawable, iconTintColor);
                    ImageView icon = new ImageView(context);
                    icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    icon.setImageDrawable(drawable);
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                    content.addView(icon, iconParams);
                    // The gap between icon and text exists only when an icon was added.
                    textViewParams.setMarginStart(textImageMargin);
                }
                content.addView(textView, textViewParams);
                // Runs the item's action, if it has one, before dismissing; the popupWindow field
                // is read at click time, after build() has assigned it.
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getAction() != null)
                            item.getAction().run();
                        popupWindow.dismiss();
                    }
                });
                itemsContainer.addView(content, new LinearLayout.LayoutParams(itemWidth, itemHeight));
                // Dividers go only between rows, never after the last one, matching the count used
                // for totalHeight.
                if (dividerHeight > 0 && i < items.size() - 1) {
                    View divider = new View(context);
                    divider.setBackgroundColor(dividerColor);
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
                    dividerParams.setMarginStart(dividerMarginStart);
                    dividerParams.setMarginEnd(dividerMarginEnd);
                    itemsContainer.addView(divider, dividerParams);
                }
            }
            // create arrow
            if (arrowUp) {
                Drawable arrow = ContextCompat.getDrawable(context, R.drawable.ic_triangle_indicator_up);
                DrawableCompat.setTint(arrow, backgroundColor);
                arrowView.setImageDrawable(arrow);
                container.addView(arrowView, 0);
            } else {
                Drawable arrow = ContextCompat.getDrawable(context, R.drawable.ic_triangle_indicator_down);
                DrawableCompat.setTint(arrow, backgroundColor);
                arrowView.setImageDrawable(arrow);
                container.addView(arrowView);
            }
            popupWindow = new PopupWindow(container, itemWidth, totalHeight);
            // The transparent window background keeps everything outside the rounded box and the
            // arrow see-through.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setContentView(container);
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            ActionPopup popup = new ActionPopup();
            popup.builder = this;
            // Opening upward puts the popup's top totalHeight + offsetY above the anchor's top;
            // opening downward puts it offsetY below the anchor's bottom.
            if (!arrowUp) {
                popup.offsetY = location[1] - totalHeight - offsetY;
            } else {
                popup.offsetY = location[1] + anchorH + offsetY;
            }
            // The x the arrow tip aims at: the anchor's horizontal center plus offsetX.
            int clapToArrowX = location[0] + (anchorW >> 1) + offsetX;
            int clapX;
            // With itemWidth 300, arrowWidth 50 and an aim point of 200, LEFT gives 175, RIGHT
            // gives -75 and CENTER gives 50.
            if (gravity == ALIGN_LEFT) {
                clapX = clapToArrowX - (arrowWidth >> 1);
            } else if (gravity == ALIGN_RIGHT) {
                clapX = clapToArrowX - (itemWidth) + (arrowWidth >> 1);
            } else {
                clapX = clapToArrowX - (itemWidth >> 1);
            }
            clapX -= arrowContentOffsetX;
            // Keeps the arrow within the body: the body may not start right of the arrow's left
            // edge or end left of its right edge.
            if (clapX > clapToArrowX - (arrowWidth >> 1)) {         // 箭头不超出弹框左右边界
                clapX = clapToArrowX - (arrowWidth >> 1);
            } else if (clapX + itemWidth < clapToArrowX + (arrowWidth >> 1)) {
                clapX = clapToArrowX - itemWidth + (arrowWidth >> 1);
            }
            // Screen margins are applied last and win over the arrow clamp above; in the CENTER
            // example, 50 already clears a 30 px left margin.
            if (clapX < minMarginLeft) {                  // 最小边距
                clapX = minMarginLeft;
            } else if (clapX > ScreenUtils.getScreenWidth() - minMarginRight - itemWidth) { // 最小边距
                clapX = ScreenUtils.getScreenWidth() - minMarginRight - itemWidth;
            }
            // The left margin that puts the arrow's center on the aim point within the body; in
            // the example 200 - 50 - 25 = 125, which centers the 50 wide arrow in the 300 wide
            // body.
            arrowViewParams.leftMargin = clapToArrowX - clapX - (arrowWidth >> 1); // 计算偏移量
            arrowView.setLayoutParams(arrowViewParams);
            popup.offsetX = clapX;
            return popup;
        }

        /**
         * Limits annotated int values to the three alignment constants; with source retention,
         * only tools such as lint see it.
         */
        @IntDef({ALIGN_LEFT, ALIGN_RIGHT, ALIGN_CENTER})
        @Retention(RetentionPolicy.SOURCE)
        public @interface AlignMode {

        }
    }

    /**
     * One menu row: text, an optional icon given as a Drawable or a resource id, an optional tap
     * action and an optional tint.
     */
    public static class ActionItem {
        private Drawable icon;
        /**
         * 0 means no resource icon; it is ignored when icon is set.
         */
        private int iconRes;
        private String text;
        private Runnable action;
        /**
         * Boxed so that null means the row has no tint of its own and build() falls back to the
         * builder's iconTintColor.
         */
        private Integer tint;

        public ActionItem(Drawable icon, String text, Runnable action) {
            this.icon = icon;
            this.text = text;
            this.action = action;
        }

        public ActionItem(@DrawableRes int iconRes, String text, Runnable action) {
            this.iconRes = iconRes;
            this.text = text;
            this.action = action;
        }

        public ActionItem(Drawable icon, String text, Runnable action, int tint) {
            this.icon = icon;
            this.text = text;
            this.action = action;
            this.tint = tint;
        }

        public ActionItem(@DrawableRes int iconRes, String text, Runnable action, int tint) {
            this.iconRes = iconRes;
            this.text = text;
            this.action = action;
            this.tint = tint;
        }

        public Integer getTint() {
            return tint;
        }

        public void setTint(int tint) {
            this.tint = tint;
        }

        public Drawable getIcon() {
            return icon;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Runnable getAction() {
            return action;
        }

        public void setAction(Runnable action) {
            this.action = action;
        }
    }
}

/*
 * Builds and shows a PopupWindow configured through the nested builder. The builder writes each
 * option straight into a private CustomPopup instance, and build() then runs buildPopup.
 * buildPopup creates the PopupWindow from the given view or an inflated layout, applies the
 * options, and fills in popupWidth and popupHeight by measuring the content when no full size was
 * given. The show methods display that window and then run the optional shown action, and dismiss
 * closes it. Options set on the builder after build() do not reach the window that already exists.
 */
package com.jalnomex.kfx.core.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 自定义弹出窗口，使用了建造者模式，方便定制化
 */
public class CustomPopup {
    private Context context;

    // 内容view
    private View contentView;

    // 设置窗体大小
    private int popupWidth;
    private int popupHeight;

    // 是否获取响应事件
    private boolean focusable = true;

    // 界面之外是否可触摸
    private boolean outsideTouchable = true;

    // 界面xml
    private int layoutRes = -1;

    // 动画效果
    private int animationStyle = -1;

    // 是否限制窗口在物理上显示在屏幕内
    private boolean clippingEnabled = true;

    private boolean ignoreCheekPress = false;

    /**
     * -1 means leave the window's own input method mode as it is, because applyOptions forwards
     * only other values; softInputMode follows the same rule.
     */
    private int inputMethodMode = -1;
    private int softInputMode = -1;
    private PopupWindow.OnDismissListener dismissListener;
    private boolean touchable = true;
    private View.OnTouchListener touchListener;
    /**
     * Runs on the calling thread right after each show call that finds a window.
     */
    private Runnable shownAction;

    /**
     * Null until build() runs; every show method and dismiss does nothing while it is null.
     */
    private PopupWindow popupWindow;

    private CustomPopup(Context context) {
        this.context = context;
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    public int getPopupHeight() {
        return popupHeight;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * xOff and yOff shift the window from the anchor's bottom-left corner, where showAsDropDown
     * places it by default.
     */
    public CustomPopup showAsDropDownWithOffset(View anchor, int xOff, int yOff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
            if (shownAction != null) {
                shownAction.run();
            }
        }
        return this;
    }

    public CustomPopup showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
            if (shownAction != null) {
                shownAction.run();
            }
        }
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopup showAsDropDownWithGravity(View anchor, int xOff, int yOff, int gravity) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
            if (shownAction != null) {
                shownAction.run();
            }
        }
        return this;
    }

    public CustomPopup showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
            if (shownAction != null) {
                shownAction.run();
            }
        }
        return this;
    }

    /**
     * Copies the optional settings onto the window. Sentinel values (-1 modes, null listeners,
     * false cheek press) are skipped so the window keeps its own defaults for them, while clipping
     * and touchable are written every time.
     */
    private void applyOptions(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
        if (touchListener != null) {
            popupWindow.setTouchInterceptor(touchListener);
        }
        popupWindow.setTouchable(touchable);
    }

    /**
     * Creates a new window on each call and replaces any earlier one held in popupWindow.
     */
    private PopupWindow buildPopup() {
        if (contentView == null) {
            // The layout is inflated with a null parent, so layout params on its root are dropped;
            // the size passed to PopupWindow below decides the window size instead.
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        }
        // A fixed size is used only when both sides are non-zero; for example, setSize(300, 0)
        // falls back to wrap content on both sides.
        if (popupWidth != 0 && popupHeight != 0) {
            popupWindow = new PopupWindow(contentView, popupWidth, popupHeight);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }

        applyOptions(popupWindow);

        popupWindow.setFocusable(focusable);
        // A fully transparent background, so only the content view is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(outsideTouchable);
        // measure(0, 0) passes an unspecified spec for both sides, so the content reports its
        // natural size. With setSize(300, 0), both fields are overwritten by the measured size,
        // not only the height.
        if (popupWidth == 0 || popupHeight == 0) {
            popupWindow.getContentView().measure(0, 0);
            popupWidth = popupWindow.getContentView().getMeasuredWidth();
            popupHeight = popupWindow.getContentView().getMeasuredHeight();
        }

        popupWindow.update();
        return popupWindow;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public static class CustomPopupBuilder {
        private CustomPopup popup;

        public CustomPopupBuilder(Context context) {
            popup = new CustomPopup(context);
        }

        public CustomPopupBuilder setSize(int popupWidth, int popupHeight) {
            popup.popupWidth = popupWidth;
            popup.popupHeight = popupHeight;
            return this;
        }

        public CustomPopupBuilder setFocusable(boolean focusable) {
            popup.focusable = focusable;
            return this;
        }

        /**
         * Clearing contentView makes buildPopup inflate this layout. setContentView does the
         * reverse, so whichever of the two is called last decides the content.
         */
        public CustomPopupBuilder setLayoutRes(int layoutRes) {
            popup.layoutRes = layoutRes;
            popup.contentView = null;
            return this;
        }

        public CustomPopupBuilder setContentView(View contentView) {
            popup.contentView = contentView;
            popup.layoutRes = -1;
            return this;
        }

        public CustomPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            popup.outsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopupBuilder setAnimationStyle(int animationStyle) {
            popup.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupBuilder setClippingEnabled(boolean enabled) {
            popup.clippingEnabled = enabled;
            return this;
        }

        public CustomPopupBuilder setInputMethodMode(int mode) {
            popup.inputMethodMode = mode;
            return this;
        }

        public CustomPopupBuilder setIgnoreCheekPress(boolean ignoreCheekPress) {
            popup.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        public CustomPopupBuilder setSoftInputMode(int softInputMode) {
            popup.softInputMode = softInputMode;
            return this;
        }

        public CustomPopupBuilder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            popup.dismissListener = onDismissListener;
            return this;
        }

        public CustomPopupBuilder setOnShownAction(Runnable shownAction) {
            popup.shownAction = shownAction;
            return this;
        }

        public CustomPopupBuilder setTouchable(boolean touchable) {
            popup.touchable = touchable;
            return this;
        }

        public CustomPopupBuilder setTouchInterceptor(View.OnTouchListener onTouchListener) {
            popup.touchListener = onTouchListener;
            return this;
        }

        /**
         * Returns the same CustomPopup every time; calling it again replaces the window with a
         * fresh one built from the current options.
         */
        public CustomPopup build() {
            popup.buildPopup();
            return popup;
        }
    }
}

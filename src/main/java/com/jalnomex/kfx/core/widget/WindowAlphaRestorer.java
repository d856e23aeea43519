/*
 * A dismiss listener that, when the popup closes, passes the window and its LayoutParams to
 * ActionPopup.restoreWindowAlpha, which makes the window fully opaque again and detaches this
 * listener.
 */
package com.jalnomex.kfx.core.widget;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

final class WindowAlphaRestorer implements PopupWindow.OnDismissListener {
    private final ActionPopup popup;
    private final WindowManager.LayoutParams params;
    private final Window window;

    private WindowAlphaRestorer(ActionPopup popup, WindowManager.LayoutParams params, Window window) {
        this.popup = popup;
        this.params = params;
        this.window = window;
    }

    /**
     * Keeps the same LayoutParams object that show() changed, so the restore writes back to that
     * object.
     */
    public static PopupWindow.OnDismissListener create(final ActionPopup popup,
                                                          final WindowManager.LayoutParams params,
                                                          final Window window) {
        return new WindowAlphaRestorer(popup, params, window);
    }

    @Override
    public void onDismiss() {
        ActionPopup.restoreWindowAlpha(popup, params, window);
    }
}

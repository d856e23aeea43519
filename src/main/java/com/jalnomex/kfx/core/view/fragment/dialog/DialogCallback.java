/*
 * Declares show, dismiss, and a dismiss that carries text and a delay.
 */
package com.jalnomex.kfx.core.view.fragment.dialog;

public interface DialogCallback {

    void show();

    void dismiss();

    void dismissAfter(String text, long delay);

}

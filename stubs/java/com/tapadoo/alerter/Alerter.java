// Stand-in for Tapadoo Alerter (com.tapadoo.android:alerter, not on Maven Central): Alerter.
package com.tapadoo.alerter;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

/**
 * Builds a notice that drops in at the top of an activity's window.
 */
public final class Alerter {

    private final Activity activity;
    private final Alert alert;

    private Alerter(Activity activity) {
        this.activity = activity;
        this.alert = new Alert(activity);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    /**
     * How long the notice stays, in milliseconds.
     */
    public Alerter setDuration(long milliseconds) {
        alert.setDuration(milliseconds);
        return this;
    }

    public Alerter setBackgroundColorRes(@ColorRes int colorResId) {
        alert.setBackgroundColor(ContextCompat.getColor(activity, colorResId));
        return this;
    }

    public Alerter setText(String text) {
        alert.setText(text);
        return this;
    }

    /**
     * Shows the notice over the window's content, replacing a notice still showing.
     */
    public Alert show() {
        if (activity.isFinishing()) {
            return alert;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof Alert) {
                decor.removeViewAt(i);
            }
        }
        alert.showIn(decor);
        return alert;
    }
}

// Stand-in for Tapadoo Alerter (com.tapadoo.android:alerter, not on Maven Central): Alert, the notice view.
package com.tapadoo.alerter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A coloured bar with a text, below the status bar at the top of the window. It slides in, stays
 * for its duration and slides out; tapping it dismisses it at once.
 */
public class Alert extends FrameLayout {

    private static final long ANIMATION_MS = 300;

    private final TextView textView;
    private long duration = 3000;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public Alert(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = dp(16);
        int statusBar = 0;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id != 0) {
            statusBar = getResources().getDimensionPixelSize(id);
        }
        setPadding(padding, statusBar + padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    void setDuration(long duration) {
        this.duration = duration;
    }

    void setText(CharSequence text) {
        textView.setText(text);
    }

    void showIn(ViewGroup parent) {
        parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setTranslationY(-dp(200));
        animate().translationY(0).setDuration(ANIMATION_MS).start();
        removeCallbacks(hide);
        postDelayed(hide, duration);
    }

    /**
     * Slides the notice out and removes it.
     */
    public void hide() {
        removeCallbacks(hide);
        if (getParent() == null) {
            return;
        }
        animate().translationY(-getHeight()).setDuration(ANIMATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(Alert.this);
                }
            }
        }).start();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

/*
 * Builds a fixed payment-password panel in code: a close icon at the top, a row of six bordered
 * boxes, a right-aligned forgot link and a three-column key grid. Each key tap goes through onKey,
 * which edits the shared password buffer, redraws every box and tells the listener once a digit
 * brings the length to six. Callers add their own click handling through the cancel and forget
 * view getters and read the digits with getStrPassword.
 */
package com.jalnomex.kfx.core.widget.passwordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;

/**
 * A payment password panel: a close button, six boxes that show a dot per digit entered, a
 * "forgot password" link and a number pad (with a delete key). When the sixth digit is entered
 * the OnPasswordFinishListener is told; the digits are read with getStrPassword().
 */
public class PasswordView extends LinearLayout {

    private static final int LENGTH = 6;

    /**
     * Holds only digits and never more than LENGTH characters, since onKey refuses to append once
     * it is full.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private final ImageView cancelImageView;
    private final TextView forgetTextView;
    private OnPasswordFinishListener onFinishListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(12);

        cancelImageView = new ImageView(context);
        cancelImageView.setImageDrawable(ContextCompat.getDrawable(context, android.support.v7.appcompat.R.drawable.abc_ic_clear_material));
        cancelImageView.setColorFilter(Color.GRAY);
        cancelImageView.setPadding(pad, pad, pad, pad);
        addView(cancelImageView, new LayoutParams(dp(48), dp(48)));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        GradientDrawable border = new GradientDrawable();
        // Half a dp rounded down, but at least one pixel: at density 1, dp(1)/2 is 0, so the
        // stroke becomes 1 px.
        border.setStroke(Math.max(1, dp(1) / 2), 0xFFCCCCCC);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            // Each box gets its own copy of the border drawable, so the boxes do not share one
            // drawable's state.
            box.setBackground(border.getConstantState().newDrawable());
            boxes[i] = box;
            row.addView(box, new LayoutParams(dp(44), dp(44)));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        forgetTextView = new TextView(context);
        forgetTextView.setText(R.string.password_view_forget);
        forgetTextView.setTextColor(0xFF3F8CF3);
        forgetTextView.setPadding(pad, pad, pad, pad);
        LayoutParams forgetParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        forgetParams.gravity = Gravity.END;
        addView(forgetTextView, forgetParams);

        GridLayout pad4x3 = new GridLayout(context);
        pad4x3.setColumnCount(3);
        // Twelve keys fill four rows of three. The blank key gets no click listener, and onKey
        // treats the last key as delete.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
        // Each key takes a third of the screen width, not of this view, e.g. 1080 px / 3 = 360 px.
        int keyWidth = getResources().getDisplayMetrics().widthPixels / 3;
        for (final String key : keys) {
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            keyView.setTextColor(Color.BLACK);
            keyView.setBackgroundColor(key.isEmpty() || key.equals("\u232B") ? 0xFFE0E0E0 : Color.WHITE);
            if (!key.isEmpty()) {
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
            }
            GridLayout.LayoutParams keyParams = new GridLayout.LayoutParams();
            keyParams.width = keyWidth;
            keyParams.height = dp(54);
            pad4x3.addView(keyView, keyParams);
        }
        addView(pad4x3, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to whole pixels with rounding; at density 3, dp(12) is 36.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /**
     * Applies one key press. Delete removes the last digit and does nothing on an empty password;
     * a digit is appended only while fewer than six are held. A digit press when full returns
     * before redrawing, so the listener is not told again.
     */
    private void onKey(String key) {
        if (key.equals("\u232B")) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            password.append(key);
        } else {
            return;
        }
        // Shows the dot character in the first password.length() boxes and clears the rest, e.g.
        // three digits fill boxes 0 to 2.
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "\u25CF" : "");
        }
        // Fires only on the digit press that makes the sixth digit. Deleting from a full password
        // does not call onFinish, while deleting and then retyping the last digit calls it again.
        if (key.length() == 1 && Character.isDigit(key.charAt(0)) && password.length() == LENGTH
                && onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    /**
     * Replaces any previous listener; null turns the notice off.
     */
    public void setOnFinishInput(OnPasswordFinishListener listener) {
        this.onFinishListener = listener;
    }

    /** The digits entered so far. */
    public String getStrPassword() {
        return password.toString();
    }

    public ImageView getCancelImageView() {
        return cancelImageView;
    }

    public TextView getForgetTextView() {
        return forgetTextView;
    }
}

/*
 * Runs one 62-second countdown at a time with a one-second tick, showing the remaining seconds on
 * a TextView and disabling it until the countdown ends. All state is static, so a screen recreated
 * mid-countdown can call start again to rebind its view to the running timer. reset restores the
 * idle text, re-enables the view and clears every field when the timer finishes, is cancelled or
 * ticks down to zero.
 */
package com.jalnomex.kfx.core.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

public class SmsCountdownTimer extends CountDownTimer {

    private static final long MINUTE_MILLIS = 60 * 1000;
    private static final int SECONDS_PER_MINUTE = 60;
    private static final long SECOND_MILLIS = 1000;

    private static TextView textView;
    private static String textFormat;
    private static String idleText;
    private static long remainingSeconds = -1;//秒为单位
    private static SmsCountdownTimer instance;

    public static void start(TextView textView, String textFormat, String idleText, Boolean initialized) {
        ResultChecker.checkNotNull(textView);
        ResultChecker.checkNotNull(textFormat);
        ResultChecker.checkNotNull(idleText);
        if (instance == null) {
            // Without a running timer, only initialized true starts one; otherwise the call
            // returns before touching the view.
            if (initialized == null || !initialized) {
                return;
            }
            synchronized (SmsCountdownTimer.class) {
                if (instance == null) {
                    instance = new SmsCountdownTimer(MINUTE_MILLIS * 1 + SECOND_MILLIS * 2, SECOND_MILLIS);
                    instance.start();
                }
            }
        }
        SmsCountdownTimer.textView = textView;
        SmsCountdownTimer.textFormat = textFormat;
        SmsCountdownTimer.idleText = idleText;
        // -1 means no tick has run yet, so the view keeps its current text until the first onTick.
        if (remainingSeconds != -1) {
            SmsCountdownTimer.textView.setText(formatText());
        }
        SmsCountdownTimer.textView.setEnabled(false);
    }

    public static void cancelCountdown() {
        if (instance != null) {
            instance.cancel();
        }
        reset();
    }


    private SmsCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    private static String formatText() {
        if (TextUtils.isEmpty(textFormat)) {
            return "";
        }
        return String.format(textFormat, remainingSeconds);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // One is subtracted from the whole seconds left: at 61500 ms this shows 60, and below 2000
        // ms it stops early, so 0 is never shown.
        remainingSeconds = millisUntilFinished / SECOND_MILLIS - 1;
        if (remainingSeconds <= 0 || textView == null) {
            cancel();
            reset();
        } else {
            textView.setText(formatText());
        }
    }

    @Override
    public void onFinish() {
        reset();
    }

    private static void reset() {
        try {
            textView.setText(idleText);
            textView.setEnabled(true);
        } catch (Exception e) {
            // textView may already be released
        } finally {
            instance = null;
            remainingSeconds = -1;
            textView = null;
            textFormat = null;
            idleText = null;
        }
    }
}

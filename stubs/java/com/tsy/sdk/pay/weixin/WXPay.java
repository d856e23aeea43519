// Stand-in for tsy pay (com.tsy:pay, not on Maven Central): WXPay.
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A WeChat payment. No WeChat client or SDK is reachable here, so every payment ends unpaid with
 * error {@link #NO_OR_LOW_WX} and the order stays unpaid on the server.
 */
public class WXPay {

    /**
     * Error: WeChat is not installed, or too old to pay.
     */
    private static final int NO_OR_LOW_WX = 1;

    private static WXPay instance;

    private final String appId;

    private WXPay(String appId) {
        this.appId = appId;
    }

    /**
     * Sets up payments for this WeChat app id; call before {@link #getInstance()}.
     */
    public static void init(Context context, String appId) {
        instance = new WXPay(appId);
    }

    /**
     * The instance made by {@link #init}, or null before it.
     */
    public static WXPay getInstance() {
        return instance;
    }

    /**
     * Answers, on the main thread, that WeChat is not available to pay.
     */
    public void doPay(String payParam, final WXPayResultCallBack callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(NO_OR_LOW_WX);
            }
        });
    }

    public interface WXPayResultCallBack {

        void onSuccess();

        /**
         * 1: WeChat missing or too old, 2: bad payment parameters, 3: the payment failed.
         */
        void onError(int error_code);

        void onCancel();
    }
}

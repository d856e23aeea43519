// Stand-in for tsy pay (com.tsy:pay, not on Maven Central): Alipay.
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An Alipay payment. No Alipay client or SDK is reachable here, so every payment ends unpaid:
 * {@link AlipayResultCallBack#onCancel()} is called and the order stays unpaid on the server.
 */
public class Alipay {

    private final String params;
    private final AlipayResultCallBack callback;

    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        this.params = params;
        this.callback = callback;
    }

    /**
     * Answers, on the main thread, that the payment was cancelled.
     */
    public void doPay() {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCancel();
            }
        });
    }

    public interface AlipayResultCallBack {

        void onSuccess();

        /**
         * The payment is still being processed.
         */
        void onDealing();

        /**
         * 1: the result could not be read, 2: the payment failed, 3: network error.
         */
        void onError(int error_code);

        void onCancel();
    }
}

/*
 * Each static method passes its arguments straight to the DialogUtils factory of the same or a
 * similar name and returns that result unchanged, adding no state or checks of its own.
 */
package com.jalnomex.kfx.core.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;

import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.view.fragment.dialog.DialogCallback;

import rx.functions.Action0;

/**
 * The dialogs of DialogUtils under the names the screens use.
 */
public class AlertUtils {

    /**
     * A loading dialog comes back as an OnProgressListener, which FileUploadDelegateImpl ends with
     * onFinish(false, message) when an upload fails.
     */
    public static OnProgressListener getLoadingDialog(@NonNull FragmentActivity activity) {
        return DialogUtils.createLoadingDialog(activity);
    }

    /**
     * Both messages are string resource ids, not text; the one-argument overload leaves the choice
     * of messages to DialogUtils.
     */
    public static OnProgressListener getLoadingDialog(@NonNull FragmentActivity activity,
                                                      @StringRes int loadingMessage,
                                                      @StringRes int successMessage) {
        return DialogUtils.createLoadingDialog(activity, loadingMessage, successMessage);
    }

    /** An OK-only dialog; a message without a title is shown as the title. */
    public static DialogCallback createConfirmDialog(FragmentActivity activity, String title,
                                                     String message, Action0 confirm) {
        return DialogUtils.createConfirmDialog(activity, title, message, confirm);
    }

    /** A Cancel and OK dialog; only OK runs confirm. */
    public static DialogCallback createConfirmDialog2(FragmentActivity activity, String title,
                                                      String message, Action0 confirm) {
        return DialogUtils.createConfirmDialog2(activity, title, message, confirm);
    }

    /**
     * Unlike the other helpers, this takes a plain Activity rather than a FragmentActivity and
     * passes the throwable and message on together.
     */
    public static com.tapadoo.alerter.Alerter createErrorAlerter(Activity activity, Throwable throwable,
                                                                 String message) {
        return DialogUtils.createErrorAlerter(activity, throwable, message);
    }

    /**
     * In each coordinate pair, latitude comes before longitude; all are plain doubles, so a
     * swapped pair still compiles.
     */
    public static DialogCallback createMapChooserDialog(FragmentActivity activity, double latitude,
                                                        double longitude, String name,
                                                        double destLatitude, double destLongitude,
                                                        String address) {
        return DialogUtils.createMapChooserDialog(activity, latitude, longitude, name, destLatitude,
                destLongitude, address);
    }
}

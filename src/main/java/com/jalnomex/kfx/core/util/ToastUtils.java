package com.jalnomex.kfx.core.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.constants.AppConstants;
import com.jalnomex.kfx.core.model.error.ApiException;
import com.jalnomex.kfx.core.model.error.DataParseException;
import com.jalnomex.kfx.core.model.network.result.ErrorFunction1;

/**
 * Toasts on the application context, so a toast outlives the screen that raised it. A null context
 * or an empty message shows nothing.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        createToast(context, message, false, false);
    }

    /**
     * Shown only on a local test build (AppConstants.isLocalTest).
     */
    public static void showDebugToast(Context context, String message) {
        createToast(context, message, true, false);
    }

    /**
     * Shows what went wrong: the message of an ApiException or DataParseException as it is, any
     * other throwable translated by ErrorFunction1 first.
     */
    public static void showError(Context context, Throwable throwable) {
        String message;
        if (throwable == null) {
            message = StringUtils.getString(R.string.unknow_error);
        } else if (throwable instanceof ApiException || throwable instanceof DataParseException) {
            message = throwable.getMessage();
        } else {
            message = ErrorFunction1.Companion.transThrowable(throwable).getMessage();
        }
        showToast(context, message);
    }

    public static void createToast(Context context, String message, boolean isDebug, boolean isLong) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (isDebug && !AppConstants.isLocalTest) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message,
                isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}

/*
 * Translates any throwable from network, parsing or server calls into an ApiException,
 * DataParseException or RuntimeException that carries a localized message. As an RxJava Func1 it
 * logs the raw error and re-emits the translated one. The companion's transThrowable holds the
 * mapping and can also be called directly. A few ApiException codes also act on the current
 * activity, either showing a token dialog or triggering an upgrade check.
 */
package com.jalnomex.kfx.core.model.network.result

import android.database.SQLException
import android.support.v4.app.FragmentActivity
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.app.ActivityManager
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.ErrorLogger
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.ToastUtils
import com.jalnomex.kfx.core.view.activity.BaseActivity
import com.google.gson.JsonParseException
import com.tencent.bugly.beta.Beta
import org.json.JSONException
import retrofit2.HttpException
import rx.Observable
import rx.functions.Func1
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.ParseException

/**
 * Description: Transform Api error to runtime error
 */
class ErrorFunction1<T> : Func1<Throwable, Observable<T>> {

    /**
     * Logs the raw throwable first, then emits the translated one, so downstream onError handlers
     * see only the mapped types.
     */
    override fun call(throwable: Throwable): Observable<T> {
        ErrorLogger.log(throwable)
        return Observable.error<T>(transThrowable(throwable))
    }

    companion object {

        /**
         * trans throwable from network or json parse or server error to `ApiException`, then we can use
         * `getMessage()` to get the server side error message or custom network exception message.
         */
        fun transThrowable(throwable: Throwable): Throwable {
            val exception: Throwable
            // Errors that are already mapped are returned as they are, except ApiException codes
            // 12, 500 and 404, which are replaced below.
            if (throwable is ApiException || throwable is DataParseException) {
                if (throwable is ApiException) {
                    val activity = ActivityManager.instance.currentActivity
                    // Code 422 schedules the token-failed dialog when the current activity is a
                    // BaseActivity, then falls through to return the original exception.
                    if (throwable.errorCode == 422) {
                        if (activity != null && activity is BaseActivity) {
                            activity.runDelayed(Runnable {
                                DialogUtils.showTokenFailedDialog(activity as FragmentActivity)
                            }, 200)
                        }

                    } else if (throwable.errorCode == 12) {
                        // The returned exception uses the version-deprecated text, while the toast
                        // still shows the server's own message before the upgrade check.
                        exception = ApiException(StringUtils.getString(R.string.app_version_deprecate), 12)
                        if (activity != null && activity is BaseActivity) {
                            activity.runDelayed(Runnable {
                                ToastUtils.showToast(activity, throwable.message)
                                Beta.checkUpgrade()
                            }, 200)
                        }

                        return exception
                    } else if (throwable.errorCode == 500 || throwable.errorCode == 404) {
                        // The server message is only logged; callers get the generic
                        // code-formatted text with code 500, so a 404 also reports 500.
                        ErrorLogger.e(throwable.message)
                        exception = ApiException(String.format(StringUtils.getString(R.string.net_error_with_code), 500), 500)
                        return exception
                    }
                }
                exception = throwable
            } else if (throwable is HttpException) {
                var errorMessage: String?
                var errorCode = -1
                val httpException = throwable
                // With no response the plain network error text is kept and errorCode stays -1; a
                // 503 response instead yields the code-formatted text and code 503.
                val response = httpException.response()
                errorMessage = StringUtils.getString(R.string.net_error)
                if (response != null) {
                    errorCode = response.code()
                    errorMessage = String.format(StringUtils.getString(R.string.net_error_with_code), errorCode)
                }
                exception = ApiException(errorMessage, errorCode)
            } else if (throwable is IllegalArgumentException
                    || throwable is JsonParseException
                    || throwable is JSONException
                    || throwable is ParseException
                    || throwable is SQLException
                    || throwable is java.sql.SQLException) {
                exception = DataParseException()
            } else if (throwable is SocketTimeoutException) {
                // SocketTimeoutException is an IOException subtype, so this branch must come
                // before the IOException one or timeouts would get the generic message.
                val errorMessage = StringUtils.getString(R.string.net_over_time)

                exception = ApiException(errorMessage)
            } else if (throwable is ConnectException
                    || throwable is IOException) {
                val errorMessage = StringUtils.getString(R.string.net_error)
                exception = ApiException(errorMessage)
            } else {
                val errorMessage = StringUtils.getString(R.string.unknow_error)
                // Anything else becomes a RuntimeException with the unknown-error text, losing the
                // original type.
                exception = RuntimeException(errorMessage)
            }
            return exception
        }
    }
}

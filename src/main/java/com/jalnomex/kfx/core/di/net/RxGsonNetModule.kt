/*
 * Builds the Retrofit instance that the model modules use for API calls. Its OkHttp client
 * attaches signed auth values plus fixed apiVersion and deviceType headers, logs traffic through
 * RequestLogger and Stetho, parses JSON with Gson and lets services return RxJava types.
 * SignedRequestParams supplies the sign, token and timestamp values, and RequestLogger forwards
 * logger output to LogUtils under the kfx_request tag.
 */
package com.jalnomex.kfx.core.di.net

import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.network.logging.HeaderInterceptor
import com.jalnomex.kfx.core.model.network.logging.LoggingInterceptor
import com.jalnomex.kfx.core.util.encryptText
import com.jalnomex.kfx.core.util.LogUtils
import com.jalnomex.kfx.core.util.UserSession
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.halcyon.logger.ILogger
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Module
class RxGsonNetModule {

    object RequestLogger : ILogger {

        override fun log(message: String) {
            LogUtils.log(
                "kfx_request",
                message
            )
        }

    }

    /**
     * 获取 签名参数
     */
    object SignedRequestParams : () -> HashMap<String, String> {

        /**
         * It builds a new map on each call, so the timestamp and sign reflect the moment of the
         * call rather than the moment the client was built.
         */
        override fun invoke(): HashMap<String, String> {
            return createSignedParams()
        }

        private fun createSignedParams(): HashMap<String, String> {
            // This is milliseconds since the epoch as a decimal string. The same string is
            // appended to the token before encryption and is also sent as timestamp, so the two
            // always match.
            val timeStamp = System.currentTimeMillis().toString()
            LogUtils.log("kfx_request_time", "time1 = $timeStamp, time2 = ${System.currentTimeMillis()}")
            val token = UserSession.getAccessToken()
            val params: HashMap<String, String> = HashMap()
            // If the access token is null or empty, the map stays empty and no signing values are
            // sent.
            if (!token.isNullOrEmpty()) {

                LogUtils.log(
                    "kfx_request",
                    "加密前的token = ***" + "    " + "时间戳 = $timeStamp"
                )
                // The input is the token followed by the timestamp, so token abc at 1700000000000
                // gives abc1700000000000; the result is trimmed.
                val encryptText = encryptText(token + timeStamp)?.trim()
                LogUtils.log(
                    "kfx_request",
                    "length = ${encryptText?.length} sign = $encryptText"
                )
                // encryptText!! throws if encryptText returned null, while token!! cannot fail
                // because the check above has already ruled out null.
                params["sign"] = encryptText!!
                params["token"] = token!!
                params["timestamp"] = timeStamp
            }
            return params
        }
    }

    @Provides
    fun provideRetrofit(): Retrofit {
        val logging = LoggingInterceptor(RequestLogger)
        // addInterceptor runs at application level before the network interceptors, so the logging
        // and Stetho interceptors see the signed and fixed headers already attached.
        val httpClient = OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor.Builder().addDynamicHeaders(SignedRequestParams).addHeader("apiVersion", "4").addHeader("deviceType", "Android").build())
                .addNetworkInterceptor(logging)
                .addNetworkInterceptor(StethoInterceptor())
                .connectTimeout(AppConstants.retryCount.toLong(), TimeUnit.SECONDS)
                .build()
        // The base URL ends in a slash, which Retrofit requires, so relative endpoint paths
        // resolve beneath api/.
        return Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppConstants.webBaseUrl + "api/")
                .build()
    }


}

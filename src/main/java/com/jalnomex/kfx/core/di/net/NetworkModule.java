/*
 * Dagger module whose provideRetrofit builds a fresh OkHttpClient and a Gson-converting Retrofit
 * on each call, with logging and Stetho network interceptors.
 */
package com.jalnomex.kfx.core.di.net;

import com.jalnomex.kfx.core.constants.AppConstants;
import com.jalnomex.kfx.core.model.network.logging.LoggingInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 默认网络注入
 */
@Module
public class NetworkModule {

    @Provides
    public Retrofit provideRetrofit() {
        LoggingInterceptor logging = new LoggingInterceptor(HttpLogger.getInstance());
        // Network interceptors run in the order added, so logging sees each outgoing request
        // before Stetho does.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(logging)
                .addNetworkInterceptor(new StethoInterceptor())
                .connectTimeout(AppConstants.retryCount, TimeUnit.SECONDS)
                .build();

        // No call adapter factory is added, unlike ScalarsNetworkModule; the "api/" suffix gives
        // the trailing slash Retrofit requires of a base URL.
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppConstants.webBaseUrl + "api/")
                .build();

    }

}

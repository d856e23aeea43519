/*
 * Dagger module providing a Retrofit that converts bodies with the scalars converter and adapts
 * calls to RxJava, with no interceptors; each call builds a new client.
 */
package com.jalnomex.kfx.core.di.net;

import com.jalnomex.kfx.core.constants.AppConstants;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 字符串网络注入
 */
@Module
public class ScalarsNetworkModule {

    @Provides
    public Retrofit provideRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.retryCount, TimeUnit.SECONDS)
                .build();
        // Same "api/" base expression as NetworkModule, so both resolve endpoints against one root
        // but differ in converter and call adapter.
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppConstants.webBaseUrl + "api/")
                .build();
    }
}

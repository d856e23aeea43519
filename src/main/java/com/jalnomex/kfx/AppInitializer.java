/*
 * Copies build flags and the server base URL from BuildConfig into AppConstants, then starts Bugly
 * and triggers an upgrade check.
 */
package com.jalnomex.kfx;

import android.app.Application;

import com.jalnomex.kfx.core.constants.AppConstants;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

/**
 * @desc 第三方 SDK 集中初始化
 */
public class AppInitializer {

    /**
     * 初始化全部第三方 SDK
     */
    public static void initSdks(Application application) {

        // This has to be set before Bugly.init, which takes isLocalTest as its debug flag.
        AppConstants.isLocalTest = BuildConfig.DEBUG;

        AppConstants.isTestServer = "develop".equals(BuildConfig.FLAVOR);
        // The develop flavor also counts as staging, through isTestServer.
        AppConstants.isStaging = "beta".equals(BuildConfig.FLAVOR) || AppConstants.isTestServer;
        AppConstants.isDevMode = BuildConfig.ENABLE_UPGRADE;

        // 服务器的路径
        AppConstants.webBaseUrl = BuildConfig.BASE_URL;

        // 初始化腾讯更新服务
        Bugly.init(application, BuildConfig.BUGLY_APP_ID, AppConstants.isLocalTest);

        Beta.checkUpgrade(false, true);
   }
}

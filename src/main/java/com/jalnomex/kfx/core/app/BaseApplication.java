package com.jalnomex.kfx.core.app;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnomex.kfx.core.util.broadcastreceiver.NetworkConnectChangedReceiver;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jalnomex.kfx.AppInitializer;
import com.jalnomex.kfx.core.constants.AppConstants;
import com.jalnomex.kfx.core.di.component.net.DaggerRxGsonComponent;
import com.jalnomex.kfx.core.di.component.net.RxGsonComponent;
import com.jalnomex.kfx.core.util.ShortcutUtilsKt;
import com.jalnomex.kfx.core.util.loading.RxBus;

/**
 * Start-up of the app: the SDKs and flags, the backend address (a test server address stored
 * under SharedPreferences "kfx"/"testUrl" wins over BuildConfig.BASE_URL), the network
 * component, the router, the activity tracking behind getCurrentActivity() and the launcher
 * shortcuts. When all of that is done, isInitCompleted() turns true and RxBus code 39321 is
 * posted.
 */
public class BaseApplication extends Application {

    /** Event code posted once initialisation is complete. */
    public static final int EVENT_INIT_COMPLETED = 39321;

    public static BaseApplication instance;

    private RxGsonComponent rxGsonComponent;

    private volatile boolean initCompleted;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);

        AppInitializer.initSdks(this);
        String testUrl = SPUtils.getInstance("kfx").getString("testUrl");
        if (!TextUtils.isEmpty(testUrl)) {
            AppConstants.webBaseUrl = testUrl;
        }
        initNetClient();

        ARouter.init(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // push registration (the provider registers with the push service when it is built)
        ARouter.getInstance().build("/base/push_service").navigation();
        IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        networkFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(new NetworkConnectChangedReceiver(), networkFilter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutUtilsKt.initShortcuts(this);
        }

        initCompleted = true;
        RxBus.getInstance().postCode(EVENT_INIT_COMPLETED);
    }

    /** Rebuilds the Retrofit component, so the next model built uses AppConstants.webBaseUrl. */
    public void initNetClient() {
        rxGsonComponent = DaggerRxGsonComponent.builder().build();
    }

    public RxGsonComponent getRxGsonComponent() {
        return rxGsonComponent;
    }

    public boolean isInitCompleted() {
        return initCompleted;
    }

    /** Keeps ActivityManager's stack and current activity in step with the activities' lives. */
    private static final class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityManager.Companion.getInstance().addActivity(activity);
            ActivityManager.Companion.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityManager.Companion.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityManager.Companion.getInstance().removeActivity(activity);
        }
    }
}

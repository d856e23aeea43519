// Stand-in for Umeng share (com.umeng.umsdk:share-core, not on Maven Central): UMShareAPI.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.utils.DeviceConfig;

/**
 * The share SDK's entry point. No share client activities are ever started here, so there are
 * no results to take in.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        if (DeviceConfig.context == null && context != null) {
            DeviceConfig.context = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * Results of share client activities; none are started, so nothing is done.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

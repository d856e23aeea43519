// Stand-in for Umeng share (com.umeng.umsdk:share-core, not on Maven Central): DeviceConfig.
package com.umeng.socialize.utils;

import android.content.Context;

/**
 * The application context the share SDK keeps for everyone's use.
 */
public class DeviceConfig {

    /**
     * The running application, found when this class is first used; {@link
     * com.umeng.socialize.UMShareAPI#get(Context)} sets it too.
     */
    public static Context context = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}

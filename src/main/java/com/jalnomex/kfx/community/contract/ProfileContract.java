package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.core.util.loading.OnProgressListener;

/**
 * 社区资料编辑界面
 */
public interface ProfileContract {
    interface Presenter {

        /**
         * Every update method returns f.g_2, typed as String or Boolean; only loadProfile returns
         * void.
         */
        f.g_2<String> updateName(String str, String nickName, OnProgressListener listener);

        f.g_2<String> updateArea(String str, String str2, String value, OnProgressListener listener);

        f.g_2<Boolean> updateVisibility(String str, boolean enabled, OnProgressListener listener);

        void loadProfile(String str);

        f.g_2<String> updateLogo(String str, String str2, OnProgressListener listener);

        f.g_2<Boolean> updateVerification(String str, boolean enabled, OnProgressListener listener);

        f.g_2<String> updateIntroduction(String str, String str2, OnProgressListener listener);

        f.g_2<String> updateNotice(String str, String str2, OnProgressListener listener);
    }

    interface View2 {

    void onProfileUpdated(String url);

    /**
     * Longitude comes before latitude. Both are doubles, so swapping them still compiles.
     */
    void onLocationLoaded(String cellName, double lng, double lat);

    void onUpdateFailed(String field, java.lang.Throwable errorTip);

    void onAreaUpdated(String str, String areaCode, String detailAddress);
    }
}

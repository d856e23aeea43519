/*
 * Declares the community profile editor. The presenter loads the profile and updates single
 * fields, and each update returns its result to the caller as an rx.Observable. View2 gets a
 * profile update, a location, an area change, or a failure carrying a String and the error.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.core.util.loading.OnProgressListener;

/**
 * 社区资料编辑界面
 */
public interface ProfileContract {
    interface Presenter {

        /**
         * Every update method returns rx.Observable, typed as String or Boolean; only loadProfile returns
         * void.
         */
        rx.Observable<String> updateName(String str, String nickName, OnProgressListener listener);

        rx.Observable<String> updateArea(String str, String str2, String value, OnProgressListener listener);

        rx.Observable<Boolean> updateVisibility(String str, boolean enabled, OnProgressListener listener);

        /**
         * Has no listener and returns nothing, so its result can reach the caller only through
         * View2.
         */
        void loadProfile(String str);

        rx.Observable<String> updateLogo(String str, String str2, OnProgressListener listener);

        rx.Observable<Boolean> updateVerification(String str, boolean enabled, OnProgressListener listener);

        rx.Observable<String> updateIntroduction(String str, String str2, OnProgressListener listener);

        rx.Observable<String> updateNotice(String str, String str2, OnProgressListener listener);
    }

    interface View2 {

    void onProfileUpdated(String url);

    void onLocationLoaded(String cellName, double lng, double lat);

    void onUpdateFailed(String field, java.lang.Throwable errorTip);

    void onAreaUpdated(String str, String areaCode, String detailAddress);
    }
}

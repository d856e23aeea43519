package com.jalnomex.kfx.core.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.jalnomex.kfx.core.callback.AppLifecycle;

/**
 * The signed-in user's local state that every module reads: the last location fix, the badge
 * counters (new friend requests, assistant, activity, notice, like/comment and confirm counts) and
 * the clock. Offered at route /base/user_init. Callers use several names for the same value;
 * each alias hands on to the one member an implementer writes.
 */
public interface IUserInitService extends IProvider, AppLifecycle {

    AMapLocation getLocation();

    void saveLocation(AMapLocation location);

    default void updateLocation(AMapLocation location) {
        saveLocation(location);
    }

    /** The saved location as a map point, null before the first fix. */
    default LatLng getLatLng() {
        AMapLocation location = getLocation();
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    default LatLng getCurrentLatLng() {
        return getLatLng();
    }

    default LatLng getLastLatLng() {
        return getLatLng();
    }

    long currentTimeMillis();

    default long getCurrentTime() {
        return currentTimeMillis();
    }

    int getCount(String key);

    @Override
    void setCount(String key, int count);

    default int getBadge(String key) {
        return getCount(key);
    }

    default Integer countOf(String key) {
        return getCount(key);
    }

    default int getInt(String key) {
        return getCount(key);
    }

    @Override
    default void saveCount(String key, int count) {
        setCount(key, count);
    }

    @Override
    default void incrementCount(String key, int increment) {
        increaseCount(key, increment);
    }

    default void putInt(String key, int count) {
        setCount(key, count);
    }

    default void setUnreadCount(String key, int count) {
        setCount(key, count);
    }

    default void increaseCount(String key, int count) {
        setCount(key, getCount(key) + count);
    }

    /** Counts never go below zero. */
    default void reduceCount(String key, int count) {
        setCount(key, Math.max(0, getCount(key) - count));
    }

    default void decrease(String key, int count) {
        reduceCount(key, count);
    }
}

// Stand-in for AMap's location client (com.amap.api:location): it reports the location stored in the
// app's settings instead of locating the device.
package com.amap.api.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the location kept in SharedPreferences "kfx" under "testLocation", a JSON object with
 * latitude, longitude and optionally province, city, district, street, streetNum, poiName and
 * address. Without that setting each report carries errorCode 12 (no location available). Reports
 * arrive on the main thread: once, or every interval of the option until stopLocation().
 */
public class AMapLocationClient {

    /** SharedPreferences file and key of the location reported. */
    public static final String PREFERENCES = "kfx";
    public static final String KEY_LOCATION = "testLocation";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocationListener current = listener;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1000L, option.getInterval()));
            }
            if (current != null) {
                current.onLocationChanged(readLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readLocation() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_LOCATION, null);
        AMapLocation location = new AMapLocation("lbs");
        if (stored == null || stored.isEmpty()) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("no location set");
            return location;
        }
        try {
            JSONObject json = new JSONObject(stored);
            location.setLatitude(json.getDouble("latitude"));
            location.setLongitude(json.getDouble("longitude"));
            location.setProvince(json.optString("province", ""));
            location.setCity(json.optString("city", ""));
            location.setDistrict(json.optString("district", ""));
            location.setStreet(json.optString("street", ""));
            location.setNumber(json.optString("streetNum", ""));
            location.setPoiName(json.optString("poiName", ""));
            location.setAddress(json.optString("address", ""));
            location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        } catch (JSONException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_PARSER);
            location.setErrorInfo(e.getMessage());
        }
        return location;
    }
}

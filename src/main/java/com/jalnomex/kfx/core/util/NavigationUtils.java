/*
 * Starts route guidance between two points. Each map-app method builds that app's deep-link URI
 * and pins the intent to the app's package. When no activity takes the intent, it falls back to
 * openAmapWeb, which opens the same route as a web URL in whatever app handles it. Names and
 * addresses are percent-encoded, and null becomes empty text. If even the web page can't be
 * opened, the exception message is shown as a toast.
 */
package com.jalnomex.kfx.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Route guidance from a start to a destination (GCJ-02 coordinates, as AMap gives them) in a map
 * app, or on AMap's web page when the app is not installed.
 */
public class NavigationUtils {

    /**
     * setPackage uses these names so that only that app can answer its deep link.
     */
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    public static void navigateWithAmapApp(Activity activity, double latitude, double longitude,
                                           String name, double destLatitude, double destLongitude,
                                           String address) {
        // Latitude comes before longitude in slat/slon and dlat/dlon.
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + Uri.encode(activity.getPackageName())
                + "&slat=" + latitude + "&slon=" + longitude + "&sname=" + encode(name)
                + "&dlat=" + destLatitude + "&dlon=" + destLongitude + "&dname=" + encode(address)
                + "&dev=0&t=0");
        openOrWeb(activity, uri, AMAP_PACKAGE, latitude, longitude, name, destLatitude, destLongitude, address);
    }

    public static void navigateWithBaiduMap(Activity activity, double latitude, double longitude,
                                            String name, double destLatitude, double destLongitude,
                                            String address) {
        // Each point is written as latitude,longitude with its name after "|". coord_type=gcj02
        // tells the app to read the points as GCJ-02.
        Uri uri = Uri.parse("baidumap://map/direction?origin=latlng:" + latitude + "," + longitude
                + "|name:" + encode(name)
                + "&destination=latlng:" + destLatitude + "," + destLongitude + "|name:" + encode(address)
                + "&coord_type=gcj02&mode=driving&src=" + Uri.encode(activity.getPackageName()));
        openOrWeb(activity, uri, BAIDU_MAP_PACKAGE, latitude, longitude, name, destLatitude, destLongitude, address);
    }

    public static void openAmapWeb(Activity activity, double latitude, double longitude,
                                   String name, double destLatitude, double destLongitude,
                                   String address) {
        // The web URL reverses the order to longitude,latitude,name. For example, latitude 39.9,
        // longitude 116.4 named A gives from=116.4,39.9,A.
        Uri uri = Uri.parse("https://uri.amap.com/navigation?from=" + longitude + "," + latitude + "," + encode(name)
                + "&to=" + destLongitude + "," + destLatitude + "," + encode(address)
                + "&mode=car&coordinate=gaode&callnative=0&src=" + Uri.encode(activity.getPackageName()));
        try {
            // No package is set here, so any app that views https links can take it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, e.getMessage());
        }
    }

    private static void openOrWeb(Activity activity, Uri uri, String packageName, double latitude,
                                  double longitude, String name, double destLatitude,
                                  double destLongitude, String address) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        try {
            // A missing app shows up as ActivityNotFoundException at this call, and the catch
            // switches to the web page with the same points and names.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openAmapWeb(activity, latitude, longitude, name, destLatitude, destLongitude, address);
        }
    }

    private static String encode(String text) {
        // Uri.encode turns spaces and non-ASCII names into %XX escapes so they can't break the
        // query. Null gives an empty value, so the parameter still appears.
        return text == null ? "" : Uri.encode(text);
    }
}

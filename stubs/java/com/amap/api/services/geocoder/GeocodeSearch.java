// Stand-in for AMap's geocoder (com.amap.api:search asks AMap's servers, which can't be reached
// here): a point's address is that of the nearest known place (PoiData).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * getFromLocation gives the address of the nearest known place within the query's radius
 * (province, city, district, street and number, and the formatted address), with the places in
 * that radius as its POIs; without one it throws AMapException.
 */
public final class GeocodeSearch {

    /** The coordinate system of AMap's own points. */
    public static final String AMAP = "autonavi";

    public GeocodeSearch(Context context) {
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        LatLonPoint point = query.getPoint();
        JSONObject nearest = null;
        double best = Double.MAX_VALUE;
        List<PoiItem> pois = new ArrayList<>();
        for (JSONObject row : PoiData.rows()) {
            double d = PoiData.metres(point.getLatitude(), point.getLongitude(), row.optDouble("lat"), row.optDouble("lon"));
            if (d <= query.getRadius()) {
                PoiItem item = PoiData.toPoiItem(row);
                item.setDistance((int) Math.round(d));
                pois.add(item);
                if (d < best) {
                    best = d;
                    nearest = row;
                }
            }
        }
        if (nearest == null) {
            throw new AMapException("no address near this point");
        }
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(nearest.optString("province"));
        address.setCity(nearest.optString("city"));
        address.setDistrict(nearest.optString("district"));
        StreetNumber number = new StreetNumber();
        number.setStreet(nearest.optString("street"));
        number.setNumber(nearest.optString("number"));
        number.setLatLonPoint(new LatLonPoint(nearest.optDouble("lat"), nearest.optDouble("lon")));
        address.setStreetNumber(number);
        // A city that is its own province (a municipality) is named once, as AMap does.
        String city = nearest.optString("city").equals(nearest.optString("province")) ? "" : nearest.optString("city");
        address.setFormatAddress(nearest.optString("province") + city
                + nearest.optString("district") + nearest.optString("address"));
        address.setPois(pois);
        return address;
    }
}

// Stand-in for AMap's POI data (com.amap.api:search answers from AMap's servers): the places of
// stubs/resources/amap/pois.json, used by the PoiSearch and GeocodeSearch stand-ins.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The places known to the search stand-ins, read once from the class path. Each row has id, name,
 * address, street, number, province, city, district, lat and lon.
 */
public final class PoiData {

    private static List<JSONObject> rows;

    private PoiData() {
    }

    public static synchronized List<JSONObject> rows() {
        if (rows == null) {
            List<JSONObject> list = new ArrayList<>();
            try (InputStream in = PoiData.class.getResourceAsStream("/amap/pois.json")) {
                if (in != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getJSONObject(i));
                    }
                }
            } catch (IOException | JSONException e) {
                list.clear();
            }
            rows = Collections.unmodifiableList(list);
        }
        return rows;
    }

    /** Metres between two points (haversine). */
    public static double metres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(Math.min(1, a)));
    }

    /** The row as AMap's PoiItem: title the name, snippet the address. */
    public static PoiItem toPoiItem(JSONObject row) {
        PoiItem item = new PoiItem(row.optString("id"),
                new LatLonPoint(row.optDouble("lat"), row.optDouble("lon")),
                row.optString("name"), row.optString("address"));
        item.setProvinceName(row.optString("province"));
        item.setCityName(row.optString("city"));
        item.setAdName(row.optString("district"));
        return item;
    }
}

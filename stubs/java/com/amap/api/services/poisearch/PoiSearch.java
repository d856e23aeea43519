// Stand-in for AMap's POI search (com.amap.api:search asks AMap's servers, which can't be reached
// here): it answers from the places of PoiData.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Searches the known places: by keyword (name or address containing it, within the query's city
 * when one is given), or around the bound's centre within its radius, nearest first. Results are
 * paged by the query's page number (from 1) and page size.
 */
public class PoiSearch {

    private Query query;
    private SearchBound bound;

    /**
     * The context is ignored in this stub, whereas AMap's class uses it to reach AMap's servers.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public PoiResult searchPOI() throws AMapException {
        if (query == null) {
            throw new AMapException("no query");
        }
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim().toLowerCase(Locale.ROOT);
        String city = query.getCity() == null ? "" : query.getCity().trim();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : PoiData.rows()) {
            boolean matches = keyword.isEmpty()
                    || row.optString("name").toLowerCase(Locale.ROOT).contains(keyword)
                    || row.optString("address").toLowerCase(Locale.ROOT).contains(keyword);
            // This stub matches the city only by name prefix in either direction, whereas AMap
            // also accepts a city code or an adcode as the city.
            boolean inCity = city.isEmpty() || row.optString("city").startsWith(city)
                    || city.startsWith(row.optString("city"));
            boolean inBound = bound == null || distance(row) <= bound.getRange();
            if (matches && inCity && inBound) {
                found.add(row);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(distance(a), distance(b));
                }
            });
        }
        int size = Math.max(1, query.getPageSize());
        int from = (Math.max(1, query.getPageNum()) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            PoiItem item = PoiData.toPoiItem(found.get(i));
            if (bound != null) {
                item.setDistance((int) Math.round(distance(found.get(i))));
            }
            page.add(item);
        }
        // Suggested keywords and suggested cities are always empty in this stub, whereas AMap can
        // fill them when a search finds nothing.
        return PoiResult.createPagedResult(query, bound, new ArrayList<String>(),
                new ArrayList<SuggestionCity>(), size, found.size(), page);
    }

    private double distance(JSONObject row) {
        LatLonPoint c = bound.getCenter();
        return PoiData.metres(c.getLatitude(), c.getLongitude(), row.optDouble("lat"), row.optDouble("lon"));
    }

    /** What to search: a keyword, a type (unused here) and a city (empty: everywhere). */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** Around a centre, within a radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }
}

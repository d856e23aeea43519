/*
 * Draws a walking route on an AMap map as one polyline that runs from start through the points of
 * each step's polyline to target, with a green marker at start and a red one at target. The drawn
 * objects are kept in polyline and markers, the only mutable state, which addToMap fills and
 * removeFromMap empties. addToMap clears first, so calling it again redraws the route instead of
 * stacking a second copy.
 */
package com.jalnomex.kfx.core.util.amap;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.jalnomex.kfx.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A walking route on a map: the line of the path's steps from the start to the target, with a
 * marker at each end. Nothing is shown until addToMap; a null map shows nothing.
 */
public class WalkRouteOverlay {

    private final Context context;
    private final AMap map;
    private final WalkPath path;
    private final LatLonPoint start;
    private final LatLonPoint target;
    /**
     * Markers this overlay added, kept so removeFromMap can take them off; with both ends set
     * there are two.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Null while nothing is drawn, and again after removeFromMap.
     */
    private Polyline polyline;

    public WalkRouteOverlay(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint target) {
        this.context = context;
        this.map = map;
        this.path = path;
        this.start = start;
        this.target = target;
    }

    /**
     * Draws the route and moves the camera so that the whole route is in view.
     */
    public void addToMap() {
        // Clearing first keeps a repeated call from leaving the earlier line and markers on the
        // map.
        removeFromMap();
        if (map == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        if (start != null) {
            points.add(toLatLng(start));
        }
        // Steps without a polyline are skipped; the points of the rest are joined in step order,
        // so the line runs as one path between the start and target points.
        if (path != null && path.getSteps() != null) {
            for (WalkStep step : path.getSteps()) {
                if (step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getPolyline()) {
                    points.add(toLatLng(point));
                }
            }
        }
        if (target != null) {
            points.add(toLatLng(target));
        }
        // With no start, no target and no step points there is nothing to draw, so no line, marker
        // or camera move happens.
        if (points.isEmpty()) {
            return;
        }
        polyline = map.addPolyline(new PolylineOptions()
                .addAll(points)
                .width(18f)
                .color(ContextCompat.getColor(context, R.color.colorPrimary)));
        if (start != null) {
            markers.add(map.addMarker(new MarkerOptions().position(toLatLng(start))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        }
        if (target != null) {
            markers.add(map.addMarker(new MarkerOptions().position(toLatLng(target))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        }
        // A single point has no area to fit, so the camera moves only for two or more points; 100
        // is the padding in pixels kept around the bounds.
        if (points.size() > 1) {
            LatLngBounds.Builder bounds = LatLngBounds.builder();
            for (LatLng point : points) {
                bounds.include(point);
            }
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
        }
    }

    /** Takes the route's line and markers off the map. */
    public void removeFromMap() {
        // Nulling after removal makes a second call skip the line.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : markers) {
            if (marker != null) {
                marker.remove();
            }
        }
        markers.clear();
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}

// Stand-in for the app's backend: residential compounds (village/nearbyList).
package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The residential compounds are reference data ("villages"). village/nearbyList (a path the app's
 * CommunityService names) pages the compounds within nearbyMetres of a point, nearest first, each
 * with its distance in metres.
 */
final class Villages {
    private final State st;

    Villages(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("village/nearbyList", this::nearby);
    }

    private Object nearby(Call c) {
        c.uid();
        c.need("lat");
        c.need("lon");
        double lat = c.dbl("lat", 0);
        double lon = c.dbl("lon", 0);
        double radius = st.dataLong("nearbyMetres", 50_000);
        List<JsonObject> rows = st.dataRows("villages").stream()
                .map(v -> {
                    JsonObject o = v.deepCopy();
                    o.addProperty("distance", Math.round(State.metres(lon, lat,
                            o.get("lon").getAsDouble(), o.get("lat").getAsDouble())));
                    return o;
                })
                .filter(o -> o.get("distance").getAsLong() <= radius)
                .sorted(Comparator.comparingLong(o -> o.get("distance").getAsLong()))
                .collect(Collectors.toList());
        return c.page(rows);
    }
}

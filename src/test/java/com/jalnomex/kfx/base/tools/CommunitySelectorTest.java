/*
 * Tests the community selector screen and the nearby-compound API behind it. The first test signs
 * in, sets the location and waits for at least five rows. It then lays the RecyclerView out by
 * hand so that the rows exist as child views, reads their texts, clicks the second row and checks
 * the parcelable handed back. The second test calls village/nearbyList for a distant point and,
 * with page size 2, for a point near the compounds. find is a depth-first search for the first
 * view of a given class.
 */
package com.jalnomex.kfx.base.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.core.model.entity.CommunityLoactionInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Community selector (/base/community_selector): the compounds near the user, nearest first; the pick handed back. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySelectorTest {

    @Test
    public void theNearestCompoundsAreListedAndThePickedOneHandedBack() {
        BaseTestSupport.signIn("selector");
        BaseTestSupport.locateAt(BaseTestSupport.LAT, BaseTestSupport.LON);

        Activity selector = BaseTestSupport.startRoute("/base/community_selector");
        // The search starts at the decor view, so the first RecyclerView in depth-first order is
        // used.
        RecyclerView list = find(selector.getWindow().getDecorView(), RecyclerView.class);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() >= 5, 5000);
        // Measuring and laying the list out at an exact 1080 by 4000 makes the adapter bind rows
        // into child views, which getChildAt and texts then read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        List<String> texts = BaseTestSupport.texts(list);
        // Text 0 is the first row's first text, which is the nearest compound.
        assertEquals("Riverside Garden", texts.get(0));
        assertTrue(texts.indexOf("Maple Court") < texts.indexOf("Lakeview Homes"));
        assertTrue(texts.contains("Hillside Villas"));

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        CommunityLoactionInfoEntity picked = shadowOf(selector).getResultIntent().getParcelableExtra("EXTRA_COMMUNITY_DATA");
        // Row 1 is clicked and its name is expected at text index 2, so this relies on the first
        // row yielding exactly two texts.
        assertEquals(texts.get(2), picked.getName());
    }

    @Test
    public void onlyCompoundsWithinTheNearbyRadiusAreListedNearestFirst() {
        String token = BaseTestSupport.newUser("radius")[1];
        // West Lake, Hangzhou: about 170 km from the compounds
        JsonObject far = BaseTestSupport.api("village/nearbyList", token, "lat", "30.2590", "lon", "120.1480",
                "pageNumber", "1", "pageSize", "50").getAsJsonObject("data");
        // A point far from every compound gets an empty list even with 50 per page, so results are
        // bounded by distance.
        assertEquals(0, far.getAsJsonArray("list").size());

        JsonObject near = BaseTestSupport.api("village/nearbyList", token, "lat", "31.2350", "lon", "121.4800",
                "pageNumber", "1", "pageSize", "2").getAsJsonObject("data");
        JsonArray list = near.getAsJsonArray("list");
        assertEquals("Maple Court", list.get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(list.get(0).getAsJsonObject().get("distance").getAsLong()
                <= list.get(1).getAsJsonObject().get("distance").getAsLong());
        // A page size of 2 with 3 total pages means there are 5 or 6 compounds within range of
        // this point.
        assertEquals(3, near.getAsJsonObject("pageInfo").get("totalPage").getAsInt());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        // The root itself is returned when it matches. Otherwise its children are searched in
        // order, each subtree fully before the next. The result is null when nothing matches,
        // including a leaf of another type.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

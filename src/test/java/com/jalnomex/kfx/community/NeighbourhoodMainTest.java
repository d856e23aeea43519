/*
 * Drives the neighbourhood map screen end to end under Robolectric. Each test creates users and
 * neighbourhoods through CommunityTestSupport at coordinates offset from a shared base point, then
 * signs one user in. It stores a location for that user and follows the home page's neighbourhood
 * entry into NeighbourhoodActivity. The first test checks that only the nearby neighbourhood and
 * the nearby person show, and that tapping a row opens the detail screen with that neighbourhood's
 * id. The second checks the empty list and its create button. Screens are reached by following
 * each started activity in turn, so the steps must run in this order.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.R;
import com.jalnomex.kfx.community.view.NeighbourhoodActivity;
import com.jalnomex.kfx.community.view.NeighbourhoodDetailActivity;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.app.CommunityNavigation;
import com.jalnomex.kfx.core.app.ServicesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 邻里: the neighbourhoods around where the user was last located, opening one, and the people
 * nearby.
 */
@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodMainTest {

    /**
     * Answers the whole list row that holds the view with the given text. It climbs from that view
     * through its parents until it reaches the one whose parent is a RecyclerView, so the text
     * must lie inside a RecyclerView row. The tests give their clicks to this row.
     */
    static View row(android.app.Activity activity, String text) {
        View row = NeighbourhoodDetailTest.withText(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Stores the user's location, then opens the map from the home page's neighbourhood entry. */
    private static NeighbourhoodActivity openMapLocatedAt(double lat, double lon) {
        AMapLocation located = new AMapLocation("test");
        located.setLatitude(lat);
        located.setLongitude(lon);
        // The location is saved before the main screen starts, so the neighbourhood map opened
        // afterwards has these coordinates to search around.
        ServicesKt.getUserService().saveLocation(located);

        AppNavigator.startMain(RuntimeEnvironment.getApplication());
        // Null is passed because the main screen is started from the application, not from an open
        // activity.
        android.app.Activity main = followNextActivity(null, 5000);
        // The entry's label may appear only after the main screen has loaded, so the test waits
        // for it before clicking on its parent.
        waitUntil(() -> AppTestSupport.findText(main.getWindow().getDecorView(), main.getString(R.string.neighbourhood_main)) != null, 5000);
        ((View) AppTestSupport.findText(main.getWindow().getDecorView(), main.getString(R.string.neighbourhood_main)).getParent()).performClick();
        // The activity started by the click on the label's parent is the map.
        return (NeighbourhoodActivity) followNextActivity(main, 5000);
    }

    @Test
    public void neighbourhoodsAndPeopleNearby() {
        // Away from the other tests' places, so only these neighbourhoods and people are near.
        double lat = CommunityTestSupport.LAT + 2;
        double lon = CommunityTestSupport.LON;
        // The signed-in user sits at the searched point, Walker 0.001 degrees north and Traveller
        // a whole degree north. So only Walker and Walker's Lake View count as near.
        String me = CommunityTestSupport.newUser("Newcomer", lat, lon);
        String owner = CommunityTestSupport.newUser("Walker", lat + 0.001, lon);
        String far = CommunityTestSupport.newUser("Traveller", lat + 1, lon);
        String lake = CommunityTestSupport.neighbourhood(owner, "Lake View", lat + 0.001, lon);
        // Hill Top lies a degree away and is the neighbourhood that must not appear.
        CommunityTestSupport.neighbourhood(far, "Hill Top", lat + 1, lon);
        CommunityTestSupport.signIn(me);
        NeighbourhoodActivity map = openMapLocatedAt(lat, lon);
        // The list loads asynchronously, so the test waits for Lake View before asserting that
        // Hill Top is absent. Checking for absence first could pass before anything had loaded.
        waitUntil(() -> visibleTexts(map).contains("Lake View"), 10000);
        assertFalse(visibleTexts(map).contains("Hill Top"));

        row(map, "Lake View").performClick();
        NeighbourhoodDetailActivity detail = (NeighbourhoodDetailActivity) followNextActivity(map, 5000);
        // The detail screen must carry, under NEIGHBOURHOOD_ID, the id that neighbourhood()
        // returned for Lake View.
        assertEquals(lake, detail.getIntent().getStringExtra(CommunityNavigation.NEIGHBOURHOOD_ID));
        // Finishing the detail screen leaves the map in front, so its nearby-person tab can be
        // clicked next.
        detail.finish();

        NeighbourhoodDetailTest.withText(map, map.getString(R.string.nearby_person)).performClick();
        waitUntil(() -> visibleTexts(map).contains("Walker"), 10000);
        // As with the neighbourhoods, absence is asserted only after the near person has shown.
        assertFalse(visibleTexts(map).contains("Traveller"));
    }

    @Test
    public void withNoNeighbourhoodNearTheMapOffersToCreateOne() {
        // Five degrees from the base point no neighbourhood is created, so the list comes back
        // empty.
        double lat = CommunityTestSupport.LAT + 5;
        double lon = CommunityTestSupport.LON;
        CommunityTestSupport.signIn(CommunityTestSupport.newUser("Settler", lat, lon));

        NeighbourhoodActivity map = openMapLocatedAt(lat, lon);
        // the empty page that the list's answer sets shows at once, with its create button
        waitUntil(() -> visibleTexts(map).contains(map.getString(R.string.empty_neighbours_list)), 10000);
        NeighbourhoodDetailTest.withText(map, map.getString(R.string.create_neighbourhood)).performClick();
        android.app.Activity create = followNextActivity(map, 5000);
        // The opened screen is identified by its title string.
        assertEquals(create.getString(R.string.creat_neighbourhood), create.getTitle().toString());
        // the form follows once the application's state arrives; no answer is left for the next test
        waitUntil(() -> visibleTexts(create).contains(create.getString(R.string.updata_sure)), 10000);
    }
}

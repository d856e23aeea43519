/*
 * Drives the address list, add-address and place-search screens, and the address presenter,
 * against the test server as a signed-in user. The first two tests tap through real screens and
 * catch the result on RxBus by subscribing before the screen starts. The third builds the
 * presenter straight from its Dagger component, with a view that records every address list it is
 * shown. The private helpers fragmentView, presenter, await and titles connect these tests to the
 * screens and the asynchronous requests.
 */
package com.jalnomex.kfx.base.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.base.contract.AddressRecordContract;
import com.jalnomex.kfx.base.contract.DaggerAppComponent;
import com.jalnomex.kfx.core.di.model.UserAddressModelModule;
import com.jalnomex.kfx.core.model.entity.UserAddressEntity;
import com.jalnomex.kfx.core.util.loading.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Search a place and add an address (/base/address_list, /base/PATH_POISEARCH_FRAGMENT): places
 * by keyword and nearby, paged; a point's address; the address saved on the phone and handed back
 * on RxBus 22.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void aPlaceFoundByKeywordIsAddedAndHandedBack() {
        // signIn also grants the location, camera and storage permissions before any screen
        // starts.
        BaseTestSupport.signIn("mover");
        List<Object> posted = new ArrayList<>();
        // The subscription has to exist before the screen starts, because an event posted before
        // it is not collected. Only code 22 events are kept, and only their payloads are stored.
        RxBus.getInstance().getObservable().filter(e -> e.getCode() == 22).subscribe(e -> posted.add(e.getPayload()));

        Intent extras = new Intent().putExtra("EXTRA_KEY_NEED_LOCATION_DETAIL", false);
        Activity list = BaseTestSupport.start("com.jalnomex.kfx.base.view.activity.CommonAddressListActivity", extras);
        list.findViewById(R.id.add_button).performClick();
        // Idling runs the fragment transaction the click queued. Without it, findFragmentByTag in
        // fragmentView returns null and getView throws.
        shadowOf(Looper.getMainLooper()).idle();
        fragmentView(list, "AddAddressFragment").findViewById(R.id.show_order_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View search = fragmentView(list, "PoiSearchFragment");
        ((EditText) search.findViewById(R.id.ed_search_content)).setText("library");
        RecyclerView results = search.findViewById(R.id.search_result_list);
        // Results are not present right after setText, so the test polls the adapter for up to
        // 5000 ms until it holds at least one row.
        AppTestSupport.waitUntil(() -> results.getAdapter().getItemCount() >= 1, 5000);
        // A RecyclerView has no child views until it is measured and laid out. The fixed 1080 by
        // 2000 px box makes the first result row exist, so getChildAt(0) is not null.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 2000);
        results.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragmentView(list, "AddAddressFragment").findViewById(R.id.done_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one payload is expected, so a second posting of code 22 would fail here.
        assertEquals(1, posted.size());
        UserAddressEntity address = (UserAddressEntity) posted.get(0);
        assertEquals("Central Library", address.getPoiName());
        assertEquals("徐汇区", address.getDistrict());
        assertTrue(list.isFinishing());

        // A fresh start with no extras means the list must come from the saved addresses, not from
        // the finished screen's memory.
        Activity again = BaseTestSupport.start("com.jalnomex.kfx.base.view.activity.CommonAddressListActivity", null);
        RecyclerView saved = again.findViewById(R.id.recycler_view);
        // The wait is for exactly one item. If an address were also saved elsewhere, this wait
        // would not succeed.
        AppTestSupport.waitUntil(() -> saved.getAdapter().getItemCount() == 1, 5000);
        saved.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        saved.layout(0, 0, 1080, 2000);
        assertTrue(BaseTestSupport.texts(saved).contains("Central Library"));
    }

    @Test
    public void aPlaceSearchedOnTheSearchScreenIsHandedBack() {
        BaseTestSupport.signIn("walker");
        List<Object> posted = new ArrayList<>();
        RxBus.getInstance().getObservable().filter(e -> e.getCode() == 54).subscribe(e -> posted.add(e.getPayload()));

        Activity search = BaseTestSupport.startRoute("/base/search_activity");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.ed_search_content)).setText("riverside");
        RecyclerView results = search.findViewById(R.id.search_result_list);
        AppTestSupport.waitUntil(() -> results.getAdapter().getItemCount() >= 2, 5000);
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 2000);
        results.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, posted.size());
        assertEquals("Riverside Park", ((PoiItem) posted.get(0)).getTitle());
        assertTrue(search.isFinishing());
    }

    /** The view of the host's fragment of that class (added under its class name). */
    private static View fragmentView(Activity host, String simpleName) {
        // The host must be a support FragmentActivity, or the cast throws. The fragment is looked
        // up by its full class name under base.view.fragment, so a fragment added under any other
        // tag gives null and a NullPointerException.
        return ((android.support.v4.app.FragmentActivity) host).getSupportFragmentManager()
                .findFragmentByTag("com.jalnomex.kfx.base.view.fragment." + simpleName).getView();
    }

    /**
     * The view given to setCacheModule is a lambda that adds a copy of each list the presenter
     * shows. Copying keeps each snapshot fixed if the presenter later changes its own list.
     */
    private static AddressRecordContract.Presenter presenter(List<List<UserAddressEntity>> shown) {
        return DaggerAppComponent.builder()
                .setApiModule(new AddressRecordContract.ApiModule())
                .setCacheModule((AddressRecordContract.AddressListView) addresses -> shown.add(new ArrayList<>(addresses)))
                .setContextModule(new UserAddressModelModule(RuntimeEnvironment.getApplication()))
                .build()
                .getPresenter();
    }

    /**
     * Collects every value the request emits and returns the first one once any value has arrived,
     * waiting at most 5000 ms. An error is rethrown as an AssertionError from inside the error
     * callback.
     */
    private static <T> T await(rx.Observable<T> request) {
        List<T> got = new ArrayList<>();
        request.subscribe(got::add, e -> {
            throw new AssertionError(e);
        });
        AppTestSupport.waitUntil(() -> !got.isEmpty(), 5000);
        return got.get(0);
    }

    /**
     * Keeps the order of the result, so the list can be compared directly with an expected order.
     */
    private static List<String> titles(PoiResult result) {
        List<String> titles = new ArrayList<>();
        for (PoiItem item : result.getPois()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void placesByKeywordAndNearbyPagedTheAddressOfAPointAndTheSavedAddresses() {
        // One presenter serves every step, and shown grows by one snapshot each time the presenter
        // shows addresses.
        BaseTestSupport.signIn("planner");
        List<List<UserAddressEntity>> shown = new ArrayList<>();
        AddressRecordContract.Presenter presenter = presenter(shown);

        // a keyword finds places by name or address, anywhere
        assertEquals(java.util.Arrays.asList("Riverside Garden", "Riverside Park"), titles(await(presenter.searchPoi("riverside"))));
        // nearby: within 1 km, nearest first, each with its distance
        PoiResult nearby = await(presenter.getPoiNearBy(BaseTestSupport.LAT, BaseTestSupport.LON));
        // Riverside Garden is the place nearest the search point, so it comes first.
        assertEquals("Riverside Garden", nearby.getPois().get(0).getTitle());
        assertTrue(titles(nearby).contains("Maple Court"));
        assertTrue(!titles(nearby).contains("Lakeview Market"));
        // Each adjacent pair is checked, index i-1 against i. An empty or one-item result passes
        // trivially.
        for (int i = 1; i < nearby.getPois().size(); i++) {
            assertTrue(nearby.getPois().get(i - 1).getDistance() <= nearby.getPois().get(i).getDistance());
        }
        // With a page count of 1, the next loadMorePoi asks for a page past the last one.
        assertEquals(1, nearby.getPageCount());
        // the page after the last is empty
        assertTrue(await(presenter.loadMorePoi()).getPois().isEmpty());

        // a point's address is that of the nearest place; a municipality is named once
        RegeocodeAddress address = await(presenter.getRegeocode(31.2318, 121.4753));
        // The point lies just north-east of LAT/LON. The street comes from the nearest place.
        assertEquals("People's Avenue", address.getStreetNumber().getStreet());
        assertEquals("上海市黄浦区120 People's Avenue", address.getFormatAddress());

        // saved addresses: newest first; a deleted one is gone
        UserAddressEntity home = new UserAddressEntity();
        home.setPoiName("Home");
        UserAddressEntity office = new UserAddressEntity();
        office.setPoiName("Office");
        // Home is saved before Office, so newest-first puts Office at index 0.
        presenter.saveUserAddress(home);
        presenter.saveUserAddress(office);
        presenter.loadAddresses();
        // loadAddresses answers through the view lambda, not a return value, so the test waits for
        // the first snapshot.
        AppTestSupport.waitUntil(() -> !shown.isEmpty(), 5000);
        assertEquals("Office", shown.get(0).get(0).getPoiName());
        assertEquals(2, shown.get(0).size());
        // Deletes the first shown address, Office. The presenter is expected to show the list once
        // more, which gives a second snapshot with Home alone.
        presenter.deleteAddress(shown.get(0).get(0));
        AppTestSupport.waitUntil(() -> shown.size() == 2, 5000);
        assertEquals(1, shown.get(1).size());
        assertEquals("Home", shown.get(1).get(0).getPoiName());
    }
}

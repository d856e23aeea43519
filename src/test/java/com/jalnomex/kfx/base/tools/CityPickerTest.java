/*
 * Checks the city picker at two levels. The first test subscribes to RxBus events with code 3
 * before opening the routed screen. It types a pinyin prefix, clicks the single result, and checks
 * the finishing activity's result, the saved SP_KEY_LOCATION preference and the one posted event.
 * The second test loads CityRepository directly. It checks that the list is in pinyin order and
 * how searchCities answers names, pinyin prefixes in either case, an empty keyword and an
 * unmatched one.
 */
package com.jalnomex.kfx.base.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.data.db.city.CityRepository;
import com.jalnomex.kfx.core.model.entity.param.City;
import com.jalnomex.kfx.core.util.loading.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Pick a city (/base/city_picker): the shipped cities, the keyword search, the pick handed back and kept. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @Test
    public void aCityFoundByItsPinyinIsHandedBackAndKept() {
        List<Object> posted = new ArrayList<>();
        // Subscribing before the screen starts ensures the event posted on pick is captured.
        // Events with other codes are filtered out.
        RxBus.getInstance().getObservable().filter(e -> e.getCode() == 3).subscribe(e -> posted.add(e.getPayload()));

        Activity picker = BaseTestSupport.startRoute("/base/city_picker");
        ((EditText) picker.findViewById(R.id.et_search)).setText("hang");
        // Idling lets the keyword filter run and the result list refresh before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView results = picker.findViewById(R.id.listview_search_result);
        assertEquals(1, results.getAdapter().getCount());
        shadowOf(results).performItemClick(0);

        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("杭州", shadow.getResultIntent().getStringExtra("picked_city"));
        assertEquals("杭州", RuntimeEnvironment.getApplication().getSharedPreferences("kfx", Context.MODE_PRIVATE)
                .getString("SP_KEY_LOCATION", null));
        assertEquals(1, posted.size());
        assertEquals("杭州", posted.get(0));
    }

    @Test
    public void citiesAreFoundByNameOrPinyinPrefixAndListedByPinyin() {
        CityRepository cities = new CityRepository(RuntimeEnvironment.getApplication());
        cities.load();
        List<City> all = cities.getAllCities();
        assertTrue(all.size() > 50);
        // Comparing each adjacent pair proves that the whole list is in nondecreasing pinyin
        // order.
        for (int i = 1; i < all.size(); i++) {
            assertTrue(all.get(i - 1).getPinyin().compareTo(all.get(i).getPinyin()) <= 0);
        }
        assertEquals("上海", cities.searchCities("上").get(0).getName());
        // The upper-case "SU" still matches, so pinyin prefixes are compared without regard to
        // case.
        assertEquals("苏州", cities.searchCities("SU").get(0).getName());
        List<City> sh = cities.searchCities("sh");
        // Six cities start with "sh", and the first of them is the same city found by its leading
        // character above.
        assertEquals(6, sh.size());
        assertEquals("上海", sh.get(0).getName());
        // An empty keyword returns no cities rather than all of them.
        assertTrue(cities.searchCities("").isEmpty());
        assertTrue(cities.searchCities("zzz").isEmpty());
    }
}

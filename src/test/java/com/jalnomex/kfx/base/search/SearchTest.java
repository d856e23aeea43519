/*
 * Tests search at three levels. The first test drives SearchActivity: the keyboard search action
 * lists matching tasks, and a row click starts the task detail. Clearing the box shows the recent
 * search, and switching type finds an activity and opens its detail. The second test builds
 * SearchPresenter with Shown, which records what the presenter reports, and checks paging, user
 * search, recent searches, hot keys, deletion and blank input. The third test calls the search API
 * directly for the neighbourhood type, a type that misses, and an unknown type.
 */
package com.jalnomex.kfx.base.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.base.contract.SearchContract;
import com.jalnomex.kfx.base.presenter.SearchPresenter;
import com.jalnomex.kfx.base.tools.CommunitySelectorTest;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.SearchEntity;
import com.jalnomex.kfx.core.model.entity.TaskEntityV2;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.model.impl.SearchModelImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Search (SearchActivity): a type, hot keywords, recent searches kept and deleted, paged results,
 * a result opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aSearchedTaskIsListedKeptAsARecentSearchAndOpensItsDetail() {
        String[] owner = BaseTestSupport.newUser("poster");
        String requireId = BaseTestSupport.postDemand(owner, "Fix my bike chain");
        // Only the first demand contains "bike". This second one is posted so that the test can
        // check it is left out.
        BaseTestSupport.postDemand(owner, "Walk the dog");
        String activityId = BaseTestSupport.postActivity(owner[0], "Bike ride to the lake");
        BaseTestSupport.signIn("searcher");
        Activity search = BaseTestSupport.start("com.jalnomex.kfx.base.view.SearchActivity", null);
        shadowOf(Looper.getMainLooper()).idle();

        EditText edit = search.findViewById(R.id.ed_search_content);
        edit.setText("bike");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for pressing the keyboard's
        // search key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitUntil(() -> BaseTestSupport.texts(search).contains("Fix my bike chain"), 5000);
        assertFalse(BaseTestSupport.texts(search).contains("Walk the dog"));

        View row = BaseTestSupport.viewWithText(search.getWindow().getDecorView(), "Fix my bike chain");
        // The matched text view lies inside the row. Climbing to the RecyclerView's direct child
        // gives the clickable row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent detail = shadowOf(search).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("TaskDetailActivity"));
        // The detail intent carries the id of the demand posted above under requireId.
        assertEquals(requireId, detail.getStringExtra("requireId"));

        edit.setText("");
        // Emptying the box brings back the recent searches, which now include "bike".
        AppTestSupport.waitUntil(() -> BaseTestSupport.texts(search).contains("bike"), 5000);

        // another type searches the text again: an activity found opens its detail
        edit.setText("bike");
        search.findViewById(R.id.btn_search_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The type button opens a choice of the search_types entries, and entry 2 is the type
        // under which the posted activity is found.
        BaseTestSupport.viewWithText(search.getWindow().getDecorView(), search.getResources().getStringArray(R.array.search_types)[2])
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.waitUntil(() -> BaseTestSupport.texts(search).contains("Bike ride to the lake"), 5000);
        assertFalse(BaseTestSupport.texts(search).contains("Fix my bike chain"));
        row = BaseTestSupport.viewWithText(search.getWindow().getDecorView(), "Bike ride to the lake");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        detail = shadowOf(search).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("ActivityDetailActivity"));
        // Activity results open a different detail screen from tasks, and they pass their id under
        // EXTRA_ENTITY_ID instead of requireId.
        assertEquals(activityId, detail.getStringExtra("EXTRA_ENTITY_ID"));
    }

    /** Records what the presenter shows. */
    static final class Shown implements SearchContract.View {
        /**
         * hotKeys and records are replaced wholesale on each report, so they hold only the latest
         * one. results grows by one entry per successful search or page, which is what the waits
         * count.
         */
        final List<SearchEntity> hotKeys = new ArrayList<>();
        final List<SearchEntity> records = new ArrayList<>();
        final List<CommonListEntity<?>> results = new ArrayList<>();
        /**
         * Counts only successful deletions.
         */
        int deleted;

        @Override
        public void showSearchRecord(String type, List<? extends SearchEntity> list) {
            records.clear();
            records.addAll(list);
        }

        @Override
        public void showDeleteSearchRecord(boolean isSuccess, SearchEntity searchEntity) {
            if (isSuccess) {
                deleted++;
            }
        }

        @Override
        public void showHotKey(String type, List<? extends SearchEntity> list) {
            hotKeys.clear();
            hotKeys.addAll(list);
        }

        @Override
        public void showSearchResult(String type, CommonListEntity<?> commonListEntity, boolean isSuccess, Throwable throwable) {
            if (isSuccess) {
                results.add(commonListEntity);
            }
        }
    }

    private static List<String> contents(List<SearchEntity> list) {
        List<String> out = new ArrayList<>();
        for (SearchEntity e : list) {
            out.add(e.getContent());
        }
        return out;
    }

    @Test
    public void hotKeysRecentSearchesPagesAndTypes() {
        // a user may post only a few demands a day, so several post them
        long quota = BaseTestSupport.state().dataLong("dailyDemandQuota", 3);
        // With a quota of 3, a new user starts at i = 0, 3, 6, …, 24, so 9 users post the 25
        // demands. The first of them is named "Busy Bee" so that the user search below finds it.
        String[] owner = null;
        for (int i = 0; i < 25; i++) {
            if (i % quota == 0) {
                owner = BaseTestSupport.newUser(i == 0 ? "Busy Bee" : "painter" + i);
            }
            BaseTestSupport.postDemand(owner, "Paint fence " + (i + 1));
        }
        BaseTestSupport.signIn("finder");
        Shown shown = new Shown();
        SearchPresenter presenter = new SearchPresenter(shown, new SearchModelImpl(RuntimeEnvironment.getApplication()));

        // results are paged: 20, then the 5 left; each search is kept as a recent one
        presenter.search("fence", "1", null);
        // After the two fence pages, results holds indices 0 and 1. The searches below add 2 for
        // paint, 3 for fence again and 4 for the type-2 search.
        AppTestSupport.waitUntil(() -> shown.results.size() == 1, 5000);
        assertEquals(20, shown.results.get(0).getList().size());
        assertTrue(shown.results.get(0).getList().get(0) instanceof TaskEntityV2);
        presenter.searchMore();
        AppTestSupport.waitUntil(() -> shown.results.size() == 2, 5000);
        assertEquals(5, shown.results.get(1).getList().size());
        assertFalse(shown.results.get(1).getPageInfo().hasMore());

        presenter.search("paint", "1", null);
        AppTestSupport.waitUntil(() -> shown.results.size() == 3, 5000);
        presenter.search("fence", "1", null);
        AppTestSupport.waitUntil(() -> shown.results.size() == 4, 5000);
        presenter.search("Busy", "2", null);
        AppTestSupport.waitUntil(() -> shown.results.size() == 5, 5000);
        // Type "2" returns users instead of tasks, and the nickname set at registration is matched
        // by its prefix "Busy".
        assertTrue(shown.results.get(4).getList().get(0) instanceof UserEntity);
        assertEquals("Busy Bee", ((UserEntity) shown.results.get(4).getList().get(0)).getNickName());

        // recent searches: newest first, a repeated text kept once
        presenter.getSearchRecord("1");
        // "fence" was searched twice, after paint, and "Busy" last, which gives this order.
        AppTestSupport.waitUntil(() -> contents(shown.records).equals(java.util.Arrays.asList("Busy", "fence", "paint")), 5000);
        // hot keys: the type's most searched texts first
        presenter.getHotKey("1");
        // "fence" leads because it was searched more often than "paint".
        AppTestSupport.waitUntil(() -> shown.hotKeys.size() >= 2, 5000);
        assertEquals("fence", shown.hotKeys.get(0).getContent());

        // Index 1 is "fence" in the list just checked, so the reloaded records must drop it and
        // keep "Busy" and "paint".
        presenter.deleteSearchRecord(shown.records.get(1));
        AppTestSupport.waitUntil(() -> shown.deleted == 1, 5000);
        presenter.getSearchRecord("1");
        AppTestSupport.waitUntil(() -> contents(shown.records).equals(java.util.Arrays.asList("Busy", "paint")), 5000);

        // an empty text asks nothing
        presenter.search("  ", "1", null);
        // Idling gives any posted work the chance to run, so the unchanged count of 5 shows that
        // no request was made.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, shown.results.size());
    }

    @Test
    public void neighbourhoodsAndActivitiesAreFoundByName() {
        JsonObject village = new JsonObject();
        village.addProperty("villageName", "Riverside Garden");
        village.addProperty("neighbourhoodName", "Riverside Runners");
        village.addProperty("lat", BaseTestSupport.LAT);
        village.addProperty("lon", BaseTestSupport.LON);
        // The row is inserted straight into the server's neighbourhoods table at the shared test
        // coordinates.
        BaseTestSupport.state().neighbourhoods.insert(village);
        String token = BaseTestSupport.newUser("n")[1];

        JsonObject found = BaseTestSupport.api("search/searchList", token, "type", "4", "content", "runners").getAsJsonObject("data");
        // Type 4 finds "Riverside Runners" from the lower-case "runners", so the match ignores
        // case.
        assertEquals(1, found.getAsJsonArray("list").size());
        JsonObject none = BaseTestSupport.api("search/searchList", token, "type", "3", "content", "runners").getAsJsonObject("data");
        assertEquals(0, none.getAsJsonArray("list").size());
        // call returns the raw response. An unknown type gets a code other than 1.
        assertTrue(BaseTestSupport.call("search/searchList", token, "type", "9", "content", "x").get("code").getAsInt() != 1);
    }
}

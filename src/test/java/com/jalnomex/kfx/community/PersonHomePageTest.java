package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static com.jalnomex.kfx.community.CommunityTestSupport.await;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.community.view.PersonHomePageActivity;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.impl.ActivityModelImpl;
import com.jalnomex.kfx.core.model.impl.SomethingNewModelImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/**
 * 个人主页: a neighbour's card and, tab by tab, their posts, open demands, activities and finished
 * tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonHomePageTest {

    static final double LAT = CommunityTestSupport.LAT;
    static final double LON = CommunityTestSupport.LON;

    /** A demand of the owner as the server keeps it; taken and finished by the taker when given. */
    static void demand(String owner, String content, String finishedBy) {
        State st = CommunityTestSupport.state();
        synchronized (st) {
            JsonObject d = new JsonObject();
            d.addProperty("content", content);
            d.addProperty("reward", 500);
            d.addProperty("deadlineMillis", st.now() + 3 * 86_400_000L);
            d.addProperty("require_day", State.date(st.now() + 3 * 86_400_000L));
            d.addProperty("lon", LON);
            d.addProperty("lat", LAT);
            d.addProperty("imageList", "");
            d.addProperty("userId", owner);
            d.addProperty("system", "0");
            d.addProperty("taskUserId", finishedBy == null ? "" : finishedBy);
            d.addProperty("finish_time", "");
            st.stamp(d);
            d.add("createTime", d.get("createDate"));
            d.addProperty("state", finishedBy == null ? "open" : "finished");
            d.addProperty("status", finishedBy == null ? "1" : "3");
            d.addProperty("taskStatus", finishedBy == null ? "1" : "3");
            st.demands.insert(d);
        }
    }

    @Test
    public void cardAndTabs() {
        String painter = CommunityTestSupport.newUser("Painter", LAT, LON);
        String visitor = CommunityTestSupport.newUser("Visitor", LAT, LON);
        String other = CommunityTestSupport.newUser("Mover", LAT, LON);
        String n = CommunityTestSupport.neighbourhood(painter, "Lark Rise", LAT, LON);
        CommunityTestSupport.signIn(painter);
        await(new SomethingNewModelImpl(RuntimeEnvironment.getApplication()).postSomethingNewWithAddress(LON, LAT, null,
                "Sunset over the river", null, "Lark Rise", "No. 9", n, null));
        await(new ActivityModelImpl(RuntimeEnvironment.getApplication()).postActivity(LON, LAT, "Sketch walk", "Pencils",
                "", "Lark Rise", "No. 9", "4", ActivityAndPostRulesTest.inHours(2), ActivityAndPostRulesTest.inHours(4), n));
        demand(painter, "Need a ladder", null);
        demand(other, "Carry a sofa", painter);

        CommunityTestSupport.signIn(visitor);
        AppNavigator.openUserProfile(RuntimeEnvironment.getApplication(), painter);
        PersonHomePageActivity page = (PersonHomePageActivity) followNextActivity(null, 5000);
        waitUntil(() -> visibleTexts(page).contains("Painter"), 10000);
        try { waitUntil(() -> visibleTexts(page).contains("Sunset over the river"), 10000); } catch (AssertionError e) { System.out.println("DEBUG " + visibleTexts(page) + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " frags=" + page.getSupportFragmentManager().getFragments()); throw e; }

        page.getBinding().contentPager.setCurrentItem(1);
        waitUntil(() -> visibleTexts(page).contains("Need a ladder"), 10000);
        page.getBinding().contentPager.setCurrentItem(2);
        waitUntil(() -> visibleTexts(page).contains("Sketch walk"), 10000);
        page.getBinding().contentPager.setCurrentItem(3);
        waitUntil(() -> visibleTexts(page).contains("Carry a sofa"), 10000);
    }
}

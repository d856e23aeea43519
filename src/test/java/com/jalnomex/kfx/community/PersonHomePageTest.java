/*
 * Checks a person's home page as another user sees it. Content is put on the stub server in two
 * ways. A post and activities go through the app's own model implementations while the painter is
 * signed in, and demands are written straight into State by demand. The page is opened with
 * AppNavigator.openUserProfile and its ViewPager is turned tab by tab, waiting on visible texts
 * each time. Another test pages the activities through UserApi, and a third uses SocialTestSupport
 * users to check the head button for oneself, a friend and a stranger.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static com.jalnomex.kfx.community.CommunityTestSupport.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.community.view.activity.SendFriendVerificationActivity;
import com.jalnomex.kfx.community.view.PersonHomePageActivity;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.model.api.UserApi;
import com.jalnomex.kfx.core.model.entity.ActivityEntity;
import com.jalnomex.kfx.core.model.impl.ActivityModelImpl;
import com.jalnomex.kfx.core.model.impl.SomethingNewModelImpl;

import java.util.List;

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
        // The demand is built field by field under the State lock. With finishedBy null it is
        // open: state "open", status and taskStatus "1", and an empty task user. Otherwise it is
        // finished: "finished", "3", with finishedBy as the task user.
        State st = CommunityTestSupport.state();
        synchronized (st) {
            JsonObject d = new JsonObject();
            d.addProperty("content", content);
            d.addProperty("reward", 500);
            // The deadline is three days past the state's clock: 3 × 86,400,000 = 259,200,000 ms
            // added to now(). require_day holds the same moment as a date.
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
            // createTime takes the createDate value present on the object after stamp, so stamp
            // has to come first.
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
        // The painter gets one open demand of their own and one finished task taken from Mover's
        // demand, filling the demand and task tabs.
        demand(other, "Carry a sofa", painter);

        CommunityTestSupport.signIn(visitor);
        // The visitor, not the painter, opens the painter's page.
        AppNavigator.openUserProfile(RuntimeEnvironment.getApplication(), painter);
        PersonHomePageActivity page = (PersonHomePageActivity) followNextActivity(null, 5000);
        waitUntil(() -> visibleTexts(page).contains("Painter"), 10000);
        // The post shows on the pager's first page, the one open when the page starts.
        waitUntil(() -> visibleTexts(page).contains("Sunset over the river"), 10000);

        // Pages 1, 2 and 3 hold the demands, the activities and the finished tasks, matching what
        // each wait below expects.
        page.getBinding().contentPager.setCurrentItem(1);
        waitUntil(() -> visibleTexts(page).contains("Need a ladder"), 10000);
        page.getBinding().contentPager.setCurrentItem(2);
        // the card shows the title after its type tag
        waitUntil(() -> visibleTexts(page).stream().anyMatch(t -> t.endsWith("Sketch walk")), 10000);
        page.getBinding().contentPager.setCurrentItem(3);
        // indented to make room for the task's mark
        waitUntil(() -> visibleTexts(page).stream().anyMatch(t -> t.trim().equals("Carry a sofa")), 10000);
    }

    /** The activities of a person's page come a page at a time. */
    @Test
    public void activitiesComeAPageAtATime() {
        String painter = CommunityTestSupport.newUser("Painter", LAT, LON);
        String n = CommunityTestSupport.neighbourhood(painter, "Lark Rise", LAT, LON);
        CommunityTestSupport.signIn(painter);
        ActivityModelImpl activities = new ActivityModelImpl(RuntimeEnvironment.getApplication());
        for (String title : new String[]{"Sketch walk", "River swim"}) {
            await(activities.postActivity(LON, LAT, title, "Pencils", "", "Lark Rise", "No. 9", "4",
                    ActivityAndPostRulesTest.inHours(2), ActivityAndPostRulesTest.inHours(4), n));
        }
        UserApi model = new AccountModelModule(RuntimeEnvironment.getApplication()).provideAccountModel();
        // The second argument moves from 1 to 2 while the third stays 1, and each answer holds one
        // activity. River swim, posted later, comes first and Sketch walk second.
        List<ActivityEntity> first = await(model.getActivities(painter, 1, 1)).getList();
        List<ActivityEntity> second = await(model.getActivities(painter, 2, 1)).getList();
        assertEquals(1, first.size());
        assertEquals(1, second.size());
        assertEquals("River swim", first.get(0).getActivityTitle());
        assertEquals("Sketch walk", second.get(0).getActivityTitle());
    }

    /** Own page: edit the profile; a stranger's: ask to be friends; a friend's: no button. */
    @Test
    public void headButtonFollowsWhoIsLooking() {
        // A SocialTestSupport user is an array whose first element is the user id passed to open.
        String[] me = SocialTestSupport.newUser();
        String[] friend = SocialTestSupport.newUser();
        String[] stranger = SocialTestSupport.newUser();
        SocialTestSupport.befriend(me, friend);
        SocialTestSupport.signIn(me);

        PersonHomePageActivity own = open(me[0]);
        // On one's own page the head button is visible and shows the edit-profile text.
        assertEquals(View.VISIBLE, own.getBinding().headBinding.followLayout.getVisibility());
        assertTrue(visibleTexts(own).contains(own.getString(R.string.edit_profile)));

        PersonHomePageActivity friends = open(friend[0]);
        // For a friend the button is hidden only once the friendship is known, so the test waits
        // for GONE.
        waitUntil(() -> friends.getBinding().headBinding.followLayout.getVisibility() == View.GONE, 10000);

        PersonHomePageActivity strangers = open(stranger[0]);
        assertTrue(visibleTexts(strangers).contains(strangers.getString(R.string.add_friend_1)));
        strangers.getBinding().headBinding.followLayout.performClick();
        // The click starts SendFriendVerificationActivity with the stranger's id under
        // EXTRA_USER_ID. The intent is read instead of following the activity.
        Intent next = AppTestSupport.nextStartedActivity(strangers);
        assertEquals(SendFriendVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stranger[0], next.getStringExtra("EXTRA_USER_ID"));
    }

    private static PersonHomePageActivity open(String userId) {
        AppNavigator.openUserProfile(RuntimeEnvironment.getApplication(), userId);
        PersonHomePageActivity page = (PersonHomePageActivity) followNextActivity(null, 5000);
        // The page is handed back only once its binding holds the user, so the head button already
        // reflects who is looking.
        waitUntil(() -> page.getBinding().getUser() != null, 10000);
        return page;
    }
}

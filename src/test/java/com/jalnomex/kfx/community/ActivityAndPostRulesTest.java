/*
 * Calls the activity and post models directly against the stub server and checks each refusal
 * message and the stored state. Users and neighbourhoods are set up first, and each call runs as
 * whoever signIn named last. publish and signUp fill the fixed fields so that each test varies
 * only what it checks. refusal returns the server's message, and await returns a result only on
 * success.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.community.CommunityTestSupport.await;
import static com.jalnomex.kfx.community.CommunityTestSupport.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.core.model.api.ActivityModel;
import com.jalnomex.kfx.core.model.impl.ActivityModelImpl;
import com.jalnomex.kfx.core.model.impl.SomethingNewModelImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.State;
import stubserver.Table;

/**
 * The checks on publishing and signing up for activities and on writing posts, and who may do
 * what: the publisher neither signs up nor lets others see what members added; only the author
 * deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAndPostRulesTest {

    static final double LAT = CommunityTestSupport.LAT;
    static final double LON = CommunityTestSupport.LON;

    static String inHours(int hours) {
        // The hours are multiplied as a long, so large offsets do not overflow int; inHours(-3)
        // gives a start three hours ago, at minute precision in the China locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(System.currentTimeMillis() + hours * 3_600_000L));
    }

    static String publish(ActivityModel model, String title, String start, String end, String neighbourhood) {
        // Every field but the title, times and neighbourhood is fixed, and the coordinates go in
        // as longitude then latitude.
        return await(model.postActivity(LON, LAT, title, "Bring water", "", "Garden Road", "Gate 1", "1", start, end, neighbourhood));
    }

    static String activityId(String title) {
        State st = CommunityTestSupport.state();
        synchronized (st) {
            JsonObject a = st.activities.first(x -> Table.s(x, "activityTitle").equals(title));
            // Reads the state under its lock; returns null when no activity has that title, which
            // the tests use to show nothing was stored.
            return a == null ? null : Table.s(a, "id");
        }
    }

    static String signUp(ActivityModel model, String activityId, String name, String mobile) {
        // Returns the refusal message, so a sign-up that succeeds is instead checked with await.
        return refusal(model.applyActivity(LON, LAT, activityId, "Shanghai", "Shanghai", "Huangpu", "Garden Court", "v1",
                name, mobile, null, null));
    }

    @Test
    public void publishingChecksTheFormAndTheNeighbourhoods() {
        String publisher = CommunityTestSupport.newUser("Organiser", LAT, LON);
        String owner = CommunityTestSupport.newUser("Owner", LAT, LON);
        String mine = CommunityTestSupport.neighbourhood(publisher, "Maple Row", LAT, LON);
        String theirs = CommunityTestSupport.neighbourhood(owner, "Cedar Row", LAT, LON);
        ActivityModel model = new ActivityModelImpl(RuntimeEnvironment.getApplication());
        CommunityTestSupport.signIn(publisher);

        // A title of only a space counts as missing.
        assertEquals("activityTitle is required", refusal(model.postActivity(LON, LAT, " ", "x", "", "Garden Road", "Gate 1", "1",
                inHours(1), inHours(2), mine)));
        // The start is given two hours ahead and the end one hour ahead, so the end comes first.
        assertEquals("the activity must end after it starts", refusal(model.postActivity(LON, LAT, "Chess", "x", "", "Garden Road",
                "Gate 1", "1", inHours(2), inHours(1), mine)));
        // Both times are in the past: three and two hours ago.
        assertEquals("the activity has already ended", refusal(model.postActivity(LON, LAT, "Chess", "x", "", "Garden Road",
                "Gate 1", "1", inHours(-3), inHours(-2), mine)));
        // The owner's neighbourhood is refused because the publisher is not a member of it.
        assertEquals("you are not a member of neighbourhood " + theirs, refusal(model.postActivity(LON, LAT, "Chess", "x", "",
                "Garden Road", "Gate 1", "1", inHours(1), inHours(2), theirs)));
        // None of the four refused calls stored an activity.
        assertNull(activityId("Chess"));

        publish(model, "Chess", inHours(1), inHours(2), mine);
        assertNotNull(activityId("Chess"));
    }

    @Test
    public void signingUpOnceWithANameAndMobileAndOnlyThePublisherSeesWhatWasAdded() {
        String publisher = CommunityTestSupport.newUser("Organiser", LAT, LON);
        String joiner = CommunityTestSupport.newUser("Joiner", LAT, LON);
        String onlooker = CommunityTestSupport.newUser("Onlooker", LAT, LON);
        String n = CommunityTestSupport.neighbourhood(publisher, "Willow Park", LAT, LON);
        ActivityModel model = new ActivityModelImpl(RuntimeEnvironment.getApplication());
        CommunityTestSupport.signIn(publisher);
        publish(model, "Picnic", inHours(1), inHours(3), n);
        String id = activityId("Picnic");
        // The publisher is refused before any field check on their own activity.
        assertEquals("you published this activity", signUp(model, id, "Organiser", "13900000000"));

        CommunityTestSupport.signIn(joiner);
        assertEquals("userName is required", signUp(model, id, " ", "13900000001"));
        // Ten digits starting with 2 break both the length and the leading-1 rule.
        assertEquals("the mobile number must be 11 digits starting with 1", signUp(model, id, "Joiner", "2390000000"));
        await(model.applyActivity(LON, LAT, id, "Shanghai", "Shanghai", "Huangpu", "Garden Court", "v1",
                "Joiner", "13900000001", null, null));
        // A second sign-up by the same user is refused even with the same details.
        assertEquals("you have signed up already", signUp(model, id, "Joiner", "13900000001"));

        CommunityTestSupport.signIn(onlooker);
        // The onlooker is refused both the joiner's details and deletion, so neither is visible
        // nor done.
        assertEquals("only the publisher may see what members added", refusal(model.getApplyDetail(id, joiner)));
        assertEquals("only the publisher may delete the activity", refusal(model.deleteActivity(id)));

        CommunityTestSupport.signIn(publisher);
        JsonObject added = await(model.getApplyDetail(id, joiner));
        // The publisher sees the mobile number the joiner gave.
        assertEquals("13900000001", added.get("mobile").getAsString());
        await(model.deleteActivity(id));
        assertNull(activityId("Picnic"));
    }

    @Test
    public void postsNeedContentAndOnlyTheAuthorDeletes() {
        String author = CommunityTestSupport.newUser("Author", LAT, LON);
        String reader = CommunityTestSupport.newUser("Reader", LAT, LON);
        String n = CommunityTestSupport.neighbourhood(author, "Ash Street", LAT, LON);
        SomethingNewModelImpl posts = new SomethingNewModelImpl(RuntimeEnvironment.getApplication());
        State st = CommunityTestSupport.state();
        CommunityTestSupport.signIn(author);

        // Content of only spaces counts as missing.
        assertEquals("content is required", refusal(posts.postSomethingNewWithAddress(LON, LAT, null, "  ", null,
                "Ash Street", "No. 5", n, null)));
        await(posts.postSomethingNewWithAddress(LON, LAT, null, "Free books", null, "Ash Street", "No. 5", n, null));
        String id;
        synchronized (st) {
            id = Table.s(st.somethingNews.first(p -> Table.s(p, "content").equals("Free books")), "id");
        }

        CommunityTestSupport.signIn(reader);
        // The same rule applies to a comment of one space.
        assertEquals("content is required", refusal(posts.comment(id, " ")));
        assertEquals("only the author may delete the post", refusal(posts.deleteSomethingNew(id)));

        CommunityTestSupport.signIn(author);
        await(posts.deleteSomethingNew(id));
        synchronized (st) {
            // After the author deletes it, the post is gone from the state.
            assertNull(st.somethingNews.get(id));
        }
    }
}

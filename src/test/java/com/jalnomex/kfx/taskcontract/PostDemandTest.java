/*
 * Posts demands through the post page, opened by ARouter with the demand-left check on, and checks
 * both the screen and the stored demands. When the day's allowance is used up, the host shows the
 * notice and starts nothing. The exception is when AppConstants.isTestServer is set: then the post
 * page still starts. A successful post is read back from the state's demands table to check its
 * content, its reward in cents and its latitude.
 */
package com.jalnomex.kfx.taskcontract;

import static com.jalnomex.kfx.taskcontract.TaskTestSupport.LAT;
import static com.jalnomex.kfx.taskcontract.TaskTestSupport.LON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.core.constants.AppConstants;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.taskcontract.view.MyTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Table;

/**
 * Posting a demand. PostDemandInterceptor asks the server how many demands the user may still post
 * today and stops the post page when none are left (on the test server it only warns); a reward
 * the cash does not cover (code 9) offers a recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDemandTest {

    /**
     * Every test opens the page with EXTRA_CHECK_DEMAND_LEFT_COUNT set to true, so the allowance
     * check runs for each navigation; from is the context on which the page or the notice appears.
     */
    private void openPostPage(Context from) {
        ARouter.getInstance().build("/task_contract/contract_substance")
                .withString("EXTRA_PAGE_TYPE", "SUBSTANCE_TYPE_NEW")
                .withBoolean("EXTRA_CHECK_DEMAND_LEFT_COUNT", true)
                .navigation(from);
    }

    /**
     * Types the content and the reward as text in yuan, then submits; the app converts the reward
     * to cents.
     */
    private void fillAndSubmit(Activity post, String content, String reward) {
        ((EditText) post.findViewById(R.id.ed_demand)).setText(content);
        ((EditText) post.findViewById(R.id.ed_task_reward)).setText(reward);
        post.findViewById(R.id.btn_submit).performClick();
    }

    /**
     * Filters the stored demands by poster id; an empty list means nothing was posted for that
     * user.
     */
    private List<JsonObject> demandsOf(String userId) {
        return TaskTestSupport.state().demands.where(d -> Table.s(d, "userId").equals(userId));
    }

    /** Uses up today's demands of the signed-in user. */
    private void postAllAllowedToday() {
        // Builds the id and token pair that postDemand expects, taken from the current session.
        String[] me = {UserSession.getUserId(), UserSession.getAccessToken()};
        // Three zero-reward posts through the API use up the day; after one post the success page
        // says 2 are left, which makes three the daily allowance.
        for (int i = 0; i < 3; i++) {
            TaskTestSupport.postDemand(me, "demand " + i, 0, LAT, LON);
        }
    }

    @Test
    public void aDemandIsPostedWhereIAmAndTheSuccessPageTellsHowManyAreLeft() {
        String userId = TaskTestSupport.signIn(100_000);
        TaskTestSupport.locateAt(LAT, LON);
        openPostPage(RuntimeEnvironment.getApplication());
        Activity post = AppTestSupport.followNextActivity(null, 5_000);
        // The place name appears once the location is resolved, so the test submits only after it
        // shows.
        TaskTestSupport.waitForText(post, "West Lake");

        fillAndSubmit(post, "fix a bike", "4.35");

        TaskTestSupport.waitForText(post, "今天还可以发布");
        assertTrue(TaskTestSupport.showsText(post, "今天还可以发布2条需求"));
        JsonObject demand = demandsOf(userId).get(0);
        assertEquals("fix a bike", Table.s(demand, "content"));
        // 4.35 yuan in cents, exactly (4.35 * 100 as a double is 434.99...)
        assertEquals(435, Table.n(demand, "reward"));
        // The demand is stored at the position set by locateAt.
        assertEquals(LAT, demand.get("lat").getAsDouble(), 1e-9);
    }

    @Test
    public void withNoDemandLeftTodayThePostPageIsStoppedWithItsNotice() {
        TaskTestSupport.signIn(0);
        postAllAllowedToday();
        // A real host activity is built so that the notice, and any activity it starts, can be
        // observed on it.
        Activity host = Robolectric.buildActivity(MyTaskActivity.class).setup().get();

        openPostPage(host);

        TaskTestSupport.waitForText(host, "你暂时没有发布需求的权限");
        // null means no activity was started, so the post page was stopped.
        assertNull(AppTestSupport.nextStartedActivity(host));
    }

    @Test
    public void onTheTestServerNoDemandLeftOnlyWarns() {
        TaskTestSupport.signIn(0);
        postAllAllowedToday();
        AppConstants.isTestServer = true;
        Activity host = Robolectric.buildActivity(MyTaskActivity.class).setup().get();

        openPostPage(host);

        Intent[] started = new Intent[1];
        // The started intent goes into a one-slot array because the lambda cannot assign to a
        // local variable.
        AppTestSupport.waitUntil(() -> (started[0] = AppTestSupport.nextStartedActivity(host)) != null, 5_000);
        assertEquals("com.jalnomex.kfx.taskcontract.view.PostDemandActivity", started[0].getComponent().getClassName());
    }

    @Test
    public void aRewardTheCashDoesNotCoverOffersARechargeAndPostsNothing() {
        // 100 cents of cash against a 5-yuan reward (500 cents) is too little, which brings the
        // server's cash-too-low answer.
        String userId = TaskTestSupport.signIn(100);
        TaskTestSupport.locateAt(LAT, LON);
        openPostPage(RuntimeEnvironment.getApplication());
        Activity post = AppTestSupport.followNextActivity(null, 5_000);
        TaskTestSupport.waitForText(post, "West Lake");

        fillAndSubmit(post, "paint a fence", "5");

        TaskTestSupport.waitForText(post, "余额不足，是否前往充值？");
        // Nothing was stored for the user.
        assertTrue(demandsOf(userId).isEmpty());
    }
}

/*
 * Drives the screens for demands the signed-in user posted, under Robolectric. Each test builds
 * its data through TaskTestSupport: it signs in with some cash, posts a demand at a place from
 * newPlace, and in some tests has a new user take the demand and finish it on site. It then opens
 * a screen with a navigation helper, taps through the confirmation dialog, and polls the stored
 * demand until its state changes. Balances checked afterwards show where the reward went: back to
 * the poster on stopping, or to the taker on confirming.
 */
package com.jalnomex.kfx.taskcontract;

import static com.jalnomex.kfx.taskcontract.TaskTestSupport.LON;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.core.app.TaskcontractNavigationKt;
import com.jalnomex.kfx.taskcontract.databinding.DemandDetailV2Binding;
import com.jalnomex.kfx.taskcontract.view.DemandDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The demands I posted: the running ones, stopping one, its detail and confirming it done. */
@RunWith(RobolectricTestRunner.class)
public class MyDemandsTest {

    /**
     * Reads the demand's "state" field again on every call, so the waitUntil lambdas below see the
     * change as soon as it is stored.
     */
    private String state(String requireId) {
        return TaskTestSupport.s(TaskTestSupport.demand(requireId), "state");
    }

    @Test
    public void aRunningDemandIsStoppedAfterConfirmingAndListedWithTheEndedOnes() {
        // The 10_000 in cash is the whole starting balance, so the check after stopping shows that
        // the 1_000 reward was returned in full.
        String userId = TaskTestSupport.signIn(10_000);
        String requireId = TaskTestSupport.postDemand(TaskTestSupport.me(), "clean the yard", 1_000,
                TaskTestSupport.newPlace(), LON);

        // The personal centre's "my demands"
        TaskcontractNavigationKt.toDemand(RuntimeEnvironment.getApplication());
        Activity demands = AppTestSupport.followNextActivity(null, 5_000);
        TaskTestSupport.waitForText(demands, "clean the yard");

        // Tapping stop only opens the confirmation; the stop is sent when the dialog's confirm
        // text is tapped.
        TaskTestSupport.clickText(demands, "终止需求");
        TaskTestSupport.waitForText(demands, "终止后需求将不再展示，确定终止吗？");
        TaskTestSupport.clickText(demands, "确定");

        // The request is asynchronous, so the test polls up to 10 seconds for the suspended state
        // before it reads the balance.
        AppTestSupport.waitUntil(() -> "suspended".equals(state(requireId)), 10_000);
        // The held reward comes back
        assertEquals(10_000, TaskTestSupport.state().balance(userId, "cashAsset"));

        // Passing demands to followNextActivity picks up the activity this list screen started for
        // the ended demands.
        TaskTestSupport.clickText(demands, "已完成");
        Activity ended = AppTestSupport.followNextActivity(demands, 5_000);
        TaskTestSupport.waitForText(ended, "clean the yard");
    }

    @Test
    public void aDemandDoneByItsTakerIsConfirmedFromItsDetail() {
        TaskTestSupport.signIn(10_000);
        String requireId = TaskTestSupport.postDemand(TaskTestSupport.me(), "fetch the mail", 700,
                TaskTestSupport.newPlace(), LON);
        // The taker starts with 0 in cash, so the 700 checked at the end can only be the reward
        // paid out on confirming.
        String[] taker = TaskTestSupport.newUser(0);
        TaskTestSupport.take(taker, requireId);
        TaskTestSupport.finishOnSite(taker, requireId);

        TaskcontractNavigationKt.openDemandById(RuntimeEnvironment.getApplication(), requireId);
        Activity detail = AppTestSupport.followNextActivity(null, 5_000);
        TaskTestSupport.waitForText(detail, "fetch the mail");

        TaskTestSupport.clickText(detail, "确认完成");
        TaskTestSupport.waitForText(detail, "确认完成需求？");
        TaskTestSupport.clickText(detail, "确定");

        AppTestSupport.waitUntil(() -> "finished".equals(state(requireId)), 10_000);
        assertEquals(700, TaskTestSupport.state().balance(taker[0], "cashAsset"));
    }

    @Test
    public void theDetailShowsItsPhotosOnceWhenItLoadsAgainAfterConfirming() {
        TaskTestSupport.signIn(10_000);
        String requireId = TaskTestSupport.postDemand(TaskTestSupport.me(), "water the plants", 500,
                TaskTestSupport.newPlace(), LON);
        // Writes two image URLs into the stored demand as one comma-separated imageList, so the
        // detail should show exactly two photos.
        TaskTestSupport.demand(requireId).addProperty("imageList", "http://127.0.0.1/files/a.png,http://127.0.0.1/files/b.png");
        String[] taker = TaskTestSupport.newUser(0);
        TaskTestSupport.take(taker, requireId);
        TaskTestSupport.finishOnSite(taker, requireId);

        TaskcontractNavigationKt.openDemandById(RuntimeEnvironment.getApplication(), requireId);
        Activity detail = AppTestSupport.followNextActivity(null, 5_000);
        TaskTestSupport.waitForText(detail, "water the plants");
        DemandDetailFragment fragment = null;
        // Keeps the last DemandDetailFragment among the activity's fragments; if there is none,
        // fragment stays null.
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            fragment = f instanceof DemandDetailFragment ? (DemandDetailFragment) f : fragment;
        }
        DemandDetailV2Binding b = fragment.getBinding();
        // Waits until the first load puts 2 photos in the adapter, so the count after confirming
        // is compared with a settled starting value.
        AppTestSupport.waitUntil(() -> b.photosRecycler.getAdapter().getItemCount() == 2, 5_000);

        TaskTestSupport.clickText(detail, "确认完成");
        TaskTestSupport.waitForText(detail, "确认完成需求？");
        TaskTestSupport.clickText(detail, "确定");
        // the detail loads again, now showing the ended demand
        AppTestSupport.waitUntil(() -> "2".equals(b.getDemandEntity().getStatus()), 10_000);
        // After the reload the adapter must still hold 2 photos, not 4, so the second load has to
        // replace the photo list rather than add to it.
        assertEquals(2, b.photosRecycler.getAdapter().getItemCount());
    }

    @Test
    public void theTasksAwaitingMyConfirmationAreListedAndConfirmed() {
        TaskTestSupport.signIn(10_000);
        String requireId = TaskTestSupport.postDemand(TaskTestSupport.me(), "feed the cat", 400,
                TaskTestSupport.newPlace(), LON);
        String[] taker = TaskTestSupport.newUser(0);
        TaskTestSupport.take(taker, requireId);
        TaskTestSupport.finishOnSite(taker, requireId);

        // The personal centre's "to confirm"
        TaskcontractNavigationKt.toConfirm(RuntimeEnvironment.getApplication());
        Activity await = AppTestSupport.followNextActivity(null, 5_000);
        TaskTestSupport.waitForText(await, "feed the cat");

        // On this list the row's button has the same text as the dialog's confirm button, so the
        // first click opens the dialog and the second accepts it.
        TaskTestSupport.clickText(await, "确定");
        TaskTestSupport.waitForText(await, "确认完成需求？");
        TaskTestSupport.clickText(await, "确定");

        AppTestSupport.waitUntil(() -> "finished".equals(state(requireId)), 10_000);
        // The taker started with 0, so 400 is exactly the reward paid out.
        assertEquals(400, TaskTestSupport.state().balance(taker[0], "cashAsset"));
    }
}

/*
 * Checks the distance rules for taking and completing a task by posting it a set number of metres
 * due north of the user's located position. takeTaskAt puts the demand at a new latitude plus that
 * offset, signs in, locates the user at the base latitude, opens the detail and taps take. Each
 * test then waits for the stored state or for the alert. Tests that set isTestServer check the
 * wider limits.
 */
package com.jalnomex.kfx.taskcontract;

import static com.jalnomex.kfx.taskcontract.TaskTestSupport.LON;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.core.app.TaskcontractNavigationKt;
import com.jalnomex.kfx.core.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A task is taken only from within 100 m of its place (50 km on the test server); farther away the
 * alert is shown and nothing is sent. Completing it more than 10 km away asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDistanceRulesTest {

    /** About 111 m a 0.001 degree of latitude. */
    private static final double METRE = 0.001 / 111.195;

    /**
     * Reads the demand's state again on every call, so the polling lambdas see it change.
     */
    private String state(String requireId) {
        return TaskTestSupport.s(TaskTestSupport.demand(requireId), "state");
    }

    /** Opens the detail of a task posted the given distance north of me and taps "take". */
    private Activity takeTaskAt(double metres, String requireId[]) {
        // The user stands at this latitude; the task is offset due north, so the distance depends
        // only on the metres given.
        double lat = TaskTestSupport.newPlace();
        String[] owner = TaskTestSupport.newUser(100_000);
        // metres * METRE turns the distance into degrees of latitude: 90 m is about 0.00081
        // degrees.
        requireId[0] = TaskTestSupport.postDemand(owner, "task " + metres + " m away", 300, lat + metres * METRE, LON);
        TaskTestSupport.signIn(0);
        TaskTestSupport.locateAt(lat, LON);
        TaskcontractNavigationKt.openTaskDetail(RuntimeEnvironment.getApplication(), requireId[0], null);
        Activity detail = AppTestSupport.followNextActivity(null, 5_000);
        TaskTestSupport.clickText(detail, "领取任务");
        return detail;
    }

    @Test
    public void justUnderAHundredMetresTheTaskIsTaken() {
        // The one-slot array lets takeTaskAt hand back the id of the demand it posted.
        String[] id = new String[1];
        takeTaskAt(90, id);
        AppTestSupport.waitUntil(() -> "received".equals(state(id[0])), 10_000);
    }

    @Test
    public void beyondAHundredMetresTheAlertIsShownAndNothingIsSent() {
        String[] id = new String[1];
        Activity detail = takeTaskAt(150, id);
        TaskTestSupport.waitForText(detail, "距离任务地点太远，无法完成任务");
        // The state stays open, so no take request reached the server.
        assertEquals("open", state(id[0]));
    }

    @Test
    public void onTheTestServerATaskTenKilometresAwayIsTaken() {
        AppConstants.isTestServer = true;
        String[] id = new String[1];
        // 10 km is within the 50 km test-server limit.
        takeTaskAt(10_000, id);
        AppTestSupport.waitUntil(() -> "received".equals(state(id[0])), 10_000);
    }

    @Test
    public void onTheTestServerATaskBeyondFiftyKilometresIsNotTaken() {
        AppConstants.isTestServer = true;
        String[] id = new String[1];
        Activity detail = takeTaskAt(51_000, id);
        TaskTestSupport.waitForText(detail, "距离任务地点太远，无法完成任务");
        assertEquals("open", state(id[0]));
    }

    @Test
    public void completingMoreThanTenKilometresAwayAsksFirst() {
        AppConstants.isTestServer = true;
        String[] id = new String[1];
        // 20 km can be taken on the test server but is beyond the 10 km point at which completing
        // asks first.
        Activity detail = takeTaskAt(20_000, id);
        AppTestSupport.waitUntil(() -> "received".equals(state(id[0])), 10_000);

        TaskTestSupport.clickText(detail, "完成任务");
        TaskTestSupport.waitForText(detail, "距离任务地点太远，可能无法完成任务，是否继续领取？");
        // The task is still received while the question is showing; the completion is sent only
        // after confirming.
        assertEquals("received", state(id[0]));
        TaskTestSupport.clickText(detail, "确定");
        AppTestSupport.waitUntil(() -> "toBeConfirmed".equals(state(id[0])), 10_000);
    }
}

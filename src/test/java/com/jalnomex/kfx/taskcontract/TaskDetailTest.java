package com.jalnomex.kfx.taskcontract;

import static com.jalnomex.kfx.taskcontract.TaskTestSupport.LAT;
import static com.jalnomex.kfx.taskcontract.TaskTestSupport.LON;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.core.app.TaskcontractNavigationKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A task's detail: its reward, taking the task there, the guide to its place, completing it. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {

    @Test
    public void aTaskTakenNearItsPlaceIsGuidedToAndCompletedThere() {
        String[] owner = TaskTestSupport.newUser(100_000);
        String requireId = TaskTestSupport.postDemand(owner, "water the plants", 600, LAT + 0.0003, LON);
        TaskTestSupport.signIn(0);
        TaskTestSupport.locateAt(LAT, LON);

        TaskcontractNavigationKt.openTaskDetail(RuntimeEnvironment.getApplication(), requireId, null);
        Activity detail = AppTestSupport.followNextActivity(null, 5_000);
        TaskTestSupport.waitForText(detail, "water the plants");
        // the reward of 600 cents
        TaskTestSupport.waitForText(detail, "6.00KB");

        TaskTestSupport.clickText(detail, "领取任务");
        AppTestSupport.waitUntil(() -> "received".equals(TaskTestSupport.s(TaskTestSupport.demand(requireId), "state")), 10_000);

        // The guide covers the detail; completing the task there reports it done on site
        TaskTestSupport.clickText(detail, "完成任务");
        AppTestSupport.waitUntil(() -> "toBeConfirmed".equals(TaskTestSupport.s(TaskTestSupport.demand(requireId), "state")), 10_000);
        assertEquals("4", TaskTestSupport.s(TaskTestSupport.demand(requireId), "taskStatus"));
    }
}

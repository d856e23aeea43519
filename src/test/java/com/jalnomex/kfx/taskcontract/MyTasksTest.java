/*
 * Covers tasks the signed-in user took from other users. Each test signs in with no cash and calls
 * takeNewTask, which posts a demand from a new, funded owner and takes it as me. The test then
 * opens a screen by ARouter path or navigation helper and waits for the task's content to show. A
 * finished task is made by reporting it done on site as me and then confirming it through the API
 * with a session opened for the demand's owner.
 */
package com.jalnomex.kfx.taskcontract;

import static com.jalnomex.kfx.taskcontract.TaskTestSupport.LON;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.core.app.TaskcontractNavigationKt;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.taskcontract.view.MyTaskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tasks I took: those in progress (giving one up), those finished, my task centre's counters
 * and the record lists they open, and my running tasks stacked by place.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTasksTest {

    /** A demand of another user at a new place, which the signed-in user takes. */
    private String takeNewTask(String content, long reward) {
        // The owner gets 100_000 in cash, which covers every reward used in these tests.
        String[] owner = TaskTestSupport.newUser(100_000);
        String requireId = TaskTestSupport.postDemand(owner, content, reward, TaskTestSupport.newPlace(), LON);
        TaskTestSupport.take(TaskTestSupport.me(), requireId);
        return requireId;
    }

    /**
     * Navigates by route path from the application context, then takes the activity that this
     * navigation started.
     */
    private Activity open(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return AppTestSupport.followNextActivity(null, 5_000);
    }

    @Test
    public void aTaskInProgressIsGivenUpAfterConfirming() {
        TaskTestSupport.signIn(0);
        String requireId = takeNewTask("move a sofa", 900);

        Activity tasks = open("/task_contract/main_task_list");
        TaskTestSupport.waitForText(tasks, "move a sofa");
        // The give-up entry is in a popup behind the row's more button, so the button is clicked
        // first and the entry is then found in the popup.
        tasks.findViewById(R.id.more_button).performClick();
        TaskTestSupport.clickTextInPopup("放弃任务");
        TaskTestSupport.clickText(tasks, "确定");

        // Giving up sets the demand back to open and clears its taker, which shows as an empty
        // taskUserId.
        AppTestSupport.waitUntil(() -> "open".equals(TaskTestSupport.s(TaskTestSupport.demand(requireId), "state")), 10_000);
        assertEquals("", TaskTestSupport.s(TaskTestSupport.demand(requireId), "taskUserId"));
    }

    @Test
    public void theFinishedTasksAreListed() {
        TaskTestSupport.signIn(0);
        String requireId = takeNewTask("hang a picture", 300);
        TaskTestSupport.finishOnSite(TaskTestSupport.me(), requireId);
        // Confirming must come from the demand's owner, not the signed-in taker, so the owner's
        // userId is read from the stored demand and a session is opened for it.
        TaskTestSupport.api("requirement/confirmRequirement",
                TaskTestSupport.state().openSession(TaskTestSupport.s(TaskTestSupport.demand(requireId), "userId")),
                "requireId", requireId);

        Activity finished = open("/task_contract/main_task_list_two");
        TaskTestSupport.waitForText(finished, "hang a picture");
    }

    @Test
    public void theTaskCentreCountsMyTasksAndOpensTheirRecords() {
        TaskTestSupport.signIn(0);
        String requireId = takeNewTask("buy some bread", 250);
        TaskTestSupport.finishOnSite(TaskTestSupport.me(), requireId);
        TaskTestSupport.api("requirement/confirmRequirement",
                TaskTestSupport.state().openSession(TaskTestSupport.s(TaskTestSupport.demand(requireId), "userId")),
                "requireId", requireId);
        // This second task is taken but left running, so the centre has one completed task and one
        // in progress.
        takeNewTask("sweep the stairs", 120);

        // The personal centre's "my tasks"
        TaskcontractNavigationKt.toTaskCenter(RuntimeEnvironment.getApplication());
        BaseActivity centre = (BaseActivity) AppTestSupport.followNextActivity(null, 5_000);
        MyTaskFragment fragment = null;
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTaskFragment) {
                fragment = (MyTaskFragment) f;
            }
        }
        MyTaskFragment counters = fragment;
        // Waits for the completed counter to read 1, so the value assertions below run only after
        // the data has loaded.
        AppTestSupport.waitUntil(() -> "1".equals(counters.getBinding().completedTaskCountText.getText().toString()), 10_000);
        // The 250-cent reward of the completed task shows as 2.50 and the 120-cent reward of the
        // running task shows as 1.20: cents divided by 100, with two decimals.
        assertEquals("2.50", counters.getBinding().unlockValueText.getText().toString());
        assertEquals("1.20", counters.getBinding().remainValueText.getText().toString());

        counters.getBinding().itemLayout2.performClick();
        // The intent the centre started is captured and used to build TaskRecordActivity directly,
        // so the record screen receives exactly the extras the centre sent.
        Intent started = AppTestSupport.nextStartedActivity(centre);
        assertEquals("TASK_RECORD_TYPE_COMPLETED_TASK", started.getStringExtra("EXTRA_TASK_RECORD_TYPE"));
        Activity records = org.robolectric.Robolectric.buildActivity(
                com.jalnomex.kfx.taskcontract.view.TaskRecordActivity.class, started).setup().get();
        TaskTestSupport.waitForText(records, "buy some bread");
        // The completed-task records hold only the finished task; the running task must not
        // appear.
        assertEquals(false, TaskTestSupport.showsText(records, "sweep the stairs"));
    }

    @Test
    public void myRunningTasksAreStackedByPlace() {
        TaskTestSupport.signIn(0);
        takeNewTask("water a garden", 500);

        // The overlay groups running tasks under their place's name with a count, shown as "West
        // Lake(1)" for the one task taken.
        TaskcontractNavigationKt.startTaskOverlay(RuntimeEnvironment.getApplication());
        Activity overlay = AppTestSupport.followNextActivity(null, 5_000);
        TaskTestSupport.waitForText(overlay, "West Lake(1)");
        TaskTestSupport.waitForText(overlay, "water a garden");
    }
}

/*
 * Drives the main screen's add button under Robolectric and checks the action panel it opens. open
 * clicks the button, drains the main looper so the fragment transaction commits, and returns the
 * view of the fragment tagged "main_action". opened drains the activity's queue of started
 * intents, looking for a class name ending in the given screen. The single test first checks that
 * the panel shows today's week day and date. It then clicks each action row in turn, waiting until
 * that action's screen starts and checking that the panel is gone and the button's rotation is
 * back to 0.
 */
package com.jalnomex.kfx.base.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The "+" actions (MainActionFragment): the date and week day, each action opening its screen and giving the bottom bar back. */
@RunWith(RobolectricTestRunner.class)
public class MainActionTest {

    /** Whether the app started the screen. */
    private static boolean opened(Activity from, String screen) {
        // Each getNextStartedActivity call removes that intent from the shadow's queue, so any
        // intent that does not match is consumed, and a later call sees only newer starts.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().endsWith(screen)) {
                return true;
            }
        }
        return false;
    }

    private static View open(Activity main) {
        main.findViewById(R.id.btn_add).performClick();
        // Without idling, the click's fragment transaction would not yet have committed,
        // findFragmentByTag would return null, and getView would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("main_action").getView();
    }

    @Test
    public void eachActionOpensItsScreenAndGivesTheBottomBarBack() {
        BaseTestSupport.signIn("actor");
        Activity main = BaseTestSupport.start("com.jalnomex.kfx.base.view.activity.MainAppCompatActivity", null);
        long now = System.currentTimeMillis();

        View actions = open(main);
        // A rotation of 45 marks the panel as open. The loop below expects 0 once an action has
        // closed it.
        assertEquals(45f, main.findViewById(R.id.btn_add).getRotation(), 0f);
        assertTrue(BaseTestSupport.texts(actions).contains(
                StringUtils.getWeekDayName(TimeUtils.getValueByCalendarField(now, Calendar.DAY_OF_WEEK))));
        assertTrue(BaseTestSupport.texts(actions).contains(
                TimeUtils.millis2String(now, new SimpleDateFormat(main.getString(R.string.title_time_pattern1)))));

        String[][] expected = {
                {main.getString(R.string.post_demand), "/task_contract/contract_substance", "PostDemandActivity"},
                {main.getString(R.string.buy_task), "/task_contract/purchase_task", "PurchaseTaskActivity"},
                {main.getString(R.string.post_activity), "/community/post_activity", "PostActivityActivity"},
                {main.getString(R.string.post_something_new), "/community/post_something_new", "PostSomethingNewActivity"},
                {"购买智能合约", "/vipcenter/cnet5g_transformations", "FiveGPropertyDetailsActivity"}};
        for (String[] action : expected) {
            // The first pass reuses the panel already opened for the date checks. Clearing actions
            // makes every later pass reopen it, since each action closes the panel.
            View opened = actions == null ? open(main) : actions;
            actions = null;
            View item = BaseTestSupport.viewWithText(opened, action[0]);
            // The text view found lies inside the row. Climbing to the RecyclerView's direct child
            // reaches the row view itself, which is the view that gets clicked.
            while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                item = (View) item.getParent();
            }
            item.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The screen may start after the click's queued work, so the started intents are
            // polled for up to 5000 ms.
            AppTestSupport.waitUntil(() -> opened(main, action[2]), 5000);
            assertNull(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("main_action"));
            assertEquals(0f, main.findViewById(R.id.btn_add).getRotation(), 0f);
        }
    }
}

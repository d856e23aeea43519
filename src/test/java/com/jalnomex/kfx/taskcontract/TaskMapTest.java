/*
 * Opens the main activity at a located position with two open tasks posted north of it, about
 * 0.001 and 0.02 degree away. It switches to the task tab, checks that the cards are ordered by
 * distance, and checks that a real tap on a card's detail button opens that task's detail.
 */
package com.jalnomex.kfx.taskcontract;

import static com.jalnomex.kfx.taskcontract.TaskTestSupport.LON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.jalnomex.kfx.base.view.activity.MainAppCompatActivity;
import com.jalnomex.kfx.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The task tab of the main page. */
@RunWith(RobolectricTestRunner.class)
public class TaskMapTest {

    @Test
    public void theTaskTabShowsTheOpenTasksAroundMeNearestFirst() {
        double lat = TaskTestSupport.newPlace();
        String[] owner = TaskTestSupport.newUser(100_000);
        // 0.02 degree of latitude is about 2.2 km, compared with about 111 m for the near task
        // posted next.
        TaskTestSupport.postDemand(owner, "carry a parcel", 500, lat + 0.02, LON);
        String near = TaskTestSupport.postDemand(owner, "walk a dog", 800, lat + 0.001, LON);
        TaskTestSupport.signIn(0);
        TaskTestSupport.locateAt(lat, LON);

        MainAppCompatActivity main = Robolectric.buildActivity(MainAppCompatActivity.class).setup().get();
        main.findViewById(com.jalnomex.kfx.base.R.id.tab_task).performClick();
        TaskTestSupport.waitForText(main, "walk a dog");

        // The cards follow the distance: the pager lays them out in order
        List<String> texts = AppTestSupport.visibleTexts(main);
        // visibleTexts returns the texts in layout order, so the nearer task must have the lower
        // index.
        assertTrue(texts.indexOf("walk a dog") < texts.indexOf("carry a parcel"));

        // Once the loading has closed, the card's detail button has room on the screen and a
        // finger's tap there opens the detail
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View card = AppTestSupport.findText(main.getWindow().getDecorView(), "walk a dog");
        // Climbs from the text view to the first ancestor that holds a detail button, which is
        // this task's card, so the button found belongs to the near task.
        while (card.findViewById(R.id.btn_task_detail) == null) {
            card = (View) card.getParent();
        }
        View detail = card.findViewById(R.id.btn_task_detail);
        assertTrue(detail.getHeight() > 0);
        // A down event and then an up event at the button's centre are sent through the activity,
        // so the tap goes through real touch dispatch instead of performClick.
        AppTestSupport.touchAt(main, detail, detail.getWidth() / 2f, detail.getHeight() / 2f, MotionEvent.ACTION_DOWN);
        AppTestSupport.touchAt(main, detail, detail.getWidth() / 2f, detail.getHeight() / 2f, MotionEvent.ACTION_UP);
        Intent[] opened = new Intent[1];
        AppTestSupport.waitUntil(() -> (opened[0] = AppTestSupport.nextStartedActivity(main)) != null, 5_000);
        assertTrue(opened[0].getComponent().getClassName().endsWith("TaskDetailActivity"));
        // The intent must carry the near task's id as requireId.
        assertEquals(near, opened[0].getStringExtra("requireId"));
    }
}

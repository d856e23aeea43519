package com.jalnomex.kfx.taskcontract;

import static com.jalnomex.kfx.taskcontract.TaskTestSupport.LON;
import static org.junit.Assert.assertTrue;

import com.jalnomex.kfx.base.view.activity.MainAppCompatActivity;
import com.jalnomex.kfx.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The task tab of the main page. */
@RunWith(RobolectricTestRunner.class)
public class TaskMapTest {

    @Test
    public void theTaskTabShowsTheOpenTasksAroundMeNearestFirst() {
        double lat = TaskTestSupport.newPlace();
        String[] owner = TaskTestSupport.newUser(100_000);
        TaskTestSupport.postDemand(owner, "carry a parcel", 500, lat + 0.02, LON);
        TaskTestSupport.postDemand(owner, "walk a dog", 800, lat + 0.001, LON);
        TaskTestSupport.signIn(0);
        TaskTestSupport.locateAt(lat, LON);

        MainAppCompatActivity main = Robolectric.buildActivity(MainAppCompatActivity.class).setup().get();
        main.findViewById(com.jalnomex.kfx.base.R.id.tab_task).performClick();
        TaskTestSupport.waitForText(main, "walk a dog");

        // The cards follow the distance: the pager lays them out in order
        List<String> texts = AppTestSupport.visibleTexts(main);
        assertTrue(texts.indexOf("walk a dog") < texts.indexOf("carry a parcel"));
    }
}

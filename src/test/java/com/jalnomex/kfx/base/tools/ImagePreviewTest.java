/*
 * Checks the image preview: it opens at a zero-based position among the given paths and its title
 * shows that position counting from one over the total. Paging with the ViewPager updates the
 * title once the main looper has run.
 */
package com.jalnomex.kfx.base.tools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.BaseTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** Image preview (/imagepicker/image_preview): several images paged, the title counting them. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

    @Test
    public void imagesArePagedWithTheirNumberInTheTitle() throws IOException {
        File dir = ImagePickerTest.folderWithImages("a.png", "b.png", "c.png");
        ArrayList<String> images = new ArrayList<>();
        for (String name : new String[] {"a.png", "b.png", "c.png"}) {
            images.add(new File(dir, name).getAbsolutePath());
        }
        ARouter.getInstance().build("/imagepicker/image_preview")
                .withSerializable("EXTRA_PREVIEW_IMAGES", images)
                .withInt("EXTRA_CURRENT_POSITION", 1)
                .navigation(RuntimeEnvironment.getApplication());
        Activity preview = AppTestSupport.followNextActivity(null, 2000);

        // Position 1 counting from zero is shown as 2 of 3.
        assertTrue(BaseTestSupport.texts(preview).contains("2/3"));
        ViewPager pager = CommunitySelectorTest.find(preview.getWindow().getDecorView(), ViewPager.class);
        // Moving to the last page, index 2, should read 3/3 once the posted title update has run.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseTestSupport.texts(preview).contains("3/3"));
    }
}

/*
 * Checks the image picker opened through the app's router: it lists only the image files of a
 * given folder, newest first, counts ticks against a limit, and returns the ticked paths in tap
 * order. folderWithImages builds the folder and sets file ages so the grid order is known in
 * advance. grid lays the list out so its rows exist to be tapped. A second test checks that in
 * single mode one tap picks and finishes.
 */
package com.jalnomex.kfx.base.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.core.app.AppNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The image picker (/imagepicker/image_picker) AppNavigator opens: a grid of images, ticked up to the limit, handed back. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /**
     * The nanoTime suffix gives each call its own folder, so images left by an earlier test never
     * show up in this one.
     */
    static File folderWithImages(String... names) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album" + System.nanoTime());
        dir.mkdirs();
        long time = System.currentTimeMillis();
        for (String name : names) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Every file gets the same four PNG signature bytes whatever its extension, so
                // only the name can set an image apart from another file.
                out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
            }
            // the newest comes first: later names are newer
            file.setLastModified(time += 1000);
        }
        // For ("a.png", "b.png"), a is one second newer than now and b two seconds newer, so the
        // grid shows b first.
        return dir;
    }

    static RecyclerView grid(Activity picker) {
        RecyclerView grid = CommunitySelectorTest.find(picker.getWindow().getDecorView(), RecyclerView.class);
        // Without an exact measure and layout, the RecyclerView creates no child views and
        // getChildAt would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        return grid;
    }

    @Test
    public void imagesTickedUpToTheLimitAreHandedBack() throws IOException {
        // Four files but three grid items, so the test expects the .txt file to be left out;
        // newest first gives c.png, b.jpg, a.png at children 0, 1, 2.
        File dir = folderWithImages("a.png", "b.jpg", "c.png", "notes.txt");
        ARouter.getInstance().build(AppNavigator.PATH_IMAGE_PICKER)
                .withSerializable("EXTRA_IMAGE_DIR", dir)
                .withInt("EXTRA_MAX_CHOOSE_COUNT", 2)
                .navigation(RuntimeEnvironment.getApplication());
        Activity picker = AppTestSupport.followNextActivity(null, 2000);

        RecyclerView grid = grid(picker);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Ticks c and then a, which reaches the limit of 2; the tap on b is a third tick past the
        // limit, so the counter still reads 2/2.
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseTestSupport.texts(picker).contains("2/2"));

        // The first toolbar menu item is the confirm action, invoked directly rather than tapped.
        Toolbar bar = CommunitySelectorTest.find(picker.getWindow().getDecorView(), Toolbar.class);
        ((MenuItemImpl) bar.getMenu().getItem(0)).invoke();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<String> picked = shadowOf(picker).getResultIntent().getStringArrayListExtra("EXTRA_SELECTED_IMAGES");
        List<String> expected = new ArrayList<>();
        expected.add(new File(dir, "c.png").getAbsolutePath());
        expected.add(new File(dir, "a.png").getAbsolutePath());
        // The result follows tap order (c before a), not grid order.
        assertEquals(expected, picked);
    }

    @Test
    public void withOneImageToPickATapPicksIt() throws IOException {
        // b.png is newer, so it is child 0 and a.png is child 1.
        File dir = folderWithImages("a.png", "b.png");
        ARouter.getInstance().build(AppNavigator.PATH_IMAGE_PICKER)
                .withInt("EXTRA_SINGLE", 1)
                .withSerializable("EXTRA_IMAGE_DIR", dir)
                .navigation(RuntimeEnvironment.getApplication());
        Activity picker = AppTestSupport.followNextActivity(null, 2000);

        RecyclerView grid = grid(picker);
        // Before any tap, the screen stays open.
        assertFalse(picker.isFinishing());
        // In single mode one tap is enough: there is no confirm step.
        grid.getChildAt(1).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(new File(dir, "a.png").getAbsolutePath(),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("EXTRA_SELECTED_IMAGES").get(0));
    }
}

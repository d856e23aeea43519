/*
 * Opens the profile page, waits for the user to load, picks a new avatar as a gallery result and
 * waits until the server's user row names an uploaded file as its image, then checks that file's
 * size and that the page's bound user carries the same key.
 */
package com.jalnomex.kfx.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.core.app.VipcenterNavigationKt;
import com.jalnomex.kfx.core.util.ImageSelector;
import com.jalnomex.kfx.vipcenter.view.MyInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.Table;

/** Editing the personal info: a new avatar picked from the gallery is uploaded and saved. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    @Test
    public void anAvatarPickedFromTheGalleryIsUploadedAndSaved() throws IOException {
        String[] user = VipTestSupport.signIn(0);
        VipcenterNavigationKt.toProfile(VipCenterJobsTest.host(), user[0]);
        Activity page = AppTestSupport.followNextActivity(null, 10_000);
        MyInfoFragment info = VipCenterJobsTest.fragment(page, MyInfoFragment.class);
        // The header row is tapped only after the page's user has loaded from the server.
        AppTestSupport.waitUntil(() -> info.getBinding().getUser() != null, 10_000);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        info.getBinding().headerRow.performClick();
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        // The entry is kept from the same call that finds it, since reading the next activity
        // started for a result takes it off Robolectric's queue.
        AppTestSupport.waitUntil(() -> (gallery[0] = shadowOf(page).getNextStartedActivityForResult()) != null, 10_000);
        assertEquals(ImageSelector.REQUEST_GALLERY, gallery[0].requestCode);
        File picture = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        shadowOf(page).receiveResult(gallery[0].intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_SELECTED_IMAGES", picked));

        // Both conditions together: the image key names a stored file and is no longer the default
        // icon, so the wait passes only after the upload and the profile save.
        AppTestSupport.waitUntil(() -> VipTestSupport.state().files.containsKey(
                Table.s(VipTestSupport.state().users.get(user[0]), "userImage"))
                && !stubserver.State.DEFAULT_ICON.equals(Table.s(VipTestSupport.state().users.get(user[0]), "userImage")), 10_000);
        String key = Table.s(VipTestSupport.state().users.get(user[0]), "userImage");
        // Three bytes were written to the picked file, so the stored copy must have that length.
        assertEquals(3, VipTestSupport.state().files.get(key).bytes.length);
        assertEquals(key, info.getBinding().getUser().getUserImage());
    }
}

/*
 * Drives the personal-centre tab of the main page under Robolectric. Once selected, the tab must
 * show the signed-in user's profile, and each entry must start its own screen. After the main page
 * is recreated, exactly one fragment may be visible, and it must be the tab's page. The tests
 * build MainAppCompatActivity directly, choose the tab by clicking its button, and reach the tab's
 * views through the fragment's binding.
 */
package com.jalnomex.kfx.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.view.activity.MainAppCompatActivity;
import com.jalnomex.kfx.vipcenter.databinding.FragmentVipCenterV2Binding;
import com.jalnomex.kfx.vipcenter.view.activity.fragment.VipCenterV2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The personal-centre tab of the main page: the user's card and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterTabTest {

    @Test
    public void theTabShowsTheUserAndItsEntriesOpenTheirScreens() {
        String[] user = VipTestSupport.signIn(0);
        // The signature is set on the server before the page loads, so seeing it on screen shows
        // the tab fetched the user's profile.
        VipTestSupport.api("member/updateUserInfo", user[1], "signature", "hello there");
        MainAppCompatActivity main = Robolectric.buildActivity(MainAppCompatActivity.class).setup().get();
        main.findViewById(com.jalnomex.kfx.base.R.id.tab_mine).performClick();
        VipTestSupport.waitForText(main, "hello there");
        FragmentVipCenterV2Binding tab = VipCenterJobsTest.fragment(main, VipCenterV2Fragment.class).getBinding();

        // All entries are clicked on the same main page; opened takes the next started activity
        // each time, so one start per click keeps each entry paired with its screen.
        assertEquals("VipCenterSetUpActivity", opened(main, tab.settingsIcon));
        assertEquals("VipPersonInfoActivity", opened(main, tab.settingsLayout));
        assertEquals("VipShareAssetActivity", opened(main, tab.balanceLayout));
        assertEquals("VipCreditAssetActivity", opened(main, tab.pointsLayout));
        assertEquals("RealNameVertifyActivity", opened(main, tab.membershipLayout));
        assertEquals("MerchantEnterActivity", opened(main, tab.bannerLayout));
    }

    @Test
    public void afterTheMainPageIsRecreatedTheTabShowsItsPageOnce() {
        VipTestSupport.signIn(0);
        ActivityController<MainAppCompatActivity> controller = Robolectric.buildActivity(MainAppCompatActivity.class).setup();
        controller.get().findViewById(com.jalnomex.kfx.base.R.id.tab_mine).performClick();
        // Fetching the fragment first ensures the tab page exists when the activity's state is
        // saved for recreation.
        VipCenterJobsTest.fragment(controller.get(), VipCenterV2Fragment.class);

        MainAppCompatActivity main = controller.recreate().get();
        // Runs pending main-thread work, including fragment transactions, so the fragment list
        // reflects the restored state.
        shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // Null slots and hidden fragments are skipped; only visible pages are counted.
            if (page != null && page.isVisible()) {
                shown++;
                assertEquals(VipCenterV2Fragment.class, page.getClass());
            }
        }
        // A restored page shown beside a newly added one would make this count two.
        assertEquals(1, shown);
    }

    /** Clicks the entry and answers the simple name of the activity it started. */
    private static String opened(Activity main, View entry) {
        entry.performClick();
        // A one-element array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil(() -> (next[0] = AppTestSupport.nextStartedActivity(main)) != null, 10_000);
        String name = next[0].getComponent().getClassName();
        // Keeps the text after the last dot, e.g. "com.x.VipCenterSetUpActivity" becomes
        // "VipCenterSetUpActivity".
        return name.substring(name.lastIndexOf('.') + 1);
    }
}

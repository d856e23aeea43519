/*
 * Covers the neighbourhood detail page reached through ARouter. A signed-in neighbour sees the
 * join action, fills in where they live and is left with status "1" on the server. The owner then
 * sees the post-notice action on the same page and posts a notice that lands in the
 * neighbourhood's noticeContent. A second test checks that tapping the members row before the data
 * arrives starts nothing, and that once loaded the row opens the members page with the
 * neighbourhood's name. It also holds all and withText, the view search CreateNeighbourhoodTest
 * borrows.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.community.databinding.NeighbourhoodDetailBinding;
import com.jalnomex.kfx.community.view.NeighbourhoodDetailActivity;
import com.jalnomex.kfx.core.app.CommunityNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.Table;

/**
 * 小区详情: a neighbour opens a neighbourhood's page, sees it, and applies to join it with where
 * they live; its owner posts the notice from the same page.
 */
@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodDetailTest {

    /**
     * Depth-first walk that appends every visible view of the type to into and returns it. A view
     * that is not VISIBLE is skipped with its whole subtree, so a GONE layout holding two
     * EditTexts adds nothing.
     */
    static List<View> all(View root, Class<?> type, List<View> into) {
        if (root.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (type.isInstance(root)) {
            into.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), type, into);
            }
        }
        return into;
    }

    /**
     * Returns the first visible TextView in tree order whose text equals the string, compared with
     * contentEquals so styled text matches too; fails the test when none does.
     */
    static View withText(Activity activity, String text) {
        for (View v : all(activity.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * Navigates from the application context, so there is no calling activity, and returns the
     * activity that navigation started.
     */
    static Activity openDetail(String id) {
        ARouter.getInstance().build(CommunityNavigation.PATH_NEIGHBOURHOOD_DETAIL)
                .withString(CommunityNavigation.NEIGHBOURHOOD_ID, id)
                .navigation(RuntimeEnvironment.getApplication());
        return followNextActivity(null, 5000);
    }

    @Test
    public void neighbourAppliesToJoinAndOwnerPostsTheNotice() {
        String owner = CommunityTestSupport.newUser("Keeper", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String neighbour = CommunityTestSupport.newUser("Newcomer", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String id = CommunityTestSupport.neighbourhood(owner, "River View", CommunityTestSupport.LAT, CommunityTestSupport.LON);

        CommunityTestSupport.signIn(neighbour);
        Activity detail = openDetail(id);
        waitUntil(() -> visibleTexts(detail).contains("River View"), 10000);
        NeighbourhoodDetailBinding binding = ((NeighbourhoodDetailActivity) detail).getDataBinding();
        // The label only takes its value once the page has loaded; "申请加入" ("apply to join") is the
        // action offered to a non-member.
        waitUntil(() -> "申请加入".contentEquals(binding.headContent.tvLabelPrimary.getText()), 10000);
        binding.headContent.actionLayout.performClick();

        Activity join = followNextActivity(detail, 5000);
        // The join form has four visible fields, filled in tree order with building, unit, house
        // number and a name.
        waitUntil(() -> all(join.getWindow().getDecorView(), EditText.class, new ArrayList<>()).size() == 4, 10000);
        List<View> fields = all(join.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        ((EditText) fields.get(0)).setText("3");
        ((EditText) fields.get(1)).setText("2");
        ((EditText) fields.get(2)).setText("301");
        ((EditText) fields.get(3)).setText("Wang Fang");
        withText(join, join.getString(com.jalnomex.kfx.R.string.updata_sure)).performClick();
        // Status "1" is the applied state, polled until the server records the application.
        waitUntil(() -> "1".equals(CommunityTestSupport.statusOf(id, neighbour)), 10000);

        // The owner is a member with owner true from neighbourhood(), so the same action reads
        // 发布公告 ("post notice") for them.
        CommunityTestSupport.signIn(owner);
        Activity ownerDetail = openDetail(id);
        NeighbourhoodDetailBinding ownerBinding = ((NeighbourhoodDetailActivity) ownerDetail).getDataBinding();
        waitUntil(() -> "发布公告".contentEquals(ownerBinding.headContent.tvLabelPrimary.getText()), 10000);
        ownerBinding.headContent.actionLayout.performClick();
        Activity notice = followNextActivity(ownerDetail, 5000);
        ((EditText) all(notice.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0)).setText("Swimming pool opens on Monday");
        notice.findViewById(com.jalnomex.kfx.R.id.announce).performClick();
        // The notice screen finishing marks the post as done; the state is then read under its
        // lock.
        waitUntil(() -> notice.isFinishing(), 10000);
        JsonObject n;
        synchronized (CommunityTestSupport.state()) {
            n = CommunityTestSupport.state().neighbourhoods.get(id);
        }
        assertEquals("Swimming pool opens on Monday", Table.s(n, "noticeContent"));
    }

    @Test
    public void membersRowTappedBeforeTheNeighbourhoodArrivesOpensNothingUntilItHas() {
        String owner = CommunityTestSupport.newUser("Host", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String id = CommunityTestSupport.neighbourhood(owner, "Elm Court", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        CommunityTestSupport.signIn(owner);
        // Navigation here is not followed, so the activity can be built from the started intent
        // and its lifecycle driven one step at a time.
        ARouter.getInstance().build(CommunityNavigation.PATH_NEIGHBOURHOOD_DETAIL)
                .withString(CommunityNavigation.NEIGHBOURHOOD_ID, id)
                .navigation(RuntimeEnvironment.getApplication());
        Intent[] open = new Intent[1];
        // The intent is stored inside the condition, so the loop ends as soon as one is found.
        waitUntil(() -> (open[0] = AppTestSupport.nextStartedActivity(null)) != null, 5000);
        ActivityController<NeighbourhoodDetailActivity> page =
                Robolectric.buildActivity(NeighbourhoodDetailActivity.class, open[0]).create();
        NeighbourhoodDetailBinding binding = page.get().getDataBinding();
        // Tapped at once, before the neighbourhood's info has come back.
        binding.headContent.llNeighbourhoodMember.performClick();
        assertNull(shadowOf(page.get()).getNextStartedActivity());

        // Completing the lifecycle lets the page load the neighbourhood, whose name then shows.
        page.start().postCreate(null).resume().visible();
        waitUntil(() -> visibleTexts(page.get()).contains("Elm Court"), 10000);
        // Waits until a further 600 ms of wall-clock time have passed after the name appears
        // before tapping again.
        long later = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > later, 5000);
        binding.headContent.llNeighbourhoodMember.performClick();
        Intent[] members = new Intent[1];
        waitUntil(() -> (members[0] = shadowOf(page.get()).getNextStartedActivity()) != null, 5000);
        // The members page's intent carries the neighbourhood's name, which the page only has
        // after loading.
        assertEquals("Elm Court", members[0].getStringExtra(CommunityNavigation.NEIGHBOURHOOD_NAME));
    }
}

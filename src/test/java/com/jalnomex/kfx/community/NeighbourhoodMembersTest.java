/*
 * Exercises the neighbourhood member list as its owner. Each test builds the neighbourhood and its
 * people on the stub server through CommunityTestSupport, signs the owner in and opens the member
 * screen through ARouter. The first test goes from the options menu to the applications screen,
 * agrees to one application and polls the server state until the applicant's status changes. The
 * second fills two pages of members and edits a nickname directly in the shared State. It then
 * refreshes and loads more through the fragment's binding listeners. Rows are read from the
 * adapter's items, not from the views.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnomex.kfx.R;
import com.jalnomex.kfx.community.view.NeighbourhoodMemberFragment;
import com.jalnomex.kfx.core.app.CommunityNavigation;
import com.jalnomex.kfx.core.model.entity.NeighboursEntity;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.State;

/**
 * 小区成员: the owner opens the member list, sees the members, and from its menu the applications,
 * where an application is agreed to.
 */
@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodMembersTest {

    /** Opens the member list of the neighbourhood as its manager. */
    private static FragmentActivity openMembers(String id, String name) {
        // The route carries the id, the name and a can-apply value of "1". Because it is opened
        // from the application, the started activity is followed from null.
        ARouter.getInstance().build(CommunityNavigation.PATH_NEIGHBOURHOOD_MEMBER)
                .withString(CommunityNavigation.NEIGHBOURHOOD_ID, id)
                .withString(CommunityNavigation.NEIGHBOURHOOD_CAN_APPLY, "1")
                .withString(CommunityNavigation.NEIGHBOURHOOD_NAME, name)
                .navigation(RuntimeEnvironment.getApplication());
        return (FragmentActivity) followNextActivity(null, 5000);
    }

    @Test
    public void ownerSeesMembersAndAgreesToAnApplication() {
        String owner = CommunityTestSupport.newUser("Owner", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String member = CommunityTestSupport.newUser("Member", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String applicant = CommunityTestSupport.newUser("Applicant", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String id = CommunityTestSupport.neighbourhood(owner, "Garden Court", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        // Status "2" is the one the members get and "1" the applicant's. Agreeing moves the
        // applicant from "1" to "2", which the end of the test checks.
        CommunityTestSupport.addPerson(id, member, "2", false);
        CommunityTestSupport.addPerson(id, applicant, "1", false);
        CommunityTestSupport.signIn(owner);

        FragmentActivity members = openMembers(id, "Garden Court");
        // Both names must show, because the owner appears in the member list as well.
        waitUntil(() -> visibleTexts(members).contains("Member") && visibleTexts(members).contains("Owner"), 10000);

        // The applications screen is reached through the first item of the options menu, read
        // through Robolectric's shadow, so the order of that menu matters here.
        Menu menu = shadowOf(members).getOptionsMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        Activity applications = followNextActivity(members, 5000);
        waitUntil(() -> visibleTexts(applications).contains("Applicant"), 10000);

        RecyclerView list = applications.findViewById(R.id.recycler_view);
        // Only one application exists, so the first child row of the list is the applicant's.
        View agree = list.getChildAt(0).findViewById(R.id.agree_button);
        agree.performClick();
        // Agreeing is asynchronous, so the applicant's status is polled in the server state until
        // it reads "2".
        waitUntil(() -> "2".equals(CommunityTestSupport.statusOf(id, applicant)), 10000);
        assertEquals("2", CommunityTestSupport.statusOf(id, applicant));
    }

    @Test
    public void afterARefreshLoadingMoreBringsTheSecondPage() {
        String owner = CommunityTestSupport.newUser("Steward", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String id = CommunityTestSupport.neighbourhood(owner, "Maple Yard", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String first = null;
        String last = null;
        // With the owner, 51 members: a page of 50 and a page of 1.
        for (int i = 1; i <= 50; i++) {
            last = CommunityTestSupport.newUser("Resident " + i, CommunityTestSupport.LAT, CommunityTestSupport.LON);
            // first keeps the id of the first resident created, the one renamed later. last ends
            // as the fiftieth resident, whose row is awaited after loading more.
            first = first == null ? last : first;
            CommunityTestSupport.addPerson(id, last, "2", false);
        }
        CommunityTestSupport.signIn(owner);

        FragmentActivity members = openMembers(id, "Maple Yard");
        RecyclerView recycler = members.findViewById(R.id.recycler_view);
        // The first page shows 50 of the 51 members.
        waitUntil(() -> recycler.getAdapter() != null && rows(recycler).size() == 50, 10000);

        // A neighbour renames themself, and the owner pulls the list to refresh it.
        State st = CommunityTestSupport.state();
        // The State is locked while it is changed, as every read and write of State in these tests
        // is.
        synchronized (st) {
            st.users.get(first).addProperty("nickName", "Resident One");
        }
        NeighbourhoodMemberFragment list = ActivitiesTest.fragment(members, NeighbourhoodMemberFragment.class);
        // The refresh goes through the binding's listener instead of a swipe gesture. It reloads
        // the first page, which must now carry the new nickname.
        list.getBinding().getOnRefreshListener().onRefresh();
        waitUntil(() -> rows(recycler).stream().anyMatch(m -> "Resident One".equals(m.getNickName())), 10000);

        // Loading more after the refresh must fetch the second page. The final count of 51 shows
        // the refresh replaced the first page rather than adding it again.
        list.getBinding().getOnLoadMoreListener().onLoadMore();
        String lastOne = last;
        waitUntil(() -> rows(recycler).stream().anyMatch(m -> lastOne.equals(m.getUserId())), 10000);
        assertEquals(51, rows(recycler).size());
    }

    @SuppressWarnings("unchecked")
    private static List<NeighboursEntity> rows(RecyclerView recycler) {
        // The adapter is cast to BaseItemAdapter of NeighboursEntity. The cast is unchecked
        // because of type erasure.
        return ((BaseItemAdapter<NeighboursEntity>) recycler.getAdapter()).getItems();
    }
}

/*
 * Checks the rules a neighbourhood's server enforces, through NeighbourhoodModel calls and two
 * form screens. Each test creates users and a neighbourhood at the shared base point and switches
 * the signed-in user with signIn before each group of calls. await is used where a call must
 * succeed, and refusal where it must fail, yielding the failure's message. Afterwards the tests
 * read the stub State directly, under its lock, to confirm that a refused call changed nothing.
 * The form tests fill EditTexts found by walking the window and read ShadowToast for the checks
 * done on the screen.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static com.jalnomex.kfx.community.CommunityTestSupport.await;
import static com.jalnomex.kfx.community.CommunityTestSupport.refusal;
import static com.jalnomex.kfx.community.NeighbourhoodDetailTest.all;
import static com.jalnomex.kfx.community.NeighbourhoodDetailTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.app.CommunityNavigation;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Table;

/**
 * The owner's rules (only the owner removes members, answers applications, posts the notice and
 * changes the images; the owner cannot leave) and the checks on joining, the notice and creating
 * a neighbourhood.
 */
@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodRulesTest {

    static final double LAT = CommunityTestSupport.LAT;
    static final double LON = CommunityTestSupport.LON;

    /**
     * Opens the one screen used both for joining and for posting the notice, chosen by the owner
     * flag. Because the route is opened from the application, the activity is followed from null.
     */
    static Activity openJoinOrNotice(String id, boolean owner) {
        ARouter.getInstance().build(CommunityNavigation.PATH_NEIGHBOURHOOD_JOIN_OR_NOTICE)
                .withString(CommunityNavigation.NEIGHBOURHOOD_ID, id)
                .withBoolean(CommunityNavigation.EXTRA_IS_OWNER, owner)
                .navigation(RuntimeEnvironment.getApplication());
        return followNextActivity(null, 5000);
    }

    @Test
    public void onlyTheOwnerManagesAndTheOwnerCannotLeave() {
        String owner = CommunityTestSupport.newUser("Owner", LAT, LON);
        String member = CommunityTestSupport.newUser("Member", LAT, LON);
        String other = CommunityTestSupport.newUser("Other", LAT, LON);
        String applicant = CommunityTestSupport.newUser("Applicant", LAT, LON);
        String n = CommunityTestSupport.neighbourhood(owner, "Elm Yard", LAT, LON);
        CommunityTestSupport.addPerson(n, member, "2", false);
        CommunityTestSupport.addPerson(n, other, "2", false);
        CommunityTestSupport.addPerson(n, applicant, "1", false);
        NeighbourhoodModel model = CommunityTestSupport.neighbourhoods();

        CommunityTestSupport.signIn(member);
        String onlyOwner = "only the owner of the neighbourhood may";
        // Every owner-only call made by a member must fail with a message starting with the same
        // phrase. The statuses checked just after show that neither the removal nor the answer to
        // the application took effect.
        assertTrue(refusal(model.deleteMember(n, other)).startsWith(onlyOwner));
        assertTrue(refusal(model.applyThrough(n, applicant, "1")).startsWith(onlyOwner));
        assertTrue(refusal(model.getApplicationDetails(n, applicant)).startsWith(onlyOwner));
        assertTrue(refusal(model.releaseNotice(n, "Party tonight", null)).startsWith(onlyOwner));
        assertTrue(refusal(model.updateChart(n, "bg/new.png", null)).startsWith(onlyOwner));
        assertEquals("2", CommunityTestSupport.statusOf(n, other));
        assertEquals("1", CommunityTestSupport.statusOf(n, applicant));

        CommunityTestSupport.signIn(owner);
        // The owner cannot remove themself, yet may update the chart and remove another member, as
        // the next calls show.
        assertEquals("the owner cannot leave or be removed from the neighbourhood", refusal(model.deleteMember(n, owner)));
        await(model.updateChart(n, "bg/new.png", null));
        synchronized (CommunityTestSupport.state()) {
            // updateChart stores the given path in the neighbourhood's backgroundMap field.
            assertEquals("bg/new.png", Table.s(CommunityTestSupport.state().neighbourhoods.get(n), "backgroundMap"));
        }
        await(model.deleteMember(n, other));
        // A removed person has no status left, so statusOf answers null.
        assertNull(CommunityTestSupport.statusOf(n, other));

        CommunityTestSupport.signIn(member);
        // A member may remove themself, which is how leaving works. The owner was refused the same
        // call above.
        await(model.deleteMember(n, member));
        assertNull(CommunityTestSupport.statusOf(n, member));
    }

    @Test
    public void joiningNeedsTheAddressAndNameAndOnlyOnce() {
        String owner = CommunityTestSupport.newUser("Owner", LAT, LON);
        String member = CommunityTestSupport.newUser("Member", LAT, LON);
        String applicant = CommunityTestSupport.newUser("Applicant", LAT, LON);
        String n = CommunityTestSupport.neighbourhood(owner, "Birch Court", LAT, LON);
        CommunityTestSupport.addPerson(n, member, "2", false);

        // The form checks the building, the house number and the name before anything is sent.
        CommunityTestSupport.signIn(applicant);
        Activity join = openJoinOrNotice(n, false);
        // The join form is loaded when it shows four text fields. The first gets the building "3",
        // the same as buildingNo in the form below, and the fourth gets the name, leaving the
        // house number empty.
        waitUntil(() -> all(join.getWindow().getDecorView(), EditText.class, new ArrayList<>()).size() == 4, 10000);
        List<View> fields = all(join.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        View submit = withText(join, join.getString(R.string.updata_sure));
        ((EditText) fields.get(0)).setText("3");
        ((EditText) fields.get(3)).setText("Li Lei");
        submit.performClick();
        // The missing house number is reported in a toast and nothing is sent, so the applicant
        // has no status.
        waitUntil(() -> join.getString(R.string.input_house_number_hint).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertNull(CommunityTestSupport.statusOf(n, applicant));

        NeighbourhoodModel model = CommunityTestSupport.neighbourhoods();
        Map<String, String> form = new HashMap<>();
        form.put("neighborhoodId", n);
        form.put("buildingNo", "3");
        form.put("houseNumber", "101");
        form.put("fullName", "Li Lei");
        // The same join sent directly with all four fields succeeds once. A second identical
        // request is refused because the first application is still waiting.
        await(model.joinNeighborhood(form));
        assertEquals("your application is waiting for the owner", refusal(model.joinNeighborhood(form)));

        CommunityTestSupport.signIn(member);
        // A member sending the same form gets its own refusal.
        assertEquals("you are a member of this neighbourhood already", refusal(model.joinNeighborhood(form)));
    }

    @Test
    public void theNoticeIsNeitherBlankNorTooLong() {
        String owner = CommunityTestSupport.newUser("Owner", LAT, LON);
        String n = CommunityTestSupport.neighbourhood(owner, "Oak Lane", LAT, LON);
        CommunityTestSupport.signIn(owner);

        Activity notice = openJoinOrNotice(n, true);
        ((EditText) all(notice.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0)).setText("   ");
        // A notice of three spaces counts as blank, and the announce button answers with the
        // notice hint toast.
        notice.findViewById(R.id.announce).performClick();
        waitUntil(() -> notice.getString(R.string.neighbourhood_notice_hint).equals(ShadowToast.getTextOfLatestToast()), 5000);

        long max;
        synchronized (CommunityTestSupport.state()) {
            // The limit comes from the state's noticeMaxLength, with 200 passed as the fallback.
            max = CommunityTestSupport.state().dataLong("noticeMaxLength", 200);
        }
        StringBuilder tooLong = new StringBuilder();
        // Builds max + 1 characters, one past the limit: with the fallback of 200 that is 201.
        while (tooLong.length() <= max) {
            tooLong.append("x");
        }
        assertEquals("the notice is longer than " + max + " characters",
                refusal(CommunityTestSupport.neighbourhoods().releaseNotice(n, tooLong.toString(), null)));
        synchronized (CommunityTestSupport.state()) {
            // The refused notice leaves the stored noticeContent empty.
            assertEquals("", Table.s(CommunityTestSupport.state().neighbourhoods.get(n), "noticeContent"));
        }
    }

    @Test
    public void creatingNeedsTheConditionsAndAValidForm() {
        String owner = CommunityTestSupport.newUser("Owner", LAT, LON);
        String newcomer = CommunityTestSupport.newUser("Newcomer", LAT, LON);
        // The owner already owns Pine Hill, which is why the owner's create request below is
        // refused.
        CommunityTestSupport.neighbourhood(owner, "Pine Hill", LAT, LON);
        NeighbourhoodModel model = CommunityTestSupport.neighbourhoods();
        Map<String, String> form = new HashMap<>();
        form.put("fullName", "Zhang Wei");
        form.put("phoneNumber", "13800138000");

        // Someone who owns a neighbourhood already may not create another.
        CommunityTestSupport.signIn(owner);
        assertEquals("the conditions for creating a neighbourhood are not met", refusal(model.updateNeighbourhoodInfo(form)));

        CommunityTestSupport.signIn(newcomer);
        // The refusals follow the order of the checks: the compound first, then the name and
        // phone. "1380013" has seven digits, not eleven.
        assertEquals("choose the compound of the neighbourhood", refusal(model.updateNeighbourhoodInfo(form)));
        form.put("villageName", "Garden Court");
        form.put("buildingId", "v1");
        form.put("phoneNumber", "1380013");
        assertEquals("your name and an 11-digit mobile number are required", refusal(model.updateNeighbourhoodInfo(form)));
        form.put("phoneNumber", "13800138000");
        // With an eleven-digit number the request is accepted. Sending it again is then refused
        // while it is being audited.
        await(model.updateNeighbourhoodInfo(form));
        assertEquals("your application for a neighbourhood is being audited", refusal(model.updateNeighbourhoodInfo(form)));
    }
}

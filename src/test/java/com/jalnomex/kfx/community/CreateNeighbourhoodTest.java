/*
 * Drives the create-neighbourhood flow from start to finish. It signs in a fresh user at the
 * reference point and opens the creation screen through the navigation helper. It feeds the
 * compound selector's answer straight into the form fragment, fills the other fields and confirms
 * in a dialog fragment. It then checks on the server state that the new neighbourhood has the
 * chosen compound's name and audit state "1". Last, it checks that opening the screen again shows
 * the auditing message.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static com.jalnomex.kfx.community.NeighbourhoodDetailTest.all;
import static com.jalnomex.kfx.community.NeighbourhoodDetailTest.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.R;
import com.jalnomex.kfx.community.view.GrandMasterTestFragment;
import com.jalnomex.kfx.community.view.fragment.AppendInfoFragment;
import com.jalnomex.kfx.core.app.CommunityNavigation;
import com.jalnomex.kfx.core.model.entity.CommunityLoactionInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Table;

/**
 * 申请创建邻里: a user who meets the conditions fills in the form, confirms, sees the success
 * page, and on coming back sees the application being audited.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateNeighbourhoodTest {

    /**
     * The screen is started from the application context, so there is no calling activity;
     * followNextActivity gets null and returns whichever activity was started next.
     */
    static Activity openCreate() {
        CommunityNavigation.openCreateNeighbourhood(RuntimeEnvironment.getApplication());
        return followNextActivity(null, 10000);
    }

    @Test
    public void createsANeighbourhoodThatGoesToAudit() {
        String user = CommunityTestSupport.newUser("Founder", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        CommunityTestSupport.signIn(user);

        FragmentActivity create = (FragmentActivity) openCreate();
        // The form counts as ready once five visible EditTexts exist; all() skips views that are
        // not VISIBLE, so hidden fields are never counted.
        waitUntil(() -> all(create.getWindow().getDecorView(), EditText.class, new ArrayList<>()).size() == 5, 10000);
        // The compound selector answers with the chosen compound.
        CommunityLoactionInfoEntity compound = new CommunityLoactionInfoEntity();
        compound.setId("v2");
        compound.setName("River View");
        compound.setPositionDetail("8 River Street");
        Intent answer = new Intent().putExtra("EXTRA_COMMUNITY_DATA", compound);
        // The selector is never launched; its answer goes to every attached AppendInfoFragment
        // with RESULT_OK, as though the selector had returned it.
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppendInfoFragment) {
                f.onActivityResult(1638, Activity.RESULT_OK, answer);
            }
        }
        waitUntil(() -> visibleTexts(create).contains("River View"), 5000);
        // The fields are taken in view-tree order and only the first three are filled, so these
        // assignments depend on that order.
        List<View> fields = all(create.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        ((EditText) fields.get(0)).setText("5");
        ((EditText) fields.get(1)).setText("Li Ming");
        ((EditText) fields.get(2)).setText("13912345678");
        withText(create, create.getString(R.string.updata_sure)).performClick();

        GrandMasterTestFragment[] confirm = new GrandMasterTestFragment[1];
        // The confirmation fragment can be attached before its view is bound, so the loop waits
        // for one with a non-null binding; the one-element array lets the lambda hand the match
        // out.
        waitUntil(() -> {
            for (Fragment f : create.getSupportFragmentManager().getFragments()) {
                if (f instanceof GrandMasterTestFragment && ((GrandMasterTestFragment) f).getBinding() != null) {
                    confirm[0] = (GrandMasterTestFragment) f;
                }
            }
            return confirm[0] != null;
        }, 5000);
        // Clicking the bound label confirms the application, which sends it to the server and
        // leads to the success text.
        confirm[0].getBinding().label.performClick();
        waitUntil(() -> visibleTexts(create).contains(create.getString(R.string.creat_neighbourhood_success)), 10000);
        JsonObject n;
        synchronized (CommunityTestSupport.state()) {
            // Reads under the state's lock, as the support methods do; the neighbourhood is found
            // by its owner, the new user.
            n = CommunityTestSupport.state().neighbourhoods.first(x -> Table.s(x, "userId").equals(user));
        }
        assertEquals("River View", Table.s(n, "villageName"));
        // An application made through the app starts at auditState "1", while
        // CommunityTestSupport.neighbourhood inserts "2" directly.
        assertEquals("1", Table.s(n, "auditState"));

        // A second opening, with this user's application still pending audit, shows the auditing
        // message instead of the form.
        Activity again = openCreate();
        waitUntil(() -> visibleTexts(again).contains(again.getString(R.string.creat_neighbourhood_auditing)), 10000);
    }
}

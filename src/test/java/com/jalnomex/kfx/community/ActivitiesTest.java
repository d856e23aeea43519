/*
 * Walks the neighbourhood activity flow end to end against the stub server state, through two
 * users at the same coordinates. The publisher fills the post form, picking a neighbourhood and a
 * place on screens opened on top, and submits. A comment is then added through the model. The
 * neighbour finds the activity nearby after placing themselves via the bus, opens it, likes and
 * comments, and signs up. Each step is confirmed by polling the shared State under its lock, or
 * the screen. follow, openOnTop and openPostForm keep activity lifecycles in the order a phone
 * would use, so results reach stopped screens.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.nextStartedActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static com.jalnomex.kfx.community.NeighbourhoodDetailTest.all;
import static com.jalnomex.kfx.community.NeighbourhoodDetailTest.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalnomex.kfx.R;
import com.jalnomex.kfx.community.view.ActivityDetailActivity;
import com.jalnomex.kfx.community.view.PostActivityFragment;
import com.jalnomex.kfx.community.view.fragment.AppendInfoFragment;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.entity.CommentEntity;
import com.jalnomex.kfx.core.model.impl.ActivityModelImpl;
import com.jalnomex.kfx.core.model.entity.CommunityLoactionInfoEntity;
import com.jalnomex.kfx.core.model.entity.UserAddressEntity;
import com.jalnomex.kfx.core.util.loading.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.State;
import stubserver.Table;

/**
 * 邻里活动: a member publishes an activity to their neighbourhood; a neighbour finds it nearby,
 * opens it, likes it, comments on it and signs up with where they live.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    static UserAddressEntity here() {
        // The address uses the same coordinates the users and neighbourhood are created at, so the
        // activity counts as nearby.
        UserAddressEntity place = new UserAddressEntity();
        place.setProvince("Shanghai");
        place.setCity("Shanghai");
        place.setDistrict("Huangpu");
        place.setPoiName("Garden Road");
        place.setFormatAddress("1 Garden Road");
        place.setLatitude(CommunityTestSupport.LAT);
        place.setLongitude(CommunityTestSupport.LON);
        return place;
    }

    /** Opens the post-an-activity form as the app does and waits for its binding. */
    static ActivityController<Activity> openPostForm() {
        AppNavigator.startPostActivity(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = follow(null);
        FragmentActivity post = (FragmentActivity) controller.get();
        // The fragment and its binding may not exist yet when setup returns, so both are polled
        // before the form is used.
        waitUntil(() -> fragment(post, PostActivityFragment.class) != null
                && fragment(post, PostActivityFragment.class).getBinding() != null, 5000);
        return controller;
    }

    /** Starts the screen the app asked for, as followNextActivity does, keeping its controller to drive its lifecycle. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> follow(Activity from) {
        // A one-element array lets the polling lambda store the intent it found, since a local it
        // captures must be effectively final.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStartedActivity(from)) != null, 5000);
        try {
            // The class comes from the intent's component, so the screen built is the one the app
            // asked for; setup runs it through create, start and resume.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the entry; the full-screen screen it opens pauses and stops the one below, as on a phone. */
    static Activity openOnTop(ActivityController<?> below, View entry) {
        entry.performClick();
        // The screen below is paused after the tap and stopped only after the new screen is up,
        // the same order a device uses.
        below.pause();
        Activity top = followNextActivity(below.get(), 5000);
        below.stop();
        return top;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type, or null when none is attached yet;
        // callers poll on that null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The visible text view whose text ends with the title (activity titles have a type label's room before them). */
    static View titled(Activity activity, String title) {
        for (View v : all(activity.getWindow().getDecorView(), android.widget.TextView.class, new ArrayList<>())) {
            // The first text view found in the all walk wins, so two titles sharing an ending
            // would give the earlier one.
            if (((android.widget.TextView) v).getText().toString().endsWith(title)) {
                return v;
            }
        }
        return null;
    }

    /** Whether the detail's comment list shows a comment with this text (rows below the head may be off screen). */
    static boolean hasComment(List<CommentEntity> comments, String content) {
        for (CommentEntity c : comments) {
            // content.equals is called on the searched text, so a comment with null content simply
            // does not match.
            if (content.equals(c.getContent())) {
                return true;
            }
        }
        return false;
    }

    static JsonObject only(List<JsonObject> rows) {
        // Fails the test unless there is exactly one row, for example when a sign-up was stored
        // twice.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void publishFindLikeCommentAndSignUp() {
        String publisher = CommunityTestSupport.newUser("Organiser", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String neighbour = CommunityTestSupport.newUser("Runner", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String n = CommunityTestSupport.neighbourhood(publisher, "Hill Side", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        // Every read of st below is synchronized on it, as the stub server writes it from other
        // threads.
        State st = CommunityTestSupport.state();

        CommunityTestSupport.signIn(publisher);
        ActivityController<Activity> posting = openPostForm();
        PostActivityFragment form = fragment((FragmentActivity) posting.get(), PostActivityFragment.class);
        // The neighbourhood and place pickers answer while the form is stopped below them.
        Activity selector = openOnTop(posting, form.getBinding().layoutNeighbours);
        waitUntil(() -> visibleTexts(selector).contains("Hill Side"), 10000);
        NeighbourhoodMainTest.row(selector, "Hill Side").performClick();
        waitUntil(selector::isFinishing, 5000);
        // The form was stopped under the selector; restarting and resuming it lets it take the
        // chosen neighbourhood.
        posting.restart().resume();
        SomethingNewTest.pickPlace(posting, form.getBinding().layoutLocation);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        form.getBinding().edActivityTitle.setText("Morning run");
        form.getBinding().edActivityContent.setText("Five kilometres round the park");
        form.getBinding().setHint("1");
        form.getBinding().setTitleText(day.format(new Date()));
        // The end date is three days after today: 3 × 86,400,000 ms = 259,200,000 ms.
        form.getBinding().setContentText(day.format(new Date(System.currentTimeMillis() + 3 * 86_400_000L)));
        // Submitting before the place and neighbourhood reach the binding would send an incomplete
        // form, so both are awaited.
        waitUntil(() -> form.getBinding().getUserAddress() != null && form.getBinding().getNeighbours() != null, 5000);
        form.getBinding().btnSubmit.performClick();
        waitUntil(() -> {
            synchronized (st) {
                return st.activities.first(a -> Table.s(a, "activityTitle").equals("Morning run")) != null;
            }
        }, 10000);
        JsonObject activity;
        synchronized (st) {
            activity = st.activities.first(a -> Table.s(a, "activityTitle").equals("Morning run"));
        }
        // The activity is stored under the neighbourhood the publisher created, and with the place
        // detail set by the place picker.
        assertEquals(n, Table.s(activity, "buildingId"));
        assertEquals("12 Riverside Road", Table.s(activity, "positionDetails"));
        String id = Table.s(activity, "id");
        // The comment goes in through the model while the publisher is still signed in, so the
        // neighbour later finds it already in the detail.
        CommunityTestSupport.await(new ActivityModelImpl(RuntimeEnvironment.getApplication()).commentActivity(id, "Meet at the east gate"));

        CommunityTestSupport.signIn(neighbour);
        ARouter.getInstance().build("/community/activity_nearby").navigation(RuntimeEnvironment.getApplication());
        Activity nearby = followNextActivity(null, 5000);
        // This device can't locate; the user picks the place instead, which answers on the bus.
        waitUntil(() -> visibleTexts(nearby).contains(nearby.getString(R.string.cp_located_failed)), 10000);
        // Code 22 with an address payload stands for the place the user picked, so the nearby list
        // queries around here().
        RxBus.getInstance().postWithPayload(22, here());
        waitUntil(() -> titled(nearby, "Morning run") != null, 15000);

        View item = titled(nearby, "Morning run");
        // The title view sits inside the row; climbing parents up to item_layout finds the view
        // that takes the click.
        while (item.getId() != R.id.item_layout) {
            item = (View) item.getParent();
        }
        item.performClick();
        ActivityDetailActivity detail = (ActivityDetailActivity) followNextActivity(nearby, 5000);
        waitUntil(() -> detail.getActivityEntity() != null, 10000);
        waitUntil(() -> hasComment(detail.getAdapter().getItems(), "Meet at the east gate"), 10000);
        detail.getCommentBarBinding().ivBtnLike.performClick();
        waitUntil(() -> {
            synchronized (st) {
                // The like is matched on both activity id and neighbour, so a like by someone else
                // would not pass.
                return st.likes.first(l -> Table.s(l, "objectId").equals(id) && Table.s(l, "userId").equals(neighbour)) != null;
            }
        }, 10000);

        detail.getCommentBarBinding().commentBarDialogSelectColorA.performClick();
        detail.getCommentBarBinding().commentContent.setText("Count me in");
        detail.getCommentBarBinding().commentBarSubmitText.performClick();
        waitUntil(() -> {
            synchronized (st) {
                return st.comments.first(c -> Table.s(c, "content").equals("Count me in")) != null;
            }
        }, 10000);
        waitUntil(() -> hasComment(detail.getAdapter().getItems(), "Count me in"), 10000);

        detail.getCommentBarBinding().appendBarText.performClick();
        FragmentActivity signUp = (FragmentActivity) followNextActivity(detail, 5000);
        // The sign-up form is ready once its four text fields exist; they are filled by index
        // below.
        waitUntil(() -> all(signUp.getWindow().getDecorView(), EditText.class, new ArrayList<>()).size() == 4, 10000);
        CommunityLoactionInfoEntity compound = new CommunityLoactionInfoEntity();
        compound.setId("v3");
        compound.setName("Hill Side");
        // The compound choice is delivered as a result to the form's fragment directly, as a
        // picker screen would return it.
        fragment(signUp, AppendInfoFragment.class).onActivityResult(1638, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_COMMUNITY_DATA", compound));
        List<View> fields = all(signUp.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        ((EditText) fields.get(0)).setText("3");
        ((EditText) fields.get(1)).setText("1");
        ((EditText) fields.get(2)).setText("402");
        ((EditText) fields.get(3)).setText("Zhao Lei");
        withText(signUp, signUp.getString(R.string.next_step)).performClick();
        waitUntil(signUp::isFinishing, 10000);
        JsonObject application;
        synchronized (st) {
            // Exactly one application for this activity is expected, made under the neighbour's id
            // with the name typed in the fourth field.
            application = only(st.activityApplications.where(p -> Table.s(p, "activityId").equals(id)));
        }
        assertEquals("Zhao Lei", Table.s(application, "userName"));
        assertEquals(neighbour, Table.s(application, "userId"));
    }
}

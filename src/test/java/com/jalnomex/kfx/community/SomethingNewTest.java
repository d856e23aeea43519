/*
 * Tests the post flow end to end against the server state. The author opens the posting form and
 * picks a neighbourhood and a place on screens opened over it. The author then submits, and the
 * test reads the stored post back. The reader opens the nearby list and feeds it a position
 * through RxBus. The reader then opens the post and likes, comments on and forwards it, with each
 * action checked in the server's tables or the detail adapter. submit relies on form to get the
 * fragment and on pickPlace to fill in the address, and postWith reads the state while holding its
 * monitor.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static com.jalnomex.kfx.community.ActivitiesTest.fragment;
import static com.jalnomex.kfx.community.ActivitiesTest.here;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalnomex.kfx.R;
import com.jalnomex.kfx.community.view.PostSomethingNewFragment;
import com.jalnomex.kfx.community.view.SomethingNewDetailActivity;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.impl.SomethingNewModelImpl;
import com.jalnomex.kfx.core.util.loading.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;
import stubserver.Table;

/**
 * 新鲜事: a member writes a post to their neighbourhood; a neighbour finds it nearby, opens it,
 * likes it, comments on it and forwards it.
 */
@RunWith(RobolectricTestRunner.class)
public class SomethingNewTest {

    /**
     * Waits up to 5 seconds until the posting fragment is attached and its binding set, because
     * every later step reaches the form's views through that binding.
     */
    static PostSomethingNewFragment form(FragmentActivity form) {
        waitUntil(() -> fragment(form, PostSomethingNewFragment.class) != null
                && fragment(form, PostSomethingNewFragment.class).getBinding() != null, 5000);
        return fragment(form, PostSomethingNewFragment.class);
    }

    /** Picks Riverside Garden on the place search screen the entry opens over the stopped form, then brings the form back. */
    static void pickPlace(ActivityController<?> form, View entry) {
        // The search screen opens over the form, which stays stopped until it is restarted at the
        // end.
        Activity search = ActivitiesTest.openOnTop(form, entry);
        // Runs the tasks queued on the main looper, so the search screen's views are ready before
        // the query is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.ed_search_content)).setText("Riverside Garden");
        RecyclerView results = search.findViewById(R.id.search_result_list);
        // Results arrive asynchronously, and at least one row must exist before the first one is
        // clicked.
        waitUntil(() -> results.getAdapter().getItemCount() >= 1, 5000);
        // A RecyclerView creates no child views until it is measured and laid out. It is therefore
        // given an exact 1080 by 2000 pixel size, without which getChildAt(0) returns null.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 2000);
        results.getChildAt(0).performClick();
        // Picking a result finishes the search screen; the form is then restarted and resumed, as
        // it would be on returning to it.
        waitUntil(search::isFinishing, 5000);
        form.restart().resume();
    }

    /** Picks the place on the place search screen the form opens, then posts the text. */
    static void submit(ActivityController<?> form, String text) {
        PostSomethingNewFragment post = form((FragmentActivity) form.get());
        pickPlace(form, post.getBinding().layoutActivity);
        // The text is typed only once the binding's user address carries the picked poi name,
        // Riverside Garden.
        waitUntil(() -> post.getBinding().getUserAddress() != null
                && "Riverside Garden".equals(post.getBinding().getUserAddress().getPoiName()), 5000);
        post.getBinding().edDemand.setText(text);
        post.getBinding().btnSubmit.performClick();
    }

    /**
     * Returns the first stored post whose content equals the text, or null, and holds the state's
     * monitor while reading, as the other state reads in these tests do.
     */
    static JsonObject postWith(State st, String content) {
        synchronized (st) {
            return st.somethingNews.first(p -> Table.s(p, "content").equals(content));
        }
    }

    @Test
    public void writeFindLikeCommentAndForward() {
        String author = CommunityTestSupport.newUser("Writer", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String reader = CommunityTestSupport.newUser("Reader", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        // The returned neighbourhood id n is what the stored post's buildingId must equal once
        // North Park is chosen on the selector.
        String n = CommunityTestSupport.neighbourhood(author, "North Park", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        State st = CommunityTestSupport.state();

        CommunityTestSupport.signIn(author);
        AppNavigator.startPostSomethingNew(RuntimeEnvironment.getApplication());
        // follow(null) picks up the activity the navigator started from the application context,
        // which has no parent activity.
        ActivityController<Activity> posting = ActivitiesTest.follow(null);
        FragmentActivity form = (FragmentActivity) posting.get();
        // The neighbourhood selector answers while the form is stopped below it.
        Activity selector = ActivitiesTest.openOnTop(posting, form(form).getBinding().layoutEmpty);
        // The selector loads its list from the server, so North Park can take up to 10 seconds to
        // appear.
        waitUntil(() -> visibleTexts(selector).contains("North Park"), 10000);
        NeighbourhoodMainTest.row(selector, "North Park").performClick();
        waitUntil(selector::isFinishing, 5000);
        posting.restart().resume();
        // Posting waits until the resumed form holds the chosen neighbourhood in its binding.
        waitUntil(() -> form(form).getBinding().getNeighbours() != null, 5000);
        submit(posting, "Lost cat near the gate");
        waitUntil(() -> postWith(st, "Lost cat near the gate") != null, 10000);
        String id = Table.s(postWith(st, "Lost cat near the gate"), "id");
        // buildingId comes from the chosen neighbourhood, and positionDetails comes from the
        // picked place.
        assertEquals(n, Table.s(postWith(st, "Lost cat near the gate"), "buildingId"));
        assertEquals("12 Riverside Road", Table.s(postWith(st, "Lost cat near the gate"), "positionDetails"));
        // The author comments through the model directly, so the reader's detail page has a
        // comment, Since Tuesday, to show.
        CommunityTestSupport.await(new SomethingNewModelImpl(RuntimeEnvironment.getApplication()).comment(id, "Since Tuesday"));

        CommunityTestSupport.signIn(reader);
        ARouter.getInstance().build("/community/something_new_main_list").navigation(RuntimeEnvironment.getApplication());
        Activity nearby = followNextActivity(null, 5000);
        // The nearby list first shows its location-failed text. Only then is a position posted on
        // the bus with code 22, after which the list must show the post.
        waitUntil(() -> visibleTexts(nearby).contains(nearby.getString(R.string.cp_located_failed)), 10000);
        RxBus.getInstance().postWithPayload(22, here());
        waitUntil(() -> visibleTexts(nearby).contains("Lost cat near the gate"), 15000);

        View row = NeighbourhoodDetailTest.withText(nearby, "Lost cat near the gate");
        // Climbs from the matched text view to the view whose parent is the RecyclerView, which is
        // the row that gets clicked.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        SomethingNewDetailActivity detail = (SomethingNewDetailActivity) followNextActivity(nearby, 5000);
        waitUntil(() -> detail.getSomethingNew() != null, 10000);
        // The author's name, Writer, must appear next to the content on the detail page.
        waitUntil(() -> visibleTexts(detail).contains("Lost cat near the gate") && visibleTexts(detail).contains("Writer"), 5000);
        waitUntil(() -> ActivitiesTest.hasComment(detail.getAdapter().getItems(), "Since Tuesday"), 10000);
        detail.getBinding().itemSomethingNewBinding.layoutLike.performClick();
        // A like must be stored as a likes row keyed by the post id and the reader's user id.
        waitUntil(() -> {
            synchronized (st) {
                return st.likes.first(l -> Table.s(l, "objectId").equals(id) && Table.s(l, "userId").equals(reader)) != null;
            }
        }, 10000);
        detail.getCommentBarBinding().edComment.setText("Grey with white paws?");
        detail.getCommentBarBinding().btnSubmit.performClick();
        waitUntil(() -> {
            synchronized (st) {
                return st.comments.first(c -> Table.s(c, "content").equals("Grey with white paws?")) != null;
            }
        }, 10000);
        // The new comment must appear both in the server's comments table and in the detail
        // adapter.
        waitUntil(() -> ActivitiesTest.hasComment(detail.getAdapter().getItems(), "Grey with white paws?"), 10000);

        // The first options-menu item opens the forwarding form, which is then followed and
        // submitted through the same place-picking steps as a new post.
        Menu menu = shadowOf(detail).getOptionsMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        submit(ActivitiesTest.follow(detail), "Please share");
        waitUntil(() -> postWith(st, "Please share") != null, 10000);
        // The forwarded post stores the original post's id in forwardId.
        assertEquals(id, Table.s(postWith(st, "Please share"), "forwardId"));
    }
}

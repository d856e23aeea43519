/*
 * Checks the inbox of likes and comments. The author posts through SomethingNewModelImpl, and the
 * reader likes and comments through the same model, after which the server must hold two inbox
 * messages for the author. The author then opens the inbox screen and opens the comment row, which
 * must show the same post and mark exactly one message read. Finally the author taps all-read,
 * after which every message is read and the fragment's flag turns from N to Y. Each signIn
 * switches which user the model's calls act as.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalnomex.kfx.R;
import com.jalnomex.kfx.community.view.SomethingNewDetailActivity;
import com.jalnomex.kfx.community.view.ThumbUpCommentsActivity;
import com.jalnomex.kfx.core.model.impl.SomethingNewModelImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.State;
import stubserver.Table;

/**
 * 点赞评论: a neighbour likes and comments on my post; my inbox lists both, opening one shows the
 * post and marks it read, and "all read" marks the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class ThumbUpCommentsTest {

    /**
     * The author's inbox is every message row for that user whose kind is pointReview, collected
     * while the state's monitor is held.
     */
    static List<JsonObject> inbox(State st, String userId) {
        synchronized (st) {
            return st.messages.where(m -> Table.s(m, "userId").equals(userId) && "pointReview".equals(Table.s(m, "kind")));
        }
    }

    @Test
    public void listOpenAndMarkRead() {
        String author = CommunityTestSupport.newUser("Poster", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String reader = CommunityTestSupport.newUser("Neighbour", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String n = CommunityTestSupport.neighbourhood(author, "East Court", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        State st = CommunityTestSupport.state();
        SomethingNewModelImpl posts = new SomethingNewModelImpl(RuntimeEnvironment.getApplication());

        CommunityTestSupport.signIn(author);
        // The post goes in with the shared coordinates, the content, the neighbourhood name, Gate
        // 2 and the neighbourhood id n, with the remaining arguments null.
        CommunityTestSupport.await(posts.postSomethingNewWithAddress(CommunityTestSupport.LON, CommunityTestSupport.LAT,
                null, "Bike for sale", null, "East Court", "Gate 2", n, null));
        String post;
        synchronized (st) {
            post = Table.s(st.somethingNews.first(p -> Table.s(p, "content").equals("Bike for sale")), "id");
        }
        CommunityTestSupport.signIn(reader);
        // The reader's like and comment each add one message, so the author's inbox must hold 2.
        CommunityTestSupport.await(posts.like(post));
        CommunityTestSupport.await(posts.comment(post, "What size?"));
        assertEquals(2, inbox(st, author).size());

        CommunityTestSupport.signIn(author);
        ARouter.getInstance().build("/community/thumbupcomments").navigation(RuntimeEnvironment.getApplication());
        ThumbUpCommentsActivity inbox = (ThumbUpCommentsActivity) followNextActivity(null, 5000);
        waitUntil(() -> visibleTexts(inbox).contains("赞了我") && visibleTexts(inbox).contains("评论了我"), 10000);
        // Before any message is opened, the fragment reports N.
        assertEquals("N", inbox.getFragment().getAllRead());

        View row = NeighbourhoodDetailTest.withText(inbox, "评论了我");
        // Climbs from the 评论了我 text to the row whose parent is the RecyclerView, then clicks that
        // row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = followNextActivity(inbox, 5000);
        assertTrue(detail instanceof SomethingNewDetailActivity);
        waitUntil(() -> ((SomethingNewDetailActivity) detail).getSomethingNew() != null, 10000);
        assertEquals(post, ((SomethingNewDetailActivity) detail).getSomethingNew().getId());
        // Opening one message marks only that message read, so exactly 1 of the 2 rows must carry
        // is_read.
        waitUntil(() -> inbox(st, author).stream().filter(m -> Table.is(m, "is_read")).count() == 1, 10000);

        View allRead = NeighbourhoodDetailTest.withText(inbox, inbox.getString(R.string.is_all_read));
        // With one message still unread, the all-read control must be enabled.
        assertTrue(allRead.isEnabled());
        allRead.performClick();
        waitUntil(() -> inbox(st, author).stream().allMatch(m -> Table.is(m, "is_read")), 10000);
        // After the server marks every row read, the fragment's flag must turn to Y.
        waitUntil(() -> "Y".equals(inbox.getFragment().getAllRead()), 10000);
    }
}

/*
 * One Robolectric test follows an activity's comment thread from the detail screen to the comment
 * screen and checks what the stub server stores. Setup goes through ActivityModelImpl calls,
 * switching the signed-in user: the publisher posts the activity and a comment, the neighbour
 * replies, and the publisher signs in again to use the screens. The server's state is read under
 * its own lock. Each screen step is awaited because data arrives asynchronously.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static com.jalnomex.kfx.community.ActivitiesTest.hasComment;
import static com.jalnomex.kfx.community.ActivityAndPostRulesTest.inHours;
import static com.jalnomex.kfx.community.ActivityAndPostRulesTest.publish;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.R;
import com.jalnomex.kfx.community.view.ActivityDetailActivity;
import com.jalnomex.kfx.community.view.CommentDetailActivity;
import com.jalnomex.kfx.core.app.CommunityNavigation;
import com.jalnomex.kfx.core.model.api.ActivityModel;
import com.jalnomex.kfx.core.model.entity.CommentEntity;
import com.jalnomex.kfx.core.model.impl.ActivityModelImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.Table;

/**
 * 评论详情: from an activity's detail, a comment's replies open the comment with all its replies,
 * where the organiser answers one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailTest {

    @Test
    public void repliesOpenTheCommentWhereAReplyIsAnswered() {
        String publisher = CommunityTestSupport.newUser("Organiser", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String neighbour = CommunityTestSupport.newUser("Runner", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String n = CommunityTestSupport.neighbourhood(publisher, "Hill Side", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        ActivityModel model = new ActivityModelImpl(RuntimeEnvironment.getApplication());
        CommunityTestSupport.signIn(publisher);
        // The activity runs from two to five hours ahead, so it is still upcoming when the detail
        // screen loads.
        String id = publish(model, "Lakeside picnic", inHours(2), inHours(5), n);
        String commentId = CommunityTestSupport.await(model.commentActivity(id, "Who brings the rug?")).getId();
        CommunityTestSupport.signIn(neighbour);
        // The neighbour posts the reply, so the organiser later answers someone else's reply.
        CommunityTestSupport.await(model.commentCommentInActivity(commentId, "I will", null));

        // The organiser must be signed in again, because the stored answer is checked against the
        // publisher's id.
        CommunityTestSupport.signIn(publisher);
        CommunityNavigation.openActivityDetail(RuntimeEnvironment.getApplication(), id, false);
        ActivityDetailActivity detail = (ActivityDetailActivity) followNextActivity(null, 5000);
        waitUntil(() -> hasComment(detail.getAdapter().getItems(), "Who brings the rug?"), 10000);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // Rows after the header views start at the header count, so this is the adapter position
        // of the first comment.
        int row = detail.getAdapter().getHeaderLayoutCount();
        list.scrollToPosition(row);
        // Scrolling only schedules layout; the view holder exists once that position is bound.
        waitUntil(() -> list.findViewHolderForAdapterPosition(row) != null, 5000);
        View replies = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.reply_container);
        assertEquals(View.VISIBLE, replies.getVisibility());
        replies.performClick();

        CommentDetailActivity comment = (CommentDetailActivity) followNextActivity(detail, 5000);
        assertEquals("Who brings the rug?", comment.getEntityBinding().itemComment.contentText.getText().toString());
        waitUntil(() -> hasComment(comment.getListAdapter().getItems(), "I will"), 10000);
        // With a single reply, item 0 of the reply list is that reply.
        CommentEntity reply = comment.getListAdapter().getItems().get(0);
        // Tapping the reply's row answers that reply.
        RecyclerView replyList = comment.findViewById(R.id.recycler_view);
        int replyRow = comment.getListAdapter().getHeaderLayoutCount();
        waitUntil(() -> replyList.findViewHolderForAdapterPosition(replyRow) != null, 5000);
        replyList.findViewHolderForAdapterPosition(replyRow).itemView.performClick();
        // Clicking the row makes that reply the target of the next answer.
        assertEquals(reply, comment.getReplyComment());
        comment.getCommentBarBinding().edComment.setText("Great, thanks");
        comment.getCommentBarBinding().btnSubmit.performClick();

        State st = CommunityTestSupport.state();
        // The server updates comments on another thread, so reads synchronise on the state object.
        waitUntil(() -> {
            synchronized (st) {
                return st.comments.first(c -> Table.s(c, "content").equals("Great, thanks")) != null;
            }
        }, 10000);
        JsonObject sent;
        synchronized (st) {
            sent = st.comments.first(c -> Table.s(c, "content").equals("Great, thanks"));
        }
        // The answer has the top comment as its parent and names the tapped reply as the one it
        // answers.
        assertEquals(commentId, Table.s(sent, "parentId"));
        assertEquals(reply.getId(), Table.s(sent, "replyCommentId"));
        assertEquals(publisher, Table.s(sent, "userId"));
        waitUntil(() -> hasComment(comment.getListAdapter().getItems(), "Great, thanks"), 10000);
        // The header count becomes 2: the neighbour's reply plus the organiser's answer.
        assertEquals(comment.getString(R.string.comment_reply_count, 2),
                comment.getEntityBinding().tvListHeader.getText().toString());
    }
}

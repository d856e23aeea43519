/*
 * Robolectric tests that feed push messages straight into the push agent's message handler and
 * click handler. They check which per-user counter rises, which bus events are posted, what the
 * notification shows and which activity a click opens. message(type, content) builds each push,
 * whose custom JSON holds a numeric type and a raw content value. Counters are read through the
 * user service before and after each push, so the tests compare differences rather than absolute
 * values. A user is signed in through the shared test support before any push is handled.
 */
package com.app.base.util;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.nextStartedActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.easemob.easeui.ChatTestSupport;
import com.google.gson.JsonObject;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.community.view.ThumbUpCommentsActivity;
import com.jalnomex.kfx.community.view.activity.NewFriendRequestActivity;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.app.ServicesKt;
import com.jalnomex.kfx.core.callback.ConnectionCallback;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.util.loading.RxEvent;
import com.jalnomex.kfx.base.view.activity.MainAppCompatActivity;
import com.jalnomex.kfx.taskcontract.view.DemandDetailActivity;
import com.jalnomex.kfx.taskcontract.view.TaskDetailActivity;
import com.easemob.easeui.ui.NotificationMessageActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

/** Push messages as the push agent hands them to the app: counters, the messages tab, notifications and their clicks. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    private static UMessage message(int type, String content) {
        UMessage message = new UMessage();
        // content is pasted in raw, not quoted, so it must itself be JSON, an object or null. For
        // example, type 5 with content {} gives {"type":5,"content":{}}.
        message.custom = "{\"type\":" + type + ",\"content\":" + content + "}";
        return message;
    }

    /** Whether a text view under [view] holds [text], shown or not. */
    private static boolean holds(View view, String text) {
        // Compares the text only and ignores visibility, so a hidden row still matches. A group is
        // searched depth first, and the first match ends the walk.
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int count(String key) {
        // Reads the named counter from the user service at the moment of the call.
        return ServicesKt.getUserService().getCount(key);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aPushedLikeIsCountedAndShownOnTheMessagesTab() {
        JsonObject pia = ChatTestSupport.register("Pia");
        ChatTestSupport.signIn(ChatTestSupport.register("Kim"));
        // A text sent by a second user gives the messages tab a conversation to wait for once the
        // first user signs in again.
        ChatTestSupport.sendText(ChatTestSupport.id(pia), "hello Pia", "Kim");
        ChatTestSupport.signIn(pia);
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.startMain(app);
        Activity main = followNextActivity(null, 5000);
        main.findViewById(R.id.tab_message).performClick();
        // the header's rows get the latest messages the server keeps; a row without one stays hidden
        View decor = main.getWindow().getDecorView();
        // Waits until the conversation is shown and the like row exists in the view tree. The next
        // assertion then checks that the row is still hidden before any like arrives.
        waitUntil(() -> visibleTexts(main).contains("hello Pia") && holds(decor, app.getString(R.string.thumb_up_comments)), 10000);
        assertFalse(visibleTexts(main).contains(app.getString(R.string.thumb_up_comments)));
        int before = count("pointAndReviewCount");
        List<Integer> codes = new ArrayList<>();
        // Records every bus code posted while the push is handled. Unsubscribing right after the
        // push keeps later events out of the list.
        Subscription s = RxBus.getInstance().getObservable().subscribe(e -> codes.add(e.getCode()));

        // Type 5 raises pointAndReviewCount by one and posts codes 55 and then 45, in that order.
        // The like row then becomes visible with the pushed text.
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, message(5, "{\"message\":\"Kim liked your post\"}"));

        s.unsubscribe();
        assertEquals(before + 1, count("pointAndReviewCount"));
        assertEquals(Arrays.asList(55, 45), codes);
        waitUntil(() -> visibleTexts(main).contains("Kim liked your post")
                && visibleTexts(main).contains(app.getString(R.string.thumb_up_comments)), 5000);
    }

    @Test
    public void aNotificationCarriesTheMessageAndItsClickOpensThePageOfItsType() {
        BaseTestSupport.signIn("Quin");
        Application app = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgent.getInstance(app);
        int assistant = count("assistantCount");
        int confirm = count("confirmCount");

        UMessage review = message(2, "{\"message\":\"Your task was rated\",\"types\":\"3\"}");
        // getNotification builds the notification with the app name as title and the content's
        // message as text. It also raises the counters: type 2 with types 3 raises assistantCount
        // but not confirmCount.
        Notification shown = agent.getMessageHandler().getNotification(app, review);
        assertEquals(app.getString(R.string.kfx_application_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your task was rated", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(assistant + 1, count("assistantCount"));
        assertEquals(confirm, count("confirmCount"));
        // A click on this same message opens the thumb-up comments page.
        agent.getNotificationClickHandler().dealWithCustomAction(app, review);
        assertTrue(followNextActivity(null, 5000) instanceof ThumbUpCommentsActivity);

        // a message about a confirmation counts towards both counters; an unknown type shows no text
        agent.getMessageHandler().getNotification(app, message(2, "{\"message\":\"Confirm it\",\"types\":\"4\"}"));
        assertEquals(confirm + 1, count("confirmCount"));
        // getCharSequence with a default returns "" when the notification sets no text, and that
        // is the value compared here.
        assertEquals("", String.valueOf(agent.getMessageHandler().getNotification(app, message(9, "{}"))
                .extras.getCharSequence(Notification.EXTRA_TEXT, "")));

        // A type 1 click opens the new-friend-request page.
        agent.getNotificationClickHandler().dealWithCustomAction(app, message(1, "{}"));
        assertTrue(followNextActivity(null, 5000) instanceof NewFriendRequestActivity);

        // the page each click opens, by the message's type and kind
        String[][] clicks = {
                {"2", "{\"types\":\"2\",\"require_id\":\"77\"}", TaskDetailActivity.class.getName()},
                {"2", "{\"types\":\"6\",\"require_id\":\"78\"}", DemandDetailActivity.class.getName()},
                {"2", "{\"types\":\"4\"}", NotificationMessageActivity.class.getName()},
                {"2", "{}", MainAppCompatActivity.class.getName()},
                {"3", "{}", MainAppCompatActivity.class.getName()},
                {"4", "{}", MainAppCompatActivity.class.getName()},
        };
        // Each row holds a type, a content and the expected activity; the content also serves as
        // the failure message. Only the task detail row checks an extra: its require_id 77 must
        // arrive as requireId.
        for (String[] click : clicks) {
            agent.getNotificationClickHandler().dealWithCustomAction(app, message(Integer.parseInt(click[0]), click[1]));
            Intent started = nextStartedActivity(null);
            assertEquals(click[1], click[2], started.getComponent().getClassName());
            if (click[2].equals(TaskDetailActivity.class.getName())) {
                assertEquals("77", started.getStringExtra("requireId"));
            }
        }
        // A type 5 click starts no activity at all.
        agent.getNotificationClickHandler().dealWithCustomAction(app, message(5, "{}"));
        assertNull(nextStartedActivity(null));
    }

    @Test
    public void aPushWithoutContentIsCountedAndItsClickOpensTheMessagesPage() {
        BaseTestSupport.signIn("Ola");
        Application app = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgent.getInstance(app);
        int assistant = count("assistantCount");

        // Content null still gives a notification: its text falls back to
        // new_push_default_content, and assistantCount still rises by one.
        Notification shown = agent.getMessageHandler().getNotification(app, message(2, "null"));
        assertEquals(app.getString(R.string.new_push_default_content), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(assistant + 1, count("assistantCount"));

        agent.getNotificationClickHandler().dealWithCustomAction(app, message(2, "null"));
        // With null content, the click falls back to the main page.
        assertEquals(MainAppCompatActivity.class.getName(), nextStartedActivity(null).getComponent().getClassName());
    }

    @Test
    public void eachCustomMessageRaisesItsCounterAndPostsItsEvent() {
        BaseTestSupport.signIn("Sol");
        Application app = RuntimeEnvironment.getApplication();
        // Each row holds a message type, its counter key and the code of the first bus event. The
        // second event must be 45 for every row.
        Object[][] kinds = {{1, "new_friend_request", 28}, {2, "assistantCount", 46}, {3, "activityCount", 47}, {4, "noticeCount", 48}};
        for (Object[] kind : kinds) {
            int before = count((String) kind[1]);
            List<RxEvent<?>> events = new ArrayList<>();
            Subscription s = RxBus.getInstance().getObservable().subscribe(events::add);
            PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, message((Integer) kind[0], "{\"message\":\"news\"}"));
            s.unsubscribe();
            assertEquals(before + 1, count((String) kind[1]));
            assertEquals(Arrays.asList(kind[2], 45), Arrays.asList(events.get(0).getCode(), events.get(1).getCode()));
            // Type 1 is checked only by counter and codes. For types 2 to 4, the first event's
            // payload is a JSON item: messType is one less than the type (type 3 gives 2), content
            // is the pushed text, and count is the new counter value.
            if ((Integer) kind[0] > 1) {
                JsonObject item = (JsonObject) events.get(0).getPayload();
                assertEquals((Integer) kind[0] - 1, item.get("messType").getAsInt());
                assertEquals("news", item.get("content").getAsString());
                assertEquals(before + 1, item.get("count").getAsInt());
            }
        }
    }

    @Test
    public void whileTheChatConnectionIsDownTheDeviceTokenIsKeptForTheUser() {
        String[] user = BaseTestSupport.signIn("Rae");
        // The push agent must already hold a non-empty registration id when the user is signed in.
        String token = PushAgent.getInstance(RuntimeEnvironment.getApplication()).getRegistrationId();
        assertFalse(token == null || token.isEmpty());

        ((ConnectionCallback) ARouter.getInstance().build("/base/push_service").navigation()).onDisconnected();

        // After onDisconnected on the service behind /base/push_service, the wait polls the stub
        // server's deviceTokens table for up to 5 s. It looks for a row that pairs this token with
        // the signed-in user's id, user[0].
        waitUntil(() -> BaseTestSupport.state().deviceTokens.first(d -> token.equals(d.get("deviceToken").getAsString())
                && user[0].equals(d.get("userId").getAsString())) != null, 5000);
    }
}

package com.easemob.easeui;

import static com.easemob.easeui.ChatTestUsers.id;
import static com.easemob.easeui.ChatTestUsers.register;
import static com.easemob.easeui.ChatTestUsers.signIn;
import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.easemob.easeui.ui.ChatActivity;
import com.easemob.easeui.ui.ChatFragment;
import com.google.gson.JsonObject;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.jalnomex.kfx.core.app.ChatNavigation;
import com.jalnomex.kfx.core.app.ServicesKt;
import com.jalnomex.kfx.core.di.model.ChatModelModule;
import com.jalnomex.kfx.core.model.entity.ChatEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * One test a job of the chat module, each from the screen or route that starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private static final long TIMEOUT = 10000;

    @Test
    public void chatWithAUserSendsTextAndImageCarryingTheSendersNickAndAvatar() throws Exception {
        JsonObject alice = register("Alice");
        JsonObject bob = register("Bob");
        signIn(alice);
        Application app = RuntimeEnvironment.getApplication();

        ChatNavigation.openSingleChat(app, id(bob), false);
        ChatActivity chat = (ChatActivity) followNextActivity(null, TIMEOUT);
        // the peer's profile names the page and keeps the chat for the messages tab
        waitUntil(() -> visibleTexts(chat).contains("Bob"), TIMEOUT);
        waitUntil(() -> keptChat(app, id(bob)) != null, TIMEOUT);
        assertEquals("goodfriend", keptChat(app, id(bob)).getObjectType());

        find(chat, EditText.class).get(0).setText("hello Bob");
        clickButton(chat, app.getString(R.string.send));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(id(bob));
        EMMessage sent = conversation.getLastMessage();
        assertEquals("hello Bob", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("Alice", sent.getStringAttribute("nick", null));
        assertEquals(alice.get("userImage").getAsString(), sent.getStringAttribute("avatar", null));
        waitUntil(() -> visibleTexts(chat).contains("hello Bob"), TIMEOUT);

        File picture = File.createTempFile("picture", ".jpg");
        new FileOutputStream(picture).close();
        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        fragment.onActivityResult(12, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        EMMessage image = conversation.getLastMessage();
        assertEquals(EMMessage.Type.IMAGE, image.getType());
        assertEquals("Alice", image.getStringAttribute("nick", null));
        assertEquals(2, conversation.getAllMsgCount());
    }

    @Test
    public void imServicesSignInKeepChatsBroadcastChatInfoBlockGroupsAndDeleteChats() throws Exception {
        JsonObject carol = register("Carol");
        signIn(carol);
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(ServicesKt.getEmService());
        assertEquals(id(carol), EMClient.getInstance().getCurrentUser());

        List<EMMessage> broadcast = new ArrayList<>();
        EMMessageListener listener = new EMMessageListener() {
            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                broadcast.add(message);
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(listener);
        ServicesKt.getChatMessageService().onMessageReceived("chatInfo", "groupChat", "2001", "img2001",
                "http://127.0.0.1/icon.png", "Hikers", "u1,u2");
        EMClient.getInstance().chatManager().removeMessageListener(listener);
        assertEquals(2, broadcast.size());
        assertEquals("Hikers", broadcast.get(0).getStringAttribute("nick", null));
        assertEquals("u2", broadcast.get(1).getTo());
        ChatEntity group = keptChat(app, "img2001");
        assertEquals("Hikers", group.getName());
        assertTrue(group.isGroup());

        ServicesKt.getChatMessageService().onBlockChanged("img2001", true);
        assertTrue(EMClient.getInstance().groupManager().getGroup("img2001").isMsgBlocked());
        ServicesKt.getChatMessageService().onBlockChanged("img2001", false);
        assertFalse(EMClient.getInstance().groupManager().getGroup("img2001").isMsgBlocked());

        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hi", "someone"));
        assertNotNull(EMClient.getInstance().chatManager().getConversation("someone"));
        ServicesKt.getChatMessageService().onContactChanged("someone", true);
        assertEquals(null, EMClient.getInstance().chatManager().getConversation("someone"));
    }

    /**
     * Waits for the condition like AppTestSupport.waitUntil, and also lets the main looper's
     * clock run, so delayed work (list refreshes, layout frames) happens.
     */
    static void waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    static ChatEntity keptChat(Application app, String id) {
        for (ChatEntity chat : new ChatModelModule(app).provideChatModel().getCachedChats()) {
            if (id.equals(chat.getId())) {
                return chat;
            }
        }
        return null;
    }

    static <T extends View> List<T> find(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    static void clickButton(Activity activity, String text) {
        for (Button button : find(activity, Button.class)) {
            if (text.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}

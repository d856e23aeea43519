package com.easemob.easeui;

import static com.easemob.easeui.ChatTestSupport.id;
import static com.easemob.easeui.ChatTestSupport.readOnServer;
import static com.easemob.easeui.ChatTestSupport.register;
import static com.easemob.easeui.ChatTestSupport.sendText;
import static com.easemob.easeui.ChatTestSupport.signIn;
import static com.easemob.easeui.ChatTestSupport.state;
import static com.easemob.easeui.ChatTestSupport.waitUntil;
import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.easemob.easeui.component.CommunityMainContract;
import com.easemob.easeui.component.DaggerListComponent;
import com.easemob.easeui.presenter.CommunityMainPresenter;
import com.easemob.easeui.ui.ChatActivity;
import com.easemob.easeui.ui.TaskAssistantActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jalnomex.kfx.core.app.ChatNavigation;
import com.jalnomex.kfx.core.app.ServicesKt;
import com.jalnomex.kfx.core.di.model.ActivityViewModule;
import com.jalnomex.kfx.core.di.model.ChatModelModule;
import com.jalnomex.kfx.core.di.model.NotificationModelModule;
import com.jalnomex.kfx.core.model.entity.AssistanceEntity;
import com.jalnomex.kfx.core.model.entity.ChatEntity;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.util.loading.RxEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The rules of the unread counts (conversations and assistant headers) and of the order of the
 * messages tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreadCountAndOrderRulesTest {

    /** What the messages tab is shown, through the presenter the tab builds. */
    private static final class TabView implements CommunityMainContract.CommunityMainContractView {
        volatile List<? extends ChatEntity> chats;
        volatile Map<Integer, JsonObject> headers;

        @Override
        public void showRecentMessage(boolean isSuccess, Map<Integer, JsonObject> data, Throwable throwable) {
            headers = data;
        }

        @Override
        public void showMyChatList(boolean isLocalData, boolean isSuccess, List<? extends ChatEntity> data, Throwable throwable) {
            chats = data;
        }
    }

    private static CommunityMainPresenter tab(TabView view) {
        Application app = RuntimeEnvironment.getApplication();
        return DaggerListComponent.builder()
                .setChatModuleHolder(view)
                .setChatModule(new ChatModelModule(app))
                .setSettingsModule(new NotificationModelModule(app))
                .setListModule(new ActivityViewModule(app))
                .build().getPresenter();
    }

    private static List<? extends ChatEntity> chats(TabView view) {
        view.chats = null;
        tab(view).initMyChatList(false, null);
        waitUntil(() -> view.chats != null);
        return view.chats;
    }

    @Test
    public void conversationsAreNewestFirstAndANewMessageMovesItsConversationToTheTop() {
        JsonObject kay = register("Kay");
        JsonObject lee = register("Lee");
        JsonObject max = register("Max");
        signIn(lee);
        sendText(id(kay), "hi from Lee", "Lee");
        signIn(max);
        sendText(id(kay), "hi from Max", "Max");
        signIn(kay);
        TabView view = new TabView();

        List<? extends ChatEntity> first = chats(view);
        assertEquals(id(max), first.get(0).getObjectId());
        assertEquals(id(lee), first.get(1).getObjectId());
        // a peer never kept is named after the nick its messages carry
        assertEquals("Max", first.get(0).getName());
        assertEquals("hi from Max", first.get(0).getLastChat());

        sendText(id(lee), "answer to Lee", "Kay");
        List<? extends ChatEntity> after = chats(view);
        assertEquals(id(lee), after.get(0).getObjectId());
        assertEquals("answer to Lee", after.get(0).getLastChat());
    }

    @Test
    public void receivedMessagesStayUnreadUntilTheirChatIsOpened() {
        JsonObject ned = register("Ned");
        JsonObject ora = register("Ora");
        signIn(ora);
        sendText(id(ned), "one", "Ora");
        sendText(id(ned), "two", "Ora");
        signIn(ned);
        assertEquals(2, EMClient.getInstance().chatManager().getConversation(id(ora)).getUnreadMsgCount());
        assertEquals(2, EMClient.getInstance().chatManager().getUnreadMessageCount());

        ChatNavigation.openSingleChat(RuntimeEnvironment.getApplication(), id(ora), false);
        ChatActivity chat = (ChatActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        waitUntil(() -> visibleTexts(chat).contains("two"));
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(id(ora)).getUnreadMsgCount());
        // the page's title, and each received row by the nick its sender kept on this device
        waitUntil(() -> Collections.frequency(visibleTexts(chat), "Ora") == 3);
    }

    @Test
    public void headersCarryEachKindsUnreadCountAndKeepItInTheUserServiceCounters() {
        JsonObject pam = register("Pam");
        signIn(pam);
        state().notify(id(pam), "task", "received", "Quinn took your demand", "5003");
        JsonObject read = state().notify(id(pam), "task", "done", "Quinn finished your demand", "5003");
        read.addProperty("is_read", "1");
        state().notify(id(pam), "notice", "communityNotice", "Water off on Monday", "1002");
        TabView view = new TabView();

        tab(view).initRecentMessage(null);
        waitUntil(() -> view.headers != null);
        assertEquals(1, view.headers.get(1).get("count").getAsInt());
        assertEquals("Quinn finished your demand", view.headers.get(1).get("content").getAsString());
        assertEquals(1, view.headers.get(3).get("count").getAsInt());
        assertFalse(view.headers.containsKey(2));
        assertEquals(1, ServicesKt.getUserService().getCount("assistantCount"));
        assertEquals(1, ServicesKt.getUserService().getCount("noticeCount"));
        assertEquals(0, ServicesKt.getUserService().getCount("activityCount"));
    }

    @Test
    public void readingTaskMessagesLowersTheHeaderCountByOneAndMarkingAllReadEmptiesIt() {
        JsonObject rex = register("Rex");
        signIn(rex);
        state().notify(id(rex), "task", "received", "Sue took your demand", "5004");
        JsonObject newest = state().notify(id(rex), "task", "done", "Sue finished your demand", "5004");
        ServicesKt.getUserService().setCount("assistantCount", 2);
        List<JsonObject> headers = headerEvents(46);

        ARouter.getInstance().build("/chat/taskassistant").navigation(RuntimeEnvironment.getApplication());
        TaskAssistantActivity screen = (TaskAssistantActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        waitUntil(() -> screen.getFragment().getAdapter().getItems().size() == 2);
        AssistanceEntity first = screen.getFragment().getAdapter().getItems().get(0);
        screen.getFragment().getPresenter().readOperationStatus(first, screen.getFragment().getBinding().emptyLayout);
        waitUntil(() -> headers.size() == 1);
        assertTrue(readOnServer(newest));
        assertEquals(1, headers.get(0).get("count").getAsInt());
        assertEquals(1, ServicesKt.getUserService().getCount("assistantCount"));

        AssistanceEntity all = new AssistanceEntity();
        all.setId(AssistanceEntity.IS_READ);
        screen.getFragment().getPresenter().readOperationStatus(all, screen.getFragment().getBinding().emptyLayout);
        waitUntil(() -> headers.size() == 2);
        assertEquals(0, headers.get(1).get("count").getAsInt());
        assertEquals(AssistanceEntity.IS_READ, screen.getFragment().getAllRead());
        assertTrue(state().messages.where(m -> id(rex).equals(m.get("userId").getAsString())).stream()
                .allMatch(m -> "1".equals(m.get("is_read").getAsString())));
    }

    @Test
    public void deletingAReadTaskMessageKeepsTheCountAndDeletingAnUnreadOneLowersIt() {
        JsonObject tia = register("Tia");
        signIn(tia);
        JsonObject unread = state().notify(id(tia), "task", "received", "Uma took your demand", "5005");
        JsonObject read = state().notify(id(tia), "task", "confirmed", "Your task was confirmed", "5006");
        read.addProperty("is_read", "1");
        state().notify(id(tia), "task", "expired", "Your demand expired", "5007");
        ServicesKt.getUserService().setCount("assistantCount", 2);

        ARouter.getInstance().build("/chat/taskassistant").navigation(RuntimeEnvironment.getApplication());
        TaskAssistantActivity screen = (TaskAssistantActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        waitUntil(() -> screen.getFragment().getAdapter().getItems().size() == 3);
        List<AssistanceEntity> items = screen.getFragment().getAdapter().getItems();

        screen.getFragment().getPresenter().deleteAssistantDetail(items.get(1), screen.getFragment().getBinding().emptyLayout);
        waitUntil(() -> items.size() == 2);
        assertEquals(2, ServicesKt.getUserService().getCount("assistantCount"));

        screen.getFragment().getPresenter().deleteAssistantDetail(items.get(1), screen.getFragment().getBinding().emptyLayout);
        waitUntil(() -> items.size() == 1);
        assertEquals(1, ServicesKt.getUserService().getCount("assistantCount"));
        assertEquals(null, state().messages.get(unread.get("id").getAsLong()));
    }

    @Test
    public void groupMessagesCarryTheMembersGroupNickAndOneToOneMessagesTheUsersNick() {
        JsonObject vic = register("Vic");
        JsonObject wes = register("Wes");
        JsonObject group = new JsonObject();
        group.addProperty("groupName", "Walkers");
        group.addProperty("icon", "");
        group.addProperty("userId", id(vic));
        state().stamp(group);
        state().groupChats.insert(group);
        group.addProperty("imGroupId", "img" + group.get("groupId").getAsString());
        for (JsonObject user : new JsonObject[]{vic, wes}) {
            JsonObject member = new JsonObject();
            member.add("groupId", group.get("groupId"));
            member.addProperty("userId", id(user));
            member.addProperty("nickName", user == vic ? "Captain Vic" : "Wes");
            state().stamp(member);
            state().groupMembers.insert(member);
        }
        signIn(vic);
        Application app = RuntimeEnvironment.getApplication();

        ChatNavigation.openGroupChat(app, group.get("groupId").getAsString(), group.get("imGroupId").getAsString(), true);
        ChatActivity chat = (ChatActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        waitUntil(() -> visibleTexts(chat).contains("Walkers(2)"));
        ChatTestSupport.find(chat, EditText.class).get(0).setText("walk at six");
        ChatTestSupport.clickButton(chat, app.getString(R.string.send));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(group.get("imGroupId").getAsString()).getLastMessage();
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        assertEquals("Captain Vic", sent.getStringAttribute("nick", null));

        ChatNavigation.openSingleChat(app, id(wes), false);
        ChatActivity single = (ChatActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        ChatTestSupport.find(single, EditText.class).get(0).setText("see you");
        ChatTestSupport.clickButton(single, app.getString(R.string.send));
        assertEquals("Vic", EMClient.getInstance().chatManager().getConversation(id(wes)).getLastMessage()
                .getStringAttribute("nick", null));
    }

    /** The header payloads posted under this RxBus event code from now on. */
    private static List<JsonObject> headerEvents(int code) {
        List<JsonObject> payloads = new ArrayList<>();
        RxBus.getInstance().getObservable().subscribe((RxEvent<?> event) -> {
            if (event.code == code) {
                payloads.add((JsonObject) event.payload);
            }
        });
        return payloads;
    }
}

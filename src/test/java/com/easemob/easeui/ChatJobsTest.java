/*
 * Robolectric tests, each driving one job of the chat module end to end against the stub server
 * state reached through ChatTestSupport. Users are registered and signed in through that support.
 * Server-side data such as notifications, groups and friendships is seeded directly in the state
 * or through its API. Screens are reached by the app's own navigation calls or routes. Most checks
 * wait with waitUntil for text to appear, then assert on the IM client's conversations, the server
 * tables or the next started activity. Signing in switches the current user, so a test that plays
 * several users takes their steps in the order the messages must flow.
 */
package com.easemob.easeui;

import static com.easemob.easeui.ChatTestSupport.clickButton;
import static com.easemob.easeui.ChatTestSupport.clickRow;
import static com.easemob.easeui.ChatTestSupport.clickText;
import static com.easemob.easeui.ChatTestSupport.find;
import static com.easemob.easeui.ChatTestSupport.id;
import static com.easemob.easeui.ChatTestSupport.keptChat;
import static com.easemob.easeui.ChatTestSupport.opened;
import static com.easemob.easeui.ChatTestSupport.readOnServer;
import static com.easemob.easeui.ChatTestSupport.register;
import static com.easemob.easeui.ChatTestSupport.row;
import static com.easemob.easeui.ChatTestSupport.sendText;
import static com.easemob.easeui.ChatTestSupport.signIn;
import static com.easemob.easeui.ChatTestSupport.state;
import static com.easemob.easeui.ChatTestSupport.waitUntil;
import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.nextStartedActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.easemob.easeui.ui.ActiveAssistanceActivity;
import com.easemob.easeui.ui.ChatActivity;
import com.easemob.easeui.ui.ChatFragment;
import com.easemob.easeui.ui.ImageGridActivity;
import com.easemob.easeui.ui.NotificationMessageActivity;
import com.easemob.easeui.ui.TaskAssistantActivity;
import com.google.gson.JsonObject;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.jalnomex.kfx.base.view.activity.MainAppCompatActivity;
import com.jalnomex.kfx.community.view.ApplyForNeighbourhoodActivity;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.app.ChatNavigation;
import com.jalnomex.kfx.core.app.CommunityGroupNavigationKt;
import com.jalnomex.kfx.core.app.ServicesKt;
import com.jalnomex.kfx.core.model.entity.AssistanceEntity;
import com.jalnomex.kfx.core.model.entity.ChatEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.Table;

/**
 * One test a job of the chat module, each from the screen or route that starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Test
    @Config(qualifiers = "h2000dp")
    public void messagesTabShowsTheAssistantHeadersAndMyConversationsNewestFirstAndDeletesOne() {
        JsonObject hal = register("Hal");
        JsonObject ivy = register("Ivy");
        JsonObject jon = register("Jon");
        signIn(ivy);
        sendText(id(hal), "from Ivy", "Ivy");
        signIn(jon);
        sendText(id(hal), "from Jon", "Jon");
        // Seeds a task notification for the receiving user, so the assistant header has a message
        // to show.
        state().notify(id(hal), "task", "received", "Kim took your demand: walk the dog", "5002");
        // The receiving user signs in last and stays the current user for the rest of the test.
        signIn(hal);

        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.startMain(app);
        FragmentActivity main = (FragmentActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        main.findViewById(R.id.tab_message).performClick();
        // Waits for both an ordinary conversation and the assistant header's text before reading
        // the order of the list.
        waitUntil(() -> visibleTexts(main).contains("from Ivy") && visibleTexts(main).contains("Kim took your demand: walk the dog"));
        List<String> texts = visibleTexts(main);
        // The later sender's conversation sits above the earlier one: newest first.
        assertTrue(texts.indexOf("Jon") < texts.indexOf("Ivy"));
        assertTrue(texts.contains(app.getString(R.string.task_assistant)));

        // Row 2 is the older conversation, as the checks after the delete show. A long press on it
        // brings up the delete option.
        row(main, 2).performLongClick();
        // The delete option appears asynchronously, so the click is retried until clickText stops
        // failing its assertion.
        waitUntil(() -> {
            try {
                clickText(main, app.getString(R.string.delete_this_record));
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        waitUntil(() -> !visibleTexts(main).contains("from Ivy"));
        // Deleting removes the conversation from the IM client as well as from the list, and the
        // other conversation stays.
        assertNull(EMClient.getInstance().chatManager().getConversation(id(ivy)));
        assertTrue(visibleTexts(main).contains("from Jon"));
    }

    @Test
    public void chatWithAUserSendsTextAndImageCarryingTheSendersNickAndAvatar() throws Exception {
        JsonObject alice = register("Alice");
        JsonObject bob = register("Bob");
        signIn(alice);
        Application app = RuntimeEnvironment.getApplication();

        // Opens a one-to-one chat by the peer's id, with the false flag passed through as is.
        ChatNavigation.openSingleChat(app, id(bob), false);
        ChatActivity chat = (ChatActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        // the peer's profile names the page and keeps the chat for the messages tab
        waitUntil(() -> visibleTexts(chat).contains("Bob"));
        waitUntil(() -> keptChat(app, id(bob)) != null);
        // The kept chat is typed "goodfriend", the type of a one-to-one chat.
        assertEquals("goodfriend", keptChat(app, id(bob)).getObjectType());

        find(chat, EditText.class).get(0).setText("hello Bob");
        clickButton(chat, app.getString(R.string.send));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(id(bob));
        // The conversation's last message is the one just sent. It carries the sender's nickname
        // in the nick attribute and the avatar URL in avatar.
        EMMessage sent = conversation.getLastMessage();
        assertEquals("hello Bob", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("Alice", sent.getStringAttribute("nick", null));
        assertEquals(alice.get("userImage").getAsString(), sent.getStringAttribute("avatar", null));
        waitUntil(() -> visibleTexts(chat).contains("hello Bob"));

        // The picked picture is an empty .jpg file in the temp directory.
        File picture = File.createTempFile("picture", ".jpg");
        new FileOutputStream(picture).close();
        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Passes the file's URI to the fragment as the OK result of request code 12, which sends
        // it as an image message. The conversation then holds two messages, the text and the
        // image, both with the sender's nick.
        fragment.onActivityResult(12, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        EMMessage image = conversation.getLastMessage();
        assertEquals(EMMessage.Type.IMAGE, image.getType());
        assertEquals("Alice", image.getStringAttribute("nick", null));
        assertEquals(2, conversation.getAllMsgCount());

        // a video is picked from the phone's videos
        clickText(chat, app.getString(R.string.attach_video));
        // The video option starts the image grid screen, read from the chat's own started
        // activities.
        assertEquals(ImageGridActivity.class.getName(), nextStartedActivity(chat).getComponent().getClassName());
    }

    /** The group chat that kim makes with lee, as the server answers it. */
    private static JsonObject groupChatOf(JsonObject kim, JsonObject lee) {
        // Creates the group on the stub server with a session of the first user and the second
        // user as the only invited member. Returns the data object, which holds groupId and
        // imGroupId.
        return com.jalnomex.kfx.base.BaseTestSupport.api("groupChat/addGroupChat",
                state().openSession(id(kim)), "userIdList", id(lee)).getAsJsonObject("data");
    }

    @Test
    public void aGroupMessageReachesTheOtherMembersUnread() {
        JsonObject kim = register("Kim");
        JsonObject lee = register("Lee");
        JsonObject group = groupChatOf(kim, lee);
        // imGroupId names the IM conversation, and groupId names the group on the server; opening
        // the chat takes both.
        String imGroupId = group.get("imGroupId").getAsString();
        signIn(kim);
        Application app = RuntimeEnvironment.getApplication();

        ChatNavigation.openGroupChat(app, group.get("groupId").getAsString(), imGroupId, true);
        ChatActivity chat = (ChatActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        find(chat, EditText.class).get(0).setText("picnic at noon");
        clickButton(chat, app.getString(R.string.send));
        waitUntil(() -> visibleTexts(chat).contains("picnic at noon"));

        // The other member signs in and opens the messages tab. The group message must appear
        // there and be left unread, count 1.
        signIn(lee);
        AppNavigator.startMain(app);
        FragmentActivity main = (FragmentActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        main.findViewById(R.id.tab_message).performClick();
        waitUntil(() -> visibleTexts(main).contains("picnic at noon"));
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(imGroupId).getUnreadMsgCount());
    }

    /** A group chat opened by its id alone, as a group entity without its IM group id opens it. */
    private static Intent groupChatWithoutImId(String groupId) {
        // A group entity with only its community id set, so opening it gives the chat page no IM
        // group id.
        com.jalnomex.kfx.core.model.entity.GroupEntity group = new com.jalnomex.kfx.core.model.entity.GroupEntity();
        group.setCommunityId(Long.parseLong(groupId));
        AppNavigator.openGroup(RuntimeEnvironment.getApplication(), group, true);
        Intent[] start = new Intent[1];
        // Polls until the navigation has started an activity and keeps that intent, so the test
        // can start the chat page by hand.
        waitUntil(() -> (start[0] = nextStartedActivity(null)) != null);
        return start[0];
    }

    @Test
    public void aGroupChatOpenedAgainBeforeItsInfoLoadsOpensAfresh() {
        JsonObject kim = register("Kim");
        JsonObject lee = register("Lee");
        String groupId = groupChatOf(kim, lee).get("groupId").getAsString();
        signIn(kim);
        Intent open = groupChatWithoutImId(groupId);

        // the server holds the group's info until the page has the second open
        synchronized (state()) {
            // A second intent, a copy of the first, arrives while the group info is still pending.
            // The page must finish and start itself again with the group id in rightId.
            ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, open).setup();
            chat.newIntent(new Intent(open));
            assertTrue(chat.get().isFinishing());
            assertEquals(groupId, nextStartedActivity(chat.get()).getStringExtra("rightId"));
        }
    }

    @Test
    public void aGroupChatOpenedWithoutItsImIdShowsTheInfoMenuOnceTheGroupLoads() {
        JsonObject kim = register("Kim");
        JsonObject lee = register("Lee");
        JsonObject group = groupChatOf(kim, lee);
        signIn(kim);
        Intent open = groupChatWithoutImId(group.get("groupId").getAsString());
        ChatActivity chat;
        // the server holds the group's info until the page has made its menu
        synchronized (state()) {
            // startIntent builds the chat page while the lock is held. The options menu is made
            // but empty, because the group has not loaded.
            chat = (ChatActivity) com.jalnomex.kfx.AppTestSupport.startIntent(open);
            waitUntil(() -> shadowOf(chat).getOptionsMenu() != null);
            assertEquals(0, shadowOf(chat).getOptionsMenu().size());
        }
        // After the lock is released, the group loads and the page takes the IM group id as its
        // chat user id.
        waitUntil(() -> group.get("imGroupId").getAsString().equals(chat.getChatUserId()));

        // Once the group has loaded, the menu has one item, and that item opens the group settings
        // route.
        waitUntil(() -> shadowOf(chat).getOptionsMenu() != null && shadowOf(chat).getOptionsMenu().size() == 1);
        android.view.Menu menu = shadowOf(chat).getOptionsMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertTrue(opened(chat, "/community/group_vteo_set"));
    }

    @Test
    public void aGroupMadeByAMemberIsListedUnderItsNameAndOpensFromTheMessagesTab() {
        JsonObject nia = register("Nia");
        JsonObject oto = register("Oto");
        // Two API calls make the two users friends before the group is made: the first asks with a
        // greeting, and the second accepts.
        com.jalnomex.kfx.base.BaseTestSupport.api("friends/addNewGoodfriend", state().openSession(id(nia)), "friendId", id(oto), "leaveWord", "hi");
        com.jalnomex.kfx.base.BaseTestSupport.api("community/addGoodfriend", state().openSession(id(oto)), "friendId", id(nia));
        signIn(nia);
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.startMain(app);
        Intent[] start = new Intent[1];
        waitUntil(() -> (start[0] = nextStartedActivity(null)) != null);
        // The main page is built by hand from the captured intent so the test can drive its
        // lifecycle. It is paused and stopped while the picker and chat are open, then restarted
        // and resumed after the chat closes.
        ActivityController<MainAppCompatActivity> home = Robolectric.buildActivity(MainAppCompatActivity.class, start[0]).setup();
        MainAppCompatActivity main = home.get();
        main.findViewById(R.id.tab_message).performClick();

        // the tab's menu starts a group chat with the picked friend, which opens at once over the tab
        CommunityGroupNavigationKt.startGroupChat(main, false);
        // Stops the main page, so that it later passes through restart and resume, as on returning
        // to it.
        home.pause().stop();
        FragmentActivity picker = (FragmentActivity) followNextActivity(main, ChatTestSupport.TIMEOUT);
        waitUntil(() -> visibleTexts(picker).contains("Oto"));
        clickText(picker, "Oto");
        // The picker's menu is created by calling onCreateOptionsMenu on a RoboMenu. Clicking its
        // first item confirms the picked friend and opens the group chat.
        RoboMenu menu = new RoboMenu(picker);
        picker.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        ChatActivity chat = (ChatActivity) followNextActivity(picker, ChatTestSupport.TIMEOUT);
        find(chat, EditText.class).get(0).setText("picnic at noon");
        clickButton(chat, app.getString(R.string.send));
        // The server assigns the group's name, so the test reads it back from the group chat table
        // by the creator's id.
        JsonObject group = state().groupChats.first(g -> g.get("userId").getAsString().equals(id(nia)));
        String name = group.get("groupName").getAsString();

        // back on the tab, the creator's list names the group and opens its chat
        chat.finish();
        home.restart().resume();
        waitUntil(() -> visibleTexts(main).contains(name));
        clickText(main, name);
        // On the creator's list, the group's row opens the chat with the IM group id as the userId
        // extra.
        assertEquals(group.get("imGroupId").getAsString(), nextStartedActivity(main).getStringExtra("userId"));

        // and so does the member's, from the app's start
        home.pause().stop().destroy();
        signIn(oto);
        AppNavigator.startMain(app);
        FragmentActivity tab = (FragmentActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        tab.findViewById(R.id.tab_message).performClick();
        waitUntil(() -> visibleTexts(tab).contains("picnic at noon") && visibleTexts(tab).contains(name));
        clickText(tab, name);
        Intent opened = nextStartedActivity(tab);
        assertEquals(group.get("imGroupId").getAsString(), opened.getStringExtra("userId"));
        // From the member's list, rightId also carries the server group id.
        assertEquals(group.get("groupId").getAsString(), opened.getStringExtra("rightId"));
    }

    @Test
    public void taskAssistantListsMessagesNewestFirstMarksThemReadOpensThemByTypeAndDeletes() {
        JsonObject dan = register("Dan");
        signIn(dan);
        // Two task notifications about the same demand are seeded in order. assistantCount is set
        // to 2 to match them.
        JsonObject taken = state().notify(id(dan), "task", "received", "Eve took your demand: paint the fence", "5001");
        JsonObject done = state().notify(id(dan), "task", "done", "Eve finished your demand: paint the fence", "5001");
        ServicesKt.getUserService().setCount("assistantCount", 2);

        ARouter.getInstance().build("/chat/taskassistant").navigation(RuntimeEnvironment.getApplication());
        TaskAssistantActivity screen = (TaskAssistantActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        // Waits until the adapter holds both items. The newer one is listed first, and the list is
        // not all read.
        waitUntil(() -> screen.getFragment().getAdapter().getItems().size() == 2);
        List<AssistanceEntity> items = screen.getFragment().getAdapter().getItems();
        assertEquals(done.get("id").getAsString(), items.get(0).getId());
        assertEquals(AssistanceEntity.IS_NO_READ, screen.getFragment().getAllRead());

        // the newest, a demand done and waiting for my confirmation ("7"), opens the demand
        clickRow(screen, 0);
        // Clicking the top row marks it read locally and on the server, opens the demand detail
        // route, and lowers assistantCount from 2 to 1.
        waitUntil(() -> AssistanceEntity.IS_READ.equals(items.get(0).getIsRead()));
        assertTrue(readOnServer(done));
        assertTrue(opened(screen, "/task_contract/demand_detail"));
        assertEquals(1, ServicesKt.getUserService().getCount("assistantCount"));

        AssistanceEntity unread = items.get(1);
        // Deleting the remaining unread item through the presenter removes it from the list and
        // from the server's messages table. It also brings assistantCount to 0.
        screen.getFragment().getPresenter().deleteAssistantDetail(unread, screen.getFragment().getBinding().emptyLayout);
        waitUntil(() -> screen.getFragment().getAdapter().getItems().size() == 1);
        assertNull(state().messages.get(taken.get("id").getAsLong()));
        assertEquals(0, ServicesKt.getUserService().getCount("assistantCount"));
    }

    @Test
    public void aNeighboursApplicationToJoinOpensFromTheOwnersTaskAssistantWhereTheOwnerAgrees() {
        JsonObject olga = register("Olga");
        JsonObject pete = register("Pete");
        // away from the other tests' places, so no other test finds it nearby
        String yardId = com.jalnomex.kfx.community.CommunityTestSupport.neighbourhood(id(olga), "Oak Yard", 28.2304, 121.4737);
        // The second user applies through the API with a building, a house number and a full name.
        // That creates the application the owner sees in the task assistant.
        com.jalnomex.kfx.base.BaseTestSupport.api("neighborhood/join", state().openSession(id(pete)),
                "neighborhoodId", yardId, "buildingNo", "3", "houseNumber", "101", "fullName", "Pete Ma");
        signIn(olga);

        ARouter.getInstance().build("/chat/taskassistant").navigation(RuntimeEnvironment.getApplication());
        TaskAssistantActivity screen = (TaskAssistantActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        waitUntil(() -> visibleTexts(screen).contains("Pete asks to join Oak Yard"));
        // the cooperation-apply message ("10") opens Pete's application to the neighbourhood
        clickRow(screen, 0);
        Activity application = followNextActivity(screen, ChatTestSupport.TIMEOUT);
        assertTrue(application instanceof ApplyForNeighbourhoodActivity);
        View agree = application.findViewById(R.id.pass_request);
        // the village name heads the page and the neighbourhood name (the same here) sits under the applicant
        waitUntil(() -> java.util.Collections.frequency(visibleTexts(application), "Oak Yard") == 2
                && visibleTexts(application).contains("\u90bb\u5c45\u4eba\u6570: 1") && agree.isShown());
        String handled = application.getString(R.string.neighbourhood_application_handled);
        assertFalse(visibleTexts(application).contains(handled));
        agree.performClick();
        // Agreeing sets this applicant's member row for this neighbourhood to status "2" on the
        // server.
        waitUntil(() -> "2".equals(Table.s(state().neighbourhoodMembers.first(m -> Table.s(m, "neighborhoodId").equals(yardId)
                && Table.s(m, "userId").equals(id(pete))), "status")));
        // The page then hides the agree button and shows the handled text.
        waitUntil(() -> !agree.isShown() && visibleTexts(application).containsAll(List.of(handled, "\u90bb\u5c45\u4eba\u6570: 2")));
    }

    @Test
    public void notificationMessagesAreListedAndMarkedReadOneOrAll() {
        JsonObject fay = register("Fay");
        signIn(fay);
        // Two notices are seeded in order, and noticeCount is set to 2 to match them. The later
        // notice is listed first.
        JsonObject first = state().notify(id(fay), "notice", "communityNotice", "Meeting at eight", "1001");
        JsonObject second = state().notify(id(fay), "notice", "communityNotice", "Market on Sunday", "1001");
        ServicesKt.getUserService().setCount("noticeCount", 2);

        ARouter.getInstance().build("/chat/notificationmessage").navigation(RuntimeEnvironment.getApplication());
        NotificationMessageActivity screen = (NotificationMessageActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        waitUntil(() -> visibleTexts(screen).contains("Market on Sunday"));
        assertEquals(AssistanceEntity.IS_NO_READ, screen.getFragment().getAllRead());

        // Clicking the top row marks only the newer notice read and lowers the count to 1.
        clickRow(screen, 0);
        waitUntil(() -> ServicesKt.getUserService().getCount("noticeCount") == 1);
        assertTrue(readOnServer(second));
        assertFalse(readOnServer(first));

        // An entity whose id is IS_READ, passed to the presenter with "1", reads all the notices.
        // Afterwards the older notice is read on the server, the count drops to 0, and getAllRead
        // reports IS_READ.
        AssistanceEntity all = new AssistanceEntity();
        all.setId(AssistanceEntity.IS_READ);
        screen.getFragment().getPresenter().readActiveAddActivty(all, "1", screen.getFragment().getBinding().emptyLayout);
        waitUntil(() -> AssistanceEntity.IS_READ.equals(screen.getFragment().getAllRead()));
        assertTrue(readOnServer(first));
        assertEquals(0, ServicesKt.getUserService().getCount("noticeCount"));
    }

    @Test
    public void activeAssistanceOpensEachInvitationsPageAndCountsItRead() {
        JsonObject gus = register("Gus");
        signIn(gus);
        JsonObject invitation = state().notify(id(gus), "activity", "invite", "Join the spring walk", "4001");
        // The invitation carries an activity_url, and a click on it opens the web view route.
        invitation.addProperty("activity_url", "http://127.0.0.1/activities/4001");
        ServicesKt.getUserService().setCount("activityCount", 1);

        ARouter.getInstance().build("/chat/activeassistance").navigation(RuntimeEnvironment.getApplication());
        ActiveAssistanceActivity screen = (ActiveAssistanceActivity) followNextActivity(null, ChatTestSupport.TIMEOUT);
        waitUntil(() -> visibleTexts(screen).contains("Join the spring walk"));
        assertEquals(AssistanceEntity.IS_NO_READ, screen.getFragment().getAllRead());

        clickRow(screen, 0);
        assertTrue(opened(screen, "/base/webview"));
        // The count is lowered asynchronously, so the test waits for 0 before it checks the
        // server.
        waitUntil(() -> ServicesKt.getUserService().getCount("activityCount") == 0);
        assertTrue(readOnServer(invitation));
    }

    @Test
    public void imServicesSignInKeepChatsBroadcastChatInfoBlockGroupsAndDeleteChats() throws Exception {
        JsonObject carol = register("Carol");
        signIn(carol);
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(ServicesKt.getEmService());
        // Signing in also signs the IM client in under the user's id.
        assertEquals(id(carol), EMClient.getInstance().getCurrentUser());

        List<EMMessage> broadcast = new ArrayList<>();
        EMMessageListener listener = new EMMessageListener() {
            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                broadcast.add(message);
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(listener);
        // A chatInfo message for the group "Hikers" with members u1,u2 reaches onMessageChanged
        // twice. The first message carries the group name as nick, and the second is addressed to
        // u2. The group is also kept as a group chat.
        ServicesKt.getChatMessageService().onMessageReceived("chatInfo", "groupChat", "2001", "img2001",
                "http://127.0.0.1/icon.png", "Hikers", "u1,u2");
        // The listener is removed before the asserts, so later messages cannot change the count of
        // two.
        EMClient.getInstance().chatManager().removeMessageListener(listener);
        assertEquals(2, broadcast.size());
        assertEquals("Hikers", broadcast.get(0).getStringAttribute("nick", null));
        assertEquals("u2", broadcast.get(1).getTo());
        ChatEntity group = keptChat(app, "img2001");
        assertEquals("Hikers", group.getName());
        assertTrue(group.isGroup());

        // onBlockChanged switches message blocking on the IM group in both directions.
        ServicesKt.getChatMessageService().onBlockChanged("img2001", true);
        assertTrue(EMClient.getInstance().groupManager().getGroup("img2001").isMsgBlocked());
        ServicesKt.getChatMessageService().onBlockChanged("img2001", false);
        assertFalse(EMClient.getInstance().groupManager().getGroup("img2001").isMsgBlocked());

        // Sending a message creates the conversation, and onContactChanged with true then deletes
        // it.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hi", "someone"));
        assertNotNull(EMClient.getInstance().chatManager().getConversation("someone"));
        ServicesKt.getChatMessageService().onContactChanged("someone", true);
        assertNull(EMClient.getInstance().chatManager().getConversation("someone"));
    }
}

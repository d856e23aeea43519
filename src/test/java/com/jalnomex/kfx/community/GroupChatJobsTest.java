/*
 * Exercises group chats through the app's screens and the server API together. The tests start a
 * group from picked friends and open a group's info page from the group list. They rename the
 * group and my nickname in it through the page's presenter, invite a friend and leave, and check
 * the server's refusals. Server state is read from the groupChats and groupMembers tables, where
 * membership is one row per groupId and userId. The invite test keeps an ActivityController so it
 * can restart the info page after the picker covers it.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.community.SocialTestSupport.api;
import static com.jalnomex.kfx.community.SocialTestSupport.befriend;
import static com.jalnomex.kfx.community.SocialTestSupport.clickMenu;
import static com.jalnomex.kfx.community.SocialTestSupport.clickRow;
import static com.jalnomex.kfx.community.SocialTestSupport.newUser;
import static com.jalnomex.kfx.community.SocialTestSupport.refused;
import static com.jalnomex.kfx.community.SocialTestSupport.signIn;
import static com.jalnomex.kfx.community.SocialTestSupport.state;
import static com.jalnomex.kfx.community.SocialTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.community.databinding.FragmentGroupInfoV2Binding;
import com.jalnomex.kfx.community.view.GroupChatListActivity;
import com.jalnomex.kfx.community.view.GroupInfoV2Activity;
import com.jalnomex.kfx.community.view.GroupInfoV2Fragment;
import com.jalnomex.kfx.community.view.SelecterLinkManActivity;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.app.CommunityGroupNavigationKt;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.util.AlertUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.Table;

/** Group chats: my list, a new one from friends, its info and settings, inviting, leaving. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatJobsTest {

    /**
     * Ids from all member rows with this groupId, in table order; an unknown group gives an empty
     * list.
     */
    private static List<String> memberIds(String groupId) {
        return state().groupMembers.where(m -> Table.s(m, "groupId").equals(groupId)).stream()
                .map(m -> Table.s(m, "userId")).collect(Collectors.toList());
    }

    /**
     * The first group whose members include the user, found by scanning every group's member rows,
     * or null when there is none.
     */
    private static JsonObject groupOf(String userId) {
        return state().groupChats.first(g -> memberIds(Table.s(g, "groupId")).contains(userId));
    }

    @Test
    public void startsAGroupChatWithPickedFriends() {
        String[] me = newUser();
        String[] ann = newUser();
        String[] bob = newUser();
        befriend(me, ann);
        befriend(me, bob);
        signIn(me);
        Activity list = Robolectric.buildActivity(GroupChatListActivity.class).setup().get();

        // Opens the friend picker from the group chat list, which is then followed as the next
        // activity.
        CommunityGroupNavigationKt.startGroupChat(list, false);
        Activity picker = AppTestSupport.followNextActivity(list, 5_000);
        assertTrue(picker.getClass().getName(), picker instanceof SelecterLinkManActivity);
        clickRow(picker, ann[3]);
        clickRow(picker, bob[3]);
        // The picker's confirm menu item is titled 确定 ("OK"); confirming creates the group on the
        // server.
        clickMenu(picker, "确定");

        AppTestSupport.waitUntil(() -> groupOf(ann[0]) != null, 10_000);
        JsonObject group = groupOf(ann[0]);
        // Three members: me as creator plus the two picked friends.
        assertEquals(3, memberIds(Table.s(group, "groupId")).size());
        assertTrue(memberIds(Table.s(group, "groupId")).contains(bob[0]));
        // The picker finishes after creating the group, which brings the list back.
        AppTestSupport.waitUntil(picker::isFinishing, 5_000);
        // my list, told of the new group chat while the picker covered it, shows it on return
        waitForText(list, Table.s(group, "groupName"));
    }

    /** Signs me in with a new group chat of me and ann, and opens its info page from my group chat list. */
    private static GroupInfoV2Activity openInfoOfNewGroupChat(String[] me, String[] ann) {
        befriend(me, ann);
        // The group is created through the API as me, with ann as the only invitee; the response's
        // data gives the id and the name the list will show.
        JsonObject created = api("groupChat/addGroupChat", me[1], "userIdList", ann[0]).getAsJsonObject("data");
        String groupId = created.get("groupId").getAsString();
        String groupName = created.get("groupName").getAsString();
        signIn(me);

        Activity list = Robolectric.buildActivity(GroupChatListActivity.class).setup().get();
        waitForText(list, groupName);

        // the chat screen's menu opens the group chat's info
        AppNavigator.toGroupChatInfo(list, groupName, groupId, "2");
        GroupInfoV2Activity info = (GroupInfoV2Activity) AppTestSupport.followNextActivity(list, 5_000);
        // Ann's name appearing shows the member grid has loaded.
        waitForText(info, ann[3]);
        return info;
    }

    @Test
    public void showsMyGroupChatsAndTheirInfo() {
        String[] me = newUser();
        GroupInfoV2Activity info = openInfoOfNewGroupChat(me, newUser());
        // The group id is read back from the info page's intent under KEY_GROUP_ID.
        String groupId = info.getIntent().getStringExtra(CommonListEntity.KEY_GROUP_ID);
        // The first fragment in the manager is taken as the info fragment.
        GroupInfoV2Fragment fragment = (GroupInfoV2Fragment) info.getSupportFragmentManager().getFragments().get(0);

        // The presenter is called directly with a loading dialog; updateGroupChatInfo changes the
        // group's name and updateGroupChatInfoName my nickname in it, each checked by polling the
        // server tables.
        fragment.getPresenter().updateGroupChatInfo(groupId, "Hikers", AlertUtils.getLoadingDialog(info));
        AppTestSupport.waitUntil(() -> "Hikers".equals(Table.s(state().groupChats.get(groupId), "groupName")), 10_000);
        fragment.getPresenter().updateGroupChatInfoName(groupId, "Captain", AlertUtils.getLoadingDialog(info));
        AppTestSupport.waitUntil(() -> state().groupMembers.first(m -> Table.s(m, "groupId").equals(groupId)
                && Table.s(m, "userId").equals(me[0]) && Table.s(m, "nickName").equals("Captain")) != null, 10_000);
    }

    @Test
    public void theInfoPageStartsItsRefreshWhenToldTo() {
        GroupInfoV2Activity info = openInfoOfNewGroupChat(newUser(), newUser());

        // refreshing=true starts the layout's refresh, which tells its refresh listener
        FragmentGroupInfoV2Binding binding = ActivitiesTest.fragment(info, GroupInfoV2Fragment.class).getBinding();
        // A one-element array so the lambda can count listener calls.
        int[] refreshes = new int[1];
        binding.setRefreshListener(() -> refreshes[0]++);
        // Pending bindings are flushed before refreshing is set, so the listener is already bound
        // when the refresh starts.
        AppTestSupport.waitUntil(() -> !binding.hasPendingBindings(), 5_000);
        binding.setRefreshing(true);
        AppTestSupport.waitUntil(() -> refreshes[0] == 1, 5_000);
    }

    @Test
    public void aFriendInvitedFromTheInfoPageShowsThereOnReturnAndTheInviterLeaves() {
        String[] me = newUser();
        String[] ann = newUser();
        String[] bob = newUser();
        befriend(me, ann);
        befriend(me, bob);
        // The group starts as me and ann, which leaves bob to be invited.
        String groupId = api("groupChat/addGroupChat", me[1], "userIdList", ann[0])
                .getAsJsonObject("data").get("groupId").getAsString();
        JsonObject group = state().groupChats.get(groupId);
        signIn(me);
        Activity host = Robolectric.buildActivity(GroupChatListActivity.class).setup().get();
        AppNavigator.toGroupChatInfo(host, "g", groupId, "2");
        // follow returns the controller, so the info page can later be restarted and resumed.
        org.robolectric.android.controller.ActivityController<Activity> info = ActivitiesTest.follow(host);
        waitForText(info.get(), ann[3]);

        // the last cell of the members' grid invites; the picker covers the info page, stopping it
        android.support.v7.widget.RecyclerView grid = info.get().findViewById(R.id.recycler_view);
        // The last adapter position is the invite cell; it must be laid out for
        // findViewHolderForAdapterPosition to return its holder.
        int invite = grid.getAdapter().getItemCount() - 1;
        Activity picker = ActivitiesTest.openOnTop(info, grid.findViewHolderForAdapterPosition(invite).itemView);
        waitForText(picker, bob[3]);
        // Ann is already a member, so the picker does not list her.
        assertFalse("members are not offered", SocialTestSupport.showsText(picker, ann[3]));
        clickRow(picker, bob[3]);
        clickMenu(picker, "确定");
        AppTestSupport.waitUntil(() -> memberIds(groupId).contains(bob[0]), 10_000);
        AppTestSupport.waitUntil(picker::isFinishing, 10_000);
        // Restarting and resuming the stopped info page makes it reload and show bob.
        info.restart().resume();
        waitForText(info.get(), bob[3]);
        // the invited members reach the chat service, which keeps the group chat under its name
        AppTestSupport.waitUntil(() -> new com.jalnomex.kfx.core.di.model.ChatModelModule(host).provideChatModel()
                .getCachedChats().stream().anyMatch(c -> Table.s(group, "imGroupId").equals(c.getId())
                        && Table.s(group, "groupName").equals(c.getName())), 5_000);

        // Clicking the binding's purchaseTaskSure view removes me from the group and finishes the
        // info page.
        ActivitiesTest.fragment((GroupInfoV2Activity) info.get(), GroupInfoV2Fragment.class).getBinding().purchaseTaskSure.performClick();
        AppTestSupport.waitUntil(() -> !memberIds(groupId).contains(me[0]), 10_000);
        AppTestSupport.waitUntil(info.get()::isFinishing, 5_000);
    }

    @Test
    public void groupChatRules() {
        String[] me = newUser();
        String[] ann = newUser();
        String[] stranger = newUser();
        befriend(me, ann);
        // a group chat needs someone besides me
        assertNotNull(refused("groupChat/addGroupChat", me[1], "userIdList", me[0]));
        String groupId = api("groupChat/addGroupChat", me[1], "userIdList", ann[0])
                .getAsJsonObject("data").get("groupId").getAsString();
        // only members rename it or invite others into it
        refused("groupChat/updateGroupChatInfo", stranger[1], "groupId", groupId, "groupName", "mine");
        refused("groupChat/inviteIntoGroupChat", stranger[1], "groupId", groupId, "userIdList", ann[0]);
        // the creator leaving hands the group over; the last one leaving ends it
        api("groupChat/deleteMember", me[1], "groupId", groupId);
        // After the creator leaves, the group's userId becomes ann's id.
        assertEquals(ann[0], Table.s(state().groupChats.get(groupId), "userId"));
        api("groupChat/deleteMember", ann[1], "groupId", groupId);
        // When ann, the last member, leaves, the group row is gone.
        assertNull(state().groupChats.get(groupId));
    }
}

/*
 * Tests friend requests through both the app screens and the server API. One test searches for a
 * user from the add-friend screen and sends a request with a message. Another agrees to one
 * received request and deletes a second from the new-friend list. A third calls the API directly
 * to check what it refuses. Users come from SocialTestSupport.newUser as string arrays; index 0 is
 * used as the user id and index 1 as whom an api call is made as.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.community.SocialTestSupport.api;
import static com.jalnomex.kfx.community.SocialTestSupport.befriend;
import static com.jalnomex.kfx.community.SocialTestSupport.clickRow;
import static com.jalnomex.kfx.community.SocialTestSupport.find;
import static com.jalnomex.kfx.community.SocialTestSupport.newUser;
import static com.jalnomex.kfx.community.SocialTestSupport.refused;
import static com.jalnomex.kfx.community.SocialTestSupport.signIn;
import static com.jalnomex.kfx.community.SocialTestSupport.state;
import static com.jalnomex.kfx.community.SocialTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.community.view.activity.AddressListActivity;
import com.jalnomex.kfx.community.view.activity.NewFriendRequestActivity;
import com.jalnomex.kfx.community.view.activity.SendFriendVerificationActivity;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.app.CommunityGroupNavigationKt;
import com.jalnomex.kfx.core.app.ServicesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Table;

/** Adding friends: search, the request with its verification message, the requests received. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    /**
     * Returns the first friendRequests row with this fromId and toId, or null when there is none,
     * which is how a deleted request is detected.
     */
    private static JsonObject request(String from, String to) {
        return state().friendRequests.first(q -> Table.s(q, "fromId").equals(from) && Table.s(q, "toId").equals(to));
    }

    @Test
    public void findsAUserByMobileAndSendsARequest() {
        String[] me = newUser();
        String[] ann = newUser();
        signIn(me);
        // The set-up address list activity only serves as the host that navigation starts from.
        Activity host = Robolectric.buildActivity(AddressListActivity.class).setup().get();

        CommunityGroupNavigationKt.openAddFriend(host);
        Activity add = AppTestSupport.followNextActivity(host, 5_000);
        // The add screen's first EditText takes the search term; tapping the search bar leads
        // straight to the verification screen for the user found.
        find(add, EditText.class).setText(ann[2]);
        add.findViewById(R.id.search_bar).performClick();
        Activity send = AppTestSupport.followNextActivity(add, 5_000);
        assertTrue(send instanceof SendFriendVerificationActivity);
        find(send, EditText.class).setText("I am your neighbour");
        send.findViewById(R.id.btn_send_message).performClick();

        // The request reaches the server asynchronously, so the table is polled before the
        // leaveWord is checked against the typed message.
        AppTestSupport.waitUntil(() -> request(me[0], ann[0]) != null, 10_000);
        assertEquals("I am your neighbour", Table.s(request(me[0], ann[0]), "leaveWord"));
    }

    @Test
    public void agreesToOneRequestAndDeletesAnother() {
        String[] me = newUser();
        String[] ann = newUser();
        String[] bob = newUser();
        // Requests from ann and bob to me are made through the API before signing in, so the list
        // has two entries when it opens.
        api("friends/addNewGoodfriend", ann[1], "friendId", me[0], "leaveWord", "from the hike");
        api("friends/addNewGoodfriend", bob[1], "friendId", me[0], "leaveWord", "hello");
        signIn(me);
        Activity host = Robolectric.buildActivity(AddressListActivity.class).setup().get();

        AppNavigator.openNewFriendRequests(host);
        Activity requests = AppTestSupport.followNextActivity(host, 5_000);
        assertTrue(requests instanceof NewFriendRequestActivity);
        waitForText(requests, ann[3]);
        waitForText(requests, bob[3]);
        // the requests received raise the new-friend badge
        AppTestSupport.waitUntil(() -> ServicesKt.getUserService().getCount("new_friend_request") == 2, 5_000);

        // Agree is clicked inside ann's row only, so bob's request stays; agreeing makes me and
        // ann friends on the server.
        SocialTestSupport.findText(row(requests, ann[3]), requests.getString(R.string.agree)).performClick();
        AppTestSupport.waitUntil(() -> state().areFriends(me[0], ann[0]), 10_000);

        // A long click on bob's row brings up a choice whose delete entry removes the request from
        // bob to me.
        row(requests, bob[3]).performLongClick();
        clickRow(requests, requests.getString(R.string.delete_this_record));
        AppTestSupport.waitUntil(() -> request(bob[0], me[0]) == null, 10_000);
    }

    /** The list row (the direct child of the list) showing the text. */
    private static View row(Activity activity, String text) {
        // Waits first because the row may not be bound yet, then climbs from the TextView until
        // its parent is the RecyclerView, which gives the item view; the text must sit inside a
        // RecyclerView.
        waitForText(activity, text);
        View view = SocialTestSupport.findTextView(activity, text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void friendRules() {
        String[] me = newUser();
        String[] ann = newUser();
        // no request to myself, nor to a friend
        assertNotNull(refused("friends/addNewGoodfriend", me[1], "friendId", me[0], "leaveWord", "me"));
        // Once the two are friends, a second request to ann is refused as well.
        befriend(me, ann);
        refused("friends/addNewGoodfriend", me[1], "friendId", ann[0], "leaveWord", "again");
        // deleting a request that does not exist is refused
        refused("friends/deletefriendRecord", me[1], "friendId", newUser()[0]);
        // a search finds a user by mobile or by nickname, and not an unknown one
        assertEquals(ann[0], api("friends/searchFriends", me[1], "moboileOruserName", ann[3])
                .getAsJsonObject("data").get("friendId").getAsString());
        // The nanoTime suffix makes a search term that no created user carries.
        refused("friends/searchFriends", me[1], "moboileOruserName", "nobody-" + System.nanoTime());
    }
}

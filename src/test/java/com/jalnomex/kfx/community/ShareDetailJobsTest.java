/*
 * Drives the share detail page under Robolectric against the server state. One test follows,
 * unfollows and copies the link of the first stored advert, checking the server's attentions and
 * shares tables and counting RxBus events with code 2. The other test opens two user contracts
 * through AppNavigator. It then checks the friend button, which depends on whether the signed-in
 * user is already the author's friend. The top helpers search the state's tables for a row
 * matching user, kind and target, and the bottom helpers build the contract entity and reach into
 * the page's first fragment.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.community.SocialTestSupport.api;
import static com.jalnomex.kfx.community.SocialTestSupport.befriend;
import static com.jalnomex.kfx.community.SocialTestSupport.clickMenu;
import static com.jalnomex.kfx.community.SocialTestSupport.clickRow;
import static com.jalnomex.kfx.community.SocialTestSupport.newUser;
import static com.jalnomex.kfx.community.SocialTestSupport.signIn;
import static com.jalnomex.kfx.community.SocialTestSupport.state;
import static com.jalnomex.kfx.community.SocialTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.community.databinding.FragmentUserContractInfoBinding;
import com.jalnomex.kfx.community.view.ShareAdInfoActivity;
import com.jalnomex.kfx.community.view.UserContractInfoFramgent;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.entity.ShareAdvEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.util.loading.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Table;

/** A shared advert's or user contract's page: follow and unfollow, the share link, the author. */
@RunWith(RobolectricTestRunner.class)
public class ShareDetailJobsTest {

    /**
     * True when the attentions table holds a row whose userId, kind and targetId all equal the
     * arguments as strings; first returns null when nothing matches, so the null test is the whole
     * answer.
     */
    private static boolean follows(String userId, String kind, String targetId) {
        return state().attentions.first(a -> Table.s(a, "userId").equals(userId) && Table.s(a, "kind").equals(kind)
                && Table.s(a, "targetId").equals(targetId)) != null;
    }

    /**
     * Same lookup as follows, but over the shares table, which the copy-link step must fill.
     */
    private static boolean shared(String userId, String kind, String targetId) {
        return state().shares.first(s -> Table.s(s, "userId").equals(userId) && Table.s(s, "kind").equals(kind)
                && Table.s(s, "targetId").equals(targetId)) != null;
    }

    @Test
    public void followsAnAdvertAndCopiesItsLink() {
        String[] me = newUser();
        // The first stored advert is used; its deliveryId stays text for the table lookups and is
        // parsed to a long for the entity, so it must be numeric or Long.parseLong throws.
        JsonObject advert = state().adverts.all().get(0);
        String deliveryId = Table.s(advert, "deliveryId");
        signIn(me);
        ShareAdvEntity entity = new ShareAdvEntity();
        entity.setDeliveryId(Long.parseLong(deliveryId));
        entity.setTitle(Table.s(advert, "title"));
        // The entity goes into the intent with its class name as the extra key.
        Intent intent = new Intent().putExtra(ShareAdvEntity.class.getName(), entity);
        Activity page = Robolectric.buildActivity(ShareAdInfoActivity.class, intent).setup().get();
        // the page tells the other screens (code 2) once it has taken the server's answer
        int[] updates = {0};
        rx.Subscription s = RxBus.getInstance().getObservable().filter(e -> e.getCode() == 2).subscribe(e -> updates[0]++);

        clickMenu(page, page.getString(R.string.more));
        clickRow(page, page.getString(com.jalnomex.kfx.core.R.string.share_action_follow));
        // Follow must both raise the counter to 1 and leave a matching attentions row, or the wait
        // fails after 10 seconds.
        AppTestSupport.waitUntil(() -> updates[0] == 1 && follows(me[0], "advert", deliveryId), 10_000);

        clickMenu(page, page.getString(R.string.more));
        clickRow(page, page.getString(com.jalnomex.kfx.core.R.string.share_action_unfollow));
        // Unfollow is the second code-2 event, so the counter must reach 2 while the row is gone.
        AppTestSupport.waitUntil(() -> updates[0] == 2 && !follows(me[0], "advert", deliveryId), 10_000);
        // After this, bus events no longer reach the counter; the copy-link step is checked only
        // through the shares table.
        s.unsubscribe();

        clickMenu(page, page.getString(R.string.more));
        clickRow(page, page.getString(com.jalnomex.kfx.core.R.string.share_action_copy_link));
        AppTestSupport.waitUntil(() -> shared(me[0], "advert", deliveryId), 10_000);
    }

    @Test
    public void showsAContractAndItsAuthor() {
        String[] me = newUser();
        String[] author = newUser();
        String[] stranger = newUser();
        // me sends the request and author agrees, so the two are friends before the page loads;
        // stranger stays unconnected.
        befriend(me, author);
        // Each contract is created with its owner's token at index 1, and its id is read from the
        // reply's data object.
        String friendsContract = api("community/addContract", author[1], "title", "Bikes for rent",
                "content", "by the day").getAsJsonObject("data").get("id").getAsString();
        String strangersContract = api("community/addContract", stranger[1], "title", "Piano lessons",
                "content", "by the hour").getAsJsonObject("data").get("id").getAsString();
        signIn(me);
        // This activity, launched with an empty intent, only serves as the host that AppNavigator
        // starts the contract pages from.
        Activity host = Robolectric.buildActivity(ShareAdInfoActivity.class, new Intent()).setup().get();

        AppNavigator.openUserContract(host, contract(friendsContract, author[0]));
        Activity page = AppTestSupport.followNextActivity(host, 5_000);
        // the author is a friend already: no button to add him
        AppTestSupport.waitUntil(() -> friendButton(page).getVisibility() == View.GONE, 10_000);

        AppNavigator.openUserContract(host, contract(strangersContract, stranger[0]));
        Activity other = AppTestSupport.followNextActivity(host, 5_000);
        AppTestSupport.waitUntil(() -> friendButton(other).getVisibility() == View.VISIBLE, 10_000);
    }

    /**
     * Builds the entity with only id and owner set; the id must parse as a long.
     */
    private static UserContractEntity contract(String id, String userId) {
        UserContractEntity entity = new UserContractEntity();
        entity.setId(Long.parseLong(id));
        entity.setUserId(userId);
        return entity;
    }

    /**
     * The casts require the page to be a ShareAdInfoActivity whose first fragment is a
     * UserContractInfoFramgent; otherwise they throw ClassCastException.
     */
    private static View friendButton(Activity page) {
        UserContractInfoFramgent fragment = (UserContractInfoFramgent) ((ShareAdInfoActivity) page)
                .getSupportFragmentManager().getFragments().get(0);
        FragmentUserContractInfoBinding binding = fragment.getBinding();
        return binding.friendButton;
    }
}

/*
 * Exercises the home feed inside the main screen against the test server. Each test first creates
 * other users and their demands, activities, posts or contracts through the API or the server
 * state, and only then signs in the reader, so the session belongs to the last user. The helpers
 * find the feed's RecyclerView, force its rows to be laid out, and locate items by concat id: the
 * item's id with a one-letter prefix, such as "d" for a demand, "a" for an activity, "s" for a
 * post and "c" for a contract. Taps on those rows are checked through the next intent Robolectric
 * recorded, or through the server's state and the app's cache.
 */
package com.jalnomex.kfx.base.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.base.databinding.ItemDynamicActivityBinding;
import com.jalnomex.kfx.base.databinding.ItemDynamicSomethingNewBinding;
import com.jalnomex.kfx.core.app.ServicesKt;
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity;
import com.jalnomex.kfx.core.model.entity.RequestCacheEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.model.impl.CacheModelImpl;
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Table;

/**
 * Home feed (the main page's home tab, /base/PATH_HOME_FRAGMENT): the feed's items opening their detail, a like, an item
 * ignored or its user shielded through the item's menu, the banner and feed kept for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Idling after setup lets the home tab's fragment attach and its first work run before the
     * feed is searched.
     */
    private static Activity openHome() {
        Activity main = BaseTestSupport.start("com.jalnomex.kfx.base.view.activity.MainAppCompatActivity", null);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * The 6000 px tall box binds many rows at once. Assertions later read items from the adapter
     * rather than from views, so rows not laid out still count.
     */
    @SuppressWarnings("unchecked")
    private static MultiItemAdapter<DynamicMessageEntity> feed(Activity main) {
        RecyclerView list = findFeed(main.getWindow().getDecorView());
        assertNotNull("the home tab shows the feed", list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return (MultiItemAdapter<DynamicMessageEntity>) list.getAdapter();
    }

    /**
     * Depth-first, pre-order search that returns the first RecyclerView whose adapter is a
     * MultiItemAdapter, or null if there is none. Unlike viewWithText, it ignores visibility.
     */
    private static RecyclerView findFeed(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MultiItemAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findFeed(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Concat ids are listed in adapter order. Their positions match the adapter items but not the
     * list positions, which also count headers.
     */
    private static List<String> concatIds(MultiItemAdapter<DynamicMessageEntity> adapter) {
        List<String> ids = new ArrayList<>();
        for (DynamicMessageEntity e : adapter.getItems()) {
            ids.add(e.getConcatId());
        }
        return ids;
    }

    /** The feed's row of the item, laid out. */
    private static View row(Activity main, MultiItemAdapter<DynamicMessageEntity> adapter, String concatId) {
        // Adapter positions include header views, so the header count is added. For example, with
        // one header the item at index 0 sits at position 1. A missing item gives indexOf -1,
        // which points at the last header or at -1.
        RecyclerView list = findFeed(main.getWindow().getDecorView());
        int position = concatIds(adapter).indexOf(concatId) + adapter.getHeaderLayoutCount();
        // Scrolling and then measuring and laying out attaches the row. findViewByPosition returns
        // null for a position with no attached view.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static ItemDynamicActivityBinding activityRow(Activity main, MultiItemAdapter<DynamicMessageEntity> adapter, String activityId) {
        // Returns the binding of the row's root view, so its typed fields can be clicked. The row
        // must be data-bound.
        return android.databinding.DataBindingUtil.getBinding(row(main, adapter, "a" + activityId));
    }

    /** The screen the app started next. */
    private static android.content.Intent opened(Activity main) {
        // The one-element array lets the lambda store the intent it polled. Each call takes one
        // intent off Robolectric's queue, so calls must follow the taps one for one and in order.
        android.content.Intent[] next = {null};
        AppTestSupport.waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    /** Opens the menu of the feed's item and taps the menu entry. */
    private static void chooseFromMenu(Activity main, MultiItemAdapter<DynamicMessageEntity> adapter, String concatId, String entry) {
        // The menu button is looked up inside the item's own row, so the menu belongs to that
        // item.
        row(main, adapter, concatId).findViewById(R.id.item_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the action sheet lays its entries over the page
        View choice = BaseTestSupport.viewWithText(main.getWindow().getDecorView(), entry);
        assertNotNull(choice);
        choice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFeedShowsItsItemsAnIgnoredOneLeavesAndTheFeedIsKept() {
        // The poster is created before signIn, so the session stays with the neighbour who reads
        // the feed.
        String[] poster = BaseTestSupport.newUser("poster");
        String requireId = BaseTestSupport.postDemand(poster, "Carry a sofa upstairs");
        String activityId = BaseTestSupport.postActivity(poster[0], "Street party");
        String[] me = BaseTestSupport.signIn("neighbour");
        // a friend request waiting for me: a red mark the home page keeps as a badge counter
        BaseTestSupport.api("community/addGoodfriend", poster[1], "friendId", me[0]);

        Activity main = openHome();
        MultiItemAdapter<DynamicMessageEntity> adapter = feed(main);
        // Feed items arrive after the screen starts, so the test waits for both expected concat
        // ids.
        AppTestSupport.waitUntil(() -> concatIds(adapter).containsAll(java.util.Arrays.asList("d" + requireId, "a" + activityId)), 5000);
        assertTrue(BaseTestSupport.texts(row(main, adapter, "a" + activityId)).contains("Street party, everyone welcome"));
        // The pending friend request should raise the home page's chatCount to exactly 1.
        AppTestSupport.waitUntil(() -> ServicesKt.getUserService().getCount("chatCount") == 1, 5000);

        chooseFromMenu(main, adapter, "d" + requireId, main.getString(R.string.ignore_dynamic));
        // Ignoring removes only the chosen item. The same poster's activity still stays in the
        // feed.
        AppTestSupport.waitUntil(() -> !concatIds(adapter).contains("d" + requireId), 5000);
        assertTrue(concatIds(adapter).contains("a" + activityId));
        // The server records the ignore as a feed hide keyed by the item's concat id.
        assertNotNull(BaseTestSupport.state().feedHides.first(h -> ("d" + requireId).equals(Table.s(h, "concatId"))));

        List<RequestCacheEntity> kept = new ArrayList<>();
        // Reads what the app cached for the feed's first page, keyed by the request path and its
        // parameters.
        new CacheModelImpl(RuntimeEnvironment.getApplication())
                .getCache("llhomePage/HomeDynamisPage", Collections.singletonMap("pageNumber", "1"))
                .subscribe(kept::add);
        AppTestSupport.waitUntil(() -> !kept.isEmpty(), 5000);
        assertTrue(kept.get(0).getResponse().contains("Street party"));
        List<RequestCacheEntity> banner = new ArrayList<>();
        // The banner is cached under its own path, with place set to home.
        new CacheModelImpl(RuntimeEnvironment.getApplication())
                .getCache("system/getAppBanner", Collections.singletonMap("place", "home"))
                .subscribe(banner::add);
        AppTestSupport.waitUntil(() -> !banner.isEmpty(), 5000);
        assertTrue(banner.get(0).getResponse().contains("banner/demand.jpg"));
    }

    @Test
    public void aShieldedUsersItemsAllLeaveTheFeed() {
        String[] poster = BaseTestSupport.newUser("loud");
        String requireId = BaseTestSupport.postDemand(poster, "Lend me a ladder");
        String activityId = BaseTestSupport.postActivity(poster[0], "Karaoke night");
        String[] other = BaseTestSupport.newUser("quiet");
        String otherDemand = BaseTestSupport.postDemand(other, "Water my plants");
        BaseTestSupport.signIn("reader");

        Activity main = openHome();
        MultiItemAdapter<DynamicMessageEntity> adapter = feed(main);
        AppTestSupport.waitUntil(() -> concatIds(adapter).contains("a" + activityId), 5000);

        // The menu entry text is formatted with the poster's nickname.
        chooseFromMenu(main, adapter, "a" + activityId, main.getString(R.string.shield_user_dynamic, "loud"));
        AppTestSupport.waitUntil(() -> !concatIds(adapter).contains("d" + requireId) && !concatIds(adapter).contains("a" + activityId), 5000);
        assertTrue(concatIds(adapter).contains("d" + otherDemand));
        // The hide row for the shielded poster is found by hiddenUserId.
        assertEquals("2", Table.s(BaseTestSupport.state().feedHides.first(h -> poster[0].equals(Table.s(h, "hiddenUserId"))), "optionStatus"));
    }

    @Test
    public void itemsOpenTheirDetailAndALikeIsCounted() {
        String[] poster = BaseTestSupport.newUser("host");
        String requireId = BaseTestSupport.postDemand(poster, "Fix a leaking tap");
        String activityId = BaseTestSupport.postActivity(poster[0], "Picnic");
        // This call answers the new post's id directly as a string under data.
        String postId = BaseTestSupport.api("somethingNew/add", poster[1], "content", "Lost a grey cat",
                "lat", String.valueOf(BaseTestSupport.LAT), "lon", String.valueOf(BaseTestSupport.LON))
                .get("data").getAsString();
        String[] me = BaseTestSupport.signIn("guest");

        Activity main = openHome();
        MultiItemAdapter<DynamicMessageEntity> adapter = feed(main);
        AppTestSupport.waitUntil(() -> concatIds(adapter).containsAll(
                java.util.Arrays.asList("d" + requireId, "a" + activityId, "s" + postId)), 5000);

        // a demand opens its task detail
        row(main, adapter, "d" + requireId).performClick();
        // The first intent recorded after the demand tap should open the task detail.
        android.content.Intent task = opened(main);
        assertTrue(task.getComponent().getClassName().endsWith("TaskDetailActivity"));
        assertEquals(requireId, task.getStringExtra("requireId"));

        // an activity opens its detail, a post its own
        activityRow(main, adapter, activityId).tvContent.performClick();
        android.content.Intent detail = opened(main);
        assertTrue(detail.getComponent().getClassName().endsWith("ActivityDetailActivity"));
        assertEquals(activityId, detail.getStringExtra("EXTRA_ENTITY_ID"));
        // The post row is read through its binding so that its content view can be tapped.
        ItemDynamicSomethingNewBinding post = android.databinding.DataBindingUtil.getBinding(row(main, adapter, "s" + postId));
        post.tvContent.performClick();
        android.content.Intent postDetail = opened(main);
        assertTrue(postDetail.getComponent().getClassName().endsWith("SomethingNewDetailActivity"));
        assertEquals(postId, postDetail.getStringExtra("EXTRA_ENTITY_ID"));

        // a like is counted on the server and shown on the item
        activityRow(main, adapter, activityId).layoutRight.performClick();
        // activityRow is called again on each poll, because the row can be rebound after the like.
        // The count is then read back from the server as the signed-in user.
        AppTestSupport.waitUntil(() -> "1".equals(activityRow(main, adapter, activityId).tvBtnLike.getText().toString()), 5000);
        JsonObject seen = BaseTestSupport.api("activity/activityDetail", me[1], "activityId", activityId).getAsJsonObject("data");
        assertEquals(1, seen.get("fabulousCount").getAsInt());
    }

    @Test
    public void takenAndFinishedTasksAndContractsOpenTheirScreens() {
        // Both demands are requested by the helper. Only the finished one is also received and
        // confirmed by its poster, which makes the two item types differ.
        String[] poster = BaseTestSupport.newUser("asker");
        String taken = BaseTestSupport.postDemand(poster, "Mow the lawn");
        String finished = BaseTestSupport.postDemand(poster, "Feed the fish");
        String[] taker = BaseTestSupport.newUser("helper");
        BaseTestSupport.api("nTask/othersTask", taker[1], "requireId", taken);
        BaseTestSupport.api("nTask/othersTask", taker[1], "requireId", finished);
        BaseTestSupport.api("nTask/receiveTask", taker[1], "require_id", finished,
                "latitude", String.valueOf(BaseTestSupport.LAT), "longitude", String.valueOf(BaseTestSupport.LON));
        BaseTestSupport.api("requirement/confirmRequirement", poster[1], "requireId", finished);
        JsonObject contract = new JsonObject();
        contract.addProperty("userId", poster[0]);
        contract.addProperty("title", "Fresh bread every morning");
        contract.addProperty("state", "online");
        BaseTestSupport.state().stamp(contract);
        BaseTestSupport.state().contracts.insert(contract);
        String contractId = Table.s(contract, "id");
        BaseTestSupport.signIn("browser");

        Activity main = openHome();
        MultiItemAdapter<DynamicMessageEntity> adapter = feed(main);
        AppTestSupport.waitUntil(() -> concatIds(adapter).containsAll(
                java.util.Arrays.asList("d" + taken, "d" + finished, "c" + contractId)), 5000);
        // The item type is read from the adapter item at the demand's index in concatIds.
        assertEquals(DynamicMessageEntity.TYPE_BUY_TASK, adapter.getItems().get(concatIds(adapter).indexOf("d" + taken)).getItemType());
        assertEquals(DynamicMessageEntity.TYPE_COMPLETE_TASK, adapter.getItems().get(concatIds(adapter).indexOf("d" + finished)).getItemType());

        // a finished task opens its detail
        row(main, adapter, "d" + finished).performClick();
        android.content.Intent task = opened(main);
        assertTrue(task.getComponent().getClassName().endsWith("TaskDetailActivity"));
        assertEquals(finished, task.getStringExtra("requireId"));

        // a taken task's owner opens the owner's page
        row(main, adapter, "d" + taken).findViewById(R.id.iv_avatar).performClick();
        android.content.Intent person = opened(main);
        assertTrue(person.getComponent().getClassName().endsWith("PersonHomePageActivity"));
        assertEquals(poster[0], person.getStringExtra("EXTRA_USER_ID"));

        // a recommended contract opens the contract
        row(main, adapter, "c" + contractId).performClick();
        android.content.Intent shown = opened(main);
        assertTrue(shown.getComponent().getClassName().endsWith("ShareAdInfoActivity"));
        // The contract arrives as a Parcelable keyed by its class name. Its id is turned into a
        // string to compare with the stored id.
        UserContractEntity opened = shown.getParcelableExtra(UserContractEntity.class.getName());
        assertEquals(contractId, String.valueOf(opened.getId()));
    }
}

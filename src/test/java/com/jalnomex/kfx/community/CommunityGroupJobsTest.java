/*
 * Robolectric tests for communities. They create users and communities through the stub server's
 * API, sign a user in, drive the community screens, and then read the server's state to check what
 * changed. The helpers are shared: entity builds the GroupEntity that screens receive as an extra,
 * and isMember reads membership straight from the server state. Screens started by a click are
 * collected with followNextActivity, and each result that comes from the server is awaited with a
 * timeout rather than read at once. The last test calls the API alone to check which users may do
 * what.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.community.SocialTestSupport.api;
import static com.jalnomex.kfx.community.SocialTestSupport.clickMenu;
import static com.jalnomex.kfx.community.SocialTestSupport.answerInputDialog;
import static com.jalnomex.kfx.community.SocialTestSupport.clickRow;
import static com.jalnomex.kfx.community.SocialTestSupport.find;
import static com.jalnomex.kfx.community.SocialTestSupport.findAll;
import static com.jalnomex.kfx.community.SocialTestSupport.findTextView;
import static com.jalnomex.kfx.community.SocialTestSupport.hasMenu;
import static com.jalnomex.kfx.community.SocialTestSupport.newUser;
import static com.jalnomex.kfx.community.SocialTestSupport.refused;
import static com.jalnomex.kfx.community.SocialTestSupport.showsText;
import static com.jalnomex.kfx.community.SocialTestSupport.signIn;
import static com.jalnomex.kfx.community.SocialTestSupport.state;
import static com.jalnomex.kfx.community.SocialTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.community.databinding.AddressbookHeaderBinding;
import com.jalnomex.kfx.community.view.activity.AddressListActivity;
import com.jalnomex.kfx.community.view.activity.CommAddCommunityActivity;
import com.jalnomex.kfx.community.view.activity.CommAddHotCommunityActivity;
import com.jalnomex.kfx.community.view.activity.CommunityHomePageActivity;
import com.jalnomex.kfx.community.view.activity.GroupAnnouncementDetailsActivity;
import com.jalnomex.kfx.community.view.activity.GroupInfoActivity;
import com.jalnomex.kfx.community.view.activity.GroupSettingActivity;
import com.jalnomex.kfx.community.view.activity.MyGroupActivity;
import com.jalnomex.kfx.community.view.activity.UserListActivity;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.param.RichTextEntity;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.widget.richedittext.RichEdittext;
import com.jalnomex.kfx.core.widget.richedittext.RichTextManager;
import com.jalnomex.kfx.core.widget.richedittext.span.LinkSpanStyle;
import com.jalnomex.kfx.core.widget.richedittext.span.PlaceholderSpanStyle;
import com.jalnomex.kfx.core.widget.swipetoload.SwipeToLoadLayout;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Table;

/** Communities: mine, a community's page, announcements, members, settings, quitting; the hot list. */
@RunWith(RobolectricTestRunner.class)
public class CommunityGroupJobsTest {

    /** A community the user owns: {communityId, name}. */
    private static String[] newCommunity(String[] owner, String... flags) {
        // Names are "Club" plus the clock's last six digits, so each test finds its own community
        // by name. For example, a nanoTime ending in 1234567 gives Club234567.
        String name = "Club" + System.nanoTime() % 1000000;
        // Fields are key, value pairs: name and description first, then any flags, which must come
        // as whole pairs. For example, the flags ("ownerPassAuth", "1") make six fields.
        String[] fields = new String[4 + flags.length];
        fields[0] = "name";
        fields[1] = name;
        fields[2] = "describe";
        fields[3] = "we walk";
        System.arraycopy(flags, 0, fields, 4, flags.length);
        // The owner's second element is passed with the call, and the new id is read from the
        // response's data object.
        JsonObject k = api("community/addCommunity", owner[1], fields).getAsJsonObject("data");
        return new String[] {k.get("communityId").getAsString(), name};
    }

    private static boolean isMember(String communityId, String userId) {
        // The stored community is looked up by id, and its own communityId field is what
        // membership is asked about; a null membership means not a member.
        return state().membership(state().communities.get(communityId).get("communityId"), userId) != null;
    }

    private static GroupEntity entity(String communityId) {
        GroupEntity group = new GroupEntity();
        // Ids must be numeric, since they are parsed to a long. The owner comes from the stored
        // community, not from the caller.
        group.setCommunityId(Long.parseLong(communityId));
        group.setUserId(Table.s(state().communities.get(communityId), "userId"));
        return group;
    }

    /** A community's page, as its list opens it, for the signed-in user. */
    private static Activity communityPage(String communityId) {
        // The entity travels as an extra keyed by GroupEntity's class name, the same key the other
        // tests use to open the page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
                .putExtra(GroupEntity.class.getName(), entity(communityId));
        return Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
    }

    /** Clicks the item of the options menu's drop-down whose title is given. */
    private static void clickDropDown(Activity activity, String title) {
        // A fresh RoboMenu is filled by the activity's own onCreateOptionsMenu, so it reflects the
        // activity's current state.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            // Only items inside sub-menus are searched, so a top-level item with a matching title
            // is never clicked. The first match is clicked and the search stops.
            if (menu.getItem(i).hasSubMenu()) {
                Menu sub = menu.getItem(i).getSubMenu();
                for (int j = 0; j < sub.size(); j++) {
                    MenuItem item = sub.getItem(j);
                    if (title.equals(String.valueOf(item.getTitle()))) {
                        ((RoboMenuItem) item).click();
                        return;
                    }
                }
            }
        }
        // A missing item fails the test instead of returning silently.
        throw new AssertionError("no drop-down item " + title);
    }

    @Test
    public void listsMyCommunitiesAndOpensOne() {
        String[] me = newUser();
        // The community is created through the API before sign-in, so the list must fetch it from
        // the server to show the name.
        String[] club = newCommunity(me);
        signIn(me);

        Activity mine = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        waitForText(mine, club[1]);

        AppNavigator.openCommunity(mine, entity(club[0]));
        Activity page = AppTestSupport.followNextActivity(mine, 5_000);
        assertTrue(page instanceof GroupInfoActivity);
        waitForText(page, club[1]);
    }

    @Test
    public void publishesAndEditsAnAnnouncement() {
        String[] me = newUser();
        String[] club = newCommunity(me);
        signIn(me);
        Activity host = Robolectric.buildActivity(MyGroupActivity.class).setup().get();

        // The community is new, so the details screen opens for an id that has no notice yet.
        GroupAnnouncementDetailsActivity.startForCommunity(host, club[0]);
        Activity details = AppTestSupport.followNextActivity(host, 5_000);
        assertTrue(details instanceof GroupAnnouncementDetailsActivity);
        find(details, RichEdittext.class).setText("Walk on Sunday");
        clickMenu(details, details.getString(R.string.submit));
        // Submitting sends the notice asynchronously, so the server record is awaited for up to 10
        // seconds before its content is checked.
        AppTestSupport.waitUntil(() -> state().notices.first(n -> Table.s(n, "communityId").equals(club[0])) != null, 10_000);
        JsonObject notice = state().notices.first(n -> Table.s(n, "communityId").equals(club[0]));
        assertEquals("Walk on Sunday", Table.s(notice, "content"));

        AppTestSupport.waitUntil(() -> hasMenu(details, details.getString(R.string.edit)), 5_000);
        clickMenu(details, details.getString(R.string.edit));
        find(details, RichEdittext.class).setText("Walk on Saturday");
        clickMenu(details, details.getString(R.string.ok));
        // The check rereads the record fetched above, so it passes only once that same stored
        // object holds the edited content.
        AppTestSupport.waitUntil(() -> "Walk on Saturday".equals(Table.s(notice, "content")), 10_000);
    }

    @Test
    public void richTextsTypedOverCutOrDeletedReportTheirOwnEntities() {
        // The manager is a shared singleton, so the placeholder rule is added only when a wrapped
        // sample is not yet recognised. This keeps repeated runs from adding the rule twice.
        if (!RichTextManager.getInstance().containsRichText(new PlaceholderSpanStyle().wrap("a"))) {
            RichTextManager.getInstance().addRule(new PlaceholderSpanStyle());
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RichEdittext field = new RichEdittext(host);
        host.setContentView(field);
        // Focus lets the field take the selection and the delete key event below.
        field.requestFocus();
        List<Long> removed = new ArrayList<>();
        // Only removals are recorded, in the order the listener reports them.
        field.setOnRichTextChangedListener(new RichEdittext.RichTextListener() {
            @Override
            public void onEntityAdded(RichTextEntity entity) {
            }

            @Override
            public void onEntitiesRemoved(List<RichTextEntity> entities) {
                for (RichTextEntity entity : entities) {
                    removed.add(entity.getRichId());
                }
            }
        });
        // Inserts three placeholders with rich ids 1 to 3 and texts link1 to link3; the offsets
        // below treat them as lying one after another.
        for (long id = 1; id <= 3; id++) {
            field.insertRichText(id, "link" + id, new PlaceholderSpanStyle());
        }
        // All three wrapped texts share this length L, since link1 to link3 differ in one digit
        // only.
        int length = new PlaceholderSpanStyle().wrap("link1").length();

        // the first typed over, the second cut, the third deleted from a selection made backwards
        field.setSelection(0, length);
        // Trace: replacing [0, L) with "x" leaves x, link2, link3, so link2 now spans [1, 1+L).
        // Cutting it leaves x, link3, with link3 on the same span, which is then deleted from a
        // selection whose start lies after its end. Removed must therefore read 1, 2, 3.
        field.getText().replace(0, length, "x");
        field.setSelection(1, 1 + length);
        field.onTextContextMenuItem(android.R.id.cut);
        field.setSelection(1 + length, 1);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(Arrays.asList(1L, 2L, 3L), removed);
    }

    @Test
    public void aWrappedLinkIsFoundAsALink() {
        LinkSpanStyle link = new LinkSpanStyle();
        link.setText("See " + link.wrap("http://example.com") + " now");
        // A wrapped URL set in the middle of other text must still be matched as a link.
        assertTrue(link.hasMatch());
    }

    @Test
    public void ownerPostsAndMemberReadsAnnouncementsFromTheCommunityPage() {
        String[] owner = newUser();
        String[] member = newUser();
        String[] club = newCommunity(owner);
        // The owner adds the member through the API, so only the announcement flow goes through
        // the screens.
        api("community/addMember", owner[1], "communityId", club[0], "userId", member[0]);

        signIn(owner);
        Activity page = communityPage(club[0]);
        waitForText(page, club[1]);
        // From the page, the announcement menu opens the list, and the list's menu opens the
        // editor. Submitting there must make the list show the new notice.
        clickMenu(page, page.getString(R.string.group_announcement));
        Activity list = AppTestSupport.followNextActivity(page, 5_000);
        assertTrue(list instanceof GroupAnnouncementDetailsActivity);
        clickMenu(list, list.getString(R.string.submit_announcement));
        Activity create = AppTestSupport.followNextActivity(list, 5_000);
        find(create, RichEdittext.class).setText("Walk on Sunday");
        clickMenu(create, create.getString(R.string.submit));
        waitForText(list, "Walk on Sunday");
        // Twenty more notices are posted through the API. As the assertions below check, the
        // member's first page then shows Note 20 but not the first notice.
        for (int i = 1; i <= 20; i++) {
            api("community/addNotice", owner[1], "communityId", club[0], "content", "Note " + i);
        }

        // a member reads it from the page (the list's second page), then copies and shares it
        signIn(member);
        Activity memberPage = communityPage(club[0]);
        waitForText(memberPage, club[1]);
        clickMenu(memberPage, memberPage.getString(R.string.group_announcement));
        Activity memberList = AppTestSupport.followNextActivity(memberPage, 5_000);
        waitForText(memberList, "Note 20");
        assertTrue(!showsText(memberList, "Walk on Sunday"));
        // the member swipes up at the end of the list for the next page
        find(memberList, SwipeToLoadLayout.class).startLoadingMore();
        RecyclerView rows = find(memberList, RecyclerView.class);
        // Loading more brings the total to 21 rows: the twenty notes plus the first notice.
        AppTestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 21, 10_000);
        // Row 20, the last, is scrolled into view so that clickRow can find its text.
        rows.scrollToPosition(20);
        clickRow(memberList, "Walk on Sunday");
        Activity details = AppTestSupport.followNextActivity(memberList, 5_000);
        AppTestSupport.waitUntil(() -> hasMenu(details, details.getString(R.string.more)), 5_000);
        // The copy item must put the notice's content on the clipboard.
        clickDropDown(details, details.getString(R.string.copy));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Walk on Sunday", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        // Sharing starts a chooser whose wrapped intent carries the content as EXTRA_TEXT.
        clickDropDown(details, details.getString(R.string.share_action_share));
        Intent chooser = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Walk on Sunday", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ownerRemovesAMemberByLongPress() {
        String[] owner = newUser();
        String[] member = newUser();
        String[] club = newCommunity(owner);
        api("community/addMember", owner[1], "communityId", club[0], "userId", member[0]);

        signIn(owner);
        Activity host = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        UserListActivity.start(host, entity(club[0]));
        Activity members = AppTestSupport.followNextActivity(host, 5_000);
        waitForText(members, member[3]);
        View row = findTextView(members, member[3]);
        // Climbs from the name to the RecyclerView's direct child so the long press goes to the
        // whole row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The long press leads to a confirmation, and tapping ok removes the member.
        clickRow(members, members.getString(R.string.ok));
        // Removal is checked on the server first, then in the list.
        AppTestSupport.waitUntil(() -> !isMember(club[0], member[0]), 10_000);
        AppTestSupport.waitUntil(() -> !showsText(members, member[3]), 5_000);
    }

    @Test
    public void ownerChangesSettingsAndMembersListAndQuit() {
        String[] owner = newUser();
        String[] member = newUser();
        // Member invitations start switched off ("0"), so turning the switch on is a real change.
        String[] club = newCommunity(owner, "memberInviteAuth", "0");
        api("community/addMember", owner[1], "communityId", club[0], "userId", member[0]);

        signIn(owner);
        Activity host = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        GroupEntity group = entity(club[0]);
        // entity leaves the name unset, so the settings screen gets it here.
        group.setName(club[1]);
        GroupSettingActivity.start(host, group);
        Activity settings = AppTestSupport.followNextActivity(host, 5_000);
        assertTrue(settings instanceof GroupSettingActivity);
        settings.findViewById(R.id.name_row).performClick();
        // The name row opens an input dialog, answered with the new name, which the server must
        // then store.
        answerInputDialog(settings, "Hill walkers");
        AppTestSupport.waitUntil(() -> "Hill walkers".equals(Table.s(state().communities.get(club[0]), "name")), 10_000);
        ((SwitchButton) settings.findViewById(R.id.member_invite_switch)).setChecked(true);
        // Table.is reads the stored flag as true once the switch change reaches the server.
        AppTestSupport.waitUntil(() -> Table.is(state().communities.get(club[0]), "memberInviteAuth"), 10_000);

        UserListActivity.start(host, group);
        Activity members = AppTestSupport.followNextActivity(host, 5_000);
        waitForText(members, member[3]);

        // the member quits from the community's page
        signIn(member);
        // The member's page gets the entity still carrying the old name, so seeing "Hill walkers"
        // shows that the page shows the name stored on the server.
        Intent intent = new Intent(host, GroupInfoActivity.class).putExtra(GroupEntity.class.getName(), group);
        Activity page = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        waitForText(page, "Hill walkers");
        // The quit is requested by posting the page's quit request code on RxBus instead of
        // tapping a control. The wait below checks that the membership is gone on the server.
        RxBus.getInstance().postCode(GroupInfoActivity.Companion.getREQUEST_QUIT_GROUP());
        AppTestSupport.waitUntil(() -> !isMember(club[0], member[0]), 10_000);
    }

    @Test
    public void findsHotCommunities() {
        String[] me = newUser();
        String[] owner = newUser();
        // The community belongs to another user, so it reaches me only through the hot list.
        String[] club = newCommunity(owner);
        signIn(me);

        Activity add = Robolectric.buildActivity(CommAddCommunityActivity.class).setup().get();
        add.findViewById(R.id.add_new_hot_community).performClick();
        Activity hot = AppTestSupport.followNextActivity(add, 5_000);
        assertTrue(hot instanceof CommAddHotCommunityActivity);
        clickRow(hot, club[1]);
        Activity page = AppTestSupport.followNextActivity(hot, 5_000);
        assertTrue(page instanceof GroupInfoActivity);
        waitForText(page, club[1]);
    }

    @Test
    public void searchFromMyCommunitiesFindsACommunityByPartOfItsNameInAnyCaseAndOpensIt() {
        String[] me = newUser();
        String[] owner = newUser();
        String[] club = newCommunity(owner);
        signIn(me);

        // the address book's header opens my communities, whose menu opens the community home page
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> findAll(book, RecyclerView.class).size() > 0
                && find(book, RecyclerView.class).getChildCount() > 0, 5_000);
        // The header's middle layout opens my communities, as in the address book tests.
        ViewGroup first = (ViewGroup) find(book, RecyclerView.class).getChildAt(0);
        ((AddressbookHeaderBinding) DataBindingUtil.getBinding(first.getChildAt(0))).middleLayout.performClick();
        Activity mine = AppTestSupport.followNextActivity(book, 5_000);
        assertTrue(mine instanceof MyGroupActivity);
        clickMenu(mine, mine.getString(R.string.community));
        Activity home = AppTestSupport.followNextActivity(mine, 5_000);
        assertTrue(home instanceof CommunityHomePageActivity);
        waitForText(home, club[1]);
        clickMenu(home, home.getString(R.string.search));
        Activity add = AppTestSupport.followNextActivity(home, 5_000);
        assertTrue(add instanceof CommAddCommunityActivity);

        // Tapping the bar shows the search field, which is awaited before typing.
        add.findViewById(R.id.search_bar).performClick();
        AppTestSupport.waitUntil(() -> add.findViewById(R.id.search_edit) != null, 5_000);
        // Example: Club234567 is searched as club23456, so a match needs both case-insensitive and
        // partial matching.
        EditText query = add.findViewById(R.id.search_edit);
        // "Club…" searched as "club…", without its last digit
        query.setText(club[1].substring(0, club[1].length() - 1).toLowerCase());
        // The keyboard's search action starts the search, and the matching row is then clicked by
        // its full name.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        clickRow(add, club[1]);
        Activity page = AppTestSupport.followNextActivity(add, 5_000);
        assertTrue(page instanceof GroupInfoActivity);
        waitForText(page, club[1]);
    }

    @Test
    public void theCommunityHomePagesSharesShowTheOneCommunityAContractWasPlacedIn() {
        String[] me = newUser();
        String[] club = newCommunity(me);
        // The contract is placed in exactly one community, the one listed in commIdList.
        api("community/addContract", me[1], "title", "Bikes for rent", "content", "by the day", "commIdList", club[0]);
        signIn(me);

        Activity home = Robolectric.buildActivity(CommunityHomePageActivity.class).setup().get();
        // Switching the pager to page 1 shows the shares, where the contract's content is awaited.
        find(home, ViewPager.class).setCurrentItem(1);
        waitForText(home, "by the day");
        // the row's time line names the one community the contract was placed in
        assertTrue(showsText(home, home.getString(R.string.publich_from, club[1])));
    }

    @Test
    public void communityRules() {
        String[] owner = newUser();
        String[] member = newUser();
        String[] outsider = newUser();
        String[] open = newCommunity(owner);
        String[] approved = newCommunity(owner, "ownerPassAuth", "1");
        // someone outside joins an open community himself, but not one whose owner approves members
        api("community/addMember", outsider[1], "communityId", open[0], "userId", outsider[0]);
        // The open community lets the outsider add himself. The one created with ownerPassAuth "1"
        // refuses the same call, and refused returns non-null when a call is refused.
        assertTrue(isMember(open[0], outsider[0]));
        assertNotNull(refused("community/addMember", outsider[1], "communityId", approved[0], "userId", outsider[0]));
        // nor may he add others
        refused("community/addMember", outsider[1], "communityId", approved[0], "userId", member[0]);
        // only the owner changes the settings or announces; the owner cannot quit
        refused("community/updateCommunity", outsider[1], "communityId", open[0], "name", "taken");
        refused("community/addNotice", outsider[1], "communityId", open[0], "content", "hello");
        // Without a userId, deleteMember applies to the caller, so this is the owner trying to
        // quit.
        refused("community/deleteMember", owner[1], "communityId", open[0]);
        // a member quits; only the owner removes others
        refused("community/deleteMember", member[1], "communityId", open[0], "userId", outsider[0]);
        // The outsider quits the open community the same way, and the call succeeds.
        api("community/deleteMember", outsider[1], "communityId", open[0]);
        assertTrue(!isMember(open[0], outsider[0]));
    }
}

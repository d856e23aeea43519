/*
 * Robolectric tests that drive the address book screens against the stub server, signing users in
 * and following each activity the screens start. Users come from newUser as string arrays: the
 * tests compare element 0 with stored user ids, use element 2 as a phone number, and wait for
 * element 3 as the name a list shows. A MyGroupActivity host is built as a context to start
 * screens from, and followNextActivity picks up whichever activity was started next. The nested
 * PhoneContacts provider serves the phone's contacts from a static array that a test fills before
 * registering the provider.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.community.SocialTestSupport.befriend;
import static com.jalnomex.kfx.community.SocialTestSupport.clickMenu;
import static com.jalnomex.kfx.community.SocialTestSupport.find;
import static com.jalnomex.kfx.community.SocialTestSupport.newUser;
import static com.jalnomex.kfx.community.SocialTestSupport.showsText;
import static com.jalnomex.kfx.community.SocialTestSupport.signIn;
import static com.jalnomex.kfx.community.SocialTestSupport.state;
import static com.jalnomex.kfx.community.SocialTestSupport.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.community.databinding.AddressbookHeaderBinding;
import com.jalnomex.kfx.community.view.CommunitySearchActivity;
import com.jalnomex.kfx.community.view.activity.AddressListActivity;
import com.jalnomex.kfx.community.view.activity.MyGroupActivity;
import com.jalnomex.kfx.community.view.activity.NewFriendRequestActivity;
import com.jalnomex.kfx.community.view.activity.PhoneAddressListActivity;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.app.CommunityGroupNavigationKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Table;

/** The address book: my friends by letter, search among them; the phone's contacts and SMS invitations. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookJobsTest {

    /** The phone's address book: rows {name, number}. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Shared by every instance and read on each query, so a test must assign it before the
         * screen queries. The empty default yields a cursor with no rows, and tests replace the
         * whole array rather than editing it.
         */
        static String[][] rows = new String[0][];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns follow the caller's projection, so projection must not be null: its length
            // sizes every row.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // Display name and primary sort key both get the name, so sorting and display
                    // agree; the number column gets the number, and any other column gets the row
                    // index plus one. Example: rows {{"Ann","5"},{"Zed","7"}} with a projection of
                    // an id column, DISPLAY_NAME and NUMBER give (1, Ann, 5) and (2, Zed, 7).
                    switch (projection[c]) {
                        case ContactsContract.Data.DISPLAY_NAME:
                        case ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY:
                            row[c] = rows[i][0];
                            break;
                        case ContactsContract.CommonDataKinds.Phone.NUMBER:
                            row[c] = rows[i][1];
                            break;
                        default:
                            row[c] = i + 1;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes change nothing: insert returns no uri, and delete and update below report zero
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsMyFriendsAndSearchesAmongThem() {
        String[] me = newUser();
        String[] ann = newUser();
        String[] bob = newUser();
        // Both friendships exist on the server before sign-in, so the list has them to load on
        // first display.
        befriend(me, ann);
        befriend(me, bob);
        signIn(me);
        Activity host = Robolectric.buildActivity(MyGroupActivity.class).setup().get();

        CommunityGroupNavigationKt.openNewFriendList(host);
        // openNewFriendList only starts the activity; waiting up to 5 seconds collects it so its
        // class can be checked.
        Activity book = AppTestSupport.followNextActivity(host, 5_000);
        assertTrue(book instanceof AddressListActivity);
        // waitForText polls because the friends arrive from the server after the screen is built.
        waitForText(book, ann[3]);
        waitForText(book, bob[3]);
        // the letter row of the nicknames (all start with "u")
        assertTrue(showsText(book, "U"));

        clickMenu(book, book.getString(R.string.search));
        Activity search = AppTestSupport.followNextActivity(book, 5_000);
        assertTrue(search instanceof CommunitySearchActivity);
        // The search field appears some time after the activity starts, so its presence is awaited
        // before typing.
        AppTestSupport.waitUntil(() -> SocialTestSupport.findAll(search, EditText.class).size() > 0, 5_000);
        find(search, EditText.class).setText(bob[3]);
        waitForText(search, bob[3]);
        // Bob's row staying while Ann's goes shows that the list is filtered by the typed
        // nickname, not merely reloaded.
        AppTestSupport.waitUntil(() -> !showsText(search, ann[3]), 5_000);
    }

    @Test
    public void opensRequestsAndCommunitiesFromTheHeader() {
        String[] me = newUser();
        signIn(me);
        Activity host = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        // The address book is built directly here; its content lives in a fragment, which is
        // awaited before the list.
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> book.getSupportFragmentManager().getFragments().size() > 0, 5_000);

        AppTestSupport.waitUntil(() -> SocialTestSupport.findAll(book, RecyclerView.class).size() > 0
                && find(book, RecyclerView.class).getChildCount() > 0, 5_000);
        // the list's first row holds the header
        android.view.ViewGroup first = (android.view.ViewGroup) find(book, RecyclerView.class).getChildAt(0);
        // The header is a data-binding layout nested as the first child of row 0, so its binding
        // is fetched from that view.
        AddressbookHeaderBinding header = DataBindingUtil.getBinding(first.getChildAt(0));
        // Each click starts one activity, and followNextActivity takes them in order: bottom opens
        // friend requests, middle opens my communities, top opens phone contacts.
        header.bottomLayout.performClick();
        assertTrue(AppTestSupport.followNextActivity(book, 5_000) instanceof NewFriendRequestActivity);
        header.middleLayout.performClick();
        assertTrue(AppTestSupport.followNextActivity(book, 5_000) instanceof MyGroupActivity);
        header.topLayout.performClick();
        assertTrue(AppTestSupport.followNextActivity(book, 5_000) instanceof PhoneAddressListActivity);
    }

    @Test
    public void marksRegisteredContactsAndInvitesTheOthers() {
        String[] me = newUser();
        String[] ann = newUser();
        // A fresh 11-character number: "139" followed by 8 zero-padded digits of the clock. For
        // example, a remainder of 123 gives 13900000123.
        String stranger = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        // Ann is listed under her registered number and Zed under the new one, so only Zed should
        // be offered an invitation.
        PhoneContacts.rows = new String[][] {{"Ann", ann[2]}, {"Zed", stranger}};
        // Registering under ContactsContract.AUTHORITY routes the screen's contact queries to
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // The screen reads contacts only with this permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        signIn(me);
        Activity host = Robolectric.buildActivity(MyGroupActivity.class).setup().get();

        AppNavigator.openFriends(host);
        Activity contacts = AppTestSupport.followNextActivity(host, 5_000);
        assertTrue(contacts instanceof PhoneAddressListActivity);
        waitForText(contacts, "Zed");
        waitForText(contacts, "Ann");
        // No invitation for Zed's number exists before the click, so the one awaited at the end
        // comes from the click.
        assertFalse(state().invitations.where(i -> Table.s(i, "mobile").equals(stranger)).size() > 0);

        android.view.View annRow = SocialTestSupport.findTextView(contacts, "Ann");
        // Climbs from the name's text view to the RecyclerView's direct child, the whole row, so
        // the invite button is searched only within that row.
        while (!(annRow.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            annRow = (android.view.View) annRow.getParent();
        }
        assertNull("a registered contact is not invited again", SocialTestSupport.findText(annRow, contacts.getString(R.string.invite)));
        SocialTestSupport.find(contacts, android.widget.EditText.class);
        android.view.View zed = SocialTestSupport.findTextView(contacts, "Zed");
        while (!(zed.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            zed = (android.view.View) zed.getParent();
        }
        // Clicking Zed's invite button should store an invitation for his number sent by me[0],
        // which is awaited for up to 10 seconds.
        SocialTestSupport.findText(zed, contacts.getString(R.string.invite)).performClick();
        AppTestSupport.waitUntil(() -> state().invitations.first(i -> Table.s(i, "mobile").equals(stranger)
                && Table.s(i, "userId").equals(me[0])) != null, 10_000);
    }
}

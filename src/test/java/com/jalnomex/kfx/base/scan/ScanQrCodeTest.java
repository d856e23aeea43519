/*
 * Exercises the QR scanner's presenter and the launcher shortcut service. openScanner starts the
 * scanner activity, presenter fetches its presenter by reflection, and deal calls dealScanResult
 * with a text and a null progress listener and returns its boolean. The tests feed it group and
 * community invitations, links and plain text, and check server membership rows, started intents
 * or a shown AlertFragmentDialog. Another test writes a file that is not an image and expects the
 * scan-failed toast. The last test looks the shortcut service up through ARouter and checks that
 * what it offers follows the user session.
 */
package com.jalnomex.kfx.base.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.callback.IShortcutsService;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import stubserver.Table;

/**
 * Scan a QR code (ScanQrCodeActivity, ScanQrPresenter) and its launcher shortcut: what a decoded
 * text leads to, an undecodable picture, the shortcut offered only with a session.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeTest {

    private static Activity openScanner() {
        return BaseTestSupport.start("com.jalnomex.kfx.base.view.activity.ScanQrCodeActivity", null);
    }

    /** The screen's presenter (reached by reflection: the screen waits out of the build while other modules' parts are missing). */
    private static Object presenter(Activity scanner) throws ReflectiveOperationException {
        // getMethod finds only public methods, inherited ones included. If the method is missing,
        // NoSuchMethodException propagates to the tests as a ReflectiveOperationException.
        return scanner.getClass().getMethod("getPresenter").invoke(scanner);
    }

    private static boolean deal(Activity scanner, String text) throws ReflectiveOperationException {
        Object presenter = presenter(scanner);
        Method deal = presenter.getClass().getMethod("dealScanResult", String.class, OnProgressListener.class);
        // The reflective result is unboxed. In the tests below, true follows an action or a link,
        // and false follows plain or empty text.
        return (Boolean) deal.invoke(presenter, text, null);
    }

    @Test
    public void aScannedGroupInvitationJoinsTheGroupChat() throws ReflectiveOperationException {
        String[] owner = BaseTestSupport.newUser("owner");
        String[] friend = BaseTestSupport.newUser("friend");
        JsonObject group = BaseTestSupport.api("groupChat/addGroupChat", owner[1], "userIdList", friend[0])
                .getAsJsonObject("data");
        String groupId = group.get("groupId").getAsString();
        // The scanning user is signed in last, after the owner has created the group with friend,
        // so the scan must add a member who was not there before.
        String[] me = BaseTestSupport.signIn("scanner");

        Activity scanner = openScanner();
        assertTrue(deal(scanner, "{\"action\":\"addGroup\",\"groupId\":\"" + groupId + "\"}"));
        // Joining is confirmed by polling the group members table for a row with both this group
        // id and the scanner's user id.
        AppTestSupport.waitUntil(() -> BaseTestSupport.state().groupMembers.first(m ->
                Table.s(m, "groupId").equals(groupId) && Table.s(m, "userId").equals(me[0])) != null, 5000);

        // a community's QR page carries the community's id the same way
        String communityId = BaseTestSupport.api("community/addCommunity", owner[1], "name", "Scanners " + groupId)
                .getAsJsonObject("data").get("communityId").getAsString();
        // The same addGroup action is sent with a community id. Success shows up as a membership
        // row for that community instead of a group member row.
        assertTrue(deal(scanner, "{\"action\":\"addGroup\",\"groupId\":\"" + communityId + "\"}"));
        AppTestSupport.waitUntil(() -> BaseTestSupport.state().membership(communityId, me[0]) != null, 5000);
    }

    @Test
    public void linksOpenTheirPagesAndOtherTextIsShown() throws ReflectiveOperationException {
        BaseTestSupport.signIn("reader");
        Activity scanner = openScanner();

        assertTrue(deal(scanner, "{\"action\":\"addFriend\",\"userId\":\"10001\"}"));
        assertTrue(deal(scanner, "http://127.0.0.1/register.html?userId=10001&from=qr"));
        assertTrue(deal(scanner, "https://example.org/offer"));
        Intent web = null;
        // The loop drains the whole queue and keeps the last WebViewActivity intent, skipping
        // anything the earlier scans may have started.
        for (Intent next; (next = shadowOf(scanner).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().endsWith("WebViewActivity")) {
                web = next;
            }
        }
        assertNotNull(web);
        // The https link reaches the web screen unchanged under EXTRA_URL.
        assertEquals("https://example.org/offer", web.getStringExtra("EXTRA_URL"));

        assertFalse(deal(scanner, "just some words"));
        // Idling lets the dialog's fragment transaction commit before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (Fragment f : ((FragmentActivity) scanner).getSupportFragmentManager().getFragments()) {
            shown |= f.getClass().getSimpleName().equals("AlertFragmentDialog");
        }
        assertTrue(shown);
        // An empty text also returns false. The test does not check whether anything is shown for
        // it.
        assertFalse(deal(scanner, ""));
    }

    @Test
    public void theShownTextClosesOnATapOutside() throws ReflectiveOperationException {
        BaseTestSupport.signIn("tapper");
        Activity scanner = openScanner();
        assertFalse(deal(scanner, "some plain words"));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = null;
        for (Fragment f : ((FragmentActivity) scanner).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("AlertFragmentDialog")) {
                dialog = f;
            }
        }
        assertNotNull(dialog);
        // the dialog has no buttons: a tap on the dimmed area closes it
        dialog.getView().performClick();
        // Tapping the dialog's root view stands for a tap outside. idleFor runs tasks scheduled up
        // to 500 ms ahead, so the dismissal can finish before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aPictureWithoutQrCodeSaysSo() throws ReflectiveOperationException, IOException {
        BaseTestSupport.signIn("photographer");
        Activity scanner = openScanner();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Three arbitrary bytes do not form a valid image, so decoding cannot find any code in
            // the file.
            out.write(new byte[] {1, 2, 3});
        }
        Object presenter = presenter(scanner);
        presenter.getClass().getMethod("parseQRFromLocalPath", String.class, OnProgressListener.class)
                .invoke(presenter, picture.getAbsolutePath(), null);
        // The failure appears only as a toast with the scan_failed string, so the latest toast is
        // polled.
        AppTestSupport.waitUntil(() -> scanner.getString(R.string.scan_failed).equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void theScanShortcutIsOfferedOnlyWithASession() {
        // navigation on a service route returns the registered provider instance, which must
        // implement IShortcutsService.
        Object found = ARouter.getInstance().build("/base/base_short_cuts").navigation();
        assertTrue(found instanceof IShortcutsService);
        IShortcutsService shortcuts = (IShortcutsService) found;

        UserSession.clearSession();
        // With no session, no shortcut is created, and the scan page id is the first entry in the
        // list of shortcuts to disable.
        assertTrue(shortcuts.createShortcuts().isEmpty());
        assertEquals("base/scan_page", shortcuts.disableShortcuts().get(0));

        BaseTestSupport.signIn("launcher");
        List<ShortcutInfo> offered = shortcuts.createShortcuts();
        // After sign-in, exactly one shortcut is offered. It uses the same id and opens the
        // scanner, and nothing is left to disable.
        assertEquals(1, offered.size());
        assertEquals("base/scan_page", offered.get(0).getId());
        assertTrue(offered.get(0).getIntent().getComponent().getClassName().endsWith("ScanQrCodeActivity"));
        assertTrue(shortcuts.disableShortcuts().isEmpty());
    }
}

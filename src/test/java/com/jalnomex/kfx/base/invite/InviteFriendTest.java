/*
 * Checks inviting a friend in two ways. The first test opens the routed screen, waits for the
 * referral code text and a bitmap QR image, clicks copy and reads the clipboard. The second test
 * builds the presenter through the Dagger component with Shown as its view, which records what the
 * presenter reports. It then registers a new account with that code through the API and checks
 * that the server state links the new user to the referrer.
 */
package com.jalnomex.kfx.base.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.base.contract.DaggerSettingsComponent;
import com.jalnomex.kfx.base.contract.InviteFriendContract;
import com.jalnomex.kfx.base.di.module.model.InviteFriendModelModule;
import com.jalnomex.kfx.base.presenter.InviteFriendPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Invite a friend (/base/invite_friend): the referral code and URL from the server, the URL as a QR code, copied. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    @Test
    public void theReferralCodeAndUrlAreShownAsTextAndQrCodeAndCopied() {
        String[] user = BaseTestSupport.signIn("inviter");
        // user[0] is the key into the server's users table. The code shown on screen must equal
        // that row's stored referrerCode.
        String code = BaseTestSupport.state().users.get(user[0]).get("referrerCode").getAsString();

        Activity invite = BaseTestSupport.startRoute("/base/invite_friend");
        AppTestSupport.waitUntil(() -> BaseTestSupport.texts(invite).contains(code), 5000);
        ImageView qr = invite.findViewById(R.id.qr_code_image);
        // The QR image is set later than the text. A BitmapDrawable in the view means the URL has
        // been rendered as a picture.
        AppTestSupport.waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable, 5000);

        invite.findViewById(R.id.copy_code_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the referral code, not the URL, into the clip's first item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Records what the presenter shows. */
    static final class Shown implements InviteFriendContract.View {
        String code;
        String url;
        /**
         * Both failure callbacks write this field, so a later failure overwrites an earlier one.
         */
        Throwable error;

        @Override
        public void getReferrerCode(String referrerCode) {
            code = referrerCode;
        }

        @Override
        public void getReferrerCodeFail(Throwable e) {
            error = e;
        }

        @Override
        public void getReferrerUrl(String referrerUrl) {
            url = referrerUrl;
        }

        @Override
        public void getReferrerUrlFail(Throwable e) {
            error = e;
        }
    }

    @Test
    public void theCodeIsTheUsersOwnAndTheUrlCarriesIt() {
        String[] user = BaseTestSupport.signIn("referrer");
        Shown shown = new Shown();
        InviteFriendPresenter presenter = DaggerSettingsComponent.builder()
                .setSettingsModule(shown)
                .setDataModule(new InviteFriendModelModule(RuntimeEnvironment.getApplication()))
                .build()
                .getPresenter();

        presenter.loadReferrerCode();
        presenter.loadReferrerUrl();
        // The two loads are started together, and the wait lasts until both callbacks have fired,
        // in either order.
        AppTestSupport.waitUntil(() -> shown.code != null && shown.url != null, 5000);

        JsonObject stored = BaseTestSupport.state().users.get(user[0]);
        assertEquals(stored.get("referrerCode").getAsString(), shown.code);
        // The URL must end with the user's own code.
        assertTrue(shown.url.endsWith(shown.code));

        // a new user registering with the code is counted as invited by this user
        String mobile = "13911112222";
        // The server state issues an SMS code for the mobile, and register must send that code
        // back.
        String sms = BaseTestSupport.state().issueSmsCode(mobile);
        BaseTestSupport.api("member/register", null, "account", mobile, "password", "secret1", "code", sms,
                "referrerCode", shown.code);
        // first returns the first user row whose referrerId equals the inviter's id, or null when
        // none matches.
        assertNotNull(BaseTestSupport.state().users.first(u -> user[0].equals(stubserver.Table.s(u, "referrerId"))));
    }
}

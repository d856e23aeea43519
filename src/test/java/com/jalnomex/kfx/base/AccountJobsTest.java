/*
 * Runs the account jobs end to end through the app's real screens against the test server, which
 * server() keeps for the whole run, so each test uses its own mobile. Registration goes through
 * AccountFlows.register, sign-out through UserSession.clearSession, and each login through the
 * two-tap logIn helper. Results are read from the next started activity, UserSession, the app's
 * SQLite files and the widgets' state.
 */
package com.jalnomex.kfx.base;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.nextStartedActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static com.jalnomex.kfx.base.AccountFlows.binding;
import static com.jalnomex.kfx.base.AccountFlows.click;
import static com.jalnomex.kfx.base.AccountFlows.clickAfterThrottle;
import static com.jalnomex.kfx.base.AccountFlows.fragmentBinding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.databinding.ForgetPasswordBinding;
import com.jalnomex.kfx.base.databinding.FragmentResetPasswordBinding;
import com.jalnomex.kfx.base.databinding.LoginBinding;
import com.jalnomex.kfx.base.view.activity.LoginV2Activity;
import com.jalnomex.kfx.base.view.activity.MainAppCompatActivity;
import com.jalnomex.kfx.base.view.activity.RegisterV2Activity;
import com.jalnomex.kfx.base.view.activity.ResetPasswordActivity;
import com.jalnomex.kfx.base.view.activity.ResetPasswordFragment;
import com.jalnomex.kfx.core.util.SmsCountdownTimer;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.vipcenter.databinding.SettingBinding;
import com.jalnomex.kfx.vipcenter.normalactivity.ReplacePasswordActivity;
import com.jalnomex.kfx.vipcenter.view.SettingFragment;
import com.jalnomex.kfx.vipcenter.view.VipCenterSetUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The account jobs: register, log in, reset and change the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Leaves a registered but signed-out account: it waits for the screen that registration opens,
     * then clears the session, while the account stays on the server for the rest of the run.
     */
    private static void registerAndSignOut(String mobile, String password) {
        RegisterV2Activity register = AccountFlows.register(mobile, "小王", password, password);
        followNextActivity(register, 10000);
        UserSession.clearSession();
    }

    /** Types the credentials on the login page and submits (the first tap only opens the form). */
    private static void logIn(LoginV2Activity login, String mobile, String password) {
        LoginBinding form = binding(login);
        form.accountEdit.setText(mobile);
        form.passwordEdit.setText(password);
        click(form.loginLabel);
        // Polls for up to 3 s until the binding's getLogin reports the form open, before anything
        // is submitted.
        waitUntil(form::getLogin, 3000);
        // A second tap inside the 500 ms click throttle would be dropped, so the submit waits 600
        // ms first.
        AccountFlows.clickAfterThrottle(form.loginLabel);
    }

    @Test
    public void registerEndToEndLogsInAndOpensTheMainPage() {
        RegisterV2Activity register = AccountFlows.register("13900000001", "小王", "abc123", "abc123");

        Activity main = followNextActivity(register, 10000);
        assertEquals(MainAppCompatActivity.class, main.getClass());
        assertTrue(register.isFinishing());
        // toBlocking().first() waits for the session's user to be emitted; it must carry the
        // mobile that was registered.
        assertEquals("13900000001", UserSession.getUser().toBlocking().first().getMobile());
    }

    @Test
    public void logInWithAWrongThenTheRightPassword() {
        registerAndSignOut("13900000002", "abc123");
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();

        logIn(login, "13900000002", "abc999");
        // The wrong password must leave the user on the login page: the error text shows, no
        // screen is requested and no access token is stored.
        waitUntil(() -> visibleTexts(login).contains("密码错误，wrong password"), 5000);
        assertNull(nextStartedActivity(login));
        assertTrue(TextUtils.isEmpty(UserSession.getAccessToken()));

        logIn(login, "13900000002", "abc123");
        assertEquals(MainAppCompatActivity.class, followNextActivity(login, 10000).getClass());
        assertTrue(!TextUtils.isEmpty(UserSession.getAccessToken()));
    }

    @Test
    public void theRememberedPasswordIsNotKeptInPlainText() {
        registerAndSignOut("13900000012", "abc123");
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        logIn(login, "13900000012", "abc123");
        assertEquals(MainAppCompatActivity.class, followNextActivity(login, 10000).getClass());

        java.util.List<String> kept = new java.util.ArrayList<>();
        // Every database file of the app is searched, since which one holds ACCOUNT_ENTITY is not
        // assumed; files ending in -journal are SQLite rollback journals, not databases, and are
        // skipped.
        for (String name : RuntimeEnvironment.getApplication().databaseList()) {
            if (name.endsWith("-journal")) continue;
            SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // A database without ACCOUNT_ENTITY throws SQLiteException on this query; it is
            // swallowed so that file simply adds no rows.
            try (Cursor rows = db.rawQuery("SELECT PASSWORD FROM ACCOUNT_ENTITY WHERE ACCOUNT = ?", new String[]{"13900000012"})) {
                while (rows.moveToNext()) kept.add(rows.getString(0));
            } catch (SQLiteException noTable) {
            } finally {
                db.close();
            }
        }
        // At least one stored row must exist, otherwise the plain-text check below would pass with
        // nothing remembered at all.
        assertTrue(!kept.isEmpty());
        assertFalse(kept.contains("abc123"));
        // the login page still offers the account
        UserSession.clearSession();
        LoginV2Activity again = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        waitUntil(() -> "13900000012".equals(((LoginBinding) binding(again)).accountEdit.getText().toString()), 3000);
    }

    @Test
    public void resetThePasswordThenLogInWithTheNewOne() {
        registerAndSignOut("13900000003", "abc123");
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        click(((LoginBinding) binding(login)).forgotPasswordLink);
        ResetPasswordActivity reset = (ResetPasswordActivity) followNextActivity(login, 5000);

        ForgetPasswordBinding mobileStep = binding(reset);
        mobileStep.accountEdit.setText("13900000003");
        // Asking for a code makes the server record one; smsCode waits until it is there and reads
        // it back.
        click(mobileStep.verificationCodeButton);
        mobileStep.verificationCodeEdit.setText(AccountFlows.smsCode("13900000003"));
        click(mobileStep.registerButton);

        FragmentResetPasswordBinding passwordStep = fragmentBinding(reset, ResetPasswordFragment.class);
        // The new-password step hides the code step: it is drawn over it, and no spot of the code
        // step's 下一步 takes a finger's touch any more
        shadowOf(Looper.getMainLooper()).idle();
        Drawable cover = passwordStep.getRoot().getBackground();
        // An opaque background means none of the code step can show through the new step.
        assertTrue(cover != null && cover.getOpacity() == PixelFormat.OPAQUE);
        View next = mobileStep.registerButton;
        // Samples the button's area on a 10-pixel grid from (1, 1); a 100 by 40 button, for
        // example, gets x = 1, 11, ..., 91 and y = 1, 11, 21, 31, so 40 spots. Each touch goes
        // through the window's decor view, so it lands on whatever is on top there, and
        // ACTION_CANCEL ends each gesture before the next spot.
        for (int y = 1; y < next.getHeight(); y += 10) {
            for (int x = 1; x < next.getWidth(); x += 10) {
                AppTestSupport.touchAt(reset, next, x, y, MotionEvent.ACTION_DOWN);
                assertFalse(next.isPressed());
                AppTestSupport.touchAt(reset, next, x, y, MotionEvent.ACTION_CANCEL);
            }
        }
        passwordStep.edPassword.setText("xyz789");
        passwordStep.edConfirmPassword.setText("xyz789");
        click(passwordStep.btnCommit);
        waitUntil(reset::isFinishing, 5000);

        // The login page that opened the reset screen is reused; only the new password must now
        // reach the main page.
        logIn(login, "13900000003", "xyz789");
        assertEquals(MainAppCompatActivity.class, followNextActivity(login, 10000).getClass());
    }

    @Test
    public void changeThePasswordInTheSettingsThenLogInWithTheNewOne() {
        // Registers and follows to the main page without signing out, keeping the session signed
        // in for the settings screens.
        followNextActivity(AccountFlows.register("13900000004", "小王", "abc123", "abc123"), 10000);
        VipCenterSetUpActivity settings = Robolectric.buildActivity(VipCenterSetUpActivity.class).setup().get();
        click(((SettingBinding) fragmentBinding(settings, SettingFragment.class)).itemReplacePassword);
        ReplacePasswordActivity change = (ReplacePasswordActivity) followNextActivity(settings, 5000);
        change.oldPassword.setText("abc123");
        change.newPassword.setText("xyz789");
        change.confirmPassword.setText("xyz789");
        click(change.submit);
        waitUntil(change::isFinishing, 5000);

        // Signing out and logging in with the new password shows the change reached the server,
        // not only the local session.
        UserSession.clearSession();
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        logIn(login, "13900000004", "xyz789");
        assertEquals(MainAppCompatActivity.class, followNextActivity(login, 10000).getClass());
    }

    /** The code button comes back a second before the countdown ends; a code asked for then keeps its own countdown. */
    @Test
    public void aCodeAskedForAsSoonAsTheButtonComesBackKeepsItsCountdown() {
        registerAndSignOut("13900000005", "abc123");
        // a countdown another test left running would be joined instead of started
        SmsCountdownTimer.cancelCountdown();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ForgetPasswordBinding form = binding(reset);
        TextView button = form.verificationCodeButton;
        // Removing %s from the countdown format leaves the text around the number; for a format
        // such as "%s s" that is " s", so "59 s" matches while the button counts down.
        String seconds = reset.getString(com.jalnomex.kfx.base.R.string.sms_verification_code_count_down).replace("%s", "");
        form.accountEdit.setText("13900000005");
        click(button);
        waitUntil(() -> button.getText().toString().endsWith(seconds), 5000);

        // the button comes back on the tick that would show 0, a second before the countdown's end
        for (int i = 0; i < 700 && !button.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(button.isEnabled());
        // Asks for a second code right away, once past the button's 500 ms click throttle.
        clickAfterThrottle(button);
        waitUntil(() -> button.getText().toString().endsWith(seconds), 5000);
        // Two more seconds pass the first countdown's end, which was a second away when the button
        // came back; the button must stay disabled, so the new request's countdown did not end
        // with the old one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(button.isEnabled());
    }
}

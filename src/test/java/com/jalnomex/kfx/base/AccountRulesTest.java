/*
 * Checks that the account screens refuse bad input with a toast and that answers from the test
 * server, such as an already registered or unknown mobile, show the same way. Each check reads the
 * latest Robolectric toast and the server's state tables (users, smsCodes) to prove no request
 * took effect.
 */
package com.jalnomex.kfx.base;

import static com.jalnomex.kfx.AppTestSupport.nextStartedActivity;
import static com.jalnomex.kfx.AppTestSupport.visibleTexts;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static com.jalnomex.kfx.base.AccountFlows.binding;
import static com.jalnomex.kfx.base.AccountFlows.click;
import static com.jalnomex.kfx.base.AccountFlows.clickAfterThrottle;
import static com.jalnomex.kfx.base.AccountFlows.fragmentBinding;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static com.jalnomex.kfx.TestMainApplication.server;

import com.jalnomex.kfx.base.databinding.ForgetPasswordBinding;
import com.jalnomex.kfx.base.databinding.LoginBinding;
import com.jalnomex.kfx.base.databinding.RegisterInputMobileBinding;
import com.jalnomex.kfx.base.databinding.RegisterInputUserInfoBinding;
import com.jalnomex.kfx.base.view.activity.LoginV2Activity;
import com.jalnomex.kfx.base.view.activity.RegisterFragment;
import com.jalnomex.kfx.base.view.activity.RegisterV2Activity;
import com.jalnomex.kfx.base.view.activity.ResetPasswordActivity;
import com.jalnomex.kfx.base.view.fragment.VerifyMobileFragment;

import org.junit.Test;
import stubserver.Table;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The checks the account screens make before and on the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Only the latest toast is read, so two checks in a row need different messages; a repeated
     * message would already match the earlier toast.
     */
    private static void toastShows(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void loginNeedsAnAccountAndAPassword() {
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        LoginBinding form = binding(login);
        click(form.loginLabel);
        // The first tap only opens the form, so the submits below wait out the click throttle.
        waitUntil(form::getLogin, 3000);

        form.accountEdit.setText("");
        form.passwordEdit.setText("abc123");
        clickAfterThrottle(form.loginLabel);
        toastShows(login.getString(R.string.account_cannot_be_null));

        form.accountEdit.setText("13900000020");
        form.passwordEdit.setText("");
        clickAfterThrottle(form.loginLabel);
        toastShows(login.getString(R.string.password_cannot_be_null));
        assertNull(nextStartedActivity(login));
    }

    @Test
    public void registerTakesOnlyAWellFormedNewMobile() {
        AccountFlows.register("13900000021", "小李", "abc123", "abc123");
        // Waits until the first registration has reached the server's users table, so the mobile
        // really counts as taken below; its issued code object is kept to compare by identity at
        // the end.
        waitUntil(() -> server().state().users.first(u -> "13900000021".equals(Table.s(u, "mobile"))) != null, 5000);
        Object firstCode = server().state().smsCodes.get("13900000021");
        RegisterV2Activity register = Robolectric.buildActivity(RegisterV2Activity.class).setup().get();
        RegisterInputMobileBinding mobileStep = fragmentBinding(register, VerifyMobileFragment.class);

        // Seven digits fail the mobile check.
        mobileStep.mobileEdit.setText("1390000");
        click(mobileStep.verifyMobileButton);
        toastShows(register.getString(R.string.mobile_illegality));

        mobileStep.mobileEdit.setText("13900000021");
        clickAfterThrottle(mobileStep.verifyMobileButton);
        toastShows(register.getString(R.string.mobile_already_registered));
        // The very same code object means the server issued no new code for a mobile that is
        // already registered.
        assertSame(firstCode, server().state().smsCodes.get("13900000021"));
    }

    /** The form is checked in order (nick name, password length, its characters, the confirmation). */
    @Test
    public void registerFormRulesAreCheckedInOrderAndSendNothing() {
        // An empty nick name makes register's own final submit fail, so case 0 needs no new submit
        // and the loop only retypes the form from case 1.
        RegisterV2Activity register = AccountFlows.register("13900000022", "", "abc123", "abc123");
        RegisterInputUserInfoBinding form = fragmentBinding(register, RegisterFragment.class);
        // Each case passes the rules before its own and breaks one more: an empty nick, a
        // five-character password, an underscore, then a mismatching confirmation.
        String[][] cases = {
                {"", "abc123", "abc123", register.getString(R.string.nick_name_cannot_be_null)},
                {"小李", "abc12", "abc12", register.getString(R.string.password_length_to_short)},
                {"小李", "abc_123", "abc_123", register.getString(R.string.password_illegality)},
                {"小李", "abc123", "abc124", register.getString(R.string.password_no_equals)},
        };
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            if (i > 0) {
                form.nickEdit.setText(c[0]);
                form.passwordEdit.setText(c[1]);
                form.confirmPasswordEdit.setText(c[2]);
                clickAfterThrottle(form.completeButton);
            }
            toastShows(c[3]);
        }
        assertNull(nextStartedActivity(register));
        // No user row for the mobile means no case reached the server.
        assertNull(server().state().users.first(u -> "13900000022".equals(Table.s(u, "mobile"))));
    }

    @Test
    public void resetNeedsARegisteredMobile() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ForgetPasswordBinding form = binding(reset);
        form.accountEdit.setText("13900000023");
        click(form.verificationCodeButton);
        toastShows(reset.getString(R.string.account_no_registered));
        // No code stored for the mobile shows the request was refused before any SMS code was
        // issued.
        assertFalse(server().state().smsCodes.containsKey("13900000023"));
    }
}

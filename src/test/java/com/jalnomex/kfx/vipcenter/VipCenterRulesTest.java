/*
 * Checks three personal-centre rules through the app and the server's state. The withdraw screen
 * opens only for a user whose real name the server has verified. The real-name form rejects a
 * submission one field at a time and saves nothing. An Alipay order's status query answers unpaid
 * and leaves the cash balance alone. Each test signs in a fresh user through VipTestSupport and
 * drives screens from the host activity that VipCenterJobsTest supplies. Results are read from
 * toasts, started activities or the server's State.
 */
package com.jalnomex.kfx.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.vipcenter.view.activity.RealNameVertifyFragment;
import com.jalnomex.kfx.vipcenter.view.activity.WithdrawDepositActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules that stay in force: withdrawing only after real-name verification, the real-name
 * form's input checks, and a payment confirmed only by the server, which confirms none.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterRulesTest {

    @Test
    public void withdrawingIsOpenOnlyToARealNamedUser() {
        // A user with 100000 cents of cash but no verified real name, so verification is the only
        // thing between this user and withdrawing.
        VipTestSupport.signIn(100_000);
        Activity host = VipCenterJobsTest.host();
        AppNavigator.openWithdrawDeposit(host, "100000");
        // The wait condition depends only on the clock, so this pauses a fixed three seconds; a
        // withdraw screen started late would have time to appear before the check below.
        long end = System.currentTimeMillis() + 3_000;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end, 5_000);
        // Null means the navigation was stopped for the unverified user.
        assertNull(AppTestSupport.nextStartedActivity(host));

        // signIn clears the session and installs the new user, so the app now acts for this second
        // user.
        String[] verified = VipTestSupport.signIn(100_000);
        // Posts bank/RealName with a generated valid ID number and an SMS code issued for this
        // user's mobile.
        VipTestSupport.realName(verified, "王五");
        AppNavigator.openWithdrawDeposit(VipCenterJobsTest.host(), "100000");
        assertTrue(AppTestSupport.followNextActivity(null, 10_000) instanceof WithdrawDepositActivity);
    }

    @Test
    public void theRealNameFormNeedsACodeANameAndAValidIdNumber() {
        String[] user = VipTestSupport.signIn(0);
        AppNavigator.navigateToRealName(VipCenterJobsTest.host());
        Activity page = AppTestSupport.followNextActivity(null, 10_000);
        RealNameVertifyFragment form = VipCenterJobsTest.fragment(page, RealNameVertifyFragment.class);

        // Each submit adds one more field, and the expected toast names the first check that still
        // fails. The steps therefore follow the form's own checking order: code, then name, then
        // ID number, then the ID number's validity.
        submit(form);
        AppTestSupport.waitUntil(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()), 5_000);
        form.getBinding().etVipCode.setText("123456");
        submit(form);
        AppTestSupport.waitUntil(() -> "请输入您的真实姓名".equals(ShadowToast.getTextOfLatestToast()), 5_000);
        form.getBinding().etRealName.setText("赵六");
        submit(form);
        AppTestSupport.waitUntil(() -> "请输入您的身份证号".equals(ShadowToast.getTextOfLatestToast()), 5_000);
        // 17 digits, one short of the 18 that VipTestSupport.idNumber builds, so it gets past the
        // empty check and fails the validity check.
        form.getBinding().etIdcard.setText("11010519491231001");
        submit(form);
        AppTestSupport.waitUntil(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()), 5_000);

        // No real-name record carries this user's id, so none of the rejected submissions was
        // stored on the server.
        assertNull(VipTestSupport.state().realNames.first(x -> x.get("userId").getAsString().equals(user[0])));
    }

    /** Clicks submit once the click throttle (a second) lets a click through again. */
    private static void submit(RealNameVertifyFragment form) {
        // Waits 1.1 s, just over the one-second throttle, so the click goes through; a click
        // inside the throttle window would be dropped and the expected toast would never show.
        long end = System.currentTimeMillis() + 1_100;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end, 5_000);
        form.getBinding().tvSubmitCode.performClick();
    }

    @Test
    public void theServerConfirmsNoPaymentSoAnAlipayOrderStaysUnpaid() {
        // Starts with 5000 cents of cash, the figure checked again at the end.
        String[] user = VipTestSupport.signIn(5_000);
        String outTradeNo = VipTestSupport.api("AlipayAndWeChatPay/doAlipayChatPay", user[1], "totalFee", "300000",
                "body", "recharge", "subject", "recharge").getAsJsonObject("data").get("outTradeNo").getAsString();
        // Queries the order just created, by the outTradeNo the create call answered.
        String status = VipTestSupport.api("AlipayAndWeChatPay/queryAlipayChat", user[1], "outTradeNo", outTradeNo)
                .getAsJsonObject("data").get("tradeStatus").getAsString();
        // The server reports the order's trade status as the string "false", meaning unpaid.
        assertEquals("false", status);
        // The balance is still 5000 cents, so creating and querying the 300000 order credited
        // nothing.
        assertEquals(5_000, VipTestSupport.state().balance(user[0], "cashAsset"));
    }
}

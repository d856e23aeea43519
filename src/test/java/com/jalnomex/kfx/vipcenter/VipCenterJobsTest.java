/*
 * Runs the personal centre's jobs from their entry points against the test server. Each test signs
 * a user in, navigates from host() or builds the settings activity itself, waits on fragments with
 * fragment(), and then reads the server's state to check the outcome. host() and fragment() also
 * serve the other tests of this package. Where a step passes through the password view, a payment
 * app or the SMS app, the test calls the presenter directly or replays the lifecycle with an
 * ActivityController.
 */
package com.jalnomex.kfx.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.entity.ShareAssentEntity;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.NoOpProgressListener;
import com.jalnomex.kfx.vipcenter.di.module.model.VipShareAssetModelModule;
import com.jalnomex.kfx.vipcenter.view.ChangeNewMobileFragment;
import com.jalnomex.kfx.vipcenter.view.SettingFragment;
import com.jalnomex.kfx.vipcenter.view.VipCenterSetUpActivity;
import com.jalnomex.kfx.vipcenter.view.VoucherCenterFragment;
import com.jalnomex.kfx.vipcenter.view.activity.DepositAlipayFragment;
import com.jalnomex.kfx.vipcenter.view.activity.RealNameVertifyActivity;
import com.jalnomex.kfx.vipcenter.view.activity.RealNameVertifyFragment;
import com.jalnomex.kfx.vipcenter.view.activity.VipAboutKfxActivity;
import com.jalnomex.kfx.vipcenter.view.activity.WithdrawDepositActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The personal centre's jobs from their entries against the stand-in server: withdrawing to
 * Alipay, real-name verification, recharging, changing the mobile number and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterJobsTest {

    /** A screen of the module to navigate from; the about page asks nothing of the server. */
    static Activity host() {
        // setup() runs the activity through create, start and resume, so it can serve as the
        // starting context for navigation.
        return Robolectric.buildActivity(VipAboutKfxActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // A one-slot array lets the polling lambda hand back what it found; a fragment without a
        // view yet is passed over.
        T[] found = (T[]) new Fragment[1];
        AppTestSupport.waitUntil(() -> {
            // The loop does not stop at the first match, so with several fragments of the type the
            // last one in the manager's list wins; the cast requires an AppCompatActivity.
            for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = (T) f;
                }
            }
            return found[0] != null;
        }, 10_000);
        return found[0];
    }

    @Test
    public void aVerifiedUserWithdrawsToTheBoundAlipayAccountAndTheRequestStaysPending() {
        String[] user = VipTestSupport.signIn(100_000);
        VipTestSupport.realName(user, "张三");
        VipTestSupport.api("member/updateGetCashPassword", user[1], "newPassword", "123456",
                "code", VipTestSupport.state().issueSmsCode(user[2]));
        VipTestSupport.api("bankcard/bindingAlipay", user[1], "account", "zhang@example.com", "cardHolder", "张三");

        AppNavigator.openWithdrawDeposit(host(), "100000");
        Activity withdraw = AppTestSupport.followNextActivity(null, 10_000);
        assertTrue(withdraw instanceof WithdrawDepositActivity);
        DepositAlipayFragment alipay = fragment(withdraw, DepositAlipayFragment.class);
        // The fragment loads the Alipay binding, the account id and the password flag from the
        // server, and the submit is tried only once all three are in.
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(alipay.isBindingAlipay())
                && alipay.getAlipayId() != null && alipay.getNotSetPassword() != null, 10_000);

        alipay.getBinding().amountEdit.setText("100");
        alipay.getBinding().submitButton.performClick();
        AppTestSupport.waitUntil(() -> alipay.getMDialog() != null && alipay.getMDialog().isShowing(), 5_000);
        // the 6-digit password typed into the dialog's password view
        alipay.getPresenter().depositKbToAlipay("10000", alipay.getAlipayId(), "123456", new NoOpProgressListener());

        // The request is picked out by this user's id; it appears once the presenter's call has
        // reached the server.
        AppTestSupport.waitUntil(() -> VipTestSupport.state().withdrawals.first(
                w -> w.get("userId").getAsString().equals(user[0])) != null, 10_000);
        JsonObject request = VipTestSupport.state().withdrawals.first(w -> w.get("userId").getAsString().equals(user[0]));
        assertEquals("pending", request.get("state").getAsString());
        assertEquals(10000, request.get("amount").getAsLong());
    }

    @Test
    public void realNameVerificationSendsTheCodeAndVerifiesTheUser() {
        String[] user = VipTestSupport.signIn(0);
        AppNavigator.navigateToRealName(host());
        Activity page = AppTestSupport.followNextActivity(null, 10_000);
        assertTrue(page instanceof RealNameVertifyActivity);
        RealNameVertifyFragment form = fragment(page, RealNameVertifyFragment.class);
        // The form fills the phone field with the signed-in user's mobile, user[2], and the code
        // button is tapped only after that.
        AppTestSupport.waitUntil(() -> user[2].equals(form.getBinding().etPhoneNumber.getText().toString()), 10_000);

        form.getBinding().tvGetCode.performClick();
        // The server keeps each SMS code under the mobile it went to, and the test reads its value
        // to type it in.
        AppTestSupport.waitUntil(() -> VipTestSupport.state().smsCodes.containsKey(user[2]), 10_000);
        form.getBinding().etVipCode.setText(VipTestSupport.state().smsCodes.get(user[2]).value);
        form.getBinding().etRealName.setText("李四");
        form.getBinding().etIdcard.setText(VipTestSupport.idNumber());
        form.getBinding().tvSubmitCode.performClick();

        AppTestSupport.waitUntil(() -> VipTestSupport.state().realNames.first(
                x -> x.get("userId").getAsString().equals(user[0])) != null, 10_000);
        // The page finishing marks the success path, after which the user row's isRealName reads
        // "true".
        AppTestSupport.waitUntil(page::isFinishing, 10_000);
        assertEquals("true", VipTestSupport.state().users.get(user[0]).get("isRealName").getAsString());
    }

    @Test
    public void aWeChatRechargeThatIsNeverPaidChangesNoBalance() {
        String[] user = VipTestSupport.signIn(5_000);
        ARouter.getInstance().build("/vipcenter/adequatemoney").navigation(host());
        Activity recharge = AppTestSupport.followNextActivity(null, 10_000);
        VoucherCenterFragment voucher = fragment(recharge, VoucherCenterFragment.class);
        // The 5000 given at sign-in shows as 50.00, one hundredth of the stored figure.
        VipTestSupport.waitForText(recharge, "50.00");

        // This option shows 3000.00元, and the order below is recorded as 300000, on the same
        // hundredfold scale.
        recharge.findViewById(com.jalnomex.kfx.vipcenter.R.id.rb2_main_1).performClick();
        VipTestSupport.waitForText(recharge, "3000.00元");
        voucher.getBinding().Btpay.performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5_000);
        // WX_pay is looked up in the latest dialog, the payment choice the pay button opened.
        ShadowDialog.getLatestDialog().findViewById(com.jalnomex.kfx.vipcenter.R.id.WX_pay).performClick();

        // the WeChat stand-in answers that WeChat cannot pay; the order stays unpaid
        AppTestSupport.waitUntil(() -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        JsonObject order = VipTestSupport.state().orders.first(o -> o.get("userId").getAsString().equals(user[0]));
        assertNotNull(order);
        assertEquals(300_000, order.get("amount").getAsLong());

        // only the server's query could confirm a payment, and it confirms none
        voucher.getPresenter().checkPayResult(order.get("outTradeNo").getAsString(), new NoOpProgressListener());
        VipTestSupport.waitForText(recharge, "支付失败");
        assertEquals(5_000, VipTestSupport.state().balance(user[0], "cashAsset"));
    }

    @Test
    public void theRechargePagesAssetsCarryTheirSum() {
        String[] user = VipTestSupport.signIn(5_000);
        // The model is taken from its module and its result read synchronously with
        // toBlocking().first(), so no page is involved.
        ShareAssentEntity assets = new VipShareAssetModelModule(RuntimeEnvironment.getApplication())
                .provideVipShareAssetModel().getShareAssent(user[1]).toBlocking().first();
        // normAsset comes back as the text "5000", the cash booked at sign-in.
        assertEquals("5000", assets.getNormAsset());
    }

    @Test
    public void aNewMobileTypedBeforeATripToTheSmsAppIsKeptAndBound() {
        String[] user = VipTestSupport.signIn(0);
        ActivityController<VipCenterSetUpActivity> controller = Robolectric.buildActivity(VipCenterSetUpActivity.class).setup();
        VipCenterSetUpActivity settings = controller.get();
        fragment(settings, SettingFragment.class);
        // the page the host opens once the password is verified (this user's password was never typed in the app)
        settings.showVerifyPassword(true, null);
        ChangeNewMobileFragment change = fragment(settings, ChangeNewMobileFragment.class);
        // The new number keeps all but the first three digits of the user's mobile and starts with
        // 136.
        String mobile = "136" + user[2].substring(3);
        change.getBinding().etNewMobile.setText(mobile);
        change.getBinding().btnGetVerificationCode.performClick();
        AppTestSupport.waitUntil(() -> VipTestSupport.state().smsCodes.containsKey(mobile), 10_000);

        // the code is read in the SMS app, which stops the settings below it; then the user comes back
        controller.pause().stop();
        // Restart then resume brings the settings back, and the typed number must survive this
        // round trip.
        controller.restart().resume();
        AppTestSupport.waitUntil(() -> true, 0);
        assertEquals(mobile, change.getBinding().etNewMobile.getText().toString());
        change.getBinding().etVerificationCode.setText(VipTestSupport.state().smsCodes.get(mobile).value);
        change.getBinding().btnBindNewMobile.performClick();
        // Binding has succeeded once the server's user row carries the new mobile.
        AppTestSupport.waitUntil(() -> mobile.equals(VipTestSupport.state().users.get(user[0]).get("mobile").getAsString()), 10_000);
    }

    @Test
    public void loggingOutClearsTheSessionAndOpensTheLoginPage() {
        VipTestSupport.signIn(0);
        VipCenterSetUpActivity settings = Robolectric.buildActivity(VipCenterSetUpActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> settings.findViewById(com.jalnomex.kfx.vipcenter.R.id.fragment_container) != null, 5_000);
        // The logout request goes through the presenter, and the wait below ends once the access
        // token is empty.
        settings.getPresenter().memberLogout(null);
        AppTestSupport.waitUntil(() -> android.text.TextUtils.isEmpty(UserSession.getAccessToken()), 10_000);
        // The login page is the next activity started from the settings; it is checked by simple
        // class name, and the user id is left as an empty string.
        Activity login = AppTestSupport.followNextActivity(settings, 10_000);
        assertEquals("LoginV2Activity", login.getClass().getSimpleName());
        assertEquals("", UserSession.getUserId());
    }
}

/*
 * Drives the bank-card side of the withdraw page against the test server's state. Each test signs
 * in a real-named user, opens the withdraw page through the app navigator and follows each
 * activity it starts. One test binds a card on the two-step binding page, checking that a refused
 * number keeps the first step, then checks the stored card and the tail the list shows. The other
 * binds a card through the API, chooses it on the page, types the cash password in the dialog and
 * checks the pending withdrawal the server records.
 */
package com.jalnomex.kfx.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.vipcenter.view.activity.BinDingIdCardActivity;
import com.jalnomex.kfx.vipcenter.view.activity.BindingIdcardFirstFragment;
import com.jalnomex.kfx.vipcenter.view.activity.BindingIdcardSecondFragment;
import com.jalnomex.kfx.vipcenter.view.activity.DepositKbToIdcardFragmemt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Table;

/**
 * Binding a bank card from the withdraw page: the card number, looked up for its bank, then the
 * holder confirmed; the withdraw page lists the new card, which can be chosen to withdraw to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingIdCardTest {

    @Test
    public void aVerifiedUserBindsACardInTwoStepsAndTheWithdrawPageListsIt() {
        String[] user = VipTestSupport.signIn(100_000);
        VipTestSupport.realName(user, "周九");
        AppNavigator.openWithdrawDeposit(VipCenterJobsTest.host(), "100000");
        Activity withdraw = AppTestSupport.followNextActivity(null, 10_000);
        DepositKbToIdcardFragmemt cards = VipCenterJobsTest.fragment(withdraw, DepositKbToIdcardFragmemt.class);
        // The footer binding holds the add-card row, the amount field and the withdraw button used
        // below, so it is awaited before any of them is touched.
        AppTestSupport.waitUntil(() -> cards.getItemFooterBinding() != null, 10_000);

        cards.getItemFooterBinding().addCardLayout.performClick();
        Activity page = AppTestSupport.followNextActivity(withdraw, 10_000);
        assertTrue(page instanceof BinDingIdCardActivity);
        BindingIdcardFirstFragment first = VipCenterJobsTest.fragment(page, BindingIdcardFirstFragment.class);
        // The holder line carries the name given to realName, so this wait also confirms the page
        // has loaded the user's verified name.
        VipTestSupport.waitForText(page, "持卡人：周九");

        // a number of no known bank is refused by the server and the page stays on the first step
        first.getBinding().numberEditText.setText("1234 5678 9012 3");
        first.getBinding().submitButton.performClick();
        AppTestSupport.waitUntil(() -> "unknown bank for this card number".equals(ShadowToast.getTextOfLatestToast()), 10_000);

        // More than 1.1 s of clock time passes between the refused submit and the next one; the
        // wait gives up only after 5 s, well beyond that.
        long end = System.currentTimeMillis() + 1_100;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end, 5_000);
        // Spaces in the typed number are dropped before it reaches the server, so this entry is
        // stored as 6222020200112233445.
        first.getBinding().numberEditText.setText("6222 0202 0011 2233 445");
        first.getBinding().submitButton.performClick();
        BindingIdcardSecondFragment second = VipCenterJobsTest.fragment(page, BindingIdcardSecondFragment.class);
        second.getBinding().confirmButton.performClick();
        AppTestSupport.waitUntil(page::isFinishing, 10_000);

        JsonObject card = VipTestSupport.state().bankCards.first(k -> Table.s(k, "userId").equals(user[0]));
        assertEquals("6222020200112233445", Table.s(card, "account"));
        assertEquals("周九", Table.s(card, "cardHolder"));
        // The list labels a card by the last four digits of its account, here 3445.
        VipTestSupport.waitForText(withdraw, "尾号3445");
    }

    @Test
    public void aChosenCardIsWhereTheWithdrawalGoesAndItStaysPending() {
        String[] user = VipTestSupport.signIn(100_000);
        VipTestSupport.realName(user, "吴十");
        VipTestSupport.api("member/updateGetCashPassword", user[1], "newPassword", "123456",
                "code", VipTestSupport.state().issueSmsCode(user[2]));
        // The card is bound through the API rather than the page, and the cash password set just
        // above is what the six key taps below type.
        VipTestSupport.api("bank/determineBank", user[1], "account", "6222020200556677889");
        AppNavigator.openWithdrawDeposit(VipCenterJobsTest.host(), "100000");
        Activity withdraw = AppTestSupport.followNextActivity(null, 10_000);
        DepositKbToIdcardFragmemt cards = VipCenterJobsTest.fragment(withdraw, DepositKbToIdcardFragmemt.class);
        VipTestSupport.waitForText(withdraw, "尾号7889");

        ((View) AppTestSupport.findText(withdraw.getWindow().getDecorView(), "尾号7889").getParent()).performClick();
        cards.getItemFooterBinding().amountEdit.setText("100");
        cards.getItemFooterBinding().withdrawButton.performClick();
        AppTestSupport.waitUntil(() -> cards.getMDialog() != null && cards.getMDialog().isShowing(), 5_000);
        // Each digit key of the password dialog is found by its text and tapped in order, entering
        // 123456.
        for (String key : new String[] {"1", "2", "3", "4", "5", "6"}) {
            AppTestSupport.findText(cards.getMDialog().getWindow().getDecorView(), key).performClick();
        }

        JsonObject card = VipTestSupport.state().bankCards.first(k -> Table.s(k, "userId").equals(user[0]));
        AppTestSupport.waitUntil(() -> VipTestSupport.state().withdrawals.first(
                w -> Table.s(w, "userId").equals(user[0])) != null, 10_000);
        JsonObject request = VipTestSupport.state().withdrawals.first(w -> Table.s(w, "userId").equals(user[0]));
        // The withdrawal names the card by its cardId, not by its account number, and the typed
        // 100 is kept as 10000.
        assertEquals(Table.s(card, "cardId"), Table.s(request, "account"));
        assertEquals(10000, Table.n(request, "amount"));
        assertEquals("pending", Table.s(request, "state"));
    }
}

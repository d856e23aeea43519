/*
 * Buys task assets on the purchase page, opened by ARouter route, by typing yuan into the amount
 * field. The tests check both the page text and the balances stored in the state. The page
 * previews the amount as it is typed. On success, the same amount in fen moves from cashAsset to
 * taskAssets; a rejected amount leaves taskAssets at zero.
 */
package com.jalnomex.kfx.taskcontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnomex.kfx.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Buying task assets: the amount typed in yuan goes to the server in fen; the server's code 11 is
 * shown as a notice and its code 9 (cash too low) offers a recharge, and nothing is bought then.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTaskTest {

    private Activity open() {
        ARouter.getInstance().build("/task_contract/purchase_task").navigation(RuntimeEnvironment.getApplication());
        return AppTestSupport.followNextActivity(null, 5_000);
    }

    /**
     * Only sets the text; the page reacts to the change, as the previewed values the tests wait
     * for show.
     */
    private void type(Activity purchase, String yuan) {
        ((EditText) purchase.findViewById(R.id.write_money)).setText(yuan);
    }

    private long taskAssets(String userId) {
        return TaskTestSupport.state().balance(userId, "taskAssets");
    }

    @Test
    public void aFirstPurchaseBuysTaskAssetsWithCashAndTellsTheContractCycle() {
        String userId = TaskTestSupport.signIn(100_000);
        Activity purchase = open();
        // 100_000 fen of cash is shown as 1,000.00KB: fen divided by 100, with digit grouping.
        TaskTestSupport.waitForText(purchase, "1,000.00KB");

        type(purchase, "12.5");
        TaskTestSupport.waitForText(purchase, "12.50KB");
        purchase.findViewById(R.id.purchase_task_sure).performClick();

        TaskTestSupport.waitForText(purchase, "购买成功，合约周期30天，可解锁12个任务");
        // 12.5 yuan is 1250 fen, moved from cash to task assets, which leaves 100_000 - 1250 in
        // cash.
        assertEquals(1250, taskAssets(userId));
        assertEquals(100_000 - 1250, TaskTestSupport.state().balance(userId, "cashAsset"));
    }

    @Test
    public void yuanWithDecimalsIsSentInFen() {
        String userId = TaskTestSupport.signIn(100_000);
        Activity purchase = open();
        // 3.07 yuan must arrive as exactly 307 fen.
        type(purchase, "3.07");
        TaskTestSupport.waitForText(purchase, "3.07KB");
        purchase.findViewById(R.id.purchase_task_sure).performClick();
        AppTestSupport.waitUntil(() -> taskAssets(userId) == 307, 10_000);
    }

    @Test
    public void cashTooLowOffersARechargeAndBuysNothing() {
        String userId = TaskTestSupport.signIn(500);
        Activity purchase = open();
        type(purchase, "12.5");
        // With 500 fen of cash, the 1250-fen amount shows the recharge prompt while typing, before
        // the button is pressed.
        TaskTestSupport.waitForText(purchase, "余额不足，是否前往充值？");
        purchase.findViewById(R.id.purchase_task_sure).performClick();
        AppTestSupport.waitUntil(() -> TaskTestSupport.showsText(purchase, "余额不足，是否前往充值？"), 5_000);
        assertEquals(0, taskAssets(userId));
    }

    @Test
    public void anAmountAboveOnePurchaseIsShownAsTheServersNotice() {
        String userId = TaskTestSupport.signIn(5_000_000);
        Activity purchase = open();
        type(purchase, "20000");
        TaskTestSupport.waitForText(purchase, "one purchase buys at most 10000 yuan of task assets");
        // 20000 yuan is 2_000_000 fen, which the 5_000_000 of cash covers, so only the server's
        // purchase-limit notice appears and not the cash prompt.
        assertTrue(!TaskTestSupport.showsText(purchase, "余额不足"));
        assertEquals(0, taskAssets(userId));
    }
}

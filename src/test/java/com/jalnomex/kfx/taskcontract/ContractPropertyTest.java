/*
 * Tests the task-asset pages, each opened by its ARouter route. Every test signs in a user, books
 * an amount in fen into the server's ledger, opens a page and checks what it shows or sends.
 * Amounts are kept in fen, so a booking of 5_000 shows as 50.00, and a typed 12.34 yuan must reach
 * the server as a withdrawal of 1234. Other checks cover the input rules and the enabled state of
 * the roll-out button. The last test calls the 5G fragment's result callback directly with a
 * failure.
 */
package com.jalnomex.kfx.taskcontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.vipcenter.view.activity.FiveGPropertyDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Table;

/**
 * My task assets: the overview, rolling them out (the typed yuan sent in fen, the 70/30 split
 * shown, at most two decimals, no leading zeros) and their ledger with a title row per month; the
 * 5G page's token entries with their incomes as money.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractPropertyTest {

    /**
     * Navigates from the application context, so there is no parent activity to follow from, and
     * waits up to 5 seconds for the new page.
     */
    private Activity open(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return AppTestSupport.followNextActivity(null, 5_000);
    }

    /**
     * Books the given fen into the taskAssets account under the label task assets bought, which
     * the ledger test later searches for.
     */
    private String signInWithTaskAssets(long cents) {
        String userId = TaskTestSupport.signIn(0);
        TaskTestSupport.state().book(userId, "taskAssets", cents, "task assets bought", null);
        return userId;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theOverviewShowsMyTaskAssetsAndOpensRollingOut() {
        // 5_000 fen is 50.00 yuan: the overview shows it as 50.00KB, and the roll-out page shows
        // it as 50.00.
        signInWithTaskAssets(5_000);
        Activity property = open("/task_contract/contract_property");
        TaskTestSupport.waitForText(property, "50.00KB");

        TaskTestSupport.clickText(property, "转出资产");
        Activity out = AppTestSupport.followNextActivity(property, 5_000);
        TaskTestSupport.waitForText(out, "50.00");
    }

    @Test
    public void rollingOutSendsTheAmountInFenAndShowsTheSplit() {
        String userId = signInWithTaskAssets(5_000);
        Activity out = open("/task_contract/out_contract_property");
        ((EditText) out.findViewById(R.id.edit_amount)).setText("12.34");
        // The split follows the typed text: 70% of 12.34 is 8.638, shown as 8.64, and 30% is
        // 3.702, shown as 3.70.
        assertEquals("8.64", text(out, R.id.text_seven_share));
        assertEquals("3.70", text(out, R.id.text_three_share));

        out.findViewById(R.id.button_out).performClick();

        // The page finishes once the roll-out is accepted, and only then is the server's
        // withdrawals table checked.
        AppTestSupport.waitUntil(out::isFinishing, 10_000);
        List<JsonObject> pending = TaskTestSupport.state().withdrawals.where(w -> Table.s(w, "userId").equals(userId));
        assertEquals(1, pending.size());
        // 12.34 yuan is sent as 1234 fen against the taskAssets asset.
        assertEquals(1234, Table.n(pending.get(0), "amount"));
        assertEquals("taskAssets", Table.s(pending.get(0), "asset"));
    }

    @Test
    public void theRollOutAmountKeepsTwoDecimalsAndNoLeadingZero() {
        signInWithTaskAssets(5_000);
        Activity out = open("/task_contract/out_contract_property");
        EditText amount = out.findViewById(R.id.edit_amount);

        // A third decimal is dropped rather than rounded, so 12.345 becomes 12.34.
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        // 05 collapses to 0, and a lone point gets a 0 placed in front of it.
        amount.setText("05");
        assertEquals("0", amount.getText().toString());
        amount.setText(".");
        assertEquals("0.", amount.getText().toString());
        amount.setText("");
        // Empty input shows a 0 share and disables the button, while 10 gives 7.00 and 3.00 and
        // enables it.
        assertEquals("0", text(out, R.id.text_seven_share));
        assertFalse(out.findViewById(R.id.button_out).isEnabled());
        amount.setText("10");
        assertEquals("7.00", text(out, R.id.text_seven_share));
        assertEquals("3.00", text(out, R.id.text_three_share));
        assertTrue(out.findViewById(R.id.button_out).isEnabled());
    }

    @Test
    public void theLedgerShowsEachEntryUnderItsMonth() {
        signInWithTaskAssets(5_000);
        Activity property = open("/task_contract/contract_property");
        TaskTestSupport.clickText(property, "资产明细");
        Activity detail = AppTestSupport.followNextActivity(property, 5_000);

        TaskTestSupport.waitForText(detail, "task assets bought");
        // The entry's createDate is read back from the server ledger, so the expected title row
        // can be built from it.
        String date = TaskTestSupport.s(TaskTestSupport.state().ledger.where(
                r -> Table.s(r, "typeName").equals("task assets bought")).get(0), "createDate");
        List<String> texts = AppTestSupport.visibleTexts(detail);
        // The title row: the year, then the month
        assertTrue(texts.contains(date.substring(0, 4) + "年"));
        assertTrue(texts.contains(date.substring(5, 7)));
        assertTrue(TaskTestSupport.showsText(detail, "50.00"));
    }

    @Test
    public void theFiveGPageShowsEachTokenIncomeAsMoney() {
        String userId = TaskTestSupport.signIn(0);
        // The bookings of 88_800 and -1_250 fen into assets5gb must show as 888.00 and -12.50, and
        // the raw 88800 must not show.
        TaskTestSupport.state().book(userId, "assets5gb", 88_800, "contract bought", null);
        TaskTestSupport.state().book(userId, "assets5gb", -1_250, "tokens sold", null);
        Activity fiveG = open("/vipcenter/cnet5g_transformations");

        TaskTestSupport.waitForText(fiveG, "tokens sold");
        List<String> texts = AppTestSupport.visibleTexts(fiveG);
        assertTrue(texts.contains("888.00"));
        assertTrue(texts.contains("-12.50"));
        assertFalse(texts.contains("88800"));
    }

    @Test
    public void aFailedFiveGLoadShowsItsError() {
        String userId = TaskTestSupport.signIn(0);
        TaskTestSupport.state().book(userId, "assets5gb", 88_800, "contract bought", null);
        Activity fiveG = open("/vipcenter/cnet5g_transformations");
        TaskTestSupport.waitForText(fiveG, "contract bought");

        // the presenter's answer to a load whose request failed
        FiveGPropertyDetailsFragment page = (FiveGPropertyDetailsFragment) ((AppCompatActivity) fiveG)
                .getSupportFragmentManager().getFragments().get(0);
        // Passes failure, no list and an exception, and the page must then show the exception's
        // message.
        page.onShowTokenTransList(false, null, new RuntimeException("the network is down"));
        TaskTestSupport.waitForText(fiveG, "the network is down");
    }
}

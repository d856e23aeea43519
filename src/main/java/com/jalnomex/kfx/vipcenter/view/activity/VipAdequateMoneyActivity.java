/*
 * Recharge screen: the user picks one of five preset amounts or types a custom one, then taps pay
 * and chooses the "wx" or "alipay" row in a bottom sheet. The chosen amount lives only as text in
 * payMoneyText. The pay tap parses that text into payAmount, and the sheet's listeners send
 * payAmount with the pay type to KuaiJunPresenter.update. onCreate must inject moneyPresenter
 * before calling load(). The presenter reports back through the KbCallback methods, which update
 * kuaibiOverageText or show errors.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnomex.kfx.core.model.entity.UpdataKuaiJunMoneyEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;
import com.jalnomex.kfx.core.util.DialogUtils;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.util.ToastUtils;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.vipcenter.R;
import com.jalnomex.kfx.vipcenter.component.KbContract;
import com.jalnomex.kfx.vipcenter.di.component.impl.DaggerVipAdequateMoneyComponent;
import com.jalnomex.kfx.vipcenter.holder.KbHolder;
import com.jalnomex.kfx.vipcenter.factory.VipAdequateMoneyModelModule;
import com.jalnomex.kfx.vipcenter.presenter.KuaiJunPresenter;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

@SuppressWarnings("ALL")
public class VipAdequateMoneyActivity extends BaseActivity implements View.OnClickListener, KbContract.KbCallback {
    private RelativeLayout btnFirst, btnSecond, btnThird, btnFifth, btnFourth;
    /**
     * Package-private so MoneyEnteredAction can write the custom amount and its orange colour
     * here, and the preset buttons can restore the grey hint.
     */
    TextView editEnterText;
    private RelativeLayout enterLayout, wxPayLayout, aliPayLayout;
    private TextView kuaibiOverageText, firstPriceText, fourthPriceText, fifthPriceText;
    /**
     * Holds the amount to pay as text, such as "3000.00元" or "0元". The preset buttons,
     * MoneyEnteredAction and the pay branch of onClick all depend on this format.
     */
    TextView payMoneyText;
    private Button payButton;
    private TextView firstBonusText, secondPriceText, secondBonusText, thirdPriceText, thirdBonusText, fourthBonusText,
            fifthBonusText;
    private static final String PAY_TYPE_ALIPAY = "alipay";
    private static final String PAY_TYPE_WX = "wx";
    private String selectedPayType;
    /**
     * Set only when pay is tapped: the whole units multiplied by 100, so "6000.00元" gives 600000.
     * The pay-sheet listeners read it.
     */
    int payAmount;
    /**
     * Stays null until the first pay tap and is rebuilt on each tap. MoneyEnteredAction checks it
     * for null before dismissing.
     */
    Dialog payDialog;
    private View payView;
    @Inject
    KuaiJunPresenter moneyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_adequate_money);
        showResTitle(R.string.recharge, true);
        // Injection has to come first, because moneyPresenter is null until inject(this) runs and
        // the next line calls it. Both modules are built with this activity.
        DaggerVipAdequateMoneyComponent.builder()
                .vipAdequateMoneyModelModule(new VipAdequateMoneyModelModule(VipAdequateMoneyActivity.this))
                .kbModule(new KbHolder(VipAdequateMoneyActivity.this))
                .build().inject(this);
        // The results arrive through onLoaded or onError, which write kuaibiOverageText.
        moneyPresenter.load();
        bindViews();
        setPrices();
        setListeners();

    }

    private void bindViews() {
        btnFirst = (RelativeLayout) findViewById(R.id.Btn_1);
        btnSecond = (RelativeLayout) findViewById(R.id.Btn_2);
        btnThird = (RelativeLayout) findViewById(R.id.Btn_3);
        btnFourth = (RelativeLayout) findViewById(R.id.Btn_4);
        btnFifth = (RelativeLayout) findViewById(R.id.Btn_5);
        payButton = (Button) findViewById(R.id.Bt_pay);
        enterLayout = (RelativeLayout) findViewById(R.id.Edt_enter);
        payMoneyText = (TextView) findViewById(R.id.pay_money);
        editEnterText = (TextView) findViewById(R.id.edit_enter);
        kuaibiOverageText = (TextView) findViewById(R.id.kuaibi_overage);
        firstPriceText = (TextView) findViewById(R.id.Tv_one_1);
        firstBonusText = (TextView) findViewById(R.id.Tv_one_2);
        secondPriceText = (TextView) findViewById(R.id.Tv_two_1);
        secondBonusText = (TextView) findViewById(R.id.Tv_two_2);
        thirdPriceText = (TextView) findViewById(R.id.Tv_three_1);
        thirdBonusText = (TextView) findViewById(R.id.Tv_three_2);
        fourthPriceText = (TextView) findViewById(R.id.Tv_four_1);
        fourthBonusText = (TextView) findViewById(R.id.Tv_four_2);
        fifthPriceText = (TextView) findViewById(R.id.Tv_five_1);
        fifthBonusText = (TextView) findViewById(R.id.Tv_five_2);
    }

    /*
    * 设置价格
    * */
    private void setPrices() {
        // Each preset price is shown through formatMoney. These amounts match the fixed texts that
        // onClick writes into payMoneyText for Btn_1 to Btn_5.
        firstPriceText.setText(formatMoney("3000"));
        int firstBonus = Integer.parseInt("100");

        secondPriceText.setText(formatMoney("6000"));
        int secondBonus = Integer.parseInt("300");

        thirdPriceText.setText(formatMoney("9000"));
        int thridBonus = Integer.parseInt("500");

        fourthPriceText.setText(formatMoney("15000"));
        int fourthBonus = Integer.parseInt("1000");

        fifthPriceText.setText(formatMoney("30000"));
        int fifthBonus = Integer.parseInt("29800");

    }

    /**
     * Returns moneyStr as China-locale currency text. It first removes the locale's currency
     * symbol, commas, whitespace and dots, then parses the rest as a double and formats it, so
     * "3000" becomes the locale's currency string for 3000.00.
     */
    public String formatMoney(String moneyStr) {
        String regex = String.format("[%s, \\s.]", NumberFormat.getCurrencyInstance(Locale.CHINA).getCurrency().getSymbol(Locale.CHINA));
        double odds = Double.parseDouble(moneyStr.replaceAll(regex, ""));
        String oddsStr = NumberFormat.getCurrencyInstance(Locale.CHINA).format(odds / 1);


        // This parse runs on the unstripped text, so moneyStr must be plain decimal digits;
        // "3,000" throws NumberFormatException here.
        int result = Integer.parseInt(moneyStr) * 100;

        return oddsStr;
    }

    /**
     * 设置点击事件监听
     */
    private void setListeners() {
        // The activity handles all seven clicks itself and onClick dispatches on the view id.
        btnFirst.setOnClickListener(this);
        btnSecond.setOnClickListener(this);
        btnThird.setOnClickListener(this);
        btnFourth.setOnClickListener(this);
        btnFifth.setOnClickListener(this);
        payButton.setOnClickListener(this);
        enterLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();

        // Each preset branch highlights its own button with beijing_vip_money and resets the other
        // four to beijing_bormal_vip_money. It then writes the fixed amount into payMoneyText and
        // puts the other_money hint back in grey (0xFF999999), so a custom amount no longer looks
        // selected.
        if (id == R.id.Btn_1) {
            btnFirst.setBackgroundResource(R.drawable.beijing_vip_money);
            btnSecond.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnThird.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFourth.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFifth.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            payMoneyText.setText("3000.00元");

            editEnterText.setText(R.string.other_money);
            editEnterText.setTextColor(0xFF999999);


        } else if (id == R.id.Btn_2) {
            btnSecond.setBackgroundResource(R.drawable.beijing_vip_money);
            btnFirst.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnThird.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFourth.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFifth.setBackgroundResource(R.drawable.beijing_bormal_vip_money);

            payMoneyText.setText("6000.00元");
            editEnterText.setText(R.string.other_money);
            editEnterText.setTextColor(0xFF999999);


        } else if (id == R.id.Btn_3) {
            btnThird.setBackgroundResource(R.drawable.beijing_vip_money);
            btnSecond.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFirst.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFourth.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFifth.setBackgroundResource(R.drawable.beijing_bormal_vip_money);

            payMoneyText.setText("9000.00元");
            editEnterText.setText(R.string.other_money);
            editEnterText.setTextColor(0xFF999999);


        } else if (id == R.id.Btn_4) {
            btnFourth.setBackgroundResource(R.drawable.beijing_vip_money);
            btnSecond.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnThird.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFirst.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFifth.setBackgroundResource(R.drawable.beijing_bormal_vip_money);

            payMoneyText.setText("15000.00元");
            editEnterText.setText(R.string.other_money);
            editEnterText.setTextColor(0xFF999999);

        } else if (id == R.id.Btn_5) {
            btnFifth.setBackgroundResource(R.drawable.beijing_vip_money);
            btnSecond.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnThird.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFourth.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFirst.setBackgroundResource(R.drawable.beijing_bormal_vip_money);

            payMoneyText.setText("30000.00元");
            editEnterText.setText(R.string.other_money);
            editEnterText.setTextColor(0xFF999999);

        } else if (id == R.id.Edt_enter) {
            btnFifth.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnSecond.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnThird.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFourth.setBackgroundResource(R.drawable.beijing_bormal_vip_money);
            btnFirst.setBackgroundResource(R.drawable.beijing_bormal_vip_money);

            DialogUtils.createNumericInputDialog(this, getString(R.string.vip_shuru_money), getString(R.string.vip_shuru_money), MoneyEnteredAction.create(this), MoneyCancelAction.create(this)).show();

        } else if (id == R.id.Bt_pay) {


            // "0元" is what MoneyEnteredAction writes for a zero entry. Pay is refused with a toast
            // and no sheet opens.
            if (payMoneyText.getText().toString().equals("0元")) {
                Toast.makeText(VipAdequateMoneyActivity.this, R.string.vip_money_again, Toast.LENGTH_SHORT).show();
            } else {
                // For a label ending in 元, the text before the first dot is the whole amount, and
                // it is multiplied by 100: "15000.00元" gives 15000, then payAmount 1500000. The
                // label needs a dot, because indexOf returns -1 without one and substring then
                // throws.
                if (payMoneyText.getText().toString().substring(payMoneyText.getText().toString().length() - 1, payMoneyText.getText().toString().length()).equals("元")) {
                    String moneyLo = payMoneyText.getText().toString().trim().substring(0, payMoneyText.getText().toString().trim().indexOf("."));
                    int aaa = Integer.parseInt(moneyLo);
                    int bbb = aaa * 100;
                    payAmount = bbb;
                } else if (payMoneyText.getText().toString().substring(payMoneyText.getText().toString().length() - 1, payMoneyText.getText().toString().length()).equals("分")) {
                    payAmount = 1;
                }
                // A new sheet is built on every pay tap that gets this far.
                onPayDialog();
            }
        }

    }

    /**
     * Builds a fresh bottom sheet from pay_buttem_style and wires the WX_pay and Ali_pay rows to
     * listeners that read payAmount and then dismiss payDialog.
     */
    private void onPayDialog() {

        payDialog = new Dialog(VipAdequateMoneyActivity.this, R.style.ActionSheetDialogStyle);
        payView = LayoutInflater.from(VipAdequateMoneyActivity.this).inflate(R.layout.pay_buttem_style, null);
        wxPayLayout = (RelativeLayout) payView.findViewById(R.id.WX_pay);
        aliPayLayout = (RelativeLayout) payView.findViewById(R.id.Ali_pay);
        wxPayLayout.setOnClickListener(WxPayClickListener.create(this));
        aliPayLayout.setOnClickListener(AliPayClickListener.create(this));
        payDialog.setContentView(payView);
        Window dialogWindow = payDialog.getWindow();
        assert dialogWindow != null;
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The width is set through the window's layout params after setContentView, so the sheet
        // spans the full width at the bottom of the screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        payDialog.show();


    }

    @Override
    public void onUpdated(final UpdataKuaiJunMoneyEntity entity) {
        // The charge value is read but not used, so nothing on screen changes after an update.
        entity.getCharge();

    }

    @Override
    public void onError(final Throwable throwable) {
        ToastUtils.showError(this, throwable);

    }

    @Override
    public void onLoaded(final UserKbEntity entity) {
        // After a load, the total is shown through StringUtils.formatIntegerMoney.
        String kuaibiNum = StringUtils.formatIntegerMoney(entity.getTotal());
        kuaibiOverageText.setText(kuaibiNum);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    public void onPayResult(String result, String errorMsg,
                            String extraMsg) {
        // "success" shows a toast and reloads; "fail" only shows a toast; "cancel" reloads without
        // a toast. Any other value does nothing, a null result throws NullPointerException, and
        // errorMsg and extraMsg are never read.
        if (result.equals("success")) {
            Toast.makeText(VipAdequateMoneyActivity.this, R.string.vip_pay_successs, Toast.LENGTH_SHORT).show();
            moneyPresenter.load();

        } else if (result.equals("fail")) {
            Toast.makeText(VipAdequateMoneyActivity.this, R.string.vip_pay_false, Toast.LENGTH_SHORT).show();
        } else if (result.equals("cancel")) {

            moneyPresenter.load();
        }
    }

    @Override
    public void onFinishError(final Throwable throwable) {

    }

    @Override
    public void onSaveError(final Throwable throwable) {
        // Save failures are shown the same way as load errors in onError.
        ToastUtils.showError(this, throwable);
    }

    @Override
    public void onSaved(final UserKbEntity entity) {
        // Here the total is read as an integer count of hundredths: "12345" gives 123.45, shown
        // through String.valueOf(float). A non-integer total throws NumberFormatException.
        int buluUlNum = Integer.parseInt(entity.getTotal());
        float kuaibiNum = buluUlNum / 100f;
        kuaibiOverageText.setText(String.valueOf(kuaibiNum));
    }
}

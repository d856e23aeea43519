/*
 * Walks the merchant application page as a real-named user. Each text field is filled on the
 * separate text input activity its row starts for a result, the area is chosen in the address
 * popup, and the licence photo is handed back as a gallery result. A submit must end on the
 * success fragment; then the server's merchant row and the user's sellerState of "1" are checked.
 * The refusal cases post an application through the API, set sellerState to "3" on the server and
 * reopen the entry, so the form is refilled from the server before it is sent again.
 */
package com.jalnomex.kfx.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.core.app.VipcenterNavigationKt;
import com.jalnomex.kfx.core.util.ImageSelector;
import com.jalnomex.kfx.vipcenter.databinding.FragmentMerchantEnterBinding;
import com.jalnomex.kfx.vipcenter.view.MerchantEnterActivity;
import com.jalnomex.kfx.vipcenter.view.MerchantEnterFragment;
import com.jalnomex.kfx.vipcenter.view.MerchantEnterSuccessFragment;
import com.jalnomex.kfx.vipcenter.view.MerchantEnterUnpassFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.Table;

/**
 * Merchant enter: a real-named user fills the form (texts on the text input page, the area on the
 * address picker, a licence photo from the gallery) and applies; a refused application is revised
 * from the refused page with the form filled from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantEnterTest {

    @Test
    public void aRealNamedUserAppliesAndTheApplicationAwaitsReview() throws IOException {
        String[] user = VipTestSupport.signIn(0);
        VipTestSupport.realName(user, "钱七");
        // With "0" the entry opens on the empty form; reviseRefused passes "3" and gets the
        // refused page instead.
        VipcenterNavigationKt.toSeller(VipCenterJobsTest.host(), "0");
        MerchantEnterActivity page = (MerchantEnterActivity) AppTestSupport.followNextActivity(null, 10_000);
        MerchantEnterFragment form = VipCenterJobsTest.fragment(page, MerchantEnterFragment.class);
        FragmentMerchantEnterBinding b = form.getBinding();

        type(page, b.merchantAbbreviationLayout, "七号铺");
        type(page, b.merchantNameLayout, "钱七的杂货铺");
        type(page, b.merchantIntroductionLayout, "街角的小杂货铺，卖日用品、零食和饮料，也代收快递。");
        type(page, b.locationDetailLayout, "科技园南路 8 号");
        type(page, b.legalPersonNameLayout, "钱七");
        type(page, b.legalPersonIdcardLayout, VipTestSupport.idNumber());
        type(page, b.businessLicenseLayout, "91440300MA5ABCDE1X");
        b.locationAreaLayout.performClick();
        // The popup's selection is set directly and then confirmed by the view whose text equals
        // the app's ok string; the row then shows the three parts joined by hyphens.
        form.getMChangeAddressPopwindow().setSelectedAddress("广东", "深圳", "南山区");
        click(form.getMChangeAddressPopwindow().getContentView(), page.getString(R.string.ok));
        assertEquals("广东-深圳-南山区", b.locationAreaText.getText().toString());

        // the licence photo: the grid's "+" opens the gallery, which hands back a picked file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        b.ninePhotoLayout.getChildAt(b.ninePhotoLayout.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult gallery = nextForResult(page);
        assertEquals(ImageSelector.REQUEST_GALLERY, gallery.requestCode);
        // Four bytes are written, which is the length later found for the stored photo.
        File licence = File.createTempFile("licence", ".png");
        try (FileOutputStream out = new FileOutputStream(licence)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(licence.getAbsolutePath());
        // The result hands back the picked paths as a string list under EXTRA_SELECTED_IMAGES,
        // answered to the same intent the page started.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_SELECTED_IMAGES", picked));
        assertEquals(picked, b.ninePhotoLayout.getData());

        b.sureSubmitText.performClick();
        // Waiting for the success fragment makes sure the submit has been answered before the
        // server state is read.
        VipCenterJobsTest.fragment(page, MerchantEnterSuccessFragment.class);
        JsonObject merchant = VipTestSupport.state().merchants.first(m -> Table.s(m, "userId").equals(user[0]));
        assertEquals("钱七的杂货铺", Table.s(merchant, "sellerName"));
        assertEquals("南山区", Table.s(merchant, "district"));
        assertEquals("91440300MA5ABCDE1X", Table.s(merchant, "businessNumber"));
        // the photo went up to the storage, which keeps it under the key the application names
        assertEquals(4, VipTestSupport.state().files.get(Table.s(merchant, "businessPhoto")).bytes.length);
        assertEquals("1", Table.s(VipTestSupport.state().users.get(user[0]), "sellerState"));
    }

    @Test
    public void aRefusedApplicationIsRevisedFromTheRefusedPage() {
        String[] user = VipTestSupport.signIn(0);
        VipTestSupport.realName(user, "孙八");
        MerchantEnterActivity page = reviseRefused(user, "sellerSimple", "八号", "sellerName", "孙八面馆",
                "sellerAbstract", "一家只卖牛肉面的小面馆，汤是每天凌晨现熬的。", "province", "北京", "city", "海淀区",
                "detailsAddress", "中关村大街 1 号", "legalPerson", "孙八", "idCard", VipTestSupport.idNumber(),
                "businessNumber", "91110108MA0XYZ123A", "businessPhoto", "http://127.0.0.1/files/licence.png");
        FragmentMerchantEnterBinding b = VipCenterJobsTest.fragment(page, MerchantEnterFragment.class).getBinding();
        AppTestSupport.waitUntil(() -> "孙八面馆".equals(b.merchantNameText.getText().toString()), 10_000);
        // With no district, the area row joins only province and city.
        assertEquals("北京-海淀区", b.locationAreaText.getText().toString());

        type(page, b.merchantNameLayout, "孙八牛肉面");
        b.sureSubmitText.performClick();
        VipCenterJobsTest.fragment(page, MerchantEnterSuccessFragment.class);
        JsonObject merchant = VipTestSupport.state().merchants.first(m -> Table.s(m, "userId").equals(user[0]));
        assertEquals("孙八牛肉面", Table.s(merchant, "sellerName"));
        // No new photo was picked, so the photo URL from the refused application goes back
        // unchanged.
        assertEquals("http://127.0.0.1/files/licence.png", Table.s(merchant, "businessPhoto"));
        assertEquals("1", Table.s(VipTestSupport.state().users.get(user[0]), "sellerState"));
    }

    @Test
    public void aRefusedApplicationWithoutADistrictIsSentAgain() {
        String[] user = VipTestSupport.signIn(0);
        VipTestSupport.realName(user, "周九");
        MerchantEnterActivity page = reviseRefused(user, "sellerSimple", "九号", "sellerName", "周九花店",
                "sellerAbstract", "一家卖鲜花和绿植的小店，也接婚礼和开业的花篮订单。", "province", "广东", "city", "深圳",
                "detailsAddress", "深南大道 9 号", "legalPerson", "周九", "idCard", VipTestSupport.idNumber(),
                "businessNumber", "91440300MA5FGHIJ2K", "businessPhoto", "http://127.0.0.1/files/licence.png");
        FragmentMerchantEnterBinding b = VipCenterJobsTest.fragment(page, MerchantEnterFragment.class).getBinding();
        AppTestSupport.waitUntil(() -> "周九花店".equals(b.merchantNameText.getText().toString()), 10_000);
        assertEquals("广东-深圳", b.locationAreaText.getText().toString());

        b.sureSubmitText.performClick();
        VipCenterJobsTest.fragment(page, MerchantEnterSuccessFragment.class);
        JsonObject merchant = VipTestSupport.state().merchants.first(m -> Table.s(m, "userId").equals(user[0]));
        // The refilled city goes back as it was, even though the area has only two parts.
        assertEquals("深圳", Table.s(merchant, "city"));
    }

    /**
     * Sends the user's application with the given fields, has the reviewer refuse it, and taps
     * 修改资料 on the refused page the seller entry opens.
     */
    private static MerchantEnterActivity reviseRefused(String[] user, String... application) {
        // The fields go to the server as name, value pairs in the order given.
        VipTestSupport.api("seller/addMerchant", user[1], application);
        // Writing "3" into the server's user row is how this helper refuses the application; no
        // reviewer call is made.
        VipTestSupport.state().users.get(user[0]).addProperty("sellerState", "3");

        VipcenterNavigationKt.toSeller(VipCenterJobsTest.host(), "3");
        MerchantEnterActivity page = (MerchantEnterActivity) AppTestSupport.followNextActivity(null, 10_000);
        // Tapping 修改资料 on the refused page leads to the form fragment that the callers wait on.
        VipCenterJobsTest.fragment(page, MerchantEnterUnpassFragment.class).getBinding().revisionMaterialText.performClick();
        return page;
    }

    /** Clicks the row, types the text on the text input page it opens and hands the page's result back. */
    private static void type(MerchantEnterActivity page, View row, String text) {
        row.performClick();
        ShadowActivity.IntentForResult request = nextForResult(page);
        // The recorded intent is started as a real activity, so its layout and options menu exist
        // to be filled and invoked.
        Activity input = AppTestSupport.startIntent(request.intent);
        ((EditText) input.findViewById(com.jalnomex.kfx.base.R.id.input_edit_text)).setText(text);
        ((MenuItemImpl) shadowOf(input).getOptionsMenu().getItem(0)).invoke();
        // Handing the input page's own result code and intent back against the same request intent
        // lets the form match the answer to the row that asked.
        shadowOf(page).receiveResult(request.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    /**
     * Polls until the page has started an activity for a result and returns it; Robolectric's
     * getNextStartedActivityForResult takes the entry it returns off its queue, so the value is
     * kept from the very call that found it, in a one-slot array the lambda can write.
     */
    private static ShadowActivity.IntentForResult nextForResult(Activity page) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        AppTestSupport.waitUntil(() -> (next[0] = shadowOf(page).getNextStartedActivityForResult()) != null, 10_000);
        return next[0];
    }

    /**
     * Clicks every TextView under the view whose whole text equals the given text, searching all
     * children in order; unlike a contains match, a longer text that holds it is not clicked, and
     * invisible views are not skipped.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

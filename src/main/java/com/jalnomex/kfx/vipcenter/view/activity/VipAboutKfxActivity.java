/*
 * Builds an about screen in code: a vertical list of five tappable text rows goes into the
 * fragment container of the default layout. The row listeners come from separate factory classes.
 * The static onFirstClick to onFifthClick methods hold each row's action. Three of these open web
 * pages through openPage, one opens feedback, and the last shows the version in a toast.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.constants.AppConstants;
import com.jalnomex.kfx.core.util.ToastUtils;
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity;
import com.jalnomex.kfx.vipcenter.R;

/**
 * 关于：版本号，用户协议、平台介绍、联系我们、意见反馈，点击版本号显示当前版本
 */
@Route(path = "/vipcenter/about")
public class VipAboutKfxActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_default supplies fragment_container, which receives the finished list at the
        // end of onCreate.
        setContentView(R.layout.activity_default);
        showResTitle(R.string.vip_about, true);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(item(R.string.vip_about_agreement, AboutKfxFirstClickListener.create(this)));
        list.addView(item(R.string.vip_about_introduction, AboutKfxSecondClickListener.create(this)));
        list.addView(item(R.string.vip_about_contact, AboutKfxThirdClickListener.create(this)));
        list.addView(item(R.string.vip_feedback, AboutKfxFourthClickListener.create(this)));
        // This listener factory takes no activity, because the version action needs only the
        // clicked view. The row's own text becomes the label, a space, then the version name.
        TextView version = item(R.string.vip_about_version, AboutKfxFifthClickListener.create());
        version.append(" " + AppUtils.getAppVersionName());
        list.addView(version);
        ((android.view.ViewGroup) findViewById(R.id.fragment_container)).addView(list);
    }

    private TextView item(int text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setText(text);
        // 16dp in pixels: at density 2.0 this is 32; at 1.33 it is 21.28, and the int cast drops
        // the fraction to 21.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(listener);
        return view;
    }

    private static void openPage(VipAboutKfxActivity activity, int title, String page) {
        // The URL is webBaseUrl + "api/page/" + page with no separator added, so webBaseUrl must
        // end in a slash. The page title comes from the row's label string. The two false flags go
        // to AppNavigator unchanged.
        AppNavigator.openUrl(activity, activity.getString(title), AppConstants.webBaseUrl + "api/page/" + page, false, false);
    }

    static void onFirstClick(VipAboutKfxActivity activity, View view) {
        openPage(activity, R.string.vip_about_agreement, "userAgreement");
    }

    static void onSecondClick(VipAboutKfxActivity activity, View view) {
        openPage(activity, R.string.vip_about_introduction, "introduction");
    }

    static void onThirdClick(VipAboutKfxActivity activity, View view) {
        openPage(activity, R.string.vip_about_contact, "contactUs");
    }

    static void onFourthClick(VipAboutKfxActivity activity, View view) {
        AppNavigator.openFeedback(activity);
    }

    static void onFifthClick(View view) {
        // The context comes from the clicked view because this handler is given no activity. The
        // toast repeats the label and version that the row already shows.
        Context context = view.getContext();
        ToastUtils.showToast(context, context.getString(R.string.vip_about_version) + " " + AppUtils.getAppVersionName());
    }
}

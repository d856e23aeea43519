package com.jalnomex.kfx.base;

import static com.jalnomex.kfx.AppTestSupport.waitUntil;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.TestMainApplication;
import com.jalnomex.kfx.base.databinding.RegisterInputMobileBinding;
import com.jalnomex.kfx.base.databinding.RegisterInputUserInfoBinding;
import com.jalnomex.kfx.base.databinding.RegisterInputVerificationCodeBinding;
import com.jalnomex.kfx.base.view.activity.RegisterV2Activity;

import org.robolectric.Robolectric;

/** Drives the app's own account screens the way a user does, for the tests. */
final class AccountFlows {

    private AccountFlows() {
    }

    /** The binding of an activity's content. */
    static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The binding of the fragment showing in a screen's fragment container. */
    static <T extends ViewDataBinding> T fragmentBinding(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        }, 5000);
        return DataBindingUtil.getBinding(found[0].getView());
    }

    /** The SMS code the stand-in backend issued for the mobile. */
    static String smsCode(String mobile) {
        waitUntil(() -> TestMainApplication.server().state().smsCodes.containsKey(mobile), 5000);
        return TestMainApplication.server().state().smsCodes.get(mobile).value;
    }

    static void click(View view) {
        view.performClick();
        waitUntil(() -> true, 0);
    }

    /** Clicks a view whose clicks are throttled (one per 500 ms), after that window. */
    static void clickAfterThrottle(View view) {
        long end = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > end, 2000);
        click(view);
    }

    /** Registers through the register screen up to its submit; returns the register screen. */
    static RegisterV2Activity register(String mobile, String nickName, String password, String confirmPassword) {
        RegisterV2Activity register = Robolectric.buildActivity(RegisterV2Activity.class).setup().get();
        RegisterInputMobileBinding mobileStep = fragmentBinding(register,
                com.jalnomex.kfx.base.view.fragment.VerifyMobileFragment.class);
        mobileStep.mobileEdit.setText(mobile);
        click(mobileStep.verifyMobileButton);

        RegisterInputVerificationCodeBinding codeStep = fragmentBinding(register,
                com.jalnomex.kfx.base.view.fragment.VerifySMSCodeFragment.class);
        codeStep.smsVerifyCodeEdit.setText(smsCode(mobile));
        click(codeStep.nextButton);

        RegisterInputUserInfoBinding infoStep = fragmentBinding(register,
                com.jalnomex.kfx.base.view.activity.RegisterFragment.class);
        infoStep.nickEdit.setText(nickName);
        infoStep.passwordEdit.setText(password);
        infoStep.confirmPasswordEdit.setText(confirmPassword);
        click(infoStep.completeButton);
        return register;
    }
}

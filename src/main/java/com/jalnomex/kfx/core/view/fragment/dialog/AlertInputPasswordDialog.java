/*
 * Declares a dialog subclass that passes its timing, exit callback, position and activity straight
 * through to BaseDialogFragment, and supplies no content view and no enter or exit animation.
 */
package com.jalnomex.kfx.core.view.fragment.dialog;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.functions.Action0;

@SuppressLint("ValidFragment")
public class AlertInputPasswordDialog extends BaseDialogFragment implements DialogCallback {

    /**
     * All five arguments go to the base constructor unchanged, and no other state is set.
     */
    public AlertInputPasswordDialog(int enterDuration, Action0 exitCallback, int popx, int popy, FragmentActivity activity) {
        super(enterDuration, exitCallback, popx, popy, activity);
    }

    /**
     * 创建Dialog Entry 所需内容View
     *
     * @param inflater  扩充器
     * @param container 容器
     * @return 内容View
     */
    @Nullable
    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    /**
     * 进入动画
     */
    @Override
    protected void animateIn() {

    }

    /**
     * 退出动画
     */
    @Override
    protected void animateOut() {

    }
}

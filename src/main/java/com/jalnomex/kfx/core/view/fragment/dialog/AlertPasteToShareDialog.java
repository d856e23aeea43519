/*
 * Builds a dialog that shows an optional message with a cancel action and a paste action.
 * AlertPasteToShareBuilder gathers the activity, message, paste callback, a duration and two
 * boolean flags, and create moves them into a new dialog's fields. createContentView inflates the
 * layout, and initViews binds the message and both actions; each action dismisses the dialog, and
 * the paste action then runs pasteAction. A tap reaching the root view dismisses only when the
 * cancelable field is true. animateIn scales the body up from zero while darkening the backdrop,
 * and animateOut runs the reverse.
 */
package com.jalnomex.kfx.core.view.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.CurrentActivityKt;

import rx.functions.Action0;

@SuppressLint("ValidFragment")
public class AlertPasteToShareDialog extends BaseDialogFragment implements DialogCallback {

    /**
     * The defaults are a duration of 500, both flags true, and a null message and paste action.
     */
    public static class AlertPasteToShareBuilder {

        private FragmentActivity activity;
        private int duration = 500;
        private Action0 pasteAction;
        private String message;

        private boolean cancelable = true;
        private boolean dismissOnTouchOutside = true;

        public AlertPasteToShareBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public AlertPasteToShareBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertPasteToShareBuilder setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public AlertPasteToShareBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertPasteToShareBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        Action0 getPasteAction() {
            return pasteAction;
        }

        public final AlertPasteToShareBuilder setPasteAction(Action0 pasteAction) {
            this.pasteAction = pasteAction;
            return this;
        }

        public AlertPasteToShareDialog build() {
            return AlertPasteToShareDialog.create(this);
        }
    }

    /**
     * Attaches an empty Bundle as arguments, while the real content travels in plain fields set
     * after construction. The constructor gets the fixed values 500, null, 100 and 100 plus the
     * builder's activity.
     */
    public static AlertPasteToShareDialog create(AlertPasteToShareBuilder builder) {
        final Bundle args = new Bundle();
        final AlertPasteToShareDialog alertMessageDialog = new AlertPasteToShareDialog(500, null, 100, 100, builder.activity);
        alertMessageDialog.setArguments(args);
        alertMessageDialog.message = builder.message;
        alertMessageDialog.priority = builder.duration;
        alertMessageDialog.pasteAction = builder.getPasteAction();
        alertMessageDialog.cancelable = builder.dismissOnTouchOutside;
        alertMessageDialog.dismissOnBackPress = builder.cancelable;
        return alertMessageDialog;
    }

    private String message;

    /**
     * The dialog body, scaled by both animations. It starts INVISIBLE so it stays hidden until the
     * enter animation starts.
     */
    private View containerView;

    private Action0 pasteAction;

    /**
     * Read only by the root-view click listener. create fills it from the builder's
     * dismissOnTouchOutside value, and it stays false in an instance made by the no-arg
     * constructor.
     */
    private boolean cancelable;

    /**
     * Takes the activity from CurrentActivityKt. Only create fills the fields, so an instance made
     * this way has no message, no paste action and cancelable false.
     */
    public AlertPasteToShareDialog() {
        super(500, null, 100, 100, (FragmentActivity) CurrentActivityKt.getCurrentActivity());
    }

    public AlertPasteToShareDialog(int enterDuration, Action0 exitCallback, int popx, int popy, FragmentActivity activity) {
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
        final View rootView = inflater.inflate(R.layout.layout_alert_paste_to_share, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        containerView = rootView.findViewById(R.id.dialog_container);
        containerView.setVisibility(View.INVISIBLE);

        //设置内容部分的点击关闭事件
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When cancelable is false, taps on the root are ignored and the dialog stays
                // open.
                if (cancelable) {
                    dismiss();
                }
            }
        });

        TextView alertMessage = (TextView) rootView.findViewById(R.id.tvAlertMsg);
        // A null message hides the text view rather than showing it empty.
        if (message != null) {
            alertMessage.setVisibility(View.VISIBLE);
            alertMessage.setText(message);
        } else {
            alertMessage.setVisibility(View.GONE);
        }

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel just closes the dialog and calls nothing else.
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv_go_to_paste).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. A null pasteAction makes this
                // button behave like cancel.
                dismiss();
                if (pasteAction != null) {
                    pasteAction.call();
                }
            }
        });
    }

    /**
     * 进入动画
     */
    @Override
    protected void animateIn() {
        // Posting to decorView defers the animation to a later turn of the main thread's message
        // queue. Unlike the input dialog, nothing runs when the animation ends.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // One 0-to-1 animator drives both effects. At fraction 0.5 the body is at half
                // scale and the backdrop colour is halfway between the two ARGB values.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                valueAnimator.setDuration(enterDuration);
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        containerView.setVisibility(View.VISIBLE);
                    }
                });
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        contentView.setBackgroundColor((int) argbEvaluator.evaluate(animation.getAnimatedFraction(), Color.parseColor("#00000000"), Color.parseColor("#70000000")));
                        containerView.setScaleX(valueAnimator.getAnimatedFraction());
                        containerView.setScaleY(valueAnimator.getAnimatedFraction());
                    }
                });
                valueAnimator.start();
            }
        });
    }

    /**
     * 退出动画
     */
    @Override
    protected void animateOut() {
        // Runs the enter animation in reverse over exitDuration. At fraction 0.25 the scale is 1 -
        // 0.25 = 0.75, and the backdrop fades back toward transparent. This method adds no end
        // listener.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                valueAnimator.setDuration(exitDuration);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        contentView.setBackgroundColor((int) argbEvaluator.evaluate(animation.getAnimatedFraction(), Color.parseColor("#70000000"), Color.parseColor("#00000000")));
                        containerView.setScaleX(1 - valueAnimator.getAnimatedFraction());
                        containerView.setScaleY(1 - valueAnimator.getAnimatedFraction());
                    }
                });
                valueAnimator.start();
            }
        });
    }
}

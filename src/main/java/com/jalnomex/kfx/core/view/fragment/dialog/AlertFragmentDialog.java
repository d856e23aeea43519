/*
 * Shows a centered alert with an optional title, a plain or spannable message, and a row of
 * equal-width buttons. AlertBuilder gathers the settings and createFromBuilder copies them into a
 * new dialog. bindViews then fills the layout, hides the absent parts, and wires each button tap
 * to its click handler and to dismiss. setTitleText and setMessageText change the bound views
 * later, and animateIn and animateOut fade a dim backdrop while scaling the container between 0
 * and 1.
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
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

import rx.functions.Action0;
import rx.functions.Func1;

@SuppressLint("ValidFragment")
public class AlertFragmentDialog extends BaseDialogFragment implements DialogCallback {
    /**
     * Scaled by both animations; invisible until the enter animation starts.
     */
    private View dialogContainer;
    private String title;
    private String message;
    /**
     * Shown only when message is empty, with link handling enabled.
     */
    private SpannableStringBuilder spannableMessage;
    private ButtonConfig<Integer>[] buttons;
    /**
     * Holds the builder's touchOutsideCancelable value, which decides whether backdrop taps
     * dismiss.
     */
    private boolean cancelable;

    /**
     * Null until createContentView runs, so setTitleText and setMessageText ignore earlier calls.
     */
    private TextView titleView;
    private TextView messageView;

    /**
     * The constructor gets enter and exit durations of 100, which nothing here overwrites, and an
     * empty Bundle is set as the arguments. The buttons array is shared with the builder, not
     * copied.
     */
    public static AlertFragmentDialog createFromBuilder(final AlertBuilder builder) {
        Bundle bundle = new Bundle();
        AlertFragmentDialog dialog = new AlertFragmentDialog(500, null, 100, 100, builder.activity);

        dialog.setArguments(bundle);
        dialog.title = builder.title;
        dialog.message = builder.message;
        dialog.priority = builder.animDuration;
        dialog.buttons = builder.getButtons();
        dialog.cancelable = builder.touchOutsideCancelable;
        // Back-press dismissal comes from cancelable. Taps on the dimmed area are governed by
        // touchOutsideCancelable, held in the cancelable field checked in bindViews.
        dialog.dismissOnBackPress = builder.cancelable;
        dialog.spannableMessage = builder.spannableMessage;
        return dialog;
    }


    /**
     * Public no-argument constructor that takes the current activity from CurrentActivityKt.
     * Fields the builder sets stay at their defaults, so there are no buttons and backdrop taps do
     * not dismiss.
     */
    public AlertFragmentDialog() {
        super(500, null, 100, 100, (FragmentActivity) CurrentActivityKt.getCurrentActivity());
    }

    public AlertFragmentDialog(int priority, Action0 dismissListener, int enterDuration, int exitDuration, FragmentActivity activity) {
        super(priority, dismissListener, enterDuration, exitDuration, activity);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        final View contentView = inflater.inflate(R.layout.layout_alert_normal, container, false);
        bindViews(contentView);
        return contentView;
    }

    private void bindViews(View contentView) {
        this.dialogContainer = contentView.findViewById(R.id.dialog_container);
        this.dialogContainer.setVisibility(View.INVISIBLE);
        // The content view acts as the backdrop, and a tap dismisses only when
        // touchOutsideCancelable was true.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable)
                    AlertFragmentDialog.this.dismiss();
            }
        });
        // consume clicks on the header so they do not reach the outside area
        contentView.findViewById(R.id.loAlertHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        titleView = (TextView) contentView.findViewById(R.id.tvAlertTitle);
        messageView = (TextView) contentView.findViewById(R.id.tvAlertMsg);
        View v = contentView.findViewById(R.id.space_between_title_content);
        // The spacer appears only when both the title and the plain message are non-null; a
        // spannable message does not count.
        v.setVisibility(this.title != null && message != null ? View.VISIBLE : View.GONE);
        // TextUtils.isEmpty treats null and "" alike, so the view is shown only when there is
        // text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else
            titleView.setVisibility(View.GONE);
        // The plain message takes precedence: when both are set, the spannable one is not shown.
        // LinkMovementMethod lets clickable spans in the spannable text respond to taps.
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else if(!TextUtils.isEmpty(spannableMessage)){
            messageView.setVisibility(View.VISIBLE);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(spannableMessage);
        } else
            messageView.setVisibility(View.GONE);
        LinearLayout actionContainer = (LinearLayout) contentView.findViewById(R.id.bottom_action_contianer);
        // A null array hides the action row. An empty array, as from setButtons() with no
        // arguments, shows the row with no buttons.
        if (buttons != null) {
            actionContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < buttons.length; i++) {
                final ButtonConfig<Integer> button = buttons[i];
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_alertbutton_horizontal, null);
                TextView tvAlert = (TextView) itemView.findViewById(R.id.tvAlert);
                tvAlert.setClickable(true);
                if (button.getText() != null)
                    tvAlert.setText(button.getText());
                if (button.getTypeface() != null)
                    tvAlert.setTypeface(button.getTypeface());
                // A color of 0 counts as unset and keeps the layout's color, so fully transparent
                // black cannot be chosen.
                if (button.getTextColor() != 0)
                    tvAlert.setTextColor(button.getTextColor());
                tvAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler's result is cast to Boolean: true dismisses and false keeps
                        // the alert open. A button with no handler always dismisses.
                        Func1 clickHandler = button.getClickHandler();
                        if (clickHandler != null) {
                            Boolean aBoolean = (Boolean) clickHandler.call(button.getId());
                            if (aBoolean) {
                                // 返回为true则立即dismiss
                                AlertFragmentDialog.this.dismiss();
                            }
                        } else
                            // 没有点击事件则立即dismiss
                            AlertFragmentDialog.this.dismiss();
                    }
                });
                // Each button's top divider shows when any text is present above the buttons.
                itemView.findViewById(R.id.action_divider).setVisibility((title != null || message != null || spannableMessage != null) ?
                        View.VISIBLE : View.GONE);
                // showDivider ends up true exactly when title, message or spannable message is
                // non-null, the same test as the divider above.
                boolean showDivider = true;
                if ((title != null || message != null || spannableMessage != null)) {
                    showDivider = true;
                } else if (title == null && message == null) {
                    showDivider = false;
                }
                // Backgrounds follow position. A lone button takes the bottom shape under text, or
                // the single shape when there is none. With several buttons, only the first and
                // last get left and right shapes, and middle buttons keep their inflated
                // background. Example: three buttons under a title give bottom_left, unchanged,
                // bottom_right.
                if (buttons.length == 1) {
                    tvAlert.setBackgroundResource(showDivider ? R.drawable.bg_alertbutton_bottom : R.drawable
                            .bg_actionsheet_single);
                } else {
                    if (i == 0) {
                        tvAlert.setBackgroundResource(showDivider ? R.drawable.bg_alertbutton_bottom_left : R
                                .drawable.bg_alertbutton_left);
                    } else if (i == buttons.length - 1) {
                        tvAlert.setBackgroundResource(showDivider ? R.drawable.bg_alertbutton_bottom_right : R
                                .drawable.bg_alertbutton_right);
                    }
                }
                // Zero width with weight 1 splits the row evenly among the buttons.
                LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                actionContainer.addView(itemView, lp);
                // A vertical divider, AutoLayoutUtils.toPx(2) wide, goes only between neighbouring
                // buttons, so three buttons give button, divider, button, divider, button.
                if (i < buttons.length - 1) {
                    View divider = new View(getActivity());
                    divider.setBackgroundResource(R.color.cp_divider);
                    actionContainer.addView(divider, new LayoutParams(AutoLayoutUtils
                        .toPx(2),
                        LayoutParams.MATCH_PARENT));
                }
            }
        } else {
            actionContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Only replaces the text. If bindViews hid the title because it was empty, the view stays
     * hidden, and a null argument is ignored.
     */
    public void setTitleText(String title) {
        if (title != null && titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Like setTitleText: a hidden message view stays hidden, and null is ignored.
     */
    public void setMessageText(String message) {
        if (message != null && messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    protected void animateIn() {
        // Posted to the decor view. The container becomes visible when the animator starts, then
        // grows from scale 0 to 1 while the backdrop darkens over enterDuration.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(enterDuration);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        dialogContainer.setVisibility(View.VISIBLE);
                    }
                });
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ArgbEvaluator evaluator = new ArgbEvaluator();
                        int evaluate = (int) evaluator.evaluate(
                                animation.getAnimatedFraction(), Color
                                        .parseColor("#00000000"), Color
                                        .parseColor("#70000000"));
                        contentView.setBackgroundColor(evaluate);
                        dialogContainer.setScaleX(animator.getAnimatedFraction());
                        dialogContainer.setScaleY(animator.getAnimatedFraction());
                    }
                });
                animator.start();
            }
        });

    }

    @Override
    protected void animateOut() {
        // Reverses animateIn: scale goes from 1 to 0 and the backdrop fades back to transparent
        // over exitDuration, and the container's visibility is left unchanged.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(exitDuration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ArgbEvaluator evaluator = new ArgbEvaluator();
                        int evaluate = (int) evaluator.evaluate(
                                animation.getAnimatedFraction(), Color
                                        .parseColor("#70000000"), Color
                                        .parseColor("#00000000"));
                        contentView.setBackgroundColor(evaluate);
                        dialogContainer.setScaleX((1 - animator.getAnimatedFraction()));
                        dialogContainer.setScaleY((1 - animator.getAnimatedFraction()));
                    }
                });
                animator.start();
            }
        });

    }

    public static class AlertBuilder {
        private String title;
        private String message;
        private SpannableStringBuilder spannableMessage;
        private int animDuration = 500;
        private FragmentActivity activity;
        private ButtonConfig<Integer>[] buttons;
        /**
         * Sets back-press dismissal only. Backdrop taps follow touchOutsideCancelable, and the two
         * flags are independent; both default to true.
         */
        private boolean cancelable = true;
        private boolean touchOutsideCancelable = true;

        public AlertBuilder(FragmentActivity activity) {

            this.activity = activity;
        }

        public AlertBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertBuilder setTouchOutsideCancelable(boolean touchOutsideCancelable) {
            this.touchOutsideCancelable = touchOutsideCancelable;
            return this;
        }

        public AlertBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertBuilder setSpannableMessage(SpannableStringBuilder spannableMessage) {
            this.spannableMessage = spannableMessage;
            return this;
        }

        public AlertBuilder setAnimDuration(int duration) {
            this.animDuration = duration;
            return this;
        }

        /**
         * Package-private accessor used by createFromBuilder.
         */
        ButtonConfig<Integer>[] getButtons() {
            return buttons;
        }

        @SafeVarargs
        public final AlertBuilder setButtons(ButtonConfig<Integer>... buttons) {
            this.buttons = buttons;
            return this;
        }


        public AlertFragmentDialog build() {
            return createFromBuilder(this);
        }
    }
}

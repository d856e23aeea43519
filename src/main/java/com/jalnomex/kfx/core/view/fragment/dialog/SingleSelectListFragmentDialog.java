/*
 * Shows a centered dialog with an optional title, an optional message and a vertical list of text
 * buttons. It scales in and out while fading the backdrop. The Builder gathers the strings,
 * colors, buttons and listeners, and createFromBuilder copies them into a new dialog's fields.
 * setupViews inflates one item view per button, picks each button's background from its position
 * and whether a title exists, and wires its tap. When a button is tapped, its own handler runs
 * first and the shared listener is the fallback.
 */
package com.jalnomex.kfx.core.view.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.CurrentActivityKt;

import rx.functions.Action1;
import rx.functions.Action0;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础Alert,  基本菜单
 */
@SuppressLint("ValidFragment")
public class SingleSelectListFragmentDialog extends BaseDialogFragment implements DialogCallback {
    /**
     * Both animation durations default to this, in milliseconds, unless Builder.setDuration
     * replaces them.
     */
    public static final int DEFAULT_DURATION = 200;

    private List<ButtonConfig<Integer>> buttons;
    /**
     * Fallback for buttons whose own handler is missing or returns false. It receives the tapped
     * ButtonConfig.
     */
    private Action1<ButtonConfig<Integer>> onButtonClickListener;
    private String message;
    private String title;


    public static class Builder {
        private String title;
        private String message;
        private Action0 dismissAction;
        private List<ButtonConfig<Integer>> buttons;
        private int textColor;
        private int buttonColor;

        private int duration = DEFAULT_DURATION;

        private Action1<ButtonConfig<Integer>> onButtonClickListener;

        private FragmentActivity activity;

        public Builder(FragmentActivity activity) {
            buttons = new ArrayList<ButtonConfig<Integer>>();
            this.activity = activity;
        }

        /**
         * The string resource is resolved at once through activity, so the Builder needs a
         * non-null activity. Whether a title is set also changes which backgrounds the buttons
         * get.
         */
        public Builder setTitle(@StringRes int titleRes) {
            this.title = activity.getString(titleRes);
            return this;
        }

        public Builder setMessage(@StringRes int messageRes) {
            this.message = activity.getString(messageRes);
            return this;
        }

        /**
         * 设置按钮字体颜色
         */
        public Builder setButtonColor(@ColorInt int color) {
            // Buttons that are already added get the color now, and buttons that addButtons
            // creates later read the stored value. Configs passed to addButton after this call
            // keep their own color.
            this.buttonColor = color;
            if (buttons != null) {
                for (ButtonConfig<Integer> buttonConfig : buttons) {
                    buttonConfig.setTextColor(color);
                }
            }
            return this;
        }

        /**
         * 设置按钮背景色
         */
        public Builder setButtonTextColor(int color) {
            // Follows the same pattern as setButtonColor. The value is pushed to existing buttons
            // as their background color and stored for later addButtons calls.
            this.textColor = color;
            if (buttons != null) {
                for (ButtonConfig<Integer> buttonConfig : buttons) {
                    buttonConfig.setBackgroundColor(color);
                }
            }
            return this;
        }

        /**
         * A null array is skipped, but each label must be non-null because hashCode is called on
         * it. The id is the label's hashCode, so equal labels share an id. For example, "OK" gives
         * 79 * 31 + 75 = 2524.
         */
        public Builder addButtons(String... buttonLabels) {
            if (buttonLabels != null) {
                for (String label : buttonLabels) {
                    ButtonConfig<Integer> buttonConfig = new ButtonConfig<Integer>();
                    buttonConfig.setId(label.hashCode());
                    buttonConfig.setText(label);
                    // A buttonColor of 0 means unset. The default color is then written back into
                    // buttonColor, so every later button reuses it unless setButtonColor changes
                    // it.
                    if (buttonColor == 0) {
                        buttonColor = ContextCompat.getColor(activity, R.color.textColor_alert_button_blue);
                    }
                    buttonConfig.setTextColor(buttonColor);
                    buttonConfig.setBackgroundColor(textColor);
                    buttons.add(buttonConfig);
                }
            }
            return this;
        }

        public Builder addButton(ButtonConfig<Integer> button) {
            // A null config is ignored. A non-null one is added as it is, without the Builder's
            // colors.
            if (button != null) {
                buttons.add(button);
            }
            return this;
        }


        public Builder setOnButtonClickListener(Action1<ButtonConfig<Integer>> onButtonClickListener) {
            this.onButtonClickListener = onButtonClickListener;
            return this;
        }

        public Builder setDismissAction(Action0 dismissAction) {
            this.dismissAction = dismissAction;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public SingleSelectListFragmentDialog build() {
            return createFromBuilder(this);
        }
    }

    private static SingleSelectListFragmentDialog createFromBuilder(Builder builder) {
        // The constructor's duration arguments are overwritten just below by builder.duration,
        // which is used for both enter and exit.
        SingleSelectListFragmentDialog gd = new SingleSelectListFragmentDialog(500, null, DEFAULT_DURATION, DEFAULT_DURATION, builder.activity);
        gd.title = builder.title;
        gd.message = builder.message;
        gd.dismissListener = builder.dismissAction;
        // This is the Builder's own list, not a copy, so buttons added through the Builder after
        // build also reach this dialog.
        gd.buttons = builder.buttons;
        gd.onButtonClickListener = builder.onButtonClickListener;
        gd.enterDuration = builder.duration;
        gd.exitDuration = builder.duration;
        return gd;
    }

    /**
     * Public no-argument constructor for Android fragment recreation. title, message and buttons
     * stay null, so both text views are hidden and no buttons are added.
     */
    public SingleSelectListFragmentDialog() {
        super(500, null, DEFAULT_DURATION, DEFAULT_DURATION, (FragmentActivity) CurrentActivityKt.getCurrentActivity());
    }

    public SingleSelectListFragmentDialog(int duration, Action0 shareListener, int enterDuration, int exitDuration, FragmentActivity activity) {
        super(duration, shareListener, enterDuration, exitDuration, activity);
    }


    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View contentView = inflater.inflate(R.layout.layout_alert_single_select_list, container, false);
        setupViews(contentView);

        return contentView;
    }

    private void setupViews(View contentView) {
        // contentView2 is assigned only here. animateIn and animateOut read it, so
        // createContentView must run before either of them.
        contentView2 = contentView.findViewById(R.id.dialog_container);
        // Kept invisible until the enter animator starts, so the box does not show at full size
        // before scaling in.
        contentView2.setVisibility(View.INVISIBLE);
        // Any tap that reaches the outer view dismisses the dialog.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView tvAlertTitle = (TextView) contentView.findViewById(R.id.tvAlertTitle);
        TextView tvAlertMsg = (TextView) contentView.findViewById(R.id.tvAlertMsg);

        if (this.title != null) {
            tvAlertTitle.setText(this.title);
        } else {
            tvAlertTitle.setVisibility(View.GONE);
        }

        if (this.message != null) {
            tvAlertMsg.setText(this.message);
        } else {
            tvAlertMsg.setVisibility(View.GONE);
        }

        LinearLayoutCompat action_sheet_contianer = (LinearLayoutCompat) contentView.findViewById(R.id.action_sheet_contianer);
        if (buttons != null) {
            for (int i = 0; i < buttons.size(); i++) {
                final ButtonConfig<Integer> buttonConfig = buttons.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_alertbutton, null);
                View divider = view.findViewById(R.id.action_divider);
                TextView btn = (TextView) view.findViewById(R.id.tvAlert);
                btn.setText(buttonConfig.getText());
                btn.setTextSize(18);
                if (buttonConfig.getBackgroundColor() <= 0) {
                    btn.setGravity(Gravity.CENTER);
                } else {
                    btn.setGravity(Gravity.CENTER_VERTICAL | buttonConfig.getBackgroundColor());
                }
                // With a title, button 0 is not the top item, so only the last button gets the
                // _bottom drawable. For example, three buttons give none, none, bottom. Without a
                // title they give top (with its divider hidden), none, bottom. A single untitled
                // button takes the i == 0 branch and so gets _top.
                if (this.title != null) {
                    if (i == buttons.size() - 1) {
                        btn.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
                    } else {
                        btn.setBackgroundResource(R.drawable.bg_alertbutton_none);
                    }
                } else {
                    if (i == 0) {
                        divider.setVisibility(View.GONE);
                        btn.setBackgroundResource(R.drawable.bg_alertbutton_top);
                    } else if (i == buttons.size() - 1) {
                        btn.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
                    } else {
                        btn.setBackgroundResource(R.drawable.bg_alertbutton_none);
                    }
                }


                btn.setTextColor(buttonConfig.getTextColor());
                // The final copy of the index lets the listener fetch buttons.get(buttonIndex) at
                // tap time, instead of capturing the loop variable.
                final int buttonIndex = i;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ButtonConfig<Integer> buttonConfig = buttons.get(buttonIndex);
                        // The button's own handler takes precedence; the shared listener is the fallback
                        if (buttonConfig.getClickHandler() != null && buttonConfig.getClickHandler().call(buttonConfig.getId())) {
                            dismiss();
                        } else if (onButtonClickListener != null) {
                            onButtonClickListener.call(buttonConfig);
                            dismiss();
                        }
                    }
                });
                action_sheet_contianer.addView(view);
            }
        }
    }


    @Override
    protected void animateIn() {
        // Posted to the decor view so it runs after layout, like the share sheet's animations.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                contentView2.getMeasuredHeight();
                ValueAnimator va = ValueAnimator.ofFloat(0.0F, 1.0F);
                va.setDuration(enterDuration);
                va.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        contentView2.setVisibility(View.VISIBLE);
                    }
                });
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatedFraction = animation.getAnimatedFraction();
                        ArgbEvaluator evaluator = new ArgbEvaluator();
                        contentView.setBackgroundColor((Integer) evaluator.evaluate(animatedFraction, Color.parseColor("#00000000"), Color.parseColor("#70000000")));
                        // Scale runs from 0 to 1 around the view's pivot, while the backdrop fades
                        // from transparent to translucent black.
                        contentView2.setScaleX(va.getAnimatedFraction());
                        contentView2.setScaleY(va.getAnimatedFraction());
                    }
                });
                va.start();
            }
        });
    }

    @Override
    protected void animateOut() {
        decorView.post(new Runnable() {
            @Override
            public void run() {
                contentView2.getMeasuredHeight();
                ValueAnimator va = ValueAnimator.ofFloat(0.0F, 1.0F);
                va.setDuration(exitDuration);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatedFraction = animation.getAnimatedFraction();
                        ArgbEvaluator evaluator = new ArgbEvaluator();
                        contentView.setBackgroundColor((Integer) evaluator.evaluate(animatedFraction, Color.parseColor("#70000000"), Color.parseColor("#00000000")));
                        // The scale shrinks from 1 to 0, the reverse of animateIn. No end listener
                        // is attached here.
                        contentView2.setScaleX(1.0F - va.getAnimatedFraction());
                        contentView2.setScaleY(1.0F - va.getAnimatedFraction());
                    }
                });
                va.start();
            }
        });
    }


    /**
     * The dialog_container view that the animations scale. It is null until setupViews runs.
     */
    protected View contentView2;
}

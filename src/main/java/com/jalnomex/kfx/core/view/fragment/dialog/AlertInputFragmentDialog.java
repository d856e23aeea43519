/*
 * Builds and shows a modal input dialog. AlertInputBuilder collects an optional title, hint,
 * confirm and cancel button configs, key listener and transformation method, and create copies
 * them into a new dialog instance. When the base class asks for content, createContentView
 * inflates the layout and initViews wires the title, input field and up to two buttons from those
 * copied fields, so the fields must be set before the view is built. Each button passes the
 * current input text to its click handler and dismisses only when the handler returns true.
 * animateIn scales the dialog body up while darkening the backdrop and then opens the soft
 * keyboard; animateOut reverses the scale and fade.
 */
package com.jalnomex.kfx.core.view.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.method.DigitsKeyListener;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.CurrentActivityKt;

import rx.functions.Action0;
import rx.functions.Func1;

@SuppressLint("ValidFragment")
public class AlertInputFragmentDialog extends BaseDialogFragment implements DialogCallback {

    /**
     * Every setter returns the builder so calls can be chained, and nothing is validated. Any
     * field left unset stays null, and initViews then hides or skips the matching view.
     */
    public static class AlertInputBuilder {

        private String title;

        private String hint;

        private ButtonConfig<String> confirmButton;

        private ButtonConfig<String> cancelButton;

        private TransformationMethod transformationMethod;

        private DigitsKeyListener keyListener;

        private FragmentActivity activity;

        /**
         * The activity is the only required value; create passes it through to the dialog's base
         * constructor.
         */
        public AlertInputBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        String getTitle() {
            return title;
        }

        DigitsKeyListener getKeyListener() {
            return keyListener;
        }

        public AlertInputBuilder setKeyListener(DigitsKeyListener keyListener) {
            this.keyListener = keyListener;
            return this;
        }

        TransformationMethod getTransformationMethod() {
            return transformationMethod;
        }

        public AlertInputBuilder setTransformationMethod(TransformationMethod transformationMethod) {
            this.transformationMethod = transformationMethod;
            return this;
        }

        public AlertInputBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        String getHint() {
            return hint;
        }

        public AlertInputBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        ButtonConfig<String> getConfirmButton() {
            return confirmButton;
        }

        public AlertInputBuilder setConfirmButton(ButtonConfig<String> confirmButton) {
            this.confirmButton = confirmButton;
            return this;
        }

        ButtonConfig<String> getCancelButton() {
            return cancelButton;
        }

        public AlertInputBuilder setCancelButton(ButtonConfig<String> cancelButton) {
            this.cancelButton = cancelButton;
            return this;
        }

        /**
         * Shorthand for create(this). Calling it twice gives two dialogs that hold the same
         * ButtonConfig objects.
         */
        public AlertInputFragmentDialog build() {
            return AlertInputFragmentDialog.create(this);
        }
    }

    /**
     * Uses a fixed 500 for the enter duration, no exit callback, and 100, 100 for popx and popy;
     * only the activity comes from the builder. The config fields are assigned after construction,
     * which works because nothing reads them until initViews runs.
     */
    public static AlertInputFragmentDialog create(AlertInputBuilder builder) {
        final AlertInputFragmentDialog dialog = new AlertInputFragmentDialog(500, null, 100, 100, builder.activity);
        dialog.title = builder.getTitle();
        dialog.hint = builder.getHint();
        dialog.confirmButton = builder.getConfirmButton();
        dialog.cancelButton = builder.getCancelButton();
        dialog.transformationMethod = builder.getTransformationMethod();
        dialog.keyListener = builder.getKeyListener();
        return dialog;
    }

    private String title;

    private String hint;

    private ButtonConfig<String> confirmButton;

    private ButtonConfig<String> cancelButton;

    private TransformationMethod transformationMethod;

    private DigitsKeyListener keyListener;

    /**
     * The dialog body inside the root view, which both animations scale. It starts INVISIBLE so it
     * cannot appear at full size before animateIn begins.
     */
    private View containerView;

    /**
     * Kept as a field so the end of the enter animation can request the soft keyboard for it, and
     * so button clicks can read its text.
     */
    private EditText inputField;

    /**
     * Takes the activity from CurrentActivityKt. Only create fills the config fields, so an
     * instance made this way has them all null and shows no title, input field or buttons.
     */
    public AlertInputFragmentDialog() {
        super(500, null, 100, 100, (FragmentActivity) CurrentActivityKt.getCurrentActivity());
    }

    public AlertInputFragmentDialog(int enterDuration, Action0 exitCallback, int popx, int popy, FragmentActivity activity) {
        super(enterDuration, exitCallback, popx, popy, activity);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        final View rootView = inflater.inflate(R.layout.layout_alert_input, container, false);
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
                // Any click that reaches the root view itself dismisses the dialog, with no
                // further check.
                dismiss();
            }
        });
        //获取弹出框的title及输入部分
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tvAlertTitle);
        inputField = (EditText) rootView.findViewById(R.id.edInputContent);
        // Each is applied only when set; otherwise the layout's own key listener and
        // transformation stay in place.
        if (keyListener != null) {
            inputField.setKeyListener(keyListener);
        }
        if (transformationMethod != null) {
            inputField.setTransformationMethod(transformationMethod);
        }
        if (title != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // The hint also decides whether the input field appears: with a null hint the field is
        // GONE, yet the buttons still read its text.
        if (hint != null) {
            inputField.setVisibility(View.VISIBLE);
            inputField.setHint(hint);
        } else {
            inputField.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.bottom_action_contianer);
        // The bottom bar is hidden only when both buttons are absent.
        if (confirmButton == null && cancelButton == null) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        // Cancel is added first so it sits on the left. With both set, cancel gets (left, not
        // right) and confirm gets (not left, right); with only one set, that button gets (left,
        // right).
        if (cancelButton != null)
            addButton(linearLayout, cancelButton, inputField, true, confirmButton == null);

        if (confirmButton != null)
            addButton(linearLayout, confirmButton, inputField, cancelButton == null, true);
    }

    /**
     * Inflates one button item, styles it from config and appends it to the bar with weight 1. Two
     * buttons therefore share the bar's leftover width equally.
     */
    private void addButton(LinearLayout linearLayout, final ButtonConfig<String> config, final EditText inputField, boolean isLeft, boolean isRight) {
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_alertbutton_horizontal, linearLayout, false);
        TextView alertButton = (TextView) contentView.findViewById(R.id.tvAlert);
        alertButton.setClickable(true);
        if (config.getText() != null)
            alertButton.setText(config.getText());
        if (config.getTypeface() != null)
            alertButton.setTypeface(config.getTypeface());
        // A text colour of 0 counts as unset and is replaced with the textColor_alert_button_blue
        // resource. The value is written back into the ButtonConfig itself, so a reused config
        // keeps it.
        if (config.getTextColor() == 0)
            config.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor_alert_button_blue));
        alertButton.setTextColor(config.getTextColor());
        alertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler's Boolean result decides whether the dialog closes: true dismisses,
                // and false keeps it open so the input can be changed. Without a handler, the
                // button simply dismisses.
                Func1 clickHandler = config.getClickHandler();
                if (clickHandler != null) {
                    // The handler receives an empty string when the field reports null text.
                    String content = "";
                    if (inputField.getText() != null)
                        content = inputField.getText().toString();
                    if ((boolean) clickHandler.call(content)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });
        // A lone button gets the plain bottom background, and a pair gets the left and right
        // variants. initViews always passes at least one true flag, so every button gets a
        // background.
        if (isLeft && isRight) {
            alertButton.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
        } else if (isLeft) {
            alertButton.setBackgroundResource(R.drawable.bg_alertbutton_bottom_left);
        } else if (isRight) {
            alertButton.setBackgroundResource(R.drawable.bg_alertbutton_bottom_right);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        linearLayout.addView(contentView, layoutParams);
    }

    @Override
    protected void animateIn() {
        // Posting to decorView runs the animation on a later turn of the main thread's message
        // queue, after the current view setup has finished.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // A single 0-to-1 animator drives both effects. At fraction 0.5 the body is at
                // half scale and the backdrop colour is halfway between the two ARGB values.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                valueAnimator.setDuration(enterDuration);
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The body is made visible only as the animation starts, at a scale near
                        // 0.
                        containerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The keyboard is requested only after the body reaches full scale.
                        KeyboardUtils.showSoftInput(inputField);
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
     * Mirrors animateIn using exitDuration: the scale is 1 minus the fraction, so 0.25 into the
     * run gives 0.75, and the backdrop fades back to transparent. This method adds no end
     * listener.
     */
    @Override
    protected void animateOut() {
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

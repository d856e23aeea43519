/*
 * Builds and shows a bottom action sheet. ActionSheetBuilder collects a title, a message, cancel
 * text and a list of ButtonConfig items, and build copies them into a new dialog's fields. When
 * BaseDialogFragment asks for the content view, bindViews inflates the sheet, hides absent texts,
 * adds one row per item with a background chosen by its position, and wires taps to dismiss and to
 * the cancel or item callbacks. animateIn and animateOut are posted to the decor view; they fade a
 * dim backdrop and slide the sheet container vertically, using the durations the builder set.
 */
package com.jalnomex.kfx.core.view.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.jalnomex.kfx.core.widget.autolayout.ScreenUtils2;

import rx.functions.Action0;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ActionSheetFragmentDialog extends BaseDialogFragment implements DialogCallback {
    /**
     * The sliding panel inside the content view. bindViews keeps it invisible until the enter
     * animation starts, and both animations read its measured height as the slide distance.
     */
    protected View dialogContainer;
    private String title;
    private String message;
    private String cancelText;
    private boolean cancelable;
    /**
     * Called after dismiss when either the dimmed backdrop or the cancel view is tapped.
     */
    private Action0 cancelCallback;
    /**
     * Fallback for item taps, used when an item has no click handler or its handler returns false.
     */
    private Action1<ButtonConfig<Integer>> itemClickCallback;
    private List<ButtonConfig<Integer>> actionItems;

    /**
     * Milliseconds, as passed to ValueAnimator.setDuration; the default enter and exit duration
     * for the constructors and the builder.
     */
    public static final int ANIMATION_DURATION = 500;

    /**
     * The first constructor argument, 500, goes to BaseDialogFragment as the priority. The enter
     * and exit durations passed to the constructor are then overwritten by builder.animDuration.
     * The items list is assigned by reference, so the dialog and the builder share one list.
     */
    private static ActionSheetFragmentDialog createFromBuilder(final ActionSheetBuilder builder) {
        ActionSheetFragmentDialog dialog = new ActionSheetFragmentDialog(500, null, ANIMATION_DURATION, ANIMATION_DURATION, builder.activity);
        dialog.title = builder.title;
        dialog.message = builder.message;
        dialog.cancelText = builder.cancelText;
        dialog.cancelable = builder.cancelable;
        dialog.dismissListener = builder.dismissCallback;
        dialog.actionItems = builder.items;
        dialog.itemClickCallback = builder.itemClickCallback;
        dialog.enterDuration = builder.animDuration;
        dialog.exitDuration = builder.animDuration;
        dialog.cancelCallback = builder.cancelCallback;

        return dialog;
    }


    /**
     * Public no-argument constructor, as Android needs for re-creating fragments; it takes the
     * current activity from CurrentActivityKt. Every field the builder would set stays at its
     * default, so cancelable is false and there are no items.
     */
    public ActionSheetFragmentDialog() {
        super(500, null, ANIMATION_DURATION, ANIMATION_DURATION, (FragmentActivity) CurrentActivityKt.getCurrentActivity());
    }

    public ActionSheetFragmentDialog(int priority, Action0 dismissListener, int enterDuration, int exitDuration, FragmentActivity activity) {
        super(priority, dismissListener, enterDuration, exitDuration, activity);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        final View contentView = inflater.inflate(R.layout.layout_alert_actionsheet, container, false);
        // bindViews runs before the view is returned, so every field it reads must already be set.
        bindViews(contentView);
        return contentView;
    }

    private void bindViews(View contentView) {
        dialogContainer = contentView.findViewById(R.id.dialog_container);
        // The enter animation makes the panel visible in onAnimationStart, so it is not drawn at
        // its resting position before the slide begins.
        dialogContainer.setVisibility(View.INVISIBLE);
        // The whole content view is the dimmed backdrop. Tapping it dismisses and calls
        // cancelCallback whether or not cancelable is set.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelCallback != null) {
                    cancelCallback.call();
                }
            }
        });
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tvAlertTitle);
        TextView tvMsg = (TextView) contentView.findViewById(R.id.tvAlertMsg);
        // Only null hides a title or message view; an empty string still shows the view with no
        // text.
        if (title != null) {
            tvTitle.setText(title);
        } else
            tvTitle.setVisibility(View.GONE);
        if (message != null) {
            tvMsg.setText(message);
        } else
            tvMsg.setVisibility(View.GONE);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tvAlertCancel);
        // When cancelable is false, tvCancel keeps its inflated visibility and gets no click
        // listener.
        if (cancelable) {
            // Falls back to the R.string.cancel resource when no text was given, as when
            // setCancelable(true) is used without setCancelText.
            if(TextUtils.isEmpty(this.cancelText)) {
                this.cancelText = this.getString(R.string.cancel);
            }
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(this.cancelText);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (cancelCallback != null) {
                        cancelCallback.call();
                    }
                }
            });
        }
        LinearLayoutCompat actionContainer = (LinearLayoutCompat) contentView.findViewById(R.id.action_sheet_contianer);
        // Null only when the dialog was not made by the builder. The builder always supplies a
        // list, and an empty list adds no rows.
        if (actionItems != null) {
            for (int i = 0; i < actionItems.size(); i++) {
                // Copied into a final local so the click listener below captures this row's
                // position.
                final int index = i;
                // Inflated with no parent; addView at the end of the loop attaches it to
                // actionContainer.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_alertbutton, null);
                View actionDivider = itemView.findViewById(R.id.action_divider);
                TextView tvAlert = (TextView) itemView.findViewById(R.id.tvAlert);
                tvAlert.setText(actionItems.get(i).getText());
                tvAlert.setTextSize(18);
                tvAlert.setGravity(Gravity.CENTER);
                // Backgrounds shape the corners by position. A single item gets the single
                // background and no divider. With a title, the first row keeps its divider and
                // only the last row gets the bottom shape. Without a title, the first row takes
                // the top shape and hides its divider. Example: three items with no title give
                // top, none, bottom; the same items under a title give none, none, bottom. The
                // message plays no part in this choice.
                if (actionItems.size() == 1) {
                    actionDivider.setVisibility(View.GONE);
                    tvAlert.setBackgroundResource(R.drawable.bg_actionsheet_single);
                } else {
                    if (title != null) {
                        if (i == actionItems.size() - 1) {
                            tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
                        } else {
                            tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_none);
                        }
                    } else {
                        if (i == 0) {
                            actionDivider.setVisibility(View.GONE);
                            tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_top);
                        } else {
                            if (i == actionItems.size() - 1) {
                                tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
                            } else {
                                tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_none);
                            }
                        }
                    }
                }
                tvAlert.setTextColor(actionItems.get(i).getTextColor());
                tvAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A handler that returns true dismisses at once. Otherwise, if
                        // itemClickCallback is set, it receives the item and the sheet dismisses,
                        // so a handler returning false is followed by the callback. With no true
                        // result and no callback, the tap leaves the sheet open.
                        ButtonConfig<Integer> buttonConfig = actionItems.get(index);
                        if (buttonConfig.getClickHandler() != null
                                && buttonConfig.getClickHandler().call(buttonConfig.getId())) {
                            dismiss();
                        } else if (itemClickCallback != null) {
                            itemClickCallback.call(buttonConfig);
                            dismiss();
                        }
                    }
                });
                actionContainer.addView(itemView);
            }
        }

    }

    @Override
    protected void animateIn() {
        // Posted to the decor view so the panel height is read after the view has been laid out.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // Read once, so every frame slides by the same distance.
                final int measuredHeight = dialogContainer
                        .getMeasuredHeight();
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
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
                        // Moves the backdrop from fully transparent to translucent black as the
                        // fraction goes from 0 to 1. A new evaluator is created on each frame.
                        int evaluate = (int) evaluator.evaluate(
                                animation.getAnimatedFraction(), Color
                                        .parseColor("#00000000"), Color
                                        .parseColor("#70000000"));
                        contentView.setBackgroundColor(evaluate);
                        // when the decor view does not fill the screen, slide in above the navigation bar
                        if (ScreenUtils2.getNavigationBarHeight(dialogContainer
                                .getContext()) > 0) {
                            if (decorView.getMeasuredHeight() != ScreenUtils2.getScreenHeight(dialogContainer
                                    .getContext())) {
                                // The offset runs from the panel height down to minus the bar
                                // height. Example: a height of 600 and a bar of 120 give 600 at
                                // fraction 0, 720 × 0.5 − 120 = 240 at 0.5, and −120 at 1, which
                                // lifts the panel above the bar.
                                dialogContainer
                                        .setTranslationY(((measuredHeight + ScreenUtils2.getNavigationBarHeight(dialogContainer
                                                .getContext())) * (1f - animation
                                                .getAnimatedFraction()) - ScreenUtils2.getNavigationBarHeight(dialogContainer
                                                .getContext())));
                            } else {
                                // The decor view matches the screen height, so the panel slides
                                // from its own height to 0 with no bar offset.
                                dialogContainer
                                        .setTranslationY(measuredHeight * (1f - animation
                                                .getAnimatedFraction()));
                            }
                        } else {
                            dialogContainer
                                    .setTranslationY(measuredHeight * (1f - animation
                                            .getAnimatedFraction()));
                        }
                    }
                });
                animator.start();
            }
        });

    }

    @Override
    protected void animateOut() {
        // Mirrors animateIn with the fraction reversed: the backdrop fades out and the panel
        // slides down from its resting offset. The panel's visibility is left unchanged.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                final int measuredHeight = dialogContainer
                        .getMeasuredHeight();
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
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
                        if (ScreenUtils2.getNavigationBarHeight(dialogContainer
                                .getContext()) > 0) {
                            if (decorView.getMeasuredHeight() != ScreenUtils2.getScreenHeight(dialogContainer
                                    .getContext())) {
                                // The offset runs from minus the bar height to the panel height.
                                // With 600 and 120, fraction 0 gives −120 and fraction 1 gives
                                // 600.
                                dialogContainer
                                        .setTranslationY(((measuredHeight + ScreenUtils2.getNavigationBarHeight(dialogContainer
                                                .getContext())) * animation
                                                .getAnimatedFraction() - ScreenUtils2.getNavigationBarHeight(dialogContainer
                                                .getContext())));
                            } else {
                                dialogContainer.setTranslationY(measuredHeight * animation
                                        .getAnimatedFraction());
                            }
                        } else {
                            dialogContainer.setTranslationY(measuredHeight * animation
                                    .getAnimatedFraction());
                        }

                    }
                });
                animator.start();
            }
        });
    }

    /**
     * Each setter returns this for chaining; build hands the collected values to
     * createFromBuilder.
     */
    public static class ActionSheetBuilder{
        private String title;
        private String message;
        private String cancelText;
        /**
         * Defaults to true, so a cancel row with the default text shows unless
         * setCancelable(false) or setCancelText(null) is called.
         */
        private boolean cancelable = true;
        private Action0 cancelCallback;
        private int animDuration = ANIMATION_DURATION;
        private Action1<ButtonConfig<Integer>> itemClickCallback;
        /**
         * Starts empty and is handed to the dialog by reference.
         */
        private List<ButtonConfig<Integer>> items = new ArrayList<>();
        private Action0 dismissCallback;
        private FragmentActivity activity;

        public ActionSheetBuilder(FragmentActivity activity) {

            this.activity = activity;
        }

        /**
         * Resolves the resource immediately through activity, so the builder needs a non-null
         * activity here.
         */
        public ActionSheetBuilder setTitleRes(@StringRes int title){
            this.title = this.activity.getString(title);
            return this;
        }

        public ActionSheetBuilder setMessageRes(@StringRes int message){
            this.message = this.activity.getString(message);
            return this;
        }

        /**
         * Also sets cancelable: non-null text turns it on and null turns it off. The later call
         * wins, so setCancelable(false) followed by setCancelText("Close") shows the cancel row.
         */
        public ActionSheetBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            if (cancelText != null) {
                this.setCancelable(true);
            } else {
                this.setCancelable(false);
            }
            return this;
        }

        public ActionSheetBuilder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each text becomes a ButtonConfig with the blue alert text color and the text's hashCode
         * as its id. Equal texts therefore get equal ids, and a null element throws when hashed.
         */
        public ActionSheetBuilder addItems(String... texts){
            if (texts != null) {
                for (int i = 0; i < texts.length; i++) {
                    String text = texts[i];
                    ButtonConfig<Integer> buttonConfig = new ButtonConfig<>();
                    buttonConfig.setId(text.hashCode());
                    buttonConfig.setText(text);
                    buttonConfig.setTextColor(ContextCompat.getColor(activity, R.color.textColor_alert_button_blue));
                    items.add(buttonConfig);
                }
            }
            return this;
        }

        /**
         * Null configs are skipped. The config's own text color is used as given, whereas addItems
         * sets it to the blue alert color.
         */
        public ActionSheetBuilder addItem(ButtonConfig<Integer> config){
            if (config != null) {
                items.add(config);
            }
            return this;
        }

        public ActionSheetBuilder setItemClickListener(Action1<ButtonConfig<Integer>> listener){
            this.itemClickCallback = listener;
            return this;
        }

        public ActionSheetBuilder setCancelListener(Action0 listener){
            this.cancelCallback = listener;
            return this;
        }

        public ActionSheetBuilder setDismissListener(Action0 listener){
            this.dismissCallback = listener;
            return this;
        }

        public ActionSheetBuilder setAnimDuration(int duration){
            this.animDuration = duration;
            return this;
        }

        public ActionSheetFragmentDialog build(){
            return createFromBuilder(this);
        }
    }



}

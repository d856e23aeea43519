/*
 * Shows a three-column options picker in a bottom panel over a dimmed backdrop. The panel slides
 * up and the backdrop fades in, and both reverse on dismissal. The Builder gathers settings, and
 * create copies them onto a new dialog. When the content view is built, initView wires the buttons
 * and sets up a new picker from those fields. The animations run after the next layout pass.
 * onClick reads the picker's current indices, hands them to the listener, then dismisses.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.jalnomex.kfx.core.widget.autolayout.ScreenUtils2;
import com.jalnomex.kfx.core.widget.picker.pickerview.view.OptionsPickerView;

import rx.functions.Action0;

@SuppressLint("ValidFragment")
public class OptionsPickerFragmentDialog<T> extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Both buttons share one onClick, and these view tags are how it tells submit from cancel.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    /**
     * The sliding panel. Its measured height sets how far the animations move it.
     */
    private View container;

    private boolean cyclic1;
    private boolean cyclic2;
    private boolean cyclic3;
    private String title;
    private String label1;
    private String label2;
    private String label3;
    /**
     * Starting indices for each column, 0 unless the Builder sets them. initView passes them to
     * the picker.
     */
    private int selectedOption1 = 0;
    private int selectedOption2 = 0;
    private int selectedOption3 = 0;

    private OnOptionsSelectListener optionsSelectListener;
    /**
     * initView replaces this with a picker built on the inflated layout, so that picker is the one
     * onClick reads.
     */
    OptionsPickerView<T> pickerView;

    public static <T> OptionsPickerFragmentDialog<T> create(Builder<T> builder) {
        // The constructor's null listener and 100 ms durations are overwritten below by the
        // Builder's values. Durations not set on the Builder are 0, so the animations finish at
        // once.
        OptionsPickerFragmentDialog<T> dateDialog = new OptionsPickerFragmentDialog<>(500, null, 100, 100, builder.activity);
        dateDialog.cyclic1 = builder.cyclic1;
        dateDialog.cyclic2 = builder.cyclic2;
        dateDialog.cyclic3 = builder.cyclic3;
        dateDialog.label1 = builder.label1;
        dateDialog.label2 = builder.label2;
        dateDialog.label3 = builder.label3;
        dateDialog.selectedOption1 = builder.selectedOption1;
        dateDialog.selectedOption2 = builder.selectedOption2;
        dateDialog.selectedOption3 = builder.selectedOption3;
        dateDialog.title = builder.title;
        // The Action0 from setConfirmCallback becomes the base class's dismiss listener.
        dateDialog.dismissListener = builder.listener;
        dateDialog.enterDuration = builder.showDuration;
        dateDialog.exitDuration = builder.hideDuration;
        dateDialog.optionsSelectListener = builder.optionsSelectListener;
        dateDialog.pickerView = builder.pickerView;
        return dateDialog;
    }

    /**
     * Collects the dialog settings; build() hands them to create, which copies each one onto a new
     * dialog.
     */
    public static final class Builder<T> {
        private int showDuration;
        private int hideDuration;
        private FragmentActivity activity;
        private boolean cyclic1;
        private OptionsPickerFragmentDialog.OnOptionsSelectListener optionsSelectListener;
        private Action0 listener;
        private boolean cyclic2;
        private boolean cyclic3;
        private String label1;
        private String label2;
        private String label3;
        private int selectedOption1;
        private int selectedOption2;
        private int selectedOption3;
        private String title;
        private OptionsPickerView<T> pickerView;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSelectedOption3(int selectedOption3) {
            this.selectedOption3 = selectedOption3;
            return this;
        }

        public Builder setSelectedOption2(int selectedOption2) {
            this.selectedOption2 = selectedOption2;
            return this;
        }

        public Builder setSelectedOption1(int selectedOption1) {
            this.selectedOption1 = selectedOption1;
            return this;
        }

        public Builder setLabel3(String label3) {
            this.label3 = label3;
            return this;
        }

        public Builder setLabel2(String label2) {
            this.label2 = label2;
            return this;
        }

        public Builder setLabel1(String label1) {
            this.label1 = label1;
            return this;
        }

        public Builder setCyclic3(boolean cyclic3) {
            this.cyclic3 = cyclic3;
            return this;
        }

        public Builder setCyclic2(boolean cyclic2) {
            this.cyclic2 = cyclic2;
            return this;
        }

        public Builder setCyclic1(boolean cyclic1) {
            this.cyclic1 = cyclic1;
            return this;
        }

        /**
         * Stored as the dismiss listener, not called with the selected options; setListener
         * supplies the callback that gets the indices.
         */
        public Builder setConfirmCallback(Action0 listener) {
            this.listener = listener;
            return this;
        }

        public Builder setShowDuration(int showDuration) {
            this.showDuration = showDuration;
            return this;
        }

        public Builder setHideDuration(int hideDuration) {
            this.hideDuration = hideDuration;
            return this;
        }

        /**
         * Receives the three column indices when submit is tapped.
         */
        public Builder setListener(OnOptionsSelectListener listener) {
            this.optionsSelectListener = listener;
            return this;
        }

        public OptionsPickerFragmentDialog<T> build() {
            return OptionsPickerFragmentDialog.create(this);
        }

    }

    /**
     * Called only from the submit button, with the picker's current index for each of the three
     * columns.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    /**
     * Takes the activity from CurrentActivityKt.getCurrentActivity() and casts it, so a current
     * activity that is not a FragmentActivity throws ClassCastException here.
     */
    public OptionsPickerFragmentDialog() {
        this(500, null, 100, 100, (FragmentActivity) CurrentActivityKt.getCurrentActivity());
    }

    public OptionsPickerFragmentDialog(int priority, Action0 listener, int enterDuration, int exitDuration, FragmentActivity activity) {
        super(priority, listener, enterDuration, exitDuration, activity);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Not attached here (attachToRoot is false); the view is returned for the base class to
        // place.
        View view = inflater.inflate(R.layout.layout_pickerview_options, parent, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        this.container = view.findViewById(R.id.dialog_container);
        // Kept hidden until the enter animation starts, so the panel does not appear at its final
        // spot before the first frame.
        this.container.setVisibility(View.INVISIBLE);
        // A tap that reaches the root view dismisses the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerFragmentDialog.this.dismiss();
            }
        });
        //顶部标题栏按钮
        View btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        View btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        //顶部标题
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        // With no title the TextView is set to GONE, not left empty, so it takes no space in the
        // layout.
        if (this.title != null) {
            tvTitle.setText(this.title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        View optionspickerView = view.findViewById(R.id.optionspicker);
        // Wraps the inflated picker view and applies the stored indices, labels and cyclic flags
        // to it.
        pickerView = new OptionsPickerView(optionspickerView);
        pickerView.setSelectOptions(selectedOption1, selectedOption2, selectedOption3);
        pickerView.setLabels(label1, label2, label3);
        pickerView.setCyclic(cyclic1, cyclic2, cyclic3);

    }

    @Override
    protected void animateIn() {
        // Posted so the container has been measured before its height is read; before layout
        // getMeasuredHeight() can be 0, and then the panel would not slide.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // Read once per animation, so the slide distance stays fixed while it runs.
                final int measuredHeight = container.getMeasuredHeight();
                ValueAnimator objectAnimator = ValueAnimator.ofFloat(0, 1f);
                objectAnimator.setDuration(enterDuration);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Shown at the first frame, when the translation still puts it just below
                        // its resting place.
                        OptionsPickerFragmentDialog.this.container.setVisibility(View.VISIBLE);
                    }
                });
                objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        // Fades the backdrop alpha from 0x00 to 0x70. At fraction 0.5 the alpha is
                        // about 0x38 (56 of 112).
                        contentView.setBackgroundColor((int) argbEvaluator.evaluate(animation.getAnimatedFraction(),
                                Color.parseColor("#00000000"),
                                Color.parseColor("#70000000")));
                        //有导航栏且窗口高度与屏幕高度不同时，额外偏移导航栏高度
                        if (ScreenUtils2.getNavigationBarHeight(container.getContext()) > 0 && decorView.getMeasuredHeight() != ScreenUtils2.getScreenHeight(container.getContext())) {
                            // With a navigation bar and a window height different from the screen
                            // height, the panel also travels the bar's height. Example: height
                            // 600, bar 100. At fraction 0 the offset is 700 - 100 = 600; at
                            // fraction 1 it is -100, so the panel ends 100 px above its laid-out
                            // position.
                            container.setTranslationY((measuredHeight + ScreenUtils2.getNavigationBarHeight(container.getContext())) * (1f - animation.getAnimatedFraction()) - ScreenUtils2.getNavigationBarHeight(container.getContext()));
                        } else {
                            // Plain slide: with height 600 the offset goes from 600 at fraction 0
                            // to 0 at fraction 1.
                            container.setTranslationY((measuredHeight) * (1f - animation.getAnimatedFraction()));
                        }
                    }
                });
                objectAnimator.start();
            }
        });
    }

    @Override
    protected void animateOut() {
        decorView.post(new Runnable() {
            @Override
            public void run() {
                final int measuredHeight = container.getMeasuredHeight();
                // The fraction still goes from 0 to 1; the colour pair and the translation
                // formulas are flipped to run the enter motion backwards.
                ValueAnimator objectAnimator = ValueAnimator.ofFloat(0f, 1f);
                objectAnimator.setDuration(exitDuration);
                objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        // The backdrop fades from alpha 0x70 back to fully transparent.
                        contentView.setBackgroundColor((int) argbEvaluator.evaluate(animation.getAnimatedFraction(),
                                Color.parseColor("#70000000"),
                                Color.parseColor("#00000000")));
                        if (ScreenUtils2.getNavigationBarHeight(container.getContext()) > 0 && decorView.getMeasuredHeight() != ScreenUtils2.getScreenHeight(container.getContext())) {
                            // Mirrors the enter case. With height 600 and bar 100, the offset goes
                            // from -100 at fraction 0 to 600 at fraction 1, back below the bottom
                            // edge.
                            container.setTranslationY((measuredHeight + ScreenUtils2.getNavigationBarHeight(container.getContext())) * animation.getAnimatedFraction() - ScreenUtils2.getNavigationBarHeight(container.getContext()));
                        } else {
                            // With height 600 the panel moves from 0 down to 600.
                            container.setTranslationY((measuredHeight) * (animation.getAnimatedFraction()));
                        }
                    }
                });
                objectAnimator.start();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the two buttons tagged in initView are registered here, so the tag is one of the
        // two constants.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            //取消
            dismiss();
        } else {
            // With no listener set, submit just dismisses, the same as cancel.
            if (optionsSelectListener != null) {
                // getCurrentItems() supplies one index per column; indices 0 to 2 are passed in
                // column order.
                final int[] optionsCurrentItems = pickerView.getCurrentItems();
                optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
            }
            // Dismissed after the callback returns, so the picker is still in place while the
            // listener runs.
            dismiss();
        }
    }

}

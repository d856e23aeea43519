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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.widget.autolayout.ScreenUtils2;
import com.jalnomex.kfx.core.widget.picker.pickerview.adapter.ArrayWheelAdapter;
import com.jalnomex.kfx.core.widget.picker.pickerview.lib.WheelView;

import common.callback.ConfirmCallback;
import common.callback.OnItemSelectedListener;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom-sheet single-column list picker built from a list of strings.
 */
@SuppressLint("ValidFragment")
public class WheelFragmentDialog extends BaseDialogFragment implements DialogCallback {


    /**
     * Despite the name, the no-arg constructor passes this where the base class takes the enter
     * and exit durations.
     */
    public static final int DEFAULT_ANIM_HEIGHT = 200;

    private String title;
    private ConfirmCallback onCancelListener;
    private OnItemSelectedListener<Integer, String> onItemSelectedListener;
    private List<String> items;
    private int selectedIndex;

    protected View container;

    /**
     * Animation values are not copied from the builder, so every instance keeps the constructor's
     * durations of 200.
     */
    private static WheelFragmentDialog create(WheelFragmentDialog.Builder builder) {
        WheelFragmentDialog d = new WheelFragmentDialog();
        d.title = builder.title;
        d.onCancelListener = builder.onCancelListener;
        d.onItemSelectedListener = builder.onItemSelectedListener;
        d.items = builder.items;
        d.selectedIndex = builder.selectedIndex;
        return d;
    }

    public WheelFragmentDialog() {
        // Fragments need a public no-arg constructor. The host is taken from the current activity.
        super(500, null, DEFAULT_ANIM_HEIGHT, DEFAULT_ANIM_HEIGHT, (FragmentActivity) CurrentActivityKt.currentActivity());
    }

    public WheelFragmentDialog(int layoutId, ConfirmCallback dismissCallback, int enterDuration, int exitDuration, FragmentActivity
            activity) {
        super(layoutId, dismissCallback, enterDuration, exitDuration, activity);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View v = inflater.inflate(R.layout.layout_alert_wheel, container, false);
        initView(v);
        return v;
    }

    private void initView(View contentView) {

        container = contentView.findViewById(R.id.dialog_container);
        // Hidden until the enter animation starts. INVISIBLE still lets it be measured for the
        // slide distance.
        container.setVisibility(View.INVISIBLE);

        // A tap outside the buttons closes the dialog without calling onCancelListener, unlike the
        // cancel button.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        final TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
        // A null title hides the title view entirely; an empty string still shows it.
        if (null != this.title) {
            tvTitle.setText(this.title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // 条目选择器
        final WheelView wheelView = (WheelView) contentView.findViewById(R.id.wheel);
        // items is non-null here because buildDialog throws on null.
        wheelView.setAdapter(new ArrayWheelAdapter<>(this.items));
        // Already range-checked by buildDialog.
        wheelView.setCurrentItem(this.selectedIndex);// 初始化时显示的数据
        wheelView.setCyclic(false);// 是否可循环滑动

        final View btnSubmit = contentView.findViewById(R.id.btnSubmit);
        final View btnCancel = contentView.findViewById(R.id.btnCancel);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemSelectedListener) {
                    // The wheel position is read back only when a listener exists. Otherwise the
                    // field keeps its earlier value.
                    selectedIndex = wheelView.getCurrentItem();
                    // get() relies on the wheel's current item being a valid index into items.
                    onItemSelectedListener.onItemSelected(selectedIndex, items.get(selectedIndex));
                }
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onCancelListener) {
                    onCancelListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void animateIn() {
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the container has been measured before its height is read.
                int height = container.getMeasuredHeight();
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(enterDuration);

                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        container.setVisibility(View.VISIBLE);
                    }
                });

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ArgbEvaluator evalutor = new ArgbEvaluator();
                        // The backdrop fades from transparent to black at alpha 0x70 (112 of 255).
                        contentView.setBackgroundColor((int) evalutor.evaluate(animation.getAnimatedFraction(), Color.parseColor("" +
                                        "#00000000"),
                                Color.parseColor("#70000000")));
                        //判断是否是有虚拟按键在底部占位
                        if (ScreenUtils2.getNavigationBarHeight(container.getContext()) > 0 && decorView.getMeasuredHeight() != ScreenUtils2.getScreenHeight
                                (container.getContext())) {
                            // With a navigation bar, the slide ends the bar's height above rest.
                            // Height 600, bar 100: 600 at the start, −100 at the end.
                            container.setTranslationY((height + ScreenUtils2.getNavigationBarHeight(container.getContext())) * (1 - animation.getAnimatedFraction()) - ScreenUtils2.getNavigationBarHeight
                                    (container.getContext()));
                        } else {
                            // Height 600 slides 600, then 300, then 0.
                            container.setTranslationY(height * (1 - animation.getAnimatedFraction()));
                        }
                    }
                });
                animator.start();
            }
        });
    }

    @Override
    protected void animateOut() {
        decorView.post(new Runnable() {
            @Override
            public void run() {
                int height = container.getMeasuredHeight();
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(exitDuration);

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ArgbEvaluator evalutor = new ArgbEvaluator();
                        contentView.setBackgroundColor((int) evalutor.evaluate(animation.getAnimatedFraction(), Color.parseColor("" +
                                        "#70000000"),
                                Color.parseColor("#00000000")));
                        //判断是否是有虚拟按键在底部占位
                        if (ScreenUtils2.getNavigationBarHeight(container.getContext()) > 0 && decorView.getMeasuredHeight() != ScreenUtils2.getScreenHeight
                                (container.getContext())) {
                            // The reverse of the enter path: −100 up to 600 with the same numbers.
                            container.setTranslationY((height + ScreenUtils2.getNavigationBarHeight(container.getContext())) * (animation.getAnimatedFraction()) - ScreenUtils2.getNavigationBarHeight
                                    (container.getContext()));
                        } else {
                            container.setTranslationY(height * (animation.getAnimatedFraction()));
                        }
                    }
                });
                animator.start();
            }
        });
    }

    public static class Builder extends FragmentBuilder {

        private String title;
        private int selectedIndex;
        private List<String> items;
        private int defaultHeight = DEFAULT_ANIM_HEIGHT;
        private String selectedItem;
        private ConfirmCallback onCancelListener;
        private OnItemSelectedListener<Integer, String> onItemSelectedListener;

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        public Builder setTitleRes(@StringRes int stringRes) {
            this.title = StringUtils.getString(stringRes);
            return this;
        }

        public Builder setItems(String... items) {
            // Arrays.asList gives a fixed-size list backed by the array.
            return setItems(Arrays.asList(items));
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public Builder setOnCancelListener(ConfirmCallback listener) {
            this.onCancelListener = listener;
            return this;
        }

        public Builder setOnItemSelectedListener(OnItemSelectedListener<Integer, String> listener) {
            this.onItemSelectedListener = listener;
            return this;
        }

        public Builder setSelectedIndex(int index) {
            // setSelectedIndex and setSelectedItem clear each other, so the last call wins.
            this.selectedItem = null;
            this.selectedIndex = index;
            return this;
        }

        public Builder setSelectedItem(String item) {
            // −1 is out of range, which forces buildDialog to look the item up.
            this.selectedIndex = -1;
            this.selectedItem = item;
            return this;
        }

        protected WheelFragmentDialog buildDialog() {
            if (this.items == null) {
                // An item list is required; there is no empty default.
                throw new RuntimeException("you must set item list");
            }
            // An out-of-range index falls back to the item lookup, then to the first item. With
            // items a, b, c: setSelectedItem("c") gives 2, "x" gives 0, and setSelectedIndex(5)
            // gives 0.
            if (this.selectedIndex < 0 || this.selectedIndex >= this.items.size()) {
                if (this.selectedItem != null && this.items.indexOf(this.selectedItem) >= 0) {
                    this.selectedIndex = this.items.indexOf(this.selectedItem);
                } else {
                    this.selectedIndex = 0;
                }
            }

            return WheelFragmentDialog.create(this);
        }

        @Override
        protected BaseDialogFragment createFragment() {
            return buildDialog();
        }
    }
}

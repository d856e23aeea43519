package com.jalnomex.kfx.core.view.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.ServicesKt;
import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.jalnomex.kfx.core.widget.autolayout.ScreenUtils2;
import com.jalnomex.kfx.core.widget.picker.pickerview.view.TimePicker;

import common.callback.ConfirmCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.util.Date;

/**
 * Bottom-sheet date/time picker. All settings are copied in by create() from a Builder; none are
 * passed as fragment arguments.
 */
public class TimePickerFragmentDialog extends BaseDialogFragment implements View.OnClickListener {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PickerType {
    }

    /**
     * Passed unchanged to the TimePicker constructor as its type.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private TimePicker timePicker;

    private View container;
    private int pickerType;
    private String title;
    private Runnable onCancelCallback;

    /**
     * Copies every Builder setting onto the new instance. A setting added to Builder has no effect
     * until it is also copied here.
     */
    public static TimePickerFragmentDialog create(Builder builder) {
        TimePickerFragmentDialog d = new TimePickerFragmentDialog();
        d.onTimeSelectListener = builder.onTimeSelectListener;
        d.enterDuration = builder.enterDuration;
        d.exitDuration = builder.exitDuration;
        d.onCancelCallback = builder.onCancelCallback;
        d.title = builder.title;
        d.pickerType = builder.pickerType;
        d.startDate = builder.startDate;
        d.endDate = builder.endDate;
        return d;
    }

    public TimePickerFragmentDialog() {
        // Fragments need a public no-arg constructor. This one takes the current activity as host
        // and uses 100 ms for both animations, the same as the Builder defaults.
        super(500, null, 100, 100, (FragmentActivity) CurrentActivityKt.currentActivity());
    }

    @SuppressLint("ValidFragment")
    public TimePickerFragmentDialog(int layoutId, ConfirmCallback dismissCallback, int enterDuration, int exitDuration, FragmentActivity
            activity) {
        super(layoutId, dismissCallback, enterDuration, exitDuration, activity);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View v = inflater.inflate(R.layout.layout_pickerview_time, container, false);
        initView(v);
        return v;
    }

    public void initView(View rootView) {
        container = rootView.findViewById(R.id.dialog_container);
        // Kept hidden until the enter animation starts, so it never shows at its resting position
        // first. INVISIBLE, unlike GONE, still lets it be measured for the slide distance.
        container.setVisibility(View.INVISIBLE);

        // A tap on the root outside the buttons counts as a cancel: the cancel callback runs, then
        // the dialog closes.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onCancelCallback) onCancelCallback.run();
                dismiss();
            }
        });

        // 确定和取消按钮
        View btnSubmit = rootView.findViewById(R.id.btnSubmit);
        // The tags let both buttons share onClick(View), which branches on them.
        btnSubmit.setTag(TAG_SUBMIT);
        View btnCancel = rootView.findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        //标题
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            tvTitle.setText(title);
        }

        View timepickerview = rootView.findViewById(R.id.timepicker);

        timePicker = new TimePicker(timepickerview, pickerType);

        //设置事件不循环滚动
        timePicker.setCyclic(false);
        //当前选中位置
        long nowDate = ServicesKt.getUserService().getCurrentTime();

        // Both bounds arrive from the Builder as "year-month-day" without padding, so splitting on
        // "-" yields exactly three integers.
        if (null != startDate) {
            String[] items = startDate.split("-");
            timePicker.setRangeStart(Integer.parseInt(items[0]), Integer.parseInt(items[1]), Integer.parseInt(items[2]));
        }

        if (null != endDate) {
            String[] items = endDate.split("-");
            timePicker.setRangeEnd(Integer.parseInt(items[0]), Integer.parseInt(items[1]), Integer.parseInt(items[2]));
        } else {
            // The picker is moved to the current time here only when no end bound is set.
            // setDefaultDate below runs in both cases.
            timePicker.setDate(nowDate);
        }

        timePicker.setDefaultDate(nowDate);
    }


    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // Any tag other than cancel is treated as submit.
        if (tag.equals(TAG_CANCEL)) {
            if (null != onCancelCallback) onCancelCallback.run();
            dismiss();
        } else {
            if (this.onTimeSelectListener != null) {
                try {
                    // The text from getTime() must match DATE_FORMAT. If parsing fails, the
                    // listener is skipped but the dialog still closes.
                    Date date = TimePicker.DATE_FORMAT.parse(timePicker.getTime());
                    onTimeSelectListener.onTimeSelect(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            dismiss();
        }
    }

    @Override
    protected void animateIn() {
        // Posted so the container has been measured before its height is read. Read too early, the
        // height would be 0 and nothing would slide.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                int height = container.getMeasuredHeight();
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(enterDuration);

                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The container becomes visible only once sliding begins.
                        container.setVisibility(View.VISIBLE);
                    }
                });

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ArgbEvaluator evalutor = new ArgbEvaluator();
                        // The backdrop fades from fully transparent to black at alpha 0x70 (112 of
                        // 255, about 44%).
                        contentView.setBackgroundColor((int) evalutor.evaluate(animation.getAnimatedFraction(), Color.parseColor("" +
                                        "#00000000"),
                                Color.parseColor("#70000000")));
                        //判断是否是有虚拟按键在底部占位
                        if (ScreenUtils2.getNavigationBarHeight(container.getContext()) > 0 && decorView.getMeasuredHeight() != ScreenUtils2.getScreenHeight
                                (container.getContext())) {
                            // This branch runs with a navigation bar when the decor view differs
                            // from the screen height. The path is lengthened by the bar height and
                            // ends that far above the resting position. Example: height 600, bar
                            // 100 gives (700 × 1) − 100 = 600 at the start and −100 at the end.
                            container.setTranslationY((height + ScreenUtils2.getNavigationBarHeight(container.getContext())) * (1 - animation.getAnimatedFraction()) - ScreenUtils2.getNavigationBarHeight
                                    (container.getContext()));
                        } else {
                            // A plain slide from one container height below down to 0, e.g. 600,
                            // then 300 halfway, then 0.
                            container.setTranslationY(height * (1 - animation.getAnimatedFraction()));
                        }
                    }
                });
                animator.start();
            }
        });
    }

    /**
     * Mirrors animateIn: the backdrop fades out and the container slides back down over
     * exitDuration.
     */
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
                            // The reverse of the enter path. With height 600 and bar 100 it runs
                            // from −100 at the start to 600 at the end.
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

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * A null bound leaves that side of the picker's range untouched.
     */
    private OnTimeSelectListener onTimeSelectListener;
    private String startDate;
    private String endDate;

    public static final class Builder extends FragmentBuilder {

        private OnTimeSelectListener onTimeSelectListener;
        private int pickerType;
        private String title;
        private Runnable onCancelCallback;
        private String startDate;
        private String endDate;

        /**
         * Durations in milliseconds, handed to ValueAnimator.setDuration.
         */
        private int exitDuration = 100;
        private int enterDuration = 100;

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setStartDate(int year, int month, int day) {
            // Joined unpadded and split on "-" in initView, so every part must be non-negative. A
            // minus sign would add a separator and shift the fields.
            this.startDate = year + "-" + month + "-" + day;
            return this;
        }

        public Builder setEndDate(int year, int month, int day) {
            this.endDate = year + "-" + month + "-" + day;
            return this;
        }

        /**
         * Expects one of TYPE_0..TYPE_5. If never called, the type stays 0 (TYPE_0).
         */
        public Builder setPickerType(@PickerType int type) {
            this.pickerType = type;
            return this;
        }

        public Builder setOnTimeSelectListener(TimePickerFragmentDialog.OnTimeSelectListener listener) {
            this.onTimeSelectListener = listener;
            return this;
        }

        public Builder setOnCancelCallback(Runnable callback) {
            this.onCancelCallback = callback;
            return this;
        }

        public TimePickerFragmentDialog buildDialog() {
            return TimePickerFragmentDialog.create(this);
        }

        @Override
        public BaseDialogFragment createFragment() {
            return buildDialog();
        }
    }

}

/*
 * Builds and animates a share sheet with three parts: a horizontal, snapping row of share
 * platforms, an optional row of extra action buttons, and a cancel button. The Builder collects
 * durations, a dismiss action, a media listener and an ordered list of ButtonConfig actions, and
 * passes them to the constructor. createContentView inflates and binds the layout and then wires
 * both rows, and every tap on a platform or an action runs its handler and then dismiss().
 * animateIn and animateOut are posted to the decor view so they can read the container's measured
 * height, and they slide the container vertically while fading the backdrop.
 */
package com.jalnomex.kfx.core.view.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.BR;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.jalnomex.kfx.core.constants.AppConstants;
import com.jalnomex.kfx.core.databinding.ItemShareBoardActionBinding;
import com.jalnomex.kfx.core.databinding.ItemShareBoardPlatformBinding;
import com.jalnomex.kfx.core.databinding.LayoutAlertShareActionsheetBinding;
import com.jalnomex.kfx.core.util.decoration.SpaceItemDecoration;
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter;
import com.jalnomex.kfx.core.view.holder.BindingViewHolder;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;
import com.jalnomex.kfx.core.widget.autolayout.ScreenUtils2;
import com.jalnomex.kfx.core.widget.recycler.RecyclerSnapHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import rx.functions.Action1;
import rx.functions.Action0;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class ShareActionSheetFragmentDialog extends BaseDialogFragment {
    /**
     * Buttons for the action row, in the order the Builder added them. When this is null or empty,
     * the row is hidden.
     */
    private List<ButtonConfig> actions;

    private LayoutAlertShareActionsheetBinding binding;

    /**
     * Receives the platform picked in the share row. This is a different thing from the Builder's
     * Action0 field of the same name, which becomes the base class's dismiss action.
     */
    private OnMediaSelectedListener shareListener;

    public static class Builder {

        private int duration;
        private int enterDuration, exitDuration;
        private Action0 shareListener;
        private OnMediaSelectedListener listener;
        private List<ButtonConfig> actions;
        private FragmentActivity activity;

        /**
         * The defaults are 500 for duration and 100 ms each for the slide-in and slide-out
         * animators.
         */
        public Builder(FragmentActivity activity) {
            this.duration = 500;
            this.enterDuration = 100;
            this.exitDuration = 100;
            actions = new ArrayList<ButtonConfig>();
            this.activity = activity;
        }

        /**
         * The first action is sharing: the listener gets the media picked in the platform row. No
         * button is added for it.
         */
        public Builder addFirstAction(OnMediaSelectedListener listener) {
            return setListener(listener);
        }

        /**
         * Every other add*Action call appends one button, so buttons appear in the order of the
         * calls. The handler returns true, but this dialog ignores the result and dismisses after
         * any action.
         */

        public Builder addSecondAction(Action0 listener) {
            // The Func1 ignores its argument, which this dialog always passes as null.
            actions.add(new ButtonConfig(AppConstants.ActionMenuRes.SECOND_ACTION_TEXT, AppConstants.ActionMenuRes.SECOND_ACTION_ICON, new Func1<Object, Boolean>() {
                @Override
                public Boolean call(Object o) {
                    listener.call();
                    return true;
                }
            }));
            return this;
        }

        public Builder addToggleAction(Action1<Boolean> listener, boolean isOpen) {
            // isOpen chooses both the label and icon pair and the value sent to the listener. For
            // example, isOpen true shows the open text and calls listener.call(true). The button
            // never flips while the dialog is shown, because any tap dismisses it.
            if (isOpen)
                actions.add(new ButtonConfig(AppConstants.ActionMenuRes.TOGGLE_OPEN_TEXT, AppConstants.ActionMenuRes.TOGGLE_OPEN_ICON, new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        listener.call(true);
                        return true;
                    }
                }));
            else
                actions.add(new ButtonConfig(AppConstants.ActionMenuRes.TOGGLE_CLOSED_TEXT, AppConstants.ActionMenuRes.TOGGLE_CLOSED_ICON, new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        listener.call(false);
                        return true;
                    }
                }));
            return this;
        }

        public Builder addThirdAction(Action0 listener) {
            actions.add(new ButtonConfig(AppConstants.ActionMenuRes.THIRD_ACTION_TEXT, AppConstants.ActionMenuRes.THIRD_ACTION_ICON, new Func1<Object, Boolean>() {
                @Override
                public Boolean call(Object o) {
                    listener.call();
                    return true;
                }
            }));
            return this;
        }

        public Builder addFourthAction(Action0 listener) {
            actions.add(new ButtonConfig(AppConstants.ActionMenuRes.FOURTH_ACTION_TEXT, AppConstants.ActionMenuRes.FOURTH_ACTION_ICON, new Func1<Object, Boolean>() {
                @Override
                public Boolean call(Object o) {
                    listener.call();
                    return true;
                }
            }));
            return this;
        }

        /**
         * Only the base constructor receives this value. This class's animators read enterDuration
         * and exitDuration instead.
         */
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setListener(OnMediaSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The action is stored in the Builder's shareListener field and passed to the base
         * constructor as its Action0 argument. The media listener is set separately, through
         * setListener or addFirstAction.
         */
        public Builder setDismissAction(Action0 shareListener) {
            this.shareListener = shareListener;
            return this;
        }

        public Builder setEnterDuration(int enterDuration) {
            this.enterDuration = enterDuration;
            return this;
        }

        public Builder setExitDuration(int exitDuration) {
            this.exitDuration = exitDuration;
            return this;
        }

        public ShareActionSheetFragmentDialog build() {
            // The Builder's list object itself goes to the dialog, with no copy, so add*Action
            // calls made after build still change the dialog's action row.
            return new ShareActionSheetFragmentDialog(duration, shareListener, enterDuration, exitDuration, listener, actions, activity);
        }

    }

    /**
     * Public no-argument constructor, which lets Android recreate the fragment. actions and
     * shareListener stay null in this case, so the action row is hidden and a platform tap only
     * dismisses.
     */
    public ShareActionSheetFragmentDialog() {
        super(500, null, 100, 100, (BaseActivity) CurrentActivityKt.getCurrentActivity());
    }

    @SuppressLint("ValidFragment")
    public ShareActionSheetFragmentDialog(int duration, Action0 shareListener, int enterDuration, int exitDuration, OnMediaSelectedListener listener, List<ButtonConfig> actions, FragmentActivity activity) {
        super(duration, shareListener, enterDuration, exitDuration, activity);
        // The OnMediaSelectedListener becomes this dialog's shareListener, while the Action0 of
        // the same name went to super as the dismiss action.
        this.shareListener = listener;
        this.actions = actions;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View coreView = inflater.inflate(R.layout.layout_alert_share_actionsheet, container, false);
        // binding has to be assigned before removeFromBackStack runs, because that method reads it
        // throughout.
        binding = DataBindingUtil.bind(coreView);
        removeFromBackStack();

        return coreView;
    }

    private void removeFromBackStack() {
        // The container starts invisible so it is not drawn at its resting position before
        // animateIn. The animator's start listener makes it visible again.
        binding.dialogContainer.setVisibility(View.INVISIBLE);
        // Any tap that reaches the root view, which is the area around the sheet, dismisses the
        // dialog.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
        snapHelper.attachToRecyclerView(binding.shareBar);
        binding.shareBar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        final DataBindingAdapter platformAdapter = new DataBindingAdapter<>(BR.m, R.layout.item_share_board_platform);
        binding.shareBar.setAdapter(platformAdapter);
        binding.shareBar.addItemDecoration(new SpaceItemDecoration(AutoLayoutUtils.getScaledSize(25.0F)));
        // Keys are copied into a list so that an adapter position can index them. The row order is
        // the iteration order of platformMap's key set.
        final List<String> platformNames = new ArrayList<>();
        platformNames.addAll(AppConstants.SharePlatform.platformMap.keySet());
        platformAdapter.setNewData(platformNames);
        platformAdapter.setItemClickListener(new DataBindingAdapter.DataBindingListener() {
            @Override
            public void onBind(BindingViewHolder holder, int position) {
                final String platformKey = platformNames.get(position);
                // The array holds {text resource, icon resource}. Every key of platformMap needs
                // an entry in platformIconMap, or textAndIcon is null here.
                int[] textAndIcon = AppConstants.SharePlatform.platformIconMap.get(platformKey);
                // This local binding shadows the dialog's binding field inside onBind.
                ItemShareBoardPlatformBinding binding = (ItemShareBoardPlatformBinding) holder.getBinding();
                binding.text.setText(textAndIcon[0]);
                binding.icon.setImageResource(textAndIcon[1]);

                holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The media is looked up at tap time from the key this row was bound with,
                        // so a recycled row always maps to its current platform.
                        SHARE_MEDIA media = AppConstants.SharePlatform.platformMap.get(platformKey);
                        if (shareListener != null) {
                            shareListener.onMediaSelected(media);
                        }
                        // The sheet dismisses even when no media listener was supplied.
                        dismiss();
                    }
                });
                // Applies the pending bindings right away, so a recycled row does not briefly show
                // the previous item's data.
                binding.executePendingBindings();
            }
        });

        if (actions != null && actions.size() > 0) {
            binding.actionsBar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            final DataBindingAdapter actionsAdapter = new DataBindingAdapter<>(0, R.layout.item_share_board_action);
            binding.actionsBar.setAdapter(actionsAdapter);
            binding.actionsBar.addItemDecoration(new SpaceItemDecoration(AutoLayoutUtils.getScaledSize(25.0F)));
            actionsAdapter.setNewData(actions);
            actionsAdapter.setItemClickListener(new DataBindingAdapter.DataBindingListener() {
                @Override
                public void onBind(BindingViewHolder holder, int position) {
                    ItemShareBoardActionBinding binding = (ItemShareBoardActionBinding) holder.getBinding();
                    // The position indexes the same actions list that was handed to setNewData, so
                    // both stay in step.
                    final ButtonConfig buttonConfig = actions.get(position);
                    binding.text.setText(buttonConfig.getText());
                    binding.icon.setImageResource(buttonConfig.getIconRes());
                    holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The handler's Boolean result is ignored, and the dialog dismisses
                            // after every action tap.
                            buttonConfig.getClickHandler().call(null);
                            dismiss();
                        }
                    });
                    binding.executePendingBindings();
                }
            });
        } else {
            binding.actionsBar.setVisibility(View.GONE);
        }

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    protected void animateIn() {
        // Posting to the decor view defers the work until after layout, so getMeasuredHeight
        // returns the laid-out height rather than 0.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                int height = binding.dialogContainer.getMeasuredHeight();
                ValueAnimator va = ValueAnimator.ofFloat(0.0F, 1.0F);
                va.setDuration(enterDuration);
                va.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        binding.dialogContainer.setVisibility(View.VISIBLE);
                    }
                });
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatedFraction = animation.getAnimatedFraction();
                        ArgbEvaluator evaluator = new ArgbEvaluator();
                        contentView.setBackgroundColor((Integer) evaluator.evaluate(animatedFraction, Color.parseColor("#00000000"), Color.parseColor("#70000000")));

                        // Offset by the navigation bar when it takes part of the screen
                        if (ScreenUtils2.getNavigationBarHeight(binding.dialogContainer.getContext()) > 0 && decorView.getMeasuredHeight() != ScreenUtils2.getScreenHeight(binding.dialogContainer.getContext())) {
                            // At fraction f the offset is (height + nav) * (1 - f) - nav. With
                            // height 600 and nav 120, f = 0 gives 600 and f = 1 gives -120, so the
                            // sheet comes to rest lifted by the navigation bar height.
                            binding.dialogContainer.setTranslationY((height + ScreenUtils2.getNavigationBarHeight(binding.dialogContainer.getContext())) * (1.0F - animation.getAnimatedFraction()) - ScreenUtils2.getNavigationBarHeight(binding.dialogContainer.getContext()));
                        } else {
                            // This is the plain case, translationY = height * (1 - f). With height
                            // 600, f = 0 gives 600 (one full height below rest), f = 0.5 gives
                            // 300, and f = 1 gives 0.
                            binding.dialogContainer.setTranslationY(height * (1.0F - animation.getAnimatedFraction()));
                        }

                    }
                });
                va.start();
            }
        });
    }

    @Override
    protected void animateOut() {
        // Posted like animateIn so the measured height is current. No end listener is attached
        // here.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                int height = binding.dialogContainer.getMeasuredHeight();
                ValueAnimator va = ValueAnimator.ofFloat(0.0F, 1.0F);
                va.setDuration(exitDuration);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatedFraction = animation.getAnimatedFraction();
                        ArgbEvaluator evaluator = new ArgbEvaluator();
                        contentView.setBackgroundColor((Integer) evaluator.evaluate(animatedFraction, Color.parseColor("#70000000"), Color.parseColor("#00000000")));
                        if (ScreenUtils2.getNavigationBarHeight(binding.dialogContainer.getContext()) > 0 && decorView.getMeasuredHeight() != ScreenUtils2.getScreenHeight(binding.dialogContainer.getContext())) {
                            // This runs the nav-bar formula in reverse. With height 600 and nav
                            // 120, f = 0 gives -120 (the lifted rest position) and f = 1 gives
                            // 600.
                            binding.dialogContainer.setTranslationY((height + ScreenUtils2.getNavigationBarHeight(binding.dialogContainer.getContext())) * animation.getAnimatedFraction() - ScreenUtils2.getNavigationBarHeight(binding.dialogContainer.getContext()));
                        } else {
                            // The offset grows from 0 to the full container height, which slides
                            // the sheet down out of place.
                            binding.dialogContainer.setTranslationY(height * animation.getAnimatedFraction());
                        }

                    }
                });
                va.start();
            }
        });
    }

    /**
     * Called once per platform tap with the SHARE_MEDIA value that platformMap gives for the
     * tapped key, just before dismiss().
     */
    public interface OnMediaSelectedListener {
        void onMediaSelected(SHARE_MEDIA media);
    }
}

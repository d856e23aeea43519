/*
 * Shows a modal progress dialog: a spinner and a loading message scale in, then the spinner gives
 * way to an animated tick or cross, and the dialog closes itself after a delay. LoadingBuilder
 * gathers delays and texts, and create copies them into a new dialog. createContentView binds the
 * views. animateIn records the start time that showResultHtml later compares against to spot quick
 * loads. Both scale animations and all result handling are posted to the decor view's message
 * queue. Rx subscriptions handed over through setSubscriberArr are unsubscribed when the view is
 * destroyed.
 */
package com.jalnomex.kfx.core.view.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.widget.loadingindicator.AVLoadingIndicatorView;
import com.jalnomex.kfx.core.widget.sweetalert.OptAnimationLoader;
import com.jalnomex.kfx.core.widget.sweetalert.SuccessTickView;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Alert Progress Dialog
 */
@SuppressLint("ValidFragment")
public class LoadingFragmentDialog extends BaseDialogFragment implements OnProgressListener {

    /**
     * Wall-clock time at which the entry animation starts. It stays zero until animateIn's posted
     * runnable runs, which makes any earlier result count as slow.
     */
    private long startTime;
    /**
     * A success that arrives within this many milliseconds of startTime counts as a quick load in
     * showResultHtml.
     */
    private static final long quickLoadMillis = 1000;
    /**
     * The builder's default: an error result waits the full 2000 ms, and a success waits half of
     * it, 1000 ms.
     */
    private static final long defaultDelayMillis = 2000;
    /**
     * How long a success result stays before dismissal. It also sets the tick animation to half
     * this time, and getDismissDelay reports it multiplied by 1.5.
     */
    private long successDelayMillis;
    private long errorDelayMillis;
    private String successMessage;
    private String errorMessage;
    private String loadingMessage;

    private TextView messageView;
    private View container;
    private FrameLayout successFrame;
    private SuccessTickView successTick;
    private FrameLayout errorFrame;
    private ImageView errorX;
    private AVLoadingIndicatorView spinner;
    private Animation errorFrameIn;
    private AnimationSet errorXIn;
    /**
     * Subscriptions cancelled in onDestroyView; null until setSubscriberArr is called.
     */
    private Subscription[] subscribers;

    /**
     * Fixes priority at 500 and both enter and exit durations at 100 ms, with no confirm callback,
     * then copies the builder's delays and texts.
     */
    public static LoadingFragmentDialog create(LoadingBuilder builder) {
        LoadingFragmentDialog fragmentDialog = new LoadingFragmentDialog(500, null, 100, 100, builder.activity);
        fragmentDialog.successDelayMillis = builder.successDelay;
        fragmentDialog.errorDelayMillis = builder.errorDelay;
        fragmentDialog.successMessage = builder.successMessage;
        fragmentDialog.errorMessage = builder.errorMessage;
        fragmentDialog.loadingMessage = builder.loadingMessage;
        fragmentDialog.priority = 500;
        return fragmentDialog;
    }


    public LoadingFragmentDialog(int priority, Action0 confirmCallback, int enterDuration, int exitDuration, FragmentActivity activity) {
        super(priority, confirmCallback, enterDuration, exitDuration, activity);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.layout_alert_progress, parent, false);
        bindViews(rootView);
        return rootView;
    }

    /**
     * Cancels each handed-over subscription that is still active, so work tied to this dialog
     * stops once its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribers != null) {
            for (Subscription subscriber : subscribers) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.unsubscribe();
                }
            }
        }
    }

    private void bindViews(View rootView) {
        // A tap on the root view pops the back stack only while the container is hidden. That is
        // before the entry animation starts or after the exit animation ends; taps while the box
        // is shown do nothing.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (container.getVisibility() != View.VISIBLE) {
                    fragmentManager.popBackStack();
                }
            }
        });
        container = rootView.findViewById(R.id.dialog_container);
        // Starts hidden, so the entry animation's start listener is what reveals it.
        container.setVisibility(View.INVISIBLE);
        messageView = (TextView) rootView.findViewById(R.id.textview_message);
        errorFrame = (FrameLayout) rootView.findViewById(R.id.error_frame);
        errorX = (ImageView) errorFrame.findViewById(R.id.error_x);
        successFrame = (FrameLayout) rootView.findViewById(R.id.success_frame);
        successTick = (SuccessTickView) successFrame.findViewById(R.id.success_tick);
        spinner = (AVLoadingIndicatorView) rootView.findViewById(R.id.imageview_progress_spinner);
        // The error animations are loaded once per view binding and reused for every error result.
        errorFrameIn = OptAnimationLoader.loadAnimation(getContext(), R.anim.error_frame_in);
        errorXIn = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.error_x_in);
    }

    /**
     * Returns the views to the loading state by hiding both result frames and stopping their
     * animations. Any exception is swallowed, so a failure on one view silently skips the
     * remaining steps.
     */
    private void removeFromBackStack() {
        try {
            errorFrame.setVisibility(View.GONE);
            successFrame.setVisibility(View.GONE);
            errorFrame.clearAnimation();
            errorX.clearAnimation();
            successTick.clearAnimation();
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void animateIn() {
        messageView.setText(loadingMessage);
        // Clears any earlier result so a reused dialog starts again from the spinner.
        removeFromBackStack();
        spinner.setVisibility(View.VISIBLE);
        // Posted so that the start time and the animation begin on the decor view's queue rather
        // than inline.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                startTime = System.currentTimeMillis();
                // The scale follows the animated fraction, not the 0.8-to-1 value, so the
                // container grows from 0 to full size over enterDuration (100 ms when built
                // through create).
                final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(.8f, 1f);
                scaleAnimator.setDuration(enterDuration);
                scaleAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        container.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // If a result arrived during the entry animation, its frame is already
                        // visible, so the spinner must not be restarted over it.
                        if (successFrame.getVisibility() == View.VISIBLE || errorFrame.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        spinner.show();
                    }
                });
                scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        container.setScaleX(scaleAnimator.getAnimatedFraction());
                        container.setScaleY(scaleAnimator.getAnimatedFraction());
                    }
                });
                scaleAnimator.start();
            }
        });
    }

    @Override
    protected void animateOut() {
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // Pairs with the update listener, which sets the scale to 1 minus the fraction: 1
                // at the start, 0.5 halfway, 0 when exitDuration ends.
                final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0f, 1f);
                scaleAnimator.setDuration(exitDuration);
                scaleAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hiding the container re-enables the root tap that pops the back stack.
                        container.setVisibility(View.INVISIBLE);
                    }
                });
                scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        container.setScaleX(1 - scaleAnimator.getAnimatedFraction());
                        container.setScaleY(1 - scaleAnimator.getAnimatedFraction());
                    }
                });
                scaleAnimator.start();
            }
        });
    }

    @Override
    public void showLoading() {
        show();
    }

    @Override
    public void setMessage(String message) {
        // Before the views are bound, the message is dropped; a null message shows as empty text.
        if (messageView != null) {
            message = message == null ? "" : message;
            messageView.setText(message);
        }
    }

    @Override
    public void showResult(boolean isSuccess, String message) {
        showResultHtml(isSuccess, message, false);
    }

    @Override
    public void showResultHtml(final boolean isSuccess, final String message, final boolean isHtml) {
        // If the dialog has not been shown and bound, the result is dropped rather than queued.
        if (decorView == null || container == null) {
            return;
        }
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // Resets the result frames and stops the spinner before the new result is drawn.
                removeFromBackStack();
                spinner.hide();
                spinner.setVisibility(View.GONE);
                if (isSuccess) {
                    successFrame.setVisibility(View.VISIBLE);
                    // The tick takes half the success delay, e.g. 500 ms out of the default 1000
                    // ms.
                    successTick.setAnimationDuration((long) (successDelayMillis / 2f));
                    successTick.startTickAnim();
                    // With a zero success delay the text is blanked, and the dismissal below is
                    // then posted with no delay.
                    if (successDelayMillis == 0) {
                        messageView.setText("");
                    } else {
                        messageView.setText(TextUtils.isEmpty(message) ? successMessage : message);
                    }
                } else {
                    errorFrame.setVisibility(View.VISIBLE);
                    errorFrame.startAnimation(errorFrameIn);
                    errorX.startAnimation(errorXIn);
                    String showMessage = TextUtils.isEmpty(message) ? errorMessage : message;
                    // Only the error branch honours isHtml; success text is always set as plain
                    // text.
                    if (isHtml) {
                        messageView.setText(Html.fromHtml(showMessage));
                    } else {
                        messageView.setText(showMessage);
                    }
                }
                // a quick success with the default message closes at once
                if (isSuccess && System.currentTimeMillis() - startTime < quickLoadMillis && StringUtils.getString(R.string.load_success).equals(successMessage)) {
                    dismiss();
                } else {
                    // Otherwise the dialog stays for the success or error delay. For example, a
                    // success 600 ms after startTime with the default text closes at once, while
                    // the same success with a custom message waits successDelayMillis.
                    decorView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, isSuccess ? successDelayMillis : errorDelayMillis);
                }
            }
        });
    }

    @Override
    public void setSubscriberArr(Subscription... subscribers) {
        this.subscribers = subscribers;
    }

    @Override
    public long getDismissDelay() {
        // Reports 1.5 times the success delay, e.g. 1000 ms gives 1500 ms.
        return (long) (successDelayMillis * 1.5);
    }

    @Override
    public void setDismissDelay(long dismissDelay) {
        // Changes only the success delay, which also changes the length of the tick animation and
        // of the success display.
        this.successDelayMillis = dismissDelay;
    }

    /**
     * Collects delays and texts, with defaults taken from string resources. Each setter ignores
     * values it rejects and returns the builder for chaining.
     */
    public static class LoadingBuilder {

        private long successDelay;
        private long errorDelay;
        private String successMessage;
        private String errorMessage;
        private String loadingMessage;
        private FragmentActivity activity;

        public LoadingBuilder(@NonNull FragmentActivity activity) {
            this.activity = activity;
            this.successDelay = defaultDelayMillis / 2;
            this.errorDelay = defaultDelayMillis;
            this.successMessage = StringUtils.getString(R.string.load_success);
            this.errorMessage = StringUtils.getString(R.string.loading_error);
            this.loadingMessage = StringUtils.getString(R.string.loading);
        }

        public LoadingBuilder setLoadingMessage(String loadingMessage) {
            // Null is ignored, but an empty string replaces the default.
            if (loadingMessage != null) this.loadingMessage = loadingMessage;
            return this;
        }

        public LoadingBuilder setSuccessDelay(long successDelay) {
            // Negative delays are ignored; zero is accepted.
            if (successDelay >= 0) this.successDelay = successDelay;
            return this;
        }

        public LoadingBuilder setErrorDelay(long errorDelay) {
            if (errorDelay >= 0) this.errorDelay = errorDelay;
            return this;
        }

        public LoadingBuilder setSuccessMessage(String message) {
            // A null or empty message keeps the default. Any other text turns off the quick close
            // in showResultHtml, which only fires for the default load_success string.
            if (!TextUtils.isEmpty(message)) this.successMessage = message;
            return this;
        }

        public LoadingBuilder setErrorMessage(String message) {
            if (!TextUtils.isEmpty(message)) this.errorMessage = message;
            return this;
        }

        public LoadingFragmentDialog build() {
            return LoadingFragmentDialog.create(this);
        }
    }

}

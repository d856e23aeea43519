/*
 * Shows a simple progress dialog. A loading icon and message appear without animation, and a
 * result call swaps the icon for a white-tinted success or error image, hides the spinner and
 * dismisses after a fixed delay. LoadingV2Builder holds the texts and drawable resources, and
 * create copies them into a dialog bound to the builder's activity with priority 500.
 * createContentView must bind the views before showResultHtml runs, because showResultHtml uses
 * them directly without posting. Subscriptions passed through setSubscriberArr are cancelled and
 * released when the view is destroyed.
 */
package com.jalnomex.kfx.core.view.fragment.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.loadingindicator.AVLoadingIndicatorView;

import rx.Subscription;

/**
 * 加载等待对话框v2
 *
 *
 */
@SuppressLint("ValidFragment")
public class LoadingFragmentDialogV2 extends BaseDialogFragment implements OnProgressListener {

    private long displayDelay;
    /**
     * Read and written only through getDismissDelay and setDismissDelay.
     */
    private long dismissDelay;
    /**
     * Drawable resources for the loading, success and error states, copied from the builder.
     */
    private int loadingImageRes;
    private int successImageRes;
    private int errorImageRes;
    private String successMessage;
    private String errorMessage;
    private String loadingMessage;

    private TextView messageView;
    private View container;
    private ImageView loadingImage;
    private AVLoadingIndicatorView spinner;
    private Subscription[] subscribers;

    /**
     * Uses the no-argument constructor and binds the activity afterwards. No dismiss delay is
     * copied, so that field starts at 0.
     */
    public static LoadingFragmentDialogV2 create(LoadingV2Builder builder) {
        LoadingFragmentDialogV2 fragmentDialog = new LoadingFragmentDialogV2();
        fragmentDialog.bindActivity(builder.activity);
        fragmentDialog.loadingMessage = builder.loadingMessage;
        fragmentDialog.loadingImageRes = builder.loadingImageRes;
        fragmentDialog.successImageRes = builder.successImageRes;
        fragmentDialog.errorImageRes = builder.errorImageRes;
        fragmentDialog.successMessage = builder.successMessage;
        fragmentDialog.errorMessage = builder.errorMessage;
        fragmentDialog.priority = 500;
        return fragmentDialog;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.layout_alert_progress_v2, parent, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribers != null) {
            for (Subscription subscriber : subscribers) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.unsubscribe();
                }
            }
            // Clearing the array after cancelling makes a repeated call do nothing.
            subscribers = null;
        }
    }

    private void bindViews(View rootView) {
        container = rootView.findViewById(R.id.dialog_container);
        // Stays hidden until animateIn shows it.
        container.setVisibility(View.INVISIBLE);
        // A tap on the dialog box dismisses it at any time, even while loading is still in
        // progress.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        messageView = rootView.findViewById(R.id.textview_message);
        spinner = rootView.findViewById(R.id.imageview_progress_spinner);
        loadingImage = rootView.findViewById(R.id.iv_loading);
    }

    @Override
    protected void animateIn() {
        // No animation: the loading icon, the text and the container all appear at once.
        loadingImage.setImageResource(loadingImageRes);
        messageView.setText(loadingMessage);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing, so closing leaves the container exactly as it was.
     */
    @Override
    protected void animateOut() {
    }

    @Override
    public void showLoading() {
        show();
    }

    @Override
    public void setMessage(String message) {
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
    public void showResultHtml(boolean isSuccess, String message, boolean isHtml) {
        // A local delay of 0 ms for success and 1500 ms for an error. It hides the dismissDelay
        // field of the same name, so setDismissDelay does not affect this method.
        long dismissDelay = 0L;
        // Only null falls back to the default text; an empty string is shown as empty.
        if (message == null) message = isSuccess ? successMessage : errorMessage;

        int drawableS;
        if (isSuccess) {
            drawableS = successImageRes;
        } else {
            drawableS = errorImageRes;
            dismissDelay = 1500;
        }
        // The chosen drawable is tinted white through ImageBindingAdapter before it replaces the
        // loading icon.
        Drawable drawable = ContextCompat.getDrawable(activity, drawableS);
        ImageBindingAdapter.setImageSrcTinted(loadingImage, drawable, Color.WHITE);

        if (isHtml) {
            messageView.setText(Html.fromHtml(message));
        } else {
            messageView.setText(message);
        }
        spinner.hide();
        // Dismissal is posted on the container. An error stays for 1500 ms, while a success closes
        // as soon as the queue reaches this runnable.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, dismissDelay);
    }

    @Override
    public void setSubscriberArr(Subscription... subscribers) {
        this.subscribers = subscribers;
    }

    @Override
    public long getDismissDelay() {
        // Returns the value set through setDismissDelay; it stays 0 until the setter is called.
        return dismissDelay;
    }

    @Override
    public void setDismissDelay(long dismissDelay) {
        this.dismissDelay = dismissDelay;
    }
    
    /**
     * Builder whose createFragment returns this dialog, with defaults taken from string and
     * drawable resources.
     */
    public static class LoadingV2Builder extends FragmentBuilder {

        private FragmentActivity activity;
        private ProgressSubscriber indicatorConfig;
        private String loadingMessage;
        private int loadingImageRes;
        private String successMessage;
        private String errorMessage;
        private int successImageRes;
        private int errorImageRes;

        public LoadingV2Builder(FragmentActivity activity) {
            super(activity);
            this.loadingMessage = StringUtils.getString(R.string.loading);
            this.loadingImageRes = R.drawable.ic_sending_message;
            this.successMessage = StringUtils.getString(R.string.load_success);
            this.errorMessage = StringUtils.getString(R.string.load_failed);
            this.successImageRes = R.drawable.ic_ok;
            this.errorImageRes = R.drawable.ic_error_1;
        }

        @Override
        protected BaseDialogFragment createFragment() {
            return buildDialog();
        }

        public LoadingV2Builder setLoadingMessage(String loadingMessage) {
            if (loadingMessage != null) this.loadingMessage = loadingMessage;
            return this;
        }

        /**
         * Resource ids are stored unchecked. They are resolved only when the dialog displays them,
         * in animateIn or in showResultHtml.
         */
        public LoadingV2Builder setLoadingImageRes(@DrawableRes int resId) {
            this.loadingImageRes = resId;
            return this;
        }

        /**
         * Any value, including null, replaces the stored message; there is no check here as in the
         * first dialog's builder.
         */
        public LoadingV2Builder setSuccessMessage(String message) {
            this.successMessage = message;
            return this;
        }

        public LoadingV2Builder setErrorMessage(String message) {
            this.errorMessage = message;
            return this;
        }

        public LoadingV2Builder setSuccessImageRes(int resId) {
            this.successImageRes = resId;
            return this;
        }

        public LoadingV2Builder setErrorImageRes(int resId) {
            this.errorImageRes = resId;
            return this;
        }

        /**
         * Copies this builder's settings into a new dialog through create.
         */
        protected LoadingFragmentDialogV2 buildDialog() {
            return LoadingFragmentDialogV2.create(this);
        }
    }

}

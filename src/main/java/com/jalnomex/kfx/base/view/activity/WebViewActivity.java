/*
 * Full-screen WebView screen with a themed title bar, opened through start or its route path.
 * onCreate styles the bar from theme attributes, adds the session token to URLs on the app's own
 * host, loads the page, and wires helper listeners that reach back into the activity's
 * package-private fields. A file request from the page shows the image-source dialog and parks its
 * callback in uploadMessage or filePathCallback. The picked files come back through
 * onActivityResult and FileChooserCallback, and a cancel goes through CancelCallback.
 */
package com.jalnomex.kfx.base.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.util.TypedValue;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.base.databinding.ActivityWebBinding;
import com.jalnomex.kfx.core.constants.AppConstants;
import com.jalnomex.kfx.core.util.ImageSelector;
import com.jalnomex.kfx.core.util.LogUtils;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.view.fragment.dialog.ActionSheetFragmentDialog;
import com.jalnomex.kfx.core.view.fragment.dialog.DialogCallback;
import com.jalnomex.kfx.core.view.activity.BaseActivity;

@Route(path = "/base/webview")
public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start, which writes them, and onCreate, which reads them.
     */
    private static final String USER_WHITE_TITLE_EXTRA = "EXTRA_USER_WHITE_TITLE";
    private static final String TITLE_EXTRA = "EXTRA_TITLE";
    private static final String URL_EXTRA = "EXTRA_URL";

    /**
     * Used both to add the token and, by substring search, to detect that a URL already has one.
     */
    private static final String TOKEN_PARAM = "token=";

    /**
     * The white-title flag picks the white theme and a dark status bar in onCreate.
     */
    public static void start(Context context, String title, String url, boolean userWhiteTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(USER_WHITE_TITLE_EXTRA, userWhiteTitle);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(URL_EXTRA, url);
        context.startActivity(intent);
    }

    /**
     * Package-private so the helper listeners can reach the views. It is null until onCreate has
     * set the content view.
     */
    ActivityWebBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before the layout is inflated, so the views
        // pick it up.
        if (getIntent().getBooleanExtra(USER_WHITE_TITLE_EXTRA, false)) {
            setTheme(R.style.KFXWhiteAppTheme);
            setStatusBarDark(true);
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        TypedValue typedValue = new TypedValue();
        // Resolves the titleStyle attribute to a style resource, then reads three colors from it.
        // Indexes 0 to 2 follow the order of the attribute array. Missing values fall back to
        // white.
        getTheme().resolveAttribute(com.jalnomex.kfx.core.R.attr.titleStyle, typedValue, true);
        TypedArray typedArray = getTheme().obtainStyledAttributes(typedValue.resourceId,
                new int[]{
                        com.jalnomex.kfx.core.R.attr.topBarElementColor,
                        com.jalnomex.kfx.core.R.attr.topBarTextColor,
                        com.jalnomex.kfx.core.R.attr.topBarBackgroundColor});
        int elementColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
        int textColor = typedArray.getColor(1, Color.WHITE);
        int backgroundColor = typedArray.getColor(2, Color.WHITE);
        ImageBindingAdapter.setImageSrcTinted(binding.backButton,
                AppCompatResources.getDrawable(this, R.drawable.ic_navigate_before_24dp),
                elementColor);
        ImageBindingAdapter.setImageSrcTinted(binding.closeButton,
                AppCompatResources.getDrawable(this, R.drawable.ic_close_gray_24dp),
                elementColor);
        ImageBindingAdapter.setImageSrcTinted(binding.refreshButton,
                AppCompatResources.getDrawable(this, R.drawable.ic_refresh_1),
                elementColor);
        binding.titleText.setTextColor(textColor);
        binding.titleBar.setBackgroundColor(backgroundColor);
        // Recycled only after all three colors have been read.
        typedArray.recycle();
        String url = getIntent().getStringExtra(URL_EXTRA);
        String msisdn = UserSession.getAccessToken();
        // The host is compared case-insensitively with the configured web base URL's host. A URL
        // with no host never counts as the app's own server.
        String host = Uri.parse(url).getHost();
        boolean ownServer = host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.webBaseUrl).getHost());
        // Append the session token as a query parameter, for the app's own server only, unless the URL already carries one
        if (ownServer && !url.contains("?")) {
            url = url + "?" + TOKEN_PARAM + msisdn;
        } else if (ownServer) {
            if (!url.contains(TOKEN_PARAM)) {
                if (url.endsWith("&")) {
                    url = url + TOKEN_PARAM + msisdn;
                } else {
                    url = url + "&" + TOKEN_PARAM + msisdn;
                }
            }
        }
        String title = getIntent().getStringExtra(TITLE_EXTRA);
        binding.backButton.setOnClickListener(BackClickListener.create(this));
        binding.closeButton.setOnClickListener(CloseClickListener.create(this));
        binding.refreshButton.setOnClickListener(ReloadClickListener.create(this));
        binding.titleText.setText(title);
        LogUtils.log("web url = " + url);
        binding.webView.loadUrl(url);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.log("web url = " + url);
                // For http and https links, returning false lets the WebView load the page itself.
                // The back button is shown because there is now history to return to.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    binding.backButton.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    // Non-web schemes are handed over to other apps
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Returning true below stops the WebView from loading the scheme. When no
                        // app can open it, the exception is dropped.
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
            }
        });
        // The original title is captured here so page titles replace it only when it was empty.
        binding.webView.setOnTitleReceiveAction(TitleReceiveCallback.create(this, title));
        binding.webView.setOnShowFileChooserAction(ShowFileChooserCallback.create(this));
        binding.webView.setOpenFileChooser(OpenFileChooserCallback.create(this));
    }

    /**
     * sourceType, 1 for a single file or 3 for multiple, is passed through to the item listener.
     * The same two label strings are used to build the items and to match taps, so the text
     * comparison lines up.
     */
    DialogCallback createImageSourceDialog(int sourceType) {
        String takePhotoText = getString(com.jalnomex.kfx.core.R.string.select_take_photo);
        String fromLibraryText = getString(com.jalnomex.kfx.core.R.string.select_image);
        return new ActionSheetFragmentDialog.ActionSheetBuilder(this)
                .setCancelable(true)
                .setCancelListener(CancelCallback.create(this))
                .setTitleRes(com.jalnomex.kfx.core.R.string.select_image_type)
                .addItems(takePhotoText, fromLibraryText)
                .setAnimDuration(300)
                .setItemClickListener(ActionSheetCallback.create(this, takePhotoText, fromLibraryText, sourceType))
                .build();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: fragments first, then the WebView's history, and only when
        // neither applies is the activity closed.
        if (!handleBackInFragments()) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                // Checked again after stepping back, so the back button hides once the first page
                // is reached.
                if (!binding.webView.canGoBack()) {
                    binding.backButton.setVisibility(View.GONE);
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The WebView is paused on stop and resumed in onResume, so the two stay paired across the
        // activity's lifecycle.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed after super.onDestroy. Nothing should touch binding.webView after this.
        binding.webView.destroy();
    }

    /**
     * The pending chooser callback, in the older single-Uri form. It is set by
     * OpenFileChooserCallback and answered by FileChooserCallback or CancelCallback.
     */
    ValueCallback<Uri> uploadMessage;
    /**
     * The array form of the pending callback, set by ShowFileChooserCallback.
     */
    ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImageSelector turns the camera or gallery result into file paths and hands them to
        // FileChooserCallback, which answers whichever callback is pending.
        ImageSelector.handleResult(this, requestCode, resultCode, data, FileChooserCallback.create(this));
    }
}

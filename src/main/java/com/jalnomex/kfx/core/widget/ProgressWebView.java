/*
 * A WebView with a thin horizontal progress bar laid over its top edge that shows page load
 * progress. The constructor installs its own WebChromeClient. That client feeds load progress to
 * the bar, passes page titles and file chooser requests to the optional callbacks set through the
 * setters, and logs console messages. The public setWebChromeClient is overridden to do nothing so
 * this client stays in place. onScrollChanged moves the bar with the scroll offset so it stays at
 * the top of the visible area.
 */
package com.jalnomex.kfx.core.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {

    private static final String TAG = "ProgressWebView";
    private ProgressBar progressBar;
    private rx.functions.Action1<String> titleCallback;
    private OnShowFileChooserListener showFileChooserCallback;
    private OnOpenFileChooserListener openFileChooserCallback;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView lays out children like an AbsoluteLayout: full width (-1 is MATCH_PARENT), 20
        // pixels high, at position 0,0.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 20, 0, 0));
        progressBar.setVisibility(GONE);
        addView(progressBar);

        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleCallback != null) {
                    titleCallback.call(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // 100 means loading finished, so the bar hides; any lower value shows it and sets
                // its level.
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE)
                        progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // you may print out the console message for debugging purpose
                Log.d(TAG, consoleMessage.message() +
                        " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                // Returning true marks the message as handled once it has been logged.
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                // Without a listener the default WebChromeClient handling runs, which returns
                // false, meaning no chooser was shown.
                return showFileChooserCallback != null ?
                        showFileChooserCallback.onShowFileChooser2(webView, filePathCallback, fileChooserParams)
                        : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            // Hidden hook called by older WebView versions.
            public void openFileChooser(ValueCallback<Uri> callback, String mimeType, String capture) {
                handleFileChooser(callback, mimeType, capture);
            }

            public void handleFileChooser(ValueCallback<Uri> callback, String mimeType, String capture) {
                // With no listener set, nothing is done with the callback here.
                if (openFileChooserCallback != null) {
                    openFileChooserCallback.onOpenFileChooser(callback, mimeType, capture);
                }
            }
        });
    }

    @Deprecated
    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        // clients set from outside are ignored
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bar's params are AbsoluteLayout params, so x and y can take the new scroll offset,
        // which keeps the bar at the visible top edge as the page scrolls.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnShowFileChooserListener {
        boolean onShowFileChooser2(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

    public interface OnOpenFileChooserListener {
        void onOpenFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }

    /**
     * The action receives each title the page reports.
     */
    public void setOnTitleReceiveAction(rx.functions.Action1<String> action) {
        this.titleCallback = action;
    }

    public void setOnShowFileChooserAction(OnShowFileChooserListener listener) {
        this.showFileChooserCallback = listener;
    }

    public void setOpenFileChooser(OnOpenFileChooserListener openFileChooser) {
        this.openFileChooserCallback = openFileChooser;
    }
}

/*
 * Binding adapters that set up a WebView and load content into it. They cover raw HTML with an
 * optional base URL, a card page built from an asset template, a JavaScript switch, and a client
 * that decides how link navigation is handled. Both HTML loaders set a wide viewport and overview
 * mode before loading.
 */
package com.jalnomex.kfx.core.view.binding;

import android.annotation.SuppressLint;
import android.databinding.BindingAdapter;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnomex.kfx.core.util.StringUtils;

public class WebViewBindings {
	@BindingAdapter({ "htmlText", "baseUrl" })
	public static void loadHtmlWithBaseUrl(WebView webView, String htmlText, String baseUrl) {
		WebSettings settings = webView.getSettings();
		// Text autosizing needs API 19, so older releases fall back to the normal layout
		// algorithm.
		if (Build.VERSION.SDK_INT >= 19) {
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		} else {
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		}
		// A wide viewport combined with overview mode lays the page out at its own width and then
		// zooms out to fit the view.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.loadDataWithBaseURL(baseUrl, htmlText, "text/html", "utf-8", "");
	}

	@BindingAdapter("htmlText")
	public static void loadHtml(WebView webView, String htmlText) {
		// Uses the same settings as loadHtmlWithBaseUrl, with no base URL.
		loadHtmlWithBaseUrl(webView, htmlText, null);
	}

	@BindingAdapter("jsEnable")
	public static void setJsEnabled(WebView webView, boolean enable) {
		webView.getSettings().setJavaScriptEnabled(enable);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@BindingAdapter("cardHtml")
	public static void loadCardHtml(WebView webView, String rawData) {
		// Null data loads nothing. The container page is read from assets, and its
		// %%LOCALIZED_STRING_INIT%% marker is replaced by rawData. The asset folder serves as the
		// base URL, so the page's relative references resolve inside it.
		if (rawData != null) {
			WebSettings settings = webView.getSettings();
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			settings.setJavaScriptEnabled(true);
			String html = StringUtils.readAsset(webView.getContext(), "callingcard/callingcard_container.html");
			assert html != null;
			webView.loadDataWithBaseURL("file:///android_asset/callingcard/", html.replace("%%LOCALIZED_STRING_INIT%%", rawData), "text/html", "utf-8", "");
		}
	}

	@BindingAdapter("jmpEnable")
	public static void setJumpEnabled(WebView webView, boolean isEnable) {
		// Replaces any client the view already has. When enabled, each navigation is loaded into
		// this WebView through loadUrl and reported as handled. When disabled, false is returned
		// and the WebView's default handling takes over.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
				if (isEnable) {
					// WebResourceRequest.getUrl is available only from Lollipop on, so below that
					// the URL is not loaded here.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						webView.loadUrl(String.valueOf(request.getUrl()));
					}
				}
				return isEnable;
			}

			@SuppressWarnings("deprecation")
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				if (isEnable) {
					webView.loadUrl(url);
				}
				return isEnable;
			}
		});
	}
}

/*
 * Checks the web screen that AppNavigator.openUrl opens. Pages on the local host get the signed-in
 * user's token added to their query, while other hosts load unchanged. A title passed in stays
 * fixed, and a null one is taken from the page. Reload and close buttons act on the page and the
 * screen. Non-web schemes are handed to another app through an ACTION_VIEW intent.
 */
package com.jalnomex.kfx.base.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.app.AppNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Web view (/base/webview): the page with the session token, its title, back, close and reload. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private static Activity open(String title, String url) {
        // Both trailing flags are passed as false in every test here.
        AppNavigator.openUrl(RuntimeEnvironment.getApplication(), title, url, false, false);
        return AppTestSupport.followNextActivity(null, 2000);
    }

    @Test
    public void thePageIsLoadedWithTheTokenAndCanBeReloadedAndClosed() {
        String[] user = BaseTestSupport.signIn("reader");
        Activity web = open("Rules", "http://127.0.0.1/rules.html?lang=zh");

        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(view);
        // The URL already has a query, so the token is joined with "&"; user[1] is the token value
        // the sign-in helper returned.
        assertEquals("http://127.0.0.1/rules.html?lang=zh&token=" + user[1], shadow.getLastLoadedUrl());
        assertEquals("Rules", ((TextView) web.findViewById(R.id.title_text)).getText().toString());
        // a title the page gives does not replace the one asked for
        shadow.getWebChromeClient().onReceivedTitle(view, "Page title");
        assertEquals("Rules", ((TextView) web.findViewById(R.id.title_text)).getText().toString());

        web.findViewById(R.id.refresh_button).performClick();
        // Reload is counted on the shadow, which loads nothing.
        assertEquals(1, shadow.getReloadInvocations());
        web.findViewById(R.id.close_button).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void anotherSitesPageIsLoadedWithoutTheToken() {
        BaseTestSupport.signIn("clicker");
        // The host differs from the local one, so no token is added.
        Activity web = open("Offer", "http://ads.example.org/offer.html?id=7");

        WebView view = web.findViewById(R.id.web_view);
        assertEquals("http://ads.example.org/offer.html?id=7", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aPageWithoutTitleTakesItsOwnAndOtherSchemesGoToOtherApps() {
        String[] user = BaseTestSupport.signIn("visitor");
        Activity web = open(null, "http://127.0.0.1/news.html");

        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(view);
        // With no query yet, the token starts one with "?".
        assertEquals("http://127.0.0.1/news.html?token=" + user[1], shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onReceivedTitle(view, "Today's news");
        shadowOf(Looper.getMainLooper()).idle();
        // With no title asked for, the page's title is shown once the looper has run.
        assertEquals("Today's news", ((TextView) web.findViewById(R.id.title_text)).getText().toString());

        // Returning true means the WebView does not load the tel: link itself; the screen starts a
        // view intent for it instead.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:10086"), dial.getData());
        // An https link is not overridden and stays in the WebView.
        assertTrue(!shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/"));
    }
}

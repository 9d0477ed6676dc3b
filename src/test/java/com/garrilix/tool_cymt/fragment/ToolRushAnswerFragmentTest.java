/*
 * Opens the third tab of ToolMainActivity, whose WebView loads the bundled index.html asset and
 * registers a bridge named android that reports the build's uid. It then feeds the WebView client
 * a disconnect error and checks that the error page appears. Finally it taps retry and checks that
 * the asset loads again and that the page start hides the error page.
 */
package com.garrilix.tool_cymt.fragment;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebView;

import com.garrilix.common.web.JsInteraction;
import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.activity.ToolMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildInfo;

/** Rush answer: the local quiz page with the app's JavaScript bridge, its error page and retry. */
@RunWith(RobolectricTestRunner.class)
public class ToolRushAnswerFragmentTest {
    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    @Test
    public void theQuizPageLoadsWithTheBridgeAndAnOfflineErrorIsRetried() {
        ToolMainActivity shell = start(ToolMainActivity.class, null);
        shell.findViewById(R.id.navigation_three).performClick();
        settle(500);
        View page = shell.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        WebView web = page.findViewById(R.id.jl_web_view);
        // Robolectric's shadow records the last loadUrl argument; no page is actually rendered.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        JsInteraction bridge = (JsInteraction) shadowOf(web).getJavascriptInterface("android");
        assertEquals(BuildInfo.getInstance().getUid(), bridge.getUid());

        // The error is injected by calling the client directly, with a null request and only a
        // code and description.
        shadowOf(web).getWebViewClient().onReceivedError(web, null, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_INTERNET_DISCONNECTED";
            }
        });
        settle(100);
        View errorPage = page.findViewById(R.id.ll_error);
        assertEquals(View.VISIBLE, errorPage.getVisibility());
        // Loading another URL first means the next check passes only if retry itself reloaded the
        // asset.
        web.loadUrl("about:blank");
        page.findViewById(R.id.tv_retry).performClick();
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric runs no page load, so onPageStarted is called directly to let the client
        // hide the error page.
        shadowOf(web).getWebViewClient().onPageStarted(web, "file:///android_asset/index.html", null);
        settle(100);
        assertEquals(View.GONE, errorPage.getVisibility());
    }
}

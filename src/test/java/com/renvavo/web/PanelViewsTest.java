/*
 * Robolectric tests for the web views. They check the URL each view loads and that it fades in
 * once its page finishes. They also check the pacing of auto-scrolling, that scrolling can be
 * stopped, and that links open inside the same view. The real web engine is replaced by a shadow
 * that reports a fixed page size. All timing runs on the paused main-looper clock set up by
 * SportsListingTest.attach, so each idle call moves time by exactly the given milliseconds.
 */
package com.renvavo.web;

import static com.renvavo.web.PopUpTest.assertFadesIn;
import static com.renvavo.web.SportsListingTest.attach;
import static com.renvavo.web.SportsListingTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.renvavo.Config.mConfig;

import cylania.sinha.dev.panaciwebviewplaylist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The shadow applies to every WebView built in this class, so 105 px of content at scale 2 gives
 * 210 px of scrollable height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PanelViewsTest.ShadowRenderedWebView.class)
public class PanelViewsTest {

    // Stands in for the web engine's part: a page 105 px high at scale 2
    @Implements(WebView.class)
    public static class ShadowRenderedWebView extends ShadowWebView {
        @Implementation
        protected int getContentHeight() {
            return 105;
        }

        @Implementation
        protected float getScale() {
            return 2f;
        }
    }

    /**
     * Attaches a 200 px high RTXWebView, checks that it loaded the bare API URL, and fires
     * onPageFinished by hand. The scrolling tests expect their timer to start from that point,
     * with the clock still at zero.
     */
    private static RTXWebView finishedPage() {
        RTXWebView view = attach(RTXWebView::new, ViewGroup.LayoutParams.MATCH_PARENT, 200);
        assertEquals(mConfig.mApiUrl, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().onPageFinished(view, mConfig.mApiUrl);
        return view;
    }

    @Test
    public void panelPageLoadsItsPageAndFadesIn() {
        RTXMsgView view = attach(RTXMsgView::new, ViewGroup.LayoutParams.MATCH_PARENT, 200);
        assertEquals(mConfig.mApiUrl + "msg.php", shadowOf(view).getLastLoadedUrl());
        assertFadesIn(view);
    }

    @Test
    public void autoScrollingPageScrollsOnePixelEveryTenthOfASecondToTheBottom() {
        RTXWebView view = finishedPage();
        // At 99 ms the first step has not happened yet; the step at 100 ms gives 1, and 200 ms
        // more gives two further steps, so 3.
        idle(99);
        assertEquals(0, view.getScrollY());
        idle(1);
        assertEquals(1, view.getScrollY());
        idle(200);
        assertEquals(3, view.getScrollY());
        idle(60_000);
        // After a minute the scroll stops at the bottom: 105 × 2 = 210 px of content minus the 200
        // px view height gives 10.
        assertEquals(105 * 2 - view.getHeight(), view.getScrollY());
    }

    @Test
    public void stopScrollingStopsIt() {
        RTXWebView view = finishedPage();
        // Three steps in 300 ms give 3; the following second must add none.
        idle(300);
        view.stopScrolling();
        idle(1000);
        assertEquals(3, view.getScrollY());
    }

    @Test
    public void inAppBrowserFollowsLinksInsideTheSameView() {
        panaciwebviewplaylist view = attach(panaciwebviewplaylist::new, ViewGroup.LayoutParams.MATCH_PARENT, 200);
        // Returning true means the view handles the link itself, so the URL must then appear as
        // its own last load.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://localhost/jogo"));
        assertEquals("https://localhost/jogo", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getBuiltInZoomControls());
        assertEquals("1", view.getSettings().getUserAgentString());
    }
}

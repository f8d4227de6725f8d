/*
 * A transparent WebView that loads backdrop.php under the API base URL and slowly scrolls the
 * finished page toward its bottom, one pixel per 100 ms tick. onPageFinished starts
 * scrollToBottom. The isScrolling flag is shared between that method and stopScrolling: it blocks
 * a second loop while set, and it is cleared either when the content end comes into view or when
 * stopScrolling is called.
 */
package com.renvavo.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvavo.Config.mConfig;

public class RTXWebView_all_today extends WebView {
    private static final String DEFAULT_URL = mConfig.mApiUrl + "backdrop.php";
    private static final int SCROLL_DELAY = 100;
    private Handler handler;
    private boolean isScrolling = false;

    public RTXWebView_all_today(Context context) {
        super(context);
        init();
    }

    public RTXWebView_all_today(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RTXWebView_all_today(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {

        // Set WebViewClient
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Scroll to the bottom after the page finishes loading
                scrollToBottom();
            }
        });
        // Set background color and layer type
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(LAYER_TYPE_HARDWARE, null);

        // Enable JavaScript
        getSettings().setJavaScriptEnabled(true);

        // Load default URL
        loadUrl(DEFAULT_URL);
    }

    public void scrollToBottom() {

        // Without this guard a repeated finished event would start a second loop, and two pixels
        // would move per tick.
        if (!isScrolling) {
            // The new Handler uses the current thread's Looper, the UI thread when reached from
            // onPageFinished; every tick after the first goes through it so stopScrolling can
            // remove them.
            handler = new Handler();
            isScrolling = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int scrollY = getScrollY();
                    int viewHeight = getHeight();
                    // getContentHeight is in CSS pixels, so it is multiplied by the scale. For
                    // example, 600 at scale 1.5 is 900; with a view height of 700 the loop needs
                    // 200 ticks from the top, about 20 seconds.
                    int contentHeight = (int) (getContentHeight() * getScale());

                    if (scrollY + viewHeight < contentHeight) {
                        scrollBy(0, 1);
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        // End reached: the flag is reset so a new call to scrollToBottom can start
                        // another scroll.
                        isScrolling = false;
                    }
                }
            }, SCROLL_DELAY);
        }
    }

    /**
     * Drops every pending tick on the Handler and clears the flag; calling it while nothing
     * scrolls has no effect.
     */
    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }
}

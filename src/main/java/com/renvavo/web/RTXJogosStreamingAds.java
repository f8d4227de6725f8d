/*
 * Shows the page at the configured API base address in a transparent, hardware-layered WebView
 * with JavaScript on. Every constructor calls init, which applies these settings, installs a
 * client that plays a fade-in when a page finishes, and then starts loading.
 */
package com.renvavo.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvavo.Config.mConfig;

public class RTXJogosStreamingAds extends WebView {

    /**
     * Holds the mConfig base address as is, with no script name added as in the sibling views.
     */
    private static final String DEFAULT_URL = "" + mConfig.mApiUrl;
    private static final int SCROLL_DELAY = 100;
    private Handler handler;

    private boolean isScrolling = false;

    public RTXJogosStreamingAds(Context context) {
        super(context);
        init();
    }

    public RTXJogosStreamingAds(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RTXJogosStreamingAds(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptEnabled(true);

        Animation fadeInAnimation = new AlphaAnimation(0f, 1f);
        // With zero duration the fade ends at once, so the page shows fully opaque when loading
        // finishes.
        fadeInAnimation.setDuration(0);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.startAnimation(fadeInAnimation);
            }
        });

        // Runs after the client is set, so onPageFinished also fires for this first load.
        loadUrl(DEFAULT_URL);
    }
}

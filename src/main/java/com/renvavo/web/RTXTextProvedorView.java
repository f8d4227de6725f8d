/*
 * A transparent, hardware-layered WebView that loads the provider text page,
 * torrevo_txt_provedor.php under the API base URL, as soon as it is constructed. Each constructor
 * calls init, which enables JavaScript, installs a client that starts an alpha animation when the
 * page finishes, and then starts the load.
 */
package com.renvavo.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvavo.Config.mConfig;

public class RTXTextProvedorView extends WebView {
    /**
     * Built once at class load from mConfig.mApiUrl, so every instance loads the same address.
     */
    private static final String DEFAULT_URL = mConfig.mApiUrl + "torrevo_txt_provedor.php";
    private static final int SCROLL_DELAY = 100;
    private Handler handler;

    private boolean isScrolling = false;

    public RTXTextProvedorView(Context context) {
        super(context);
        init();
    }

    public RTXTextProvedorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RTXTextProvedorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptEnabled(true);

        // Create a fade-in animation
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        // A duration of zero makes the animation go from transparent to opaque in a single step,
        // so no gradual fade shows.
        fadeInAnimation.setDuration(0); // Set duration of the fade-in animation (in milliseconds)

        // Set WebViewClient
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Apply the fade-in animation
                view.startAnimation(fadeInAnimation);
            }
        });
        // Load default URL
        loadUrl(DEFAULT_URL);
    }

}

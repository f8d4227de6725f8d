/*
 * A WebViewClient that starts the animation it was given on the view each time a page finishes
 * loading.
 */
package com.renvavo.web;

import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RTXVencimentoPopUpClosure extends WebViewClient {
    /**
     * Stored with the animation when the popup creates this client.
     */
    final RTXVencimentoPopUp popup;
    final Animation fadeIn;

    RTXVencimentoPopUpClosure(RTXVencimentoPopUp popup, Animation fadeIn) {
        this.popup = popup;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Apply the fade-in animation
        view.startAnimation(fadeIn);
    }
}

/*
 * A transparent WebView popup that loads a server page built from the stored expiry date. It hides
 * itself after ten seconds, or sooner when the page's script calls Android.closePopup(). init
 * registers the JavaScript bridge and the fade-in client before it reads the saved app info and
 * starts loading.
 */
package com.renvavo.web;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.renvavo.Config.mConfig;
import com.slc.ibop.helper.PreferenceHelper;
import com.slc.ibop.models.AppInfoModel;

public class RTXVencimentoPopUp extends WebView {
    /**
     * The expiry date is placed directly after data= to form the page address.
     */
    private static final String DEFAULT_URL = mConfig.mApiUrl + "torrevo_popup_vencimento.php?data=";

    /**
     * Only the constructor that takes an AttributeSet exists, so the view is meant to be inflated
     * from a layout.
     */
    public RTXVencimentoPopUp(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        getSettings().setJavaScriptEnabled(true);
        // Registered before any load so the page's script can reach window.Android from the start.
        addJavascriptInterface(new JSInterface(), "Android");

        Animation fadeInAnimation = new AlphaAnimation(0f, 1f);
        fadeInAnimation.setDuration(0);
        setWebViewClient(new RTXVencimentoPopUpClosure(this, fadeInAnimation));

        PreferenceHelper preferenceHelper = new PreferenceHelper(getContext());
        AppInfoModel sharedPreferenceAppInfo = preferenceHelper.getSharedPreferenceAppInfo();
        // With no saved app info or no expiry date nothing is loaded and no hide timer is set, so
        // the view stays transparent and visible.
        if (sharedPreferenceAppInfo != null) {
            String expiredDate = sharedPreferenceAppInfo.getExpiredDate();
            if (expiredDate != null) {
                String url = DEFAULT_URL + expiredDate;
                loadUrl(url);
                // View.postDelayed runs on the UI thread; 10000 ms after the load starts the popup
                // is hidden even if the page never calls closePopup.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                    }
                }, 10000); // 10 segundos
            }
        }
    }

    // Exposed to the page's JavaScript as "Android"
    public class JSInterface {
        JSInterface() {
        }

        @JavascriptInterface
        public void closePopup() {
            // Bridge methods run on a WebView background thread, so the visibility change is
            // posted to the UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            });
        }
    }
}

/*
 * A WebView inflated from layout XML that configures itself in its constructor. It loads an empty
 * URL and sets the user agent to "1". It turns on JavaScript and built-in zoom controls, and its
 * client keeps every link navigation inside the same view.
 */
package cylania.sinha.dev;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class panaciwebviewsmarters extends WebView {
    private int f = 0;

    /**
     * Only the XML-inflation constructor exists, so code creating this view directly must supply
     * an AttributeSet.
     */
    public panaciwebviewsmarters(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private class InAppWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Reloading the URL here and returning true keeps clicked links in this view instead
            // of passing them to another app.
            view.loadUrl(url);
            return true;
        }


    }
    private void init() {
        String expectedPackage = new String(new byte[]{0x73, 0x75, 0x62, 0x68, 0x61, 0x6d, 0x2e, 0x73, 0x69, 0x6e, 0x68, 0x61, 0x2e, 0x64, 0x65, 0x76, 0x2e, 0x53, 0x75, 0x62, 0x68, 0x61, 0x6d, 0x57, 0x65, 0x62, 0x56, 0x69, 0x65, 0x77});
        String installedPackage = this.getClass().getName();
        if (!installedPackage.equals(expectedPackage)) {
        }
        this.loadUrl("");
        this.setWebViewClient(new InAppWebViewClient());
        // Every request from this view sends "1" as its user agent in place of the platform
        // default.
        this.getSettings().setUserAgentString("1");
        // JavaScript is off by default in WebView and is enabled here for pages loaded later.
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setBuiltInZoomControls(true);
    }
}

/*
 * Robolectric tests for the pop-up web views. Each test stores values in the "preference" file
 * that PreferenceHelper reads and then attaches a view. It checks the URL the view builds from
 * those values, the fade-in after the page finishes, and how the view hides, either from the
 * page's "Android" JavaScript interface or by a timer.
 */
package com.renvavo.web;

import static com.renvavo.web.SportsListingTest.attach;
import static com.renvavo.web.SportsListingTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;

import com.renvavo.Config.mConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PopUpTest {

    /**
     * commit writes synchronously, so the value is stored before the view that reads it is built.
     */
    private static void save(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    // The page has finished: the view fades in
    static void assertFadesIn(WebView view) {
        // Checking for no animation first shows that onPageFinished, not attaching, starts the
        // fade.
        assertNull(view.getAnimation());
        ShadowWebView shadow = shadowOf(view);
        shadow.getWebViewClient().onPageFinished(view, shadow.getLastLoadedUrl());
        assertTrue(view.getAnimation() instanceof AlphaAnimation);
    }

    @Test
    public void devicePopUpLoadsTheSavedMacFadesInAndCloses() {
        // The stored MAC is expected verbatim as the m query parameter.
        save("mac_address", "00:11:22:33:44:55");
        RTXPopUp popUp = attach(RTXPopUp::new, ViewGroup.LayoutParams.MATCH_PARENT, 200);

        assertEquals(mConfig.mApiUrl + "torrevo_gerenciar_webview_notemac.php?m=00:11:22:33:44:55",
                shadowOf(popUp).getLastLoadedUrl());
        assertFadesIn(popUp);
        ((RTXPopUp) shadowOf(popUp).getJavascriptInterface("Android")).closePopup();
        // idle(0) runs tasks already queued on the main looper, so the hide has to be posted there
        // or done directly for GONE to be seen.
        idle(0);
        assertEquals(View.GONE, popUp.getVisibility());
    }

    @Test
    public void expiryPopUpLoadsTheExpiryDateFadesInAndHidesAfterTenSeconds() {
        // The JSON key matches AppInfoModel, and its date is expected as the data parameter.
        save("app_info", "{\"expired_date\": \"2026-12-31\"}");
        RTXVencimentoPopUp popUp = attach(RTXVencimentoPopUp::new, ViewGroup.LayoutParams.MATCH_PARENT, 200);

        assertEquals(mConfig.mApiUrl + "torrevo_popup_vencimento.php?data=2026-12-31", shadowOf(popUp).getLastLoadedUrl());
        assertFadesIn(popUp);
        // The clock has not moved since attach, so the pop-up must stay visible through 9999 ms
        // and be gone at exactly 10 000 ms.
        idle(9999);
        assertEquals(View.VISIBLE, popUp.getVisibility());
        idle(1);
        assertEquals(View.GONE, popUp.getVisibility());
    }

    @Test
    public void expiryPopUpWithoutAppInfoLoadsNothing() {
        // Robolectric gives each test a fresh application, so no app_info is stored, the helper
        // yields null, and no URL may be loaded.
        RTXVencimentoPopUp popUp = attach(RTXVencimentoPopUp::new, ViewGroup.LayoutParams.MATCH_PARENT, 200);
        assertNull(shadowOf(popUp).getLastLoadedUrl());
    }

    @Test
    public void expiryPopUpClosesFromThePage() {
        save("app_info", "{\"expired_date\": \"2026-12-31\"}");
        RTXVencimentoPopUp popUp = attach(RTXVencimentoPopUp::new, ViewGroup.LayoutParams.MATCH_PARENT, 200);

        ((RTXVencimentoPopUp.JSInterface) shadowOf(popUp).getJavascriptInterface("Android")).closePopup();
        // The interface object here is the nested JSInterface, unlike RTXPopUp, which registers
        // itself.
        idle(0);
        assertEquals(View.GONE, popUp.getVisibility());
    }
}

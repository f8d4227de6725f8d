/*
 * Robolectric tests for three custom text views, each attached at 300 × 50 and driven by the
 * manual clock. The marquee view starts moving after two seconds, shifts one pixel per frame,
 * wraps to the right edge, and is checked to stay stopped after stopScrolling and detach. The
 * speed view is checked to refresh every second until it is detached. The time view is checked to
 * show the AM/PM marker every second while attached.
 */
package com.renvavo.web;

import static com.renvavo.web.SportsListingTest.attach;
import static com.renvavo.web.SportsListingTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.bradevan.TimeView2;
import com.dalrevio.customapks.ScrollingTextView;
import com.lorneria.app.custom.RandomSpeedTextView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextViewsTest {

    // Where onDraw translates the text to
    private static float x(ScrollingTextView view) throws Exception {
        // Reads the private field by name, so renaming currentXPosition breaks these tests.
        Field position = ScrollingTextView.class.getDeclaredField("currentXPosition");
        position.setAccessible(true);
        return position.getFloat(view);
    }

    @Test
    public void scrollingTextMovesLeftAfterTwoSecondsWrapsAndStops() throws Exception {
        ScrollingTextView view = attach((context, attrs) -> {
            ScrollingTextView text = new ScrollingTextView(context, attrs);
            text.setText("Jogos de hoje");
            return text;
        }, 300, 50);
        idle(1999);
        assertEquals(0f, x(view), 0f);
        idle(1);
        // Nothing moves during the first 1999 ms; the first step at 2000 ms gives −1, and three 16
        // ms frames later it is −4.
        assertEquals(-1f, x(view), 0f);
        idle(16 * 3);
        assertEquals(-4f, x(view), 0f);

        float textWidth = view.getPaint().measureText("Jogos de hoje");
        // Steps frame by frame, capped at 1000 frames, until x turns positive. Each frame must
        // lower x by one unless that would pass the text's full width off the left edge, which is
        // when it wraps.
        for (int frame = 0; frame < 1000 && x(view) <= 0; frame++) {
            float before = x(view);
            idle(16);
            assertTrue(x(view) == before - 1 || before - 1 < -textWidth);
        }
        // The wrap lands at the view width, 300, and the loop stops right there.
        assertEquals(300f, x(view), 0f);

        view.stopScrolling();
        idle(1000);
        assertEquals(300f, x(view), 0f);

        // removing it lays out the screen again in the next frame, which must not restart it
        ((ViewGroup) view.getParent()).removeView(view);
        idle(16);
        idle(5000);
        assertEquals(300f, x(view), 0f);
    }

    @Test
    public void randomSpeedShowsANewSpeedEverySecondUntilDetached() {
        RandomSpeedTextView view = attach(RandomSpeedTextView::new, 300, 50);
        for (int second = 0; second < 100; second++) {
            // The pattern allows 100 to 999 followed by " KB/s". Blanking the text each time
            // proves that a new value arrives within each next second.
            assertTrue(view.getText().toString().matches("[1-9][0-9][0-9] KB/s"));
            view.setText("");
            idle(1000);
        }
        ((ViewGroup) view.getParent()).removeView(view);
        view.setText("");
        idle(5000);
        // Blank text after five detached seconds shows that the updates stop on detach.
        assertEquals("", view.getText().toString());
    }

    private static String marker() {
        // Pattern "a" formats only the AM/PM marker in the default locale.
        return new SimpleDateFormat("a", Locale.getDefault()).format(new Date());
    }

    @Test
    public void timeViewShowsTheAmPmMarkerEverySecondWhileAttached() {
        TimeView2 view = attach(TimeView2::new, 300, 50);
        idle(1000);
        assertEquals(marker(), view.getText().toString());

        ViewGroup content = (ViewGroup) view.getParent();
        content.removeView(view);
        view.setText("");
        idle(5000);
        assertEquals("", view.getText().toString());

        // Reattaching must restart the updates within one second.
        content.addView(view);
        idle(1000);
        assertEquals(marker(), view.getText().toString());
    }
}

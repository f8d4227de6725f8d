/*
 * Holds the shared attach and idle helpers the other view tests use, plus a test that the
 * Sports_Listing activity launches. attach must run first so that later idle calls drive both
 * posted tasks and frame callbacks from one manual clock.
 */
package com.renvavo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SportsListingTest {

    // Makes a view as a layout's inflater does and attaches it to the content of a launched Sports_Listing;
    // the clock then moves only as the test says
    static <T extends View> T attach(BiFunction<Context, AttributeSet, T> inflate, int width, int height) {
        // setupActivity takes the activity through create, start and resume, so the content view
        // exists.
        Sports_Listing activity = Robolectric.setupActivity(Sports_Listing.class);
        // An empty attribute set matches the two-argument constructor used when inflating from
        // XML.
        T view = inflate.apply(activity, Robolectric.buildAttributeSet().build());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(width, height));
        // Runs the layout and attach callbacks queued by addView, so any work a view starts on
        // attach is already posted.
        shadowOf(Looper.getMainLooper()).idle();
        // With the choreographer paused, frame callbacks run only as idle advances the clock past
        // each frame delay, which the scrolling-text test counts as 16 ms.
        ShadowChoreographer.setPaused(true);
        return view;
    }

    static void idle(long millis) {
        // Advances the main looper clock and runs every task that falls due; idle(0) runs only
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchesWithItsLayout() {
        ViewGroup content = Robolectric.setupActivity(Sports_Listing.class).findViewById(android.R.id.content);
        // The launched layout puts exactly one FrameLayout directly under the content view.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }
}

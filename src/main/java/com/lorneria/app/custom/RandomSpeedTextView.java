/*
 * Shows a random rate from 100 to 999 followed by " KB/s" and replaces it once per second. A
 * Handler loop starts when the view is constructed and is cancelled when the view is detached from
 * its window.
 */
package com.lorneria.app.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Random;

public class RandomSpeedTextView extends AppCompatTextView {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so the
     * text updates run on that thread.
     */
    private Handler handler = new Handler();
    private Runnable updateRunnable;
    private Random random = new Random();

    public RandomSpeedTextView(Context context) {
        super(context);
        init();
    }

    public RandomSpeedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RandomSpeedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                // nextInt(900) returns 0 to 899, so adding 100 gives 100 to 999; for example, a
                // draw of 0 shows "100 KB/s".
                int randomSpeed = random.nextInt(900) + 100;
                setText(randomSpeed+" KB/s");
                // Reposting itself keeps the one-second cycle going until removeCallbacks cancels
                // the pending run.
                handler.postDelayed(this, 1000);
            }
        };
        // The first update runs on a later turn of the looper, not inside the constructor.
        handler.post(updateRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the self-reposting runnable would keep firing and updating a detached
        // view.
        handler.removeCallbacks(updateRunnable);
    }
}

package com.dalrevio.customapks;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that scrolls its text left by translating the canvas, 1 px every 16 ms
 * (about 62 px per second), after a 2 second pause.
 */
public class ScrollingTextView extends AppCompatTextView {
    private float textWidth;
    private float containerWidth;
    private float currentXPosition;
    private boolean isScrolling = false;
    private Handler handler;
    private Runnable runnable;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ScrollingTextView(Context context) {
        super(context);
        init();
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Set initial TextView properties
        setSingleLine(true);
        // With no ellipsis and horizontal scrolling on, the whole line is kept, so the measured
        // text width may exceed the view width.
        setEllipsize(null);
        setHorizontallyScrolling(true);

        // Initialize the handler
        handler = new Handler();

        // Initial position
        currentXPosition = 0;

        // Perform initial setup after view is laid out
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = () -> {
            // Measure text width
            textWidth = getPaint().measureText(getText().toString());
            containerWidth = getWidth();
            // The listener runs on every layout pass, so the widths follow text and size changes;
            // the flag stops each pass from starting another loop.
            if (!isScrolling) {
                startScrolling();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Update the x translation before drawing
        canvas.translate(currentXPosition, 0);
        super.onDraw(canvas);
    }

    private void startScrolling() {
        isScrolling = true;

        // Define the runnable for scrolling
        runnable = new Runnable() {
            @Override
            public void run() {
                // Adjust the speed by changing the increment value
                final float speed = 1; // pixels per frame

                currentXPosition -= speed;

                // If we've scrolled past the text width, reset position
                if (currentXPosition < -textWidth) {
                    // Once the text has fully left on the left, it re-enters from the right edge.
                    // E.g. 300 px of text in a 500 px view: when x drops below -300 it jumps to
                    // 500. The first pass starts at 0.
                    currentXPosition = containerWidth;
                }

                // Redraw the view
                invalidate();

                // Post the next scroll update with an interval (adjust for speed)
                handler.postDelayed(this, 16); // 60 fps
            }
        };

        // Start the loop after 2 seconds
        handler.postDelayed(runnable, 2000);
    }

    public void stopScrolling() {
        isScrolling = false;
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        stopScrolling();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listen to layouts again after a detach, without adding the listener twice
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // This also starts the loop on the first attach, so the layout listener then finds
        // isScrolling already set.
        if (!isScrolling) {
            startScrolling();
        }
    }
}

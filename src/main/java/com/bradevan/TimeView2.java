package com.bradevan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * TextView that rewrites its text every second from a handler on the main looper, so setText
 * always runs on the UI thread.
 */
public class TimeView2 extends TextView {
    private Handler handler;

    public TimeView2(Context context) {
        super(context);
        init();
    }

    public TimeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inicializa o Handler com o Looper principal
        handler = new Handler(Looper.getMainLooper());
        updateTime();
    }

    private void updateTime() {
        // Cria o Runnable
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pattern "a" gives only the AM/PM marker, e.g. "PM", in the default locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("a", Locale.getDefault());
                String currentTime = dateFormat.format(new Date());
                setText(currentTime); // Atualiza o texto do TextView

                // Chama updateTime novamente para atualizar a cada 1 segundo
                updateTime();
            }
        }, 1000); // 1000 ms = 1 segundo
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recomeça a atualização quando a view volta para a tela
        handler.removeCallbacksAndMessages(null);
        // Clearing first matters: init already started a chain, and a second one would double the
        // updates.
        updateTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Para a atualização quando a view sai da tela
        handler.removeCallbacksAndMessages(null);
    }
}

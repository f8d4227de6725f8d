package com.renvavo.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvavo.Config.mConfig;

/**
 * Transparent WebView with JavaScript on that starts loading its page from the constructor, so
 * each instance, including each XML inflation, makes its own request.
 */
public class RTXAdsJogosP2p extends WebView {
    /**
     * Fixed once the class is initialized; later changes to mConfig.mApiUrl are not seen here.
     */
    private static final String DEFAULT_URL = mConfig.mApiUrl + "torrevo_exibicao_jogos.php"; // URL padrão
    private static final int SCROLL_DELAY = 100;
    private Handler handler;

    private boolean isScrolling = false;

    // Construtor principal utilizado quando o WebView é criado via código
    public RTXAdsJogosP2p(Context context) {
        super(context);
        init();
    }

    // Construtor para quando o WebView é inflado a partir do XML
    public RTXAdsJogosP2p(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // Construtor para quando o WebView é inflado a partir do XML com estilo customizado
    public RTXAdsJogosP2p(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Método de inicialização comum a todos os construtores.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // Definir fundo transparente
        setBackgroundColor(Color.TRANSPARENT);

        // Usar aceleração por hardware na renderização
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Ativar JavaScript
        getSettings().setJavaScriptEnabled(true);

        // Criar uma animação de fade-in sem duração
        Animation fadeInAnimation = new AlphaAnimation(0f, 1f);
        // A zero duration makes the alpha jump straight to 1, so no fade is visible.
        fadeInAnimation.setDuration(0);

        // Listener para verificar quando a página terminou de carregar
        setWebViewClient(new WebViewClient() {
            // Fires for each page that finishes loading, not just the first one.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Iniciar a animação quando a página terminar de carregar
                view.startAnimation(fadeInAnimation);
            }
        });

        // Carregar a URL padrão
        loadUrl(DEFAULT_URL);
    }
}

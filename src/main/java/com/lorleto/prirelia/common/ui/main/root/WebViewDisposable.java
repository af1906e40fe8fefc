/*
 * Disposal handle for a Compose effect that tears down the WebView held in a shared state when
 * Compose disposes the effect.
 */
package com.lorleto.prirelia.common.ui.main.root;

import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class WebViewDisposable implements DisposableEffectResult {
    public final MutableState $webView;
    
    public WebViewDisposable(MutableState $webView) {
        super();
        this.$webView = $webView;
    }
    
    @java.lang.Override()
    public final void dispose() {
        int i = VoiceKeyboardTipsActivity.DEFAULT_PAGE;
        State webViewState = $webView;
        WebView webView = (WebView) webViewState.getValue();
        // The JavaScript bridge is removed before destroy is called, because a destroyed WebView
        // must not be used again. Each step is skipped when the state holds null.
        if (webView != null) {
            webView.removeJavascriptInterface("PrireLiaKeyboardTipsAndroid");
        }
        WebView current = (WebView) webViewState.getValue();
        if (current != null) {
            current.destroy();
        }
    }
}

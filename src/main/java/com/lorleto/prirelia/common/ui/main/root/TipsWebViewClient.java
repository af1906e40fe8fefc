/*
 * WebView client that confines the WebView to the bundled voice keyboard tips page. It serves
 * requests only through the given WebViewAssetLoader and allows link navigation only to the tips
 * page address. It sets the shared page-loaded state to true when that page finishes loading,
 * which lets TipsRenderer start rendering.
 */
package com.lorleto.prirelia.common.ui.main.root;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import androidx.compose.runtime.MutableState;
import androidx.webkit.WebViewAssetLoader;
import kotlin.text.StringsKt;


public final class TipsWebViewClient extends WebViewClient {
    public final MutableState<Boolean> $isPageLoaded;
    public final WebViewAssetLoader $assetPathHandler;
    
    public TipsWebViewClient(MutableState<Boolean> $isPageLoaded, WebViewAssetLoader $assetPathHandler) {
        super();
        this.$isPageLoaded = $isPageLoaded;
        this.$assetPathHandler = $assetPathHandler;
    }
    
    @java.lang.Override()
    public final void onPageFinished(WebView view, String url) {
        // The match is a case-sensitive prefix test, so the tips address followed by a query or
        // fragment also counts. The flag is only ever set to true here and never reset.
        if (url != null && StringsKt.startsWith(url, "https://appassets.androidplatform.net/assets/voice_keyboard_tips.html", false)) {
            int i = VoiceKeyboardTipsActivity.DEFAULT_PAGE;
            Boolean loaded = Boolean.TRUE;
            $isPageLoaded.setValue(loaded);
        }
    }
    
    // Only bundled assets are served; every other request gets an empty response
    @java.lang.Override()
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
                // The loader returns null for paths it has no handler for, and that falls through
                // to the empty response below, as do a null request or a null URL.
                WebResourceResponse response = $assetPathHandler.shouldInterceptRequest(url);
                if (response != null) {
                    return response;
                }
            }
        }
        return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
    }
    
    // Blocks navigation away from the tips page
    @java.lang.Override()
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean isTipsPage = false;
        if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
                String link = url.toString();
                if (link != null
                        && StringsKt.startsWith(link, "https://appassets.androidplatform.net/assets/voice_keyboard_tips.html", false)) {
                    isTipsPage = true;
                }
            }
        }
        // Returning true cancels the navigation. A null request or URL, or any address not
        // starting with the tips page, is therefore blocked, while the tips page itself loads
        // normally in the WebView.
        return !isTipsPage;
    }
}

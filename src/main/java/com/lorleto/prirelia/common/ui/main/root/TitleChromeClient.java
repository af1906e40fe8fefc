/*
 * Chrome client that copies each page title the WebView reports into a shared Compose string
 * state, for example for display by the screen that owns the state.
 */
package com.lorleto.prirelia.common.ui.main.root;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import androidx.compose.runtime.MutableState;


public final class TitleChromeClient extends WebChromeClient {
    public final MutableState<String> $title;
    
    public TitleChromeClient(MutableState<String> $title) {
        super();
        this.$title = $title;
    }
    
    @java.lang.Override()
    public final void onReceivedTitle(WebView view, String title) {
        // A null title is stored as an empty string, so this path never puts null into the state.
        String pageTitle = title == null ? "" : title;
        int i = VoiceKeyboardTipsActivity.DEFAULT_PAGE;
        $title.setValue(pageTitle);
    }
}

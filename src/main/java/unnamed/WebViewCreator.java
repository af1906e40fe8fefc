/*
 * Builds a WebView2 for the given Context and publishes it through both the MutableState and
 * MediaPlayerState. It then sizes the view to match-parent width and wrap-content height, applies
 * configureWebSettings, and logs its current URL.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class WebViewCreator implements Function1 {

    public final MutableState holder;
    public final MediaPlayerState webViewRef;

    public WebViewCreator(MutableState mutableState, MediaPlayerState mediaPlayerState) {
        this.holder = mutableState;
        this.webViewRef = mediaPlayerState;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context;
        WebView2 webView;
        context = (Context)obj;
        // getClass() makes a null Context fail here with NullPointerException before any view is
        // built.
        context.getClass();
        webView = new WebView2(context, null, android.R.attr.webViewStyle);
        this.holder.setValue(webView);
        this.webViewRef.webView = webView;
        webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        WebViewUtilsKt.configureWebSettings(webView);
        TextUtil.log("webViewClient go ", webView.getUrl(), "OnPrireLia");
        return webView;
    }
}

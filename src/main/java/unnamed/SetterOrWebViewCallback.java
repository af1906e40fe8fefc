/*
 * One-argument callback whose behavior depends on kind. Kind 0 stores the argument, as a
 * DragEvent2, into the held MutableState. Any other kind treats the held value as a URL and the
 * argument as a Context, then builds and returns a configured WebView2 that starts loading that
 * URL.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetterOrWebViewCallback implements Function1 {
    public final int kind;
    public final Object value;

    public SetterOrWebViewCallback(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                ((MutableState) this.value).setValue((DragEvent2) arg);
                return Unit.INSTANCE;
            default:
                String url = (String) this.value;
                Context context = (Context) arg;
                context.getClass();
                WebView2 webView = new WebView2(context, null, android.R.attr.webViewStyle);
                // -1 is MATCH_PARENT for both width and height, so the view fills its container.
                webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                WebViewUtilsKt.configureWebSettings(webView);
                WebSettings settings = webView.getSettings();
                Context webViewContext = webView.getContext();
                webViewContext.getClass();
                // The user agent is built from the view's own context, logged, then set on its
                // settings; the URL is loaded last, after all settings are in place.
                String userAgentString = UserAgentBuilder.buildUserAgent(webViewContext);
                DebugLog.logMessage("userAgentString is ".concat(userAgentString), "OnPrireLia");
                settings.setUserAgentString(userAgentString);
                DebugLog.logMessage("webViewClient go ".concat(url), "OnPrireLia");
                webView.loadUrl(url);
                return webView;
        }
    }
}

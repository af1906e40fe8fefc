/*
 * Configures the WebView2 passed to invoke. It attaches the stored view and chrome clients, then
 * loads the app's connect path with the preferences state token appended as the state query value.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotionConnectHandler implements Function1 {

    public final WebViewClient webViewClient;

    public final WebChromeClient webChromeClient;

    public final Context context;

    public NotionConnectHandler(ShellWebViewClient shellWebViewClient, ShellWebChromeClient shellWebChromeClient, Context context) {
        this.webViewClient = shellWebViewClient;
        this.webChromeClient = shellWebChromeClient;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        WebView2 webView2 = (WebView2) obj;
        webView2.getClass();
        // Both clients are set before loadUrl, so the first page load already goes through them.
        webView2.setWebViewClient(this.webViewClient);
        webView2.setWebChromeClient(this.webChromeClient);
        Context context = this.context;
        // The token is read again on every invoke, so a token changed in preferences is used on
        // the next load.
        String state = MediaUtilsKt.getPreferences(context).getStateToken();
        // Opens the Notion connect page, passing the stored token as the state parameter
        WebView2.loadUrl$default(webView2, PathJoiner.join(BuildUtilsKt.getAppUrl(context), "prirelia/notion/connect?state=", state), 0, null, 6);
        return Unit.INSTANCE;
    }
}

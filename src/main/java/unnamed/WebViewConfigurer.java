/*
 * A setup callback for a WebView2 that installs the held WebViewClient and WebChromeClient, then
 * loads content. A local file held in the state takes precedence: it is loaded as a file URL, with
 * the int state's value passed along. Otherwise the held URL is loaded, and when both are null
 * nothing is loaded.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.io.File;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.IntState;

public final class WebViewConfigurer implements Function1 {
    public final MutableState fileSource;
    public final WebViewClient client;
    public final WebChromeClient chromeClient;
    public final IntState intSource;
    public final String url;

    public WebViewConfigurer(ShellWebViewClient webViewClient, ShellWebChromeClient webChromeClient, MutableState mutableState, IntState intState, String str) {
        this.client = webViewClient;
        this.chromeClient = webChromeClient;
        this.fileSource = mutableState;
        this.intSource = intState;
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj) {
        WebView2 webView2 = (WebView2) obj;
        webView2.getClass();
        webView2.setWebViewClient(this.client);
        webView2.setWebChromeClient(this.chromeClient);
        BooleanState booleanState = this.fileSource;
        if (booleanState.getValue() != null) {
            Object value = booleanState.getValue();
            value.getClass();
            String uri = ((File) value).getAbsolutePath();
            IntState intState = this.intSource;
            String url = TextUtil.concat("file://", uri);
            int intValue = intState.getIntValue();
            WebView2.load(webView2, url, intValue, null, 4);
        } else {
            String str = this.url;
            if (str != null) {
                WebView2.load(webView2, str, 0, null, 6);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * One-argument function that installs the stored WebViewClient and WebChromeClient on the given
 * view and returns Unit.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewConfigurator implements Function1 {
	public final WebViewClient webViewClient;
	public final WebChromeClient webChromeClient;

	public WebViewConfigurator(ShellWebViewClient webViewClient, ShellWebChromeClient webChromeClient) {
		this.webViewClient = webViewClient;
		this.webChromeClient = webChromeClient;
	}

    @Override
	public final Object invoke(Object view) {
		// The view must be a WebView2; any other type throws ClassCastException.
		WebView webView = (WebView2)view;
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        return Unit.INSTANCE;
	}
}

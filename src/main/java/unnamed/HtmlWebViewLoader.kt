package unnamed

import android.webkit.WebView

class HtmlWebViewLoader(private val html: String) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // The tag remembers the loaded HTML so the same content is not reloaded.
        if (webView.tag != html) {
            webView.tag = html
            // No base or history URL; the string is loaded as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }
}

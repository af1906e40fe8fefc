package unnamed

import android.webkit.CookieManager
import android.webkit.WebView

/** Done to every app web view before its settings: the pages keep their sign-in cookies. */
object WebViewSetup {
    fun prepare(webView: WebView) {
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
        }
    }
}

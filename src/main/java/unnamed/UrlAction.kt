package unnamed

/**
 * What ShellWebViewClient does with a navigation: load it in the page, drop it, count it as the
 * app's own, or hand it to another app (a plain link, or an intent: URI with its checked
 * fallback).
 */
sealed interface UrlAction {
    data object LoadWebView : UrlAction
    data object Block : UrlAction
    data object Handled : UrlAction
    data class OpenExternal(val url: String) : UrlAction
    data class OpenIntent(val url: String, val fallbackUrl: String?) : UrlAction
}

/** Schemes the web view loads itself, and those an intent's fallback URL may have. */
object UrlSchemes {
    val WEB_SCHEMES = setOf("http", "https", "about", "data", "blob", "javascript")
    val INTENT_SCHEMES = setOf("http", "https")
}

/*
 * Hooks a WebView's navigation: page start and finish are logged and forwarded to callbacks, and
 * shouldOverrideUrlLoading sorts each request into a UrlAction and then carries it out. The app's
 * own deep-link schemes go first to the filter state and, if it does not consume them, to
 * LauncherActivity. Web schemes load in place, and other schemes open externally, launch as a
 * rebuilt intent or are blocked, depending on `enabled`, the user gesture and the trusted
 * callback. The filter and trust lambdas are read from State on each call, so the latest ones
 * apply.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.State
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale

class ShellWebViewClient(
    val urlFilterState: State<(Uri) -> Boolean>,
    val enabled: Boolean,
    val trusted: State<() -> Boolean>,
    val onFinished: (String) -> Unit,
    val onStarted: (String) -> Unit
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        DebugLog.logMessage("webViewClient onPageFinished url: $url", "OnPrireLia")
        onFinished(url)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        DebugLog.logMessage("webViewClient onPageStarted url: $url", "OnPrireLia")
        onStarted(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL yields an empty string, which has no colon and so ends as
        // LoadWebView.
        val url: String = request?.url?.toString() ?: ""
        if (request?.url != null && request.url.scheme != null) {
            if (request.url.scheme.equals("prireLiaCN", ignoreCase = true) || request.url.scheme.equals("prireLia", ignoreCase = true)) {
                val filterCallback = urlFilterState.value
                // A true filter result consumes the URL without launching anything.
                if (filterCallback(request.url)) {
                    return true
                }

                // Hand the app's own deep link over to the launcher
                if (view != null && view.context != null) {
                    val intent = Intent(view.context, LauncherActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        data = request.url
                    }
                    view.context.startActivity(intent)
                    return true
                }
            }
        }
        // Reached for all other URLs, and for deep links when the view or its context is null.
        val hasGesture = request != null && request.hasGesture()
        val trusted = trusted.value.invoke()
        // A schemeEnd of -1 (no colon) or 0 (leading colon) means there is no scheme, so the URL
        // loads in place.
        val schemeEnd = url.indexOf(':')
        val action: UrlAction = if (schemeEnd <= 0) {
            UrlAction.LoadWebView
        } else {
            when (val scheme = url.substring(0, schemeEnd).lowercase(Locale.ROOT)) {
                "prirelia", "ideashellcn" -> UrlAction.Handled
                in UrlSchemes.WEB_SCHEMES -> UrlAction.LoadWebView
                else -> when {
                    // Order matters: when not enabled, xhsdiscover is blocked and every other
                    // non-web scheme loads in the WebView, and only when enabled are navigations
                    // with neither a gesture nor trust blocked.
                    scheme == "xhsdiscover" && !enabled -> UrlAction.Block
                    !enabled -> UrlAction.LoadWebView
                    !hasGesture && !trusted -> UrlAction.Block
                    scheme == "intent" -> {
                        // The body is the text between "#Intent;" and ";end". With no "#Intent;"
                        // it is empty and no fallback is found, and with no ";end" the rest of the
                        // string is kept.
                        val cleaned = url.substringAfter("#Intent;", "")
                        val body = cleaned.substringBefore(";end", missingDelimiterValue = cleaned)
                        val fallback = body.split(';')
                            .firstOrNull { it.startsWith("S.browser_fallback_url=") }
                            ?.substringAfter('=')
                            ?.let { raw ->
                                val replaceEncode = raw.replace("+", "%2B")
                                // '+' was escaped to %2B so that URLDecoder keeps it as a plus
                                // rather than a space. A malformed escape throws, and the fallback
                                // becomes null.
                                try {
                                    URLDecoder.decode(
                                        replaceEncode,
                                        StandardCharsets.UTF_8.name()
                                    )
                                } catch (_: IllegalArgumentException) {
                                    null
                                }
                            }
                        // Keep the fallback only when it is an absolute URL with an allowed scheme
                        val safeFallback = fallback?.takeIf { f ->
                            f.isNotBlank() && try {
                                val uri = URI(f)
                                // An opaque or relative URL such as "mailto:x" has no authority
                                // and is rejected even when its scheme is allowed.
                                uri.rawAuthority != null &&
                                        uri.scheme?.lowercase(Locale.ROOT) in UrlSchemes.INTENT_SCHEMES
                            } catch (_: URISyntaxException) {
                                false
                            }
                        }
                        UrlAction.OpenIntent(url = url, fallbackUrl = safeFallback)
                    }

                    else -> UrlAction.OpenExternal(url)
                }
            }
        }
        when (action) {
            is UrlAction.LoadWebView -> {
                val isRedirect = request?.isRedirect
                DebugLog.logMessage(
                    "webViewClient url jump: $url, isRedirect: $isRedirect",
                    "OnPrireLia"
                )
                // False lets the WebView load the URL itself; the redirect flag is only logged.
                return false
            }

            // True cancels the load with no further work.
            UrlAction.Block, UrlAction.Handled -> return true
            is UrlAction.OpenExternal -> {
                if (view != null && view.context != null) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.url)).apply {
                            // BROWSABLE restricts the match to activities that accept browser
                            // links. If none matches, a toast reports an invalid URL.
                            addCategory(Intent.CATEGORY_BROWSABLE)
                        }
                        view.context.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                        ToastHelper.showToastResource(view.context, R.string.invalid_url)
                    }
                }
                // The load is cancelled even when there is no view or context and nothing was
                // launched.
                return true
            }

            is UrlAction.OpenIntent -> {
                // Without a context the intent is dropped and the load cancelled.
                val context = view?.context ?: return true
                val baseIntent = try {
                    Intent.parseUri(action.url, Intent.URI_INTENT_SCHEME)
                } catch (_: URISyntaxException) {
                    val message = context.getString(R.string.invalid_url)
                    ToastHelper.showCustomToast(context, message)
                    return true
                }
                val intentAction = baseIntent.action
                val dataString = baseIntent.dataString
                val packageName = baseIntent.`package`
                val categories = baseIntent.categories ?: emptySet()
                // Read but not carried over to the rebuilt intent
                baseIntent.component?.flattenToString()
                baseIntent.selector
                baseIntent.flags
                baseIntent.type
                val extras = baseIntent.extras
                // Only the action, data, package, categories and extras carry over, and BROWSABLE
                // is always added.
                val cloned = Intent(intentAction).apply {
                    if (dataString != null) {
                        data = Uri.parse(dataString)
                    }
                    `package` = packageName
                    for (category in categories + Intent.CATEGORY_BROWSABLE) {
                        addCategory(category)
                    }
                    if (extras != null) {
                        putExtras(extras)
                    }
                }
                try {
                    context.startActivity(cloned)
                } catch (_: ActivityNotFoundException) {
                    // If no activity takes the rebuilt intent, the checked fallback loads in this
                    // WebView; without a fallback a toast is shown.
                    action.fallbackUrl?.let { fallback -> view.loadUrl(fallback) } ?: run {
                        ToastHelper.showToastResource(context, R.string.invalid_url)
                    }
                }
                return true
            }
        }
    }
}

package unnamed

import android.content.Context
import android.webkit.WebView

/** The web view the app's web pages are shown in (WebViewScreen makes and configures it). */
class ShellWebView(context: Context) : WebView(context)

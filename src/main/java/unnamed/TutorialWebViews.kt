/*
 * Shows a full-screen connection tutorial: a top bar over a WebView that loads a bundled HTML page
 * through an asset loader, with language, platform and MCP endpoint passed in the URL fragment.
 * The page calls back through a JavaScript bridge; each call increments a counter that re-creates
 * a sliding title panel above the content. The WebView starts transparent and fades in when a page
 * finishes loading, and both the back button and the top bar dismiss the screen.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.webkit.WebViewAssetLoader
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.settings.ConnectionPlatform
import java.util.Locale

@Composable
fun BoxScope.showTutorialPanel(title: String) {
    // Starts hidden and turns visible after the first composition, so AnimatedVisibility plays its
    // slide-and-fade entry instead of appearing already shown.
    var panelVisible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        panelVisible = true
    }
    AnimatedVisibility(
        visible = panelVisible,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .statusBarsPadding()
            .padding(top = 64.dp)
            .zIndex(2f),
        enter = slideInVertically(animationSpec = tween(180), initialOffsetY = { -it }) +
            fadeIn(animationSpec = tween(180)),
        exit = fadeOut(animationSpec = tween(180))
    ) {
        Text(text = title)
    }
}

@Composable
fun ConnectionTutorial(
    cardType: ConnectionPlatform,
    dismiss: () -> Unit
) {
    val context = LocalContext.current
    // Falls back to an empty tag when the configuration lists no locale; recomputed whenever the
    // configuration object changes.
    val language =
        remember(context.resources.configuration) {
            context.resources.configuration.locales.get(0)?.toLanguageTag() ?: ""
        }
    val mcpUrl =
        remember(context) {
            val baseUrl = serverBaseUrl(context).trim().toString()
            // An empty base URL gives an empty MCP URL, which is still encoded into the fragment.
            if (baseUrl.isEmpty()) {
                ""
            } else {
                val host = baseUrl.substringAfter("://", baseUrl)
                    .substringBefore('/')
                    .substringBefore('?')
                    .substringBefore(':')
                    .lowercase(Locale.ROOT)
                // Known API hosts have a dedicated MCP endpoint; any other server serves it under its own base URL.
                when (host) {
                    "api.app-cn.example" -> "https://mcp.app-cn.example/mcp"
                    "mcp.app.example" -> "https://mcp.app.example/mcp"
                    "mcp.app-cn.example" -> "https://mcp.app-cn.example/mcp"
                    "api.app.example" -> "https://mcp.app.example/mcp"
                    else -> (if (!baseUrl.endsWith("/")) baseUrl + "/" else baseUrl) + "app/mcp"
                }
            }
        }
    val tutorialUrl =
        remember(cardType, language, mcpUrl) {
            // Each value is URI-encoded so characters such as & or # inside it cannot split the
            // fragment into extra parameters.
            val encodedLang = Uri.encode(language)
            val encodedPlatform = Uri.encode(cardType.key)
            val encodedMcp = Uri.encode(mcpUrl)
            // The fragment is not sent with the request, so the asset loader serves the same file
            // for every combination of parameters.
            val fragment = "lang=${encodedLang}&platform=${encodedPlatform}&mcpUrl=${encodedMcp}"
            "https://appassets.androidplatform.net/assets/html/connection_tutorial.html#$fragment"
        }
    val eventHolder = remember { TutorialEventHolder() }
    // A counter rather than a boolean: each increment changes the key below, so the panel is
    // rebuilt and its entry animation plays again.
    val showDialog = remember { mutableIntStateOf(0) }
    // Remembered once so a single lambda instance is captured by the WebView's JavaScript bridge
    // when the view is created.
    val onLoaded: () -> Unit = remember {
        {
            eventHolder.record()
            showDialog.intValue += 1
        }
    }
    BackHandler(onBack = dismiss)
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.bg))
                .statusBarsPadding()
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.bg))
                    .zIndex(1f)
            ) {
                SettingsTopBar(stringResource(cardType.titleRes), dismiss)
            }
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(colorResource(R.color.bg))
                    .navigationBarsPadding()
            ) {
                tutorialWebView(Modifier.matchParentSize(), tutorialUrl, onLoaded)
            }
        }
        // Nothing is shown until the page has signalled at least once.
        if (showDialog.intValue > 0) {
            key(showDialog.intValue) {
                showTutorialPanel(stringResource(R.string.select_connection_tutorial))
            }
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun tutorialWebView(
    modifier: Modifier,
    assetUrl: String,
    onLoaded: () -> Unit
) {
    val context = LocalContext.current
    val assetLoader = remember(context.applicationContext) {
        WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context.applicationContext))
            .build()
    }
    // Read on each composition so update can reapply the colour to the existing view.
    val bgArgb = context.getColor(R.color.bg)
    AndroidView(
        factory = {
            WebView(context).apply {
                // Kept invisible until onPageFinished fades it in.
                alpha = 0f
                setBackgroundColor(bgArgb)
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    // Requests outside the asset path get null, so the WebView loads them
                    // normally.
                    override fun shouldInterceptRequest(
                        view: WebView,
                        request: WebResourceRequest
                    ): WebResourceResponse? = assetLoader.shouldInterceptRequest(request.url)

                    // Runs after every finished load, including reloads triggered by update.
                    override fun onPageFinished(view: WebView, url: String?) {
                        showMcpTutorialWebView(view)
                    }
                }
                // Exposed to page scripts as "Android"; bridge methods run on a WebView background
                // thread, so post moves the callback onto the view's UI thread before touching
                // Compose state.
                addJavascriptInterface(object {
                    @JavascriptInterface
                    fun onAction() {
                        post { onLoaded() }
                    }
                }, "Android")
                loadUrl(assetUrl)
            }
        },
        modifier = modifier,
        onRelease = { it.destroy() },
        update = { view ->
            view.setBackgroundColor(bgArgb)
            if (view.url != assetUrl) {
                // Reloads only when the current URL differs, for example after new arguments
                // change the fragment, so recomposition alone does not restart the page.
                view.loadUrl(assetUrl)
            }
        }
    )
}

// Fades the page in once it has loaded.
private fun showMcpTutorialWebView(webView: WebView) {
    // Once fully visible, later loads do not start the fade again.
    if (webView.alpha < 1f) {
        webView.animate().alpha(1f).setDuration(120L).start()
    }
}

/*
 * Builds a Compose screen that hosts a WebView with a title bar, a loading progress bar and a
 * five-button bottom toolbar, plus helpers for WebView settings, saving base64 payloads and
 * parsing rgb() strings. WebViewScreen creates the WebView once in AndroidView's factory, applies
 * configureWebSettings, attaches the client from rememberWebNavigator and the chrome client from
 * rememberWebViewState, and keeps the instance in state for the toolbar buttons to act on. Client
 * callbacks record the current URL and call updateNavigationState, so the back and forward icons
 * follow the WebView's history. Chrome callbacks supply the page title and the load progress.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.util.Base64
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.content.FileProvider
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.lorleto.prirelia.R
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

@Composable
fun SettingsItemRow(enabled: Boolean, selected: Boolean, onClick: () -> Unit, onIconClick:()->Unit, onSecondaryClick: () -> Unit, onTertiaryClick:()->Unit, onQuaternaryClick: () -> Unit, modifier: Modifier = Modifier) {
    // Each button is a ToolbarIcon with weight 1, so the five buttons split the row width equally.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // Only the first two buttons can be disabled: this one by enabled and the next by
        // selected. Refresh, open and share always stay clickable.
        ToolbarIcon(
            icon = Icons.AutoMirrored.Filled.ArrowBackIos,
            enabled = enabled,
            onClick = onClick
        )
        ToolbarIcon(
            icon = Icons.AutoMirrored.Filled.ArrowForwardIos,
            enabled = selected,
            onClick = onIconClick,
        )
        ToolbarIcon(
            icon = Icons.Filled.Refresh,
            onClick = onSecondaryClick
        )
        ToolbarIcon(
            icon = Icons.Filled.OpenInBrowser,
            onClick = onTertiaryClick
        )
        ToolbarIcon(
            icon = Icons.Filled.Share,
            onClick = onQuaternaryClick
        )
    }
}

@Composable
fun RowScope.ToolbarIcon(
    icon: ImageVector,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Disabled icons fade to 40% opacity
    val animatedAlpha = animateFloatAsState(if (enabled) 1f else 0.4f)
    // ToolbarIcon needs the RowScope receiver for weight(1f). The clickable(enabled) flag blocks
    // taps while the alpha only dims the icon, so a disabled button is both faded and inert.
    Box(
        modifier = Modifier
            .graphicsLayer { alpha = animatedAlpha.value }
            .clip(AppTheme.shapes.button)
            .clickable(enabled = enabled, onClick = { onClick() })
            .padding(vertical = 8.dp)
            .weight(1f)
    ) {
        // contentDescription is null, so screen readers get no label for these buttons.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .align(Alignment.Center)
        )
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    params: String,
    urlPath: Int,
    topBar: Boolean,
    showBack: (String) -> Boolean,
    title: () -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    Column(Modifier.fillMaxSize()) {
        val pageTitle = remember { mutableStateOf("") }
        // A non-zero resource id gives a fixed title. For 0 the title comes from the page through
        // pageTitle.
        val titleName = if (urlPath != 0) stringResource(urlPath) else null
        // Keyed on params, so a new params value resets the tracked URL. The WebView itself loads
        // params only once, inside the factory below.
        val currentUrl = remember(params) { mutableStateOf(params) }
        val canGoBack = remember { mutableStateOf(false) }
        val canGoForward = remember { mutableStateOf(false) }
        // Holds the live WebView between the factory and onRelease. Every toolbar action goes
        // through ?. so it does nothing while this is null.
        val webView = remember { mutableStateOf<WebView?>(null) }
        // zIndex 10 draws the title block above the web content box, which has zIndex 1.
        Column(
            Modifier
                .fillMaxWidth()
                .zIndex(10f)
        ) {
            // The status bar inset is read in pixels and converted to dp, so the spacer pushes the
            // title below the status bar.
            val topInsetDp = with(density) {
                WindowInsets.statusBars.getTop(density).toDp()
            }
            Spacer(Modifier.height(topInsetDp))
            TitleBar(titleName ?: pageTitle.value, title)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .zIndex(1f)
        ) {
            val progress = remember { mutableIntStateOf(0) }
            // The lambdas go in positionally. The first returns true only when topBar is set and
            // showBack accepts the URL. The second and third both store the URL and refresh the
            // back and forward flags.
            val client = rememberWebNavigator(
                { url -> topBar && showBack(url) },
                { url ->
                    currentUrl.value = url
                    updateNavigationState(canGoBack, webView, canGoForward)
                },
                { url ->
                    currentUrl.value = url
                    updateNavigationState(canGoBack, webView, canGoForward)
                }
            )
            // The first callback receives a String that becomes the page title, but only when no
            // fixed titleName exists. The second receives an Int that drives progress.
            val chromeClient = rememberWebViewState(
                { receivedTitle -> if (titleName == null) pageTitle.value = receivedTitle },
                { newProgress -> progress.intValue = newProgress }
            )
            // The bar shows for any value other than 100, including the starting 0. For example,
            // 45 draws at 0.45, and it disappears once a page reports 100.
            if (progress.intValue != 100) {
                LinearProgressIndicator(
                    progress = progress.intValue / 100f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .zIndex(10f),
                    color = colorResource(R.color.web_progress_bar)
                )
            }
            // The factory runs once per AndroidView instance. update reassigns the same remembered
            // clients on each recomposition.
            AndroidView(
                factory = {
                    ShellWebView(context).also { wv ->
                        configureWebSettings(wv)
                        wv.webViewClient = client
                        wv.webChromeClient = chromeClient
                        wv.loadUrl(params)
                        webView.value = wv
                    }
                },
                modifier = Modifier.fillMaxSize(),
                onRelease = { webView.value = null },
                update = { wv ->
                    wv.webViewClient = client
                    wv.webChromeClient = chromeClient
                }
            )
        }
        // The callbacks map in order to back, forward, reload, open in browser and share.
        SettingsItemRow(
            canGoBack.value,
            canGoForward.value,
            { webView.value?.goBack() },
            { webView.value?.goForward() },
            { webView.value?.reload() },
            {
                // Falls back to params when no URL has been recorded yet, for example if
                // currentUrl is still empty.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl.value.ifEmpty { params }))
                )
            },
            {
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, currentUrl.value.ifEmpty { params })
                // A null chooser title leaves the system's default heading in place.
                context.startActivity(Intent.createChooser(shareIntent, null))
            }
        )
        // A zero-height spacer padded by the navigation bar inset keeps the toolbar above the
        // system navigation bar.
        Spacer(Modifier.navigationBarsPadding())
    }
}

fun updateNavigationState(
    canGoBack: MutableState<Boolean>,
    webView: MutableState<WebView?>,
    canGoForward: MutableState<Boolean>
) {
    // With no WebView, the null-safe call compared with == true yields false, so both buttons show
    // as disabled.
    canGoBack.value = webView.value?.canGoBack() == true
    canGoForward.value = webView.value?.canGoForward() == true
}

suspend fun saveBase64File(
    context: Context,
    base64: String,
    fileName: String,
    mimeType: String,
) {
    // Keeps only the text after the first "base64," marker. Input without the marker gives an
    // empty string, and the function returns silently without any toast.
    val data: String = base64.substringAfter("base64,", "")
    if (data.isEmpty()) return
    try {
        val bytes = Base64.decode(data, Base64.DEFAULT)
        val cache = FileDirs.shareDir(context)
        // The file is resolved canonically so that ".." segments are collapsed before the prefix
        // check.
        val baseDir = File(cache, ".").canonicalFile
        val file = File(cache, fileName).canonicalFile
        // For example, fileName "a.png" resolves inside baseDir and passes. "../a.png" resolves
        // outside and fails the check, throwing IllegalArgumentException. The catch below turns
        // that into the failure toast.
        require(file.path.startsWith(baseDir.path + File.separator)) { "Invalid file name" }
        FileOutputStream(file).use { fos ->
            fos.write(bytes)
        }

        // A MIME type such as "text/plain" goes to saveToDownloads. Anything else, such as
        // "image/png", goes to MediaFiles.saveToGallery.
        if (mimeType.startsWith("text/")) {
            saveToDownloads(context, mimeType, file)
            ToastHelper.showToast(context, context.getString(R.string.text_download_share))
        } else {
            MediaFiles.saveToGallery(context, file)
            ToastHelper.showToast(context, context.getString(R.string.text_download_save))
        }

        delay(1000L)

        // The authority is the package name plus ".provider", so it must match the FileProvider
        // declared for this app.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)

        shareFile(context, uri, mimeType)

    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: java.lang.Exception) {
        e.printStackTrace()

        ToastHelper.showToast(context, context.getString(R.string.text_file_share_failure))

    }
}

@SuppressLint("SetJavaScriptEnabled")
fun configureWebSettings(webView: ShellWebView) {
    WebViewSetup.prepare(webView)
    val configSetSetting: WebSettings = webView.settings
    configSetSetting.javaScriptEnabled = true
    configSetSetting.javaScriptCanOpenWindowsAutomatically = true
    configSetSetting.useWideViewPort = true
    configSetSetting.loadWithOverviewMode = true
    configSetSetting.cacheMode = WebSettings.LOAD_DEFAULT
    configSetSetting.allowFileAccess = true
    configSetSetting.defaultTextEncodingName = "utf-8"
    configSetSetting.domStorageEnabled = true
    configSetSetting.loadsImagesAutomatically = true
    configSetSetting.mediaPlaybackRequiresUserGesture = false
    configSetSetting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    // Masking uiMode keeps only the night bits. Only UI_MODE_NIGHT_YES counts as night, so both
    // "not night" and "undefined" turn darkening off.
    val nightMode_flag = Configuration.UI_MODE_NIGHT_MASK and webView.context.resources.configuration.uiMode
    val isNightMode = nightMode_flag == Configuration.UI_MODE_NIGHT_YES
    DebugLog.logMessage("webView dark mode isNightMode: $isNightMode", "OnPrireLia")
    // The feature check guards setAlgorithmicDarkeningAllowed, which WebSettingsCompat supports
    // only when the WebView reports the feature.
    if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(configSetSetting, isNightMode)
    }

    // The listener is built with this same WebView, so downloads started in the page are handled
    // by it.
    webView.setDownloadListener(PreviewDownloadListener(webView))
}


fun parseRgbColor(rgbColor: String): Color {
    // Integer values with optional spaces after the commas are accepted. An "rgba(...)" string
    // does not match, because "rgb" must be followed directly by "(".
    val pattern = Pattern.compile("rgb\\((\\d+),\\s*(\\d+),\\s*(\\d+)\\)")

    val matcher = pattern.matcher(rgbColor)
    // find() searches anywhere in the input. For example, "color: rgb(255, 0, 128);" yields
    // Color(255, 0, 128). No match throws IllegalStateException through error(), and an over-long
    // digit run throws NumberFormatException in toInt().
    if (matcher.find()) {
        val r = matcher.group(1).toInt()
        val g = matcher.group(2).toInt()
        val b = matcher.group(3).toInt()
        return Color(r, g, b)
    } else {
        error("Invalid rgb format")
    }
}

@Composable
fun rememberWebViewState(
    onPageStarted: (String) -> Unit = { _ -> },
    onPageFinished: (Int) -> Unit = { _ -> }
): WebViewState {
    // Holds the pending callback the WebView passes for a file chooser, as state shared between
    // the launcher result and WebViewState.
    val fileCallback = remember {
        mutableStateOf<ValueCallback<Array<Uri>>?>(
            null
        )
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        fileCallback.value?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        )
        // The callback is cleared after it answers once, so a later result cannot reach a callback
        // that was already answered.
        fileCallback.value = null
    }

    // The state is created once. The two callbacks passed in here are captured from the first
    // composition and are not refreshed afterwards.
    return remember {
        WebViewState(onPageStarted, onPageFinished, launcher, fileCallback)
    }
}

@Composable
fun rememberWebNavigator(
    onBack: (String) -> Boolean = { false },
    onForward: (String) -> Unit = { _ -> },
    onReload: (String) -> Unit = { _ -> },
    state: () -> Boolean = { false }
): ShellWebViewClient {
    // onBack and state are wrapped in rememberUpdatedState so the remembered client always calls
    // the latest lambdas. onReload and onForward are captured only once, at first composition.
    val onBackState = rememberUpdatedState<(Uri) -> Boolean> { uri -> onBack(uri.toString()) }
    val stateCallback = rememberUpdatedState(state)
    return remember {
        // The arguments go to ShellWebViewClient in this order: back, false, state, then onReload
        // before onForward.
        ShellWebViewClient(
            onBackState,
            false,
            stateCallback,
            onReload,
            onForward,
        )
    }

}

/*
 * Shows a full-screen card page in a WebView, loaded either from a URL or from inline HTML, under
 * a top bar with back, title and share or more actions, a progress bar and an animated background.
 * When html arrives it is written to a cache file and a reload counter is bumped, and the
 * WebView's update block loads that file once for each new count. Otherwise it falls back to url.
 * The chrome callbacks feed the page title and load progress into state that the bar shows.
 * Sharing goes through a sheet registered in LocalSheetRegistry, and its result replaces the
 * remembered share link.
 */
@file:JvmName("HtmlCardKt")

package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

@Composable
fun HtmlCardPage(
    url: String?,
    html: String?,
    title: String?,
    shareUrl: String?,
    onShare: (String) -> Unit,
    onLoaded: () -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // Stays empty until the chrome client reports a title.
    var pageTitle by remember { mutableStateOf("") }
    var tempFile by remember { mutableStateOf<File?>(null) }
    // Counts HTML writes; update compares it with loadedReloadKey so each write causes exactly one
    // load.
    var pageReloadKey by remember { mutableIntStateOf(0) }
    // Writes the HTML into the cache and bumps the key so the WebView picks it up
    LaunchedEffect(html) {
        if (html != null) {
            // The file name never changes, so each new html overwrites the last file; only the key
            // bump tells the WebView to reload the same path.
            val f = File(context.cacheDir, "temp.html")
            f.writeText(html, Charsets.UTF_8)
            tempFile = f
            pageReloadKey++
        }
    }
    val defaultBackground = colorResource(2131099768)
    // This is the target of animateColorAsState, so any assignment fades to the new color instead
    // of jumping.
    var backgroundColor by remember { mutableStateOf(defaultBackground) }
    val animatedBackground by animateColorAsState(backgroundColor)
    var showShareSheet by remember { mutableStateOf(false) }
    // remember has no keys, so this keeps the first shareUrl passed in; later changes to the
    // parameter are ignored, and only the sheet's result replaces it.
    var currentShareUrl by remember { mutableStateOf(shareUrl) }
    // The share sheet is hosted outside this page
    LocalSheetRegistry.current.sheets["html_card_share_sheet"] = {
        HtmlCardShareActionSheet(
            visible = showShareSheet,
            title = title,
            url = currentShareUrl,
            onDismiss = { showShareSheet = false },
            onResult = {
                currentShareUrl = it
                onShare(it)
            },
        )
    }
    // The outer column paints the animated background behind both the bar and the WebView.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(animatedBackground),
    ) {
        // zIndex 10 keeps the bar drawn above the WebView.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .zIndex(10f),
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // A tap goes back; a long press shares the raw html as a file, and does nothing
                // when html is null.
                ClickableIcon(
                    painter = painterResource(2131231182),
                    onClick = { onBack() },
                    onLongClick = { copyHtmlToClipboardFile(context, html) },
                )
                // The title is limited to 42% of the width and centered so it stays clear of the
                // icons on both sides; it is cut to one line with an ellipsis.
                Text(
                    text = pageTitle,
                    modifier =
                        Modifier
                            .fillMaxWidth(0.42f)
                            .align(Alignment.Center),
                    color = colorResource(2131100945),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                // The action area exists only for inline HTML content, not for URL-only pages.
                if (html != null) {
                    var menuExpanded by remember { mutableStateOf(false) }
                    // Null, empty or whitespace-only links all count as missing; for example "  "
                    // gives true.
                    val linkMissing = currentShareUrl.isNullOrBlank()
                    val signedIn = isSignedIn(context)
                    // Actions are shown while no link exists yet, or when signed in
                    val showActions = linkMissing || signedIn
                    Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                        if (showActions) {
                            // The first icon opens the share sheet and the second expands the
                            // dropdown below.
                            val actions =
                                buildList {
                                    add(IconAction(painterResource(2131231400), 0f) { showShareSheet = true })
                                    add(IconAction(painterResource(2131231374), 0f) { menuExpanded = true })
                                }
                            ActionIconRow(null, null, actions)
                            // Both the outside-tap dismissal and the menu's own onDismiss close
                            // the dropdown by clearing menuExpanded.
                            DropdownMenu(
                                expanded = menuExpanded,
                                onDismissRequest = { menuExpanded = false },
                                offset = DpOffset(0.dp, 12.dp),
                            ) {
                                HtmlCardMoreMenu(
                                    linkMissing = linkMissing,
                                    onLoaded = onLoaded,
                                    signedIn = signedIn,
                                    html = html,
                                    context = context,
                                    onDismiss = { menuExpanded = false },
                                )
                            }
                        }
                    }
                }
            }
        }
        // Progress runs from 0 to 100 as the chrome client reports it, and the bar hides only at
        // exactly 100; for example, 45 draws as 0.45.
        var loadProgress by remember { mutableStateOf(0) }
        if (loadProgress != 100) {
            LinearProgressIndicator(
                progress = loadProgress / 100f,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .zIndex(10f),
                color = colorResource(2131100874),
            )
        }
        // Set in factory and cleared in onRelease, so onPageFinished resets the background only
        // while a live view exists.
        var webView by remember { mutableStateOf<WebView?>(null) }
        // Holds the last reload key that was actually loaded into the view.
        var loadedReloadKey by remember { mutableIntStateOf(0) }
        val webViewClient =
            rememberWebViewState(
                onPageFinished = {
                    if (webView != null) {
                        backgroundColor = defaultBackground
                    }
                },
            )
        val chromeClient =
            rememberWebNavigator(
                onTitleChanged = {
                    pageTitle = it
                },
                onProgressChanged = {
                    loadProgress = it
                },
            )
        // factory loads url right away when one is given, and update then skips url because the
        // view already reports one; onRelease destroys the view.
        AndroidView(
            factory = { ctx ->
                WebView(ctx).also {
                    webView = it
                    if (url != null) {
                        it.loadUrl(url)
                    }
                }
            },
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            onRelease = {
                it.destroy()
                webView = null
            },
            update = { view ->
                view.webViewClient = webViewClient
                view.webChromeClient = chromeClient
                val file = tempFile
                if (pageReloadKey > 0 && file != null) {
                    // A key above zero means html was written at least once, so the cached file
                    // wins over url; it is loaded once per new key.
                    if (pageReloadKey != loadedReloadKey) {
                        // The key is recorded before loading, so later recompositions with the
                        // same key do not reload the file.
                        loadedReloadKey = pageReloadKey
                        view.loadUrl(Uri.fromFile(file).toString())
                    }
                } else if (url != null && view.url == null) {
                    // url is loaded only while the view has no URL yet, so recomposition does not
                    // restart navigation.
                    view.loadUrl(url)
                }
            },
        )
        // Pads the bottom so the WebView ends above the navigation bar.
        Spacer(Modifier.navigationBarsPadding())
    }
}

fun copyHtmlToClipboardFile(
    context: Context,
    html: String?,
) {
    // A null html returns before any file is created.
    html ?: return

    // 创建临时文件
    val file =
        File(
            ExternalStorageDirs.getCacheDir(context),
            UUID.randomUUID().toString().encodeBase64() + ".html",
        )

    // 使用 Kotlin 的 use 扩展函数来确保流被正确关闭
    FileOutputStream(file).use {
        // The file name comes from a random UUID, so each call writes a fresh file; toByteArray
        // encodes the text as UTF-8.
        it.write(html.toByteArray())
    }

    // 获取FileProvider的Uri
    val uri =
        FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file,
        )
    // 分享文件
    context.shareFile(uri, mimeType = "text/*")
}

@Composable
fun HtmlCardShareActionSheet(
    visible: Boolean,
    title: String?,
    url: String?,
    onDismiss: () -> Unit,
    onResult: (String) -> Unit,
) {
    // The loading flag is remembered here, so it outlives changes to the sheet's visibility, and
    // it is handed to CardAction.
    val loading = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Work launched in this scope is cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()

    PopupText(
        visible,
        false,
        onDismiss = onDismiss,
    ) {
        CardAction(
            title, loading, url, context, scope, onResult,
        )
    }
}

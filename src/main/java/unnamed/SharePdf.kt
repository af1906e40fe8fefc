package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.share.SharePdfActivity
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

// Sharing a page as a PDF (the first commit lacks these; written from their callers: SharePdfActivity,
// the share bodies that call sharePdf, PdfPrinter and DocumentExporter).

/** The request SharePdfActivity takes up as it opens; it clears it when it goes. */
@JvmField
var pendingShare: PdfShareRequest? = null

/** Prints [html] to a PDF named after [title] and hands it to the system's share (SharePdfActivity). */
fun sharePdf(context: Context, title: String, html: String) {
    pendingShare = PdfShareRequest(title, html)
    val intent = Intent(context, SharePdfActivity::class.java)
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** The base of SharePdfActivity (a Hilt base in the first commit; it injects nothing). */
abstract class SharePdfBaseActivity : BaseComposeActivity()

/**
 * SharePdfActivity's page: the request's page in a web view, under a progress mark, printed once
 * it has loaded (DocumentExporter.exportPdf, which shares the file); the screen then closes.
 */
@Composable
fun SharePdfPage(request: PdfShareRequest, activity: Activity) {
    val context = LocalContext.current
    val exporter = remember { DocumentExporter() }
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize().background(colorResource(R.color.sheet_background))) {
        AndroidView(
            factory = {
                WebView(it).apply {
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            scope.launch { exporter.pageReady.emit(Unit) }
                        }
                    }
                    exporter.webViewState.value = this
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
    LaunchedEffect(request) {
        snapshotFlow { exporter.webViewState.value }.filterNotNull().first()
        exporter.exportPdf(context, request.title, request.html)
        activity.finish()
    }
}

/** Runs [prepare] with a callback and waits for it, two seconds at most: false when it timed out. */
suspend fun awaitOverlayReady(prepare: Function1<Function0<Unit>, Any?>): Boolean =
    withTimeoutOrNull(2000) {
        suspendCancellableCoroutine<Unit> { done -> prepare.invoke { if (done.isActive) done.resume(Unit) } }
        true
    } ?: false

/** The web view's answer to the overlay script: it calls [onDone]. */
class HideOverlayCallback(private val onDone: Function0<*>) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        onDone.invoke()
    }
}

/** A PDF's file name: the given name, else the page's title, without the characters a path can't hold. */
object FileNameBuilder {
    fun build(name: String, title: String): String =
        name.ifBlank { title }.replace(Regex("[\\\\/:*?\"<>|\\s]+"), " ").trim().take(60).trim().ifEmpty { "note" }
}

/** Hands the printed PDF to the system's share; [message], when given, is said as well. */
suspend fun onPdfPrinted(context: Context, file: File, message: String?) {
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    withContext(Dispatchers.Main) {
        shareFile(context, uri, "application/pdf")
        message?.let { ToastUtils.showToast(context, it) }
    }
}

/** A line of an exported page's header: when the note was created or last changed (HtmlExporter). */
class HeaderInfo(@JvmField val type: HeaderInfoType, @JvmField val value: String)

enum class HeaderInfoType { CREATED, UPDATED }

/** An image of an exported page, read from its file (HtmlExporter.imageGroupHtml). */
interface ImageAttachment {
    fun localPath(context: Context): String?
}

/** The text of a file of the app's assets. */
object AssetTextReader {
    @JvmStatic
    fun readAsset(context: Context, path: String): String = context.assets.open(path).use { it.readBytes().toString(Charsets.UTF_8) }
}

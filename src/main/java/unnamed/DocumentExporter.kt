/*
 * Renders HTML to PDF by loading it, with print CSS added, into the WebView held in webViewState.
 * It waits for a pageReady signal, scrolls through the page, waits for the overlay step, and then
 * calls PdfPrinter. The UI must set webViewState before exportPdf runs, or the call returns null.
 * The UI must also emit pageReady once loading finishes, or the call stays suspended.
 */
package unnamed

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException
import com.lorleto.prirelia.R

class DocumentExporter {

    val webViewState: MutableState<WebView?> = mutableStateOf(null)
    /**
     * There is no replay, so an emission only counts if it comes while first() is collecting.
     * Here, collection starts right after loadDataWithBaseURL.
     */
    val pageReady: MutableSharedFlow<Unit> = MutableSharedFlow()

    suspend fun exportDocx(context: Context, fileName: String, content: String) {
        try {
//w             val file = withContext(Dispatchers.IO) {
//w                 generateDocx(context, fileName, content)
//w             }
//w             val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
//w             shareFile(context, uri, "application/docx")
        } catch (e: CancellationException) {
            // Rethrows so that coroutine cancellation reaches the caller instead of being logged
            // by the generic catch.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun exportPdf(context: Context, fileName: String, html: String): File? {
        val webView = webViewState.value ?: return null
        // A null user gives null, which is not equal to 0, so it counts as not free.
        val isFreeUser = getPreferences(context).userFlow.first()?.membership == 0
        val doc = org.jsoup.Jsoup.parse(html)
        // Turning off pretty printing keeps the whitespace as written, so the serialized page does
        // not pick up extra spacing.
        doc.outputSettings().prettyPrint(false)
        // The style is appended at the end of body, and its !important rules override the page's
        // own styles when printing.
        doc.body().appendElement("style").attr("type", "text/css").appendText(
            """
        /* 20/53px page margins plus 60px body padding give ~60pt side and ~85pt vertical insets. */
        @page { size: A4; margin: 53px 20px 53px; }
        html, body { overflow: visible !important; }
        * { animation: none !important; transition: none !important; scroll-behavior: auto !important; }
        @media print {
            html, body { min-height: 0 !important; height: auto !important; margin: 0 !important; }
            body {
                box-sizing: border-box !important;
                overflow: visible !important;
                padding: 60px !important;
            }
            [style*="linear-gradient"] {
                background-image: none !important;
                -webkit-background-clip: border-box !important;
                background-clip: border-box !important;
                color: #222222 !important;
                -webkit-text-fill-color: #222222 !important;
            }
            table {
                width: 100%;
                border-collapse: collapse;
                break-inside: auto !important;
                page-break-inside: auto !important;
            }
            thead { display: table-header-group; }
            tfoot { display: table-footer-group; }
            tr, img, figure, blockquote, pre { break-inside: avoid-page; page-break-inside: avoid; }
            h1, h2, h3, h4, h5, h6 { break-after: avoid-page; page-break-after: avoid; }
            p, li, td, th { overflow-wrap: anywhere; word-break: break-word; }
            *, *::before, *::after { -webkit-print-color-adjust: exact !important; print-color-adjust: exact !important; }
        }
    """
        )
        // The asset base URL lets relative links in the HTML resolve against the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", doc.html(), "text/html", "utf-8", null)
        pageReady.first()
        delay(1000)

        // Scroll through the whole page one viewport at a time before printing.
        val viewportHeight = webView.height.coerceAtLeast(1)
        val contentHeight = webView.contentHeight
        // The height is at least 1 because a step of 0 throws. For a height of 800 and
        // contentHeight of 2000, the view scrolls to 0, 800 and 1600. If contentHeight is 0, it
        // does not scroll at all.
        for (y in 0 until contentHeight step viewportHeight) {
            webView.scrollTo(0, y)
            delay(80)
        }
        // Returning to the top before printing resets the scroll position that the loop left
        // behind.
        webView.scrollTo(0, 0)
        delay(150)

        // A timeout only gets logged, and the export goes on anyway.
        val overlayPrepared = awaitOverlayReady(PdfOverlayHider(webView))
        if (!overlayPrepared) {
            DebugLog.logMessage("PDF overlay preparation timed out after 2000ms; continuing export", "OnPrireLia")
        }

        // On any thrown Exception, the user sees a failure toast and the caller receives null.
        return try {
            PdfPrinter.printToPdf(context, fileName, html, webView, isFreeUser)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToastResource(context, R.string.export_fail)
            null
        }
    }
}

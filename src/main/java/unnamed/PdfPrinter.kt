/*
 * Renders a WebView's content to an A4 PDF in the external cache and returns the file, or null on
 * cancellation or failure. printToPdf clears the pdf directory and names the file from the text of
 * .contentP elements, falling back to the body text. It then drives the view's
 * PrintDocumentAdapter through onStart and onLayout, with a proxied layout callback handled by
 * PrintLayoutHandler, which shares the continuation and the isFinished flag. completePrint lets
 * only its first call close the descriptor, finish the adapter and resume. A non-null file is then
 * handed to onPdfPrinted on the IO dispatcher.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.webkit.WebView
import com.lorleto.prirelia.R
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object PdfPrinter {

    @JvmStatic
    fun completePrint(
        continuation: CancellableContinuation<File?>,
        fileDescriptor: ParcelFileDescriptor,
        printAdapter: PrintDocumentAdapter,
        result: File?,
        isFinished: AtomicBoolean
    ) {
        // compareAndSet admits only the first caller, so a later cancellation or error cannot
        // close the descriptor or resume the continuation a second time.
        if (isFinished.compareAndSet(false, true)) {
            // Close and onFinish failures are swallowed so that the continuation is still resumed.
            try {
                fileDescriptor.close()
            } catch (_: Throwable) {
            }
            try {
                printAdapter.onFinish()
            } catch (_: Throwable) {
            }
            if (continuation.isActive) {
                continuation.resume(result)
            }
        }
    }

    @Throws(IOException::class)
    suspend fun printToPdf(
        context: Context,
        id: String,
        html: String,
        view: WebView,
        withTitle: Boolean
    ): File? {
        val pdfDir = File(context.externalCacheDir, "pdf")

        if (!pdfDir.exists()) {
            pdfDir.mkdirs()
        }

        // Every file already in the directory is deleted before the new one is written; a null
        // listing is skipped.
        pdfDir.listFiles()?.forEach { it.delete() }

        val doc = org.jsoup.Jsoup.parse(html)

        org.jsoup.helper.Validate.notEmpty(".contentP")
        val selector = org.jsoup.select.QueryParser.parse(".contentP")
        org.jsoup.helper.Validate.notNull(selector)
        val contentElements: List<org.jsoup.nodes.Element> = org.jsoup.select.Collector.collect(selector, doc)

        // Texts are joined with single spaces, with no space while the builder is empty: "A", "B"
        // give "A B", but "", "B" give "B".
        val sb = org.jsoup.internal.StringUtil.borrowBuilder()
        for (element in contentElements) {
            if (sb.length != 0) {
                sb.append(" ")
            }
            sb.append(element.text())
        }

        val raw = org.jsoup.internal.StringUtil.releaseBuilder(sb)

        // Blank joined text, including when nothing matches .contentP, falls back to the whole
        // body's text.
        val title = if (raw.isBlank()) {
            doc.body().text()
        } else {
            raw
        }
        val trimmed = FileNameBuilder.build(id, title)

        val pdfFile = File(pdfDir, "${trimmed}.pdf")
        pdfFile.createNewFile()

        val fileDescriptor = ParcelFileDescriptor.open(
            pdfFile,
            ParcelFileDescriptor.MODE_READ_WRITE
        )

        val printAdapter: PrintDocumentAdapter = view.createPrintDocumentAdapter("MyPDF")
        val cancellationSignal = CancellationSignal()
        val isFinished = AtomicBoolean(false)
        val printAttributes = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("pdf", "print", 300, 300))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()

        return suspendCancellableCoroutine<File?> { continuation ->
            continuation.invokeOnCancellation {
                cancellationSignal.cancel()
                completePrint(continuation, fileDescriptor, printAdapter, null, isFinished)
            }

            try {
                // onStart has to come before onLayout in the adapter's lifecycle.
                printAdapter.onStart()

                val callback = PrintLayoutHandler(
                    printAdapter,
                    fileDescriptor,
                    cancellationSignal,
                    pdfFile,
                    isFinished,
                    continuation
                )
                // Proxy of the layout callback whose calls go to the handler above
                val layoutCallback = ClassProxyBuilder(
                    PrintDocumentAdapter.LayoutResultCallback::class.java
                ).also {
                    it.handler = callback
                }.build()

                printAdapter.onLayout(
                    null,
                    printAttributes,
                    null,
                    layoutCallback,
                    Bundle()
                )
            } catch (_: Exception) {
                // Exceptions from starting or laying out finish the print with null instead of
                // propagating.
                completePrint(continuation, fileDescriptor, printAdapter, null, isFinished)
            }
        }?.also { printedFile ->
            val messageOnSuccess = if (withTitle) {
                context.getString(R.string.pdf_shared_free)
            } else {
                null
            }
            // printToPdf returns only after onPdfPrinted has finished on the IO dispatcher.
            withContext(Dispatchers.IO) {
                onPdfPrinted(context, printedFile, messageOnSuccess)
            }
        }
    }
}

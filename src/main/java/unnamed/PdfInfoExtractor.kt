/*
 * Reads a PDF's title and author, treating blank values as absent, and uses the file name as the
 * title when none is found. Cancellation is checked before and after reading, and other read
 * errors are ignored.
 */
package unnamed

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class PdfInfoExtractor(
    private val file: File,
    private val fileName: String?
) {
    suspend fun extract(scope: CoroutineScope): PdfInfo = with(scope) {
        ensureActive()

        var title: String? = null
        var author: String? = null
        try {
            PdfReader.open(file).use { reader ->
                title = reader.info().dictionary.getString(PdfKeys.TITLE).takeIf { !it.isNullOrBlank() }
                author = reader.info().dictionary.getString(PdfKeys.AUTHOR).takeIf { !it.isNullOrBlank() }
            }
        } catch (t: Exception) {
            // Unreadable files keep whatever metadata was read before the failure
            if (t is CancellationException) throw t
        }

        ensureActive()

        // E.g. "report.v2.pdf" becomes "report.v2"; a name without a dot stays whole.
        val finalTitle = title ?: fileName?.substringBeforeLast('.') ?: fileName

        PdfInfo(title = finalTitle, author = author)
    }
}

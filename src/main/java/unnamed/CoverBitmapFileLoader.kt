/*
 * Renders a cover from the item's pdfFilePath with PdfCoverRenderer and returns null when the path
 * is null; an empty path is still passed on.
 */
package unnamed

import java.io.File

class CoverBitmapFileLoader(val item: NoteDetailItem.DocumentItem) {
    suspend operator fun invoke(): Any? {

        val collector = this.item
        val pdfFilePath = collector.pdfFilePath

        return if (pdfFilePath != null) {
            val cacheFile = File(pdfFilePath)

            PdfCoverRenderer.render(cacheFile)
        } else {
            null
        }
    }
}

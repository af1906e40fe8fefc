/*
 * Reads a PDF's title and author from its document information, opening the content URI through
 * the content resolver. If the PDF gives no title, the file's display name is used instead. Any
 * failure while reading the PDF is printed and swallowed, so either field can come back null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.InputStream

class PdfInfoLoader(private val context: Context, private val uri: Uri) {
    fun load(): PdfInfo {
        var title: String? = null
        var author: String? = null
        try {
            val openInputStream: InputStream? = context.contentResolver.openInputStream(uri)
            // A null stream leaves both fields null. use closes the stream and the document even
            // when reading throws.
            openInputStream?.use { stream ->
                val pdfDocument = PdfDocument.load(stream)
                pdfDocument.use { document ->
                    val documentInfo = document.documentInformation()
                    val cosDictionary = documentInfo.dictionary
                    val cosName = PdfKeys.TITLE
                    val textTitle = cosDictionary.readString(cosName)
                    // Blank values count as missing, so a title made only of whitespace still
                    // triggers the display-name fallback below.
                    title = if (textTitle == null || textTitle.isBlank()) null else textTitle
                    val cosDictionary2 = documentInfo.dictionary
                    val cosName2 = PdfKeys.AUTHOR
                    val textAuthor = cosDictionary2.readString(cosName2)
                    author = if (textAuthor == null || textAuthor.isBlank()) null else textAuthor
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        if (title == null) {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            title = cursor?.use {
                val index = it.getColumnIndex("_display_name")
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }?.let { 
                // Drops only the last extension: "report.final.pdf" becomes "report.final", and a
                // name without a dot is kept whole.
                it.substringBeforeLast(".") 
            }
        }
        return PdfInfo(title, author)
    }
}

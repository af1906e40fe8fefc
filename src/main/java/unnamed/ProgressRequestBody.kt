package unnamed

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * A file sent as a request body that reports, as it goes, the fraction sent and the bytes sent.
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val progressCallback: (Float, Long) -> Unit,
) : RequestBody() {
    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var sent = 0L
        file.source().use { source ->
            while (true) {
                val read = source.read(sink.buffer, 8192L)
                if (read == -1L) break
                sink.flush()
                sent += read
                progressCallback(if (total > 0) sent.toFloat() / total else 1f, sent)
            }
        }
    }
}

package unnamed

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Reads the channel a v1-signed APK carries in its ZIP comment (the end-of-central-directory record). */
object ZipCommentReader {
    private const val EOCD_SIGNATURE = 0x06054b50
    private const val EOCD_SIZE = 22

    private fun endOfCentralDirectory(file: RandomAccessFile): Long {
        // The record ends the file, followed only by a comment of at most 65535 bytes.
        val last = file.length() - EOCD_SIZE
        val first = maxOf(0L, last - 0xffff)
        val buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
        var at = last
        while (at >= first) {
            file.seek(at)
            file.readFully(buffer.array())
            if (buffer.getInt(0) == EOCD_SIGNATURE) return at
            at--
        }
        throw IOException("not a ZIP file: no end of central directory")
    }

    fun centralDirectoryOffset(file: RandomAccessFile): Long {
        val record = ByteBuffer.allocate(EOCD_SIZE).order(ByteOrder.LITTLE_ENDIAN)
        file.seek(endOfCentralDirectory(file))
        file.readFully(record.array())
        return record.getInt(16).toLong() and 0xffffffffL
    }

    /** The ZIP comment as UTF-8 text, trimmed; null when the APK has none. */
    fun readChannel(apk: File): String? = RandomAccessFile(apk, "r").use { file ->
        val at = endOfCentralDirectory(file)
        val record = ByteBuffer.allocate(EOCD_SIZE).order(ByteOrder.LITTLE_ENDIAN)
        file.seek(at)
        file.readFully(record.array())
        val length = record.getShort(20).toInt() and 0xffff
        if (length == 0) return null
        val comment = ByteArray(length)
        file.readFully(comment)
        String(comment, Charsets.UTF_8).trim().ifEmpty { null }
    }
}

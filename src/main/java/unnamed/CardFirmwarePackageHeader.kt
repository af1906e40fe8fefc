/*
 * Parses a fixed 20-byte header at the start of a file into four text fields. fromFile reads the
 * first 20 bytes, checks the "<<" and ">>" framing, and slices the bytes in between into
 * deviceCode (2–4), idMark (5–10), sku (11–12) and version (13–17) through readField. A short
 * file, bad framing or any thrown error yields null rather than an exception.
 */
package unnamed

import java.io.File
import java.io.FileInputStream

data class CardFirmwarePackageHeader(
    val deviceCode: String,
    val idMark: String,
    val sku: String,
    val version: String,
) {
    companion object {
        /**
         * The end index is exclusive. If every byte is printable ASCII, the slice is returned as
         * text. Otherwise the whole slice becomes lowercase hex, so bytes 0x01 and 0x41 give
         * "0141".
         */
        fun readField(start: Int, end: Int, byteArray: ByteArray): String {
            val slice = byteArray.copyOfRange(start, end)
            val isPrintable = slice.all { it in 32..126 }
            if (!isPrintable) {
                return slice.joinToString(separator = "") { "%02x".format(it) }
            }
            return String(slice)
        }

        /**
         * runCatching turns I/O errors, including a missing file, into null.
         */
        fun fromFile(file: File): CardFirmwarePackageHeader? = runCatching {
            FileInputStream(file).use { inputStream ->
                val headerBytes = ByteArray(20)
                var bytesRead = 0
                // A single read may return fewer bytes than asked, so this loops until 20 bytes
                // arrive or the stream ends.
                while (bytesRead < 20) {
                    val read = inputStream.read(headerBytes, bytesRead, 20 - bytesRead)
                    if (read < 0) break
                    bytesRead += read
                }
                // The header is framed as "<<" ... ">>"
                if (bytesRead != headerBytes.size
                    || headerBytes[0] != '<'.code.toByte()
                    || headerBytes[1] != '<'.code.toByte()
                    || headerBytes[18] != '>'.code.toByte()
                    || headerBytes[19] != '>'.code.toByte()) {
                    // This covers a file shorter than 20 bytes or a header without the framing
                    // markers.
                    null
                } else {
                    CardFirmwarePackageHeader(
                        readField(2,5,headerBytes),
                        readField(5,11,headerBytes),
                        readField(11,13,headerBytes),
                        readField(13,18,headerBytes),
                    )
                }
            }
        }.getOrNull()
    }
}

package unnamed

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The APK has no APK Signing Block (it is signed with v1 only, or not a signed APK). */
class ApkSignatureMissingException(message: String) : Exception(message)

/**
 * Reads the APK Signing Block (APK Signature Scheme v2): the block that sits just before the ZIP
 * central directory, and its ID-value pairs, where a channel may be written under its own id.
 */
object ApkSigningBlockReader {
    private const val MAGIC_LO = 0x20676953204b5041L // "APK Sig "
    private const val MAGIC_HI = 0x3234206b636f6c42L // "Block 42"

    /** The signing block's pairs, without its size fields and magic. */
    fun findSigningBlock(apk: File): ByteBuffer {
        RandomAccessFile(apk, "r").use { file ->
            val centralDirectory = ZipCommentReader.centralDirectoryOffset(file)
            if (centralDirectory < 32) throw ApkSignatureMissingException("no room for a signing block")
            val footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
            file.seek(centralDirectory - 24)
            file.readFully(footer.array())
            if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
                throw ApkSignatureMissingException("no APK Signing Block before the central directory")
            }
            val size = footer.getLong(0)
            if (size < 24 || size > centralDirectory - 8) throw IOException("bad signing block size $size")
            val pairs = ByteArray((size - 24).toInt())
            file.seek(centralDirectory - size)
            file.readFully(pairs)
            return ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN)
        }
    }

    /** Each pair: an 8-byte length, a 4-byte id, then the value. */
    fun parseIdValues(pairs: ByteBuffer): Map<Int, ByteBuffer> {
        val values = LinkedHashMap<Int, ByteBuffer>()
        while (pairs.remaining() >= 12) {
            val length = pairs.getLong()
            if (length < 4 || length > pairs.remaining()) throw IOException("bad pair length $length")
            val id = pairs.getInt()
            val value = ByteArray((length - 4).toInt())
            pairs.get(value)
            values[id] = ByteBuffer.wrap(value)
        }
        return values
    }
}

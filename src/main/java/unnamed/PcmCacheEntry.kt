/*
 * Holds a file together with a byte array and gives the pair its own equality, hashing and string
 * form.
 */
package unnamed

import java.io.File

class PcmCacheEntry(
    val file: File,
    val bytes: ByteArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PcmCacheEntry) return false

        if (file != other.file) return false
        // Arrays are compared by reference, hashing and printing use their content.
        if (bytes != other.bytes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = file.hashCode()
        // Mixes the file hash with the array's content hash using the multiplier 31, as generated
        // data classes do.
        result = 31 * result + bytes.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "CardOfflineAskAiPcmCacheEntry(file=$file, bytes=${bytes.contentToString()})"
    }
}

/*
 * Streams bytes for one cache key into a file. A chunk is accepted only when its key and total
 * length match the ones given at construction and the writer is not finished.
 */
package unnamed

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class CacheFileWriter(
    val file: File,
    val key: String,
    val expectedLength: Long,
    val recorder: CachedTokenResolver,
    val primaryKeys: UserHolder,
    val secondaryKeys: TokenHolder,
) {
    /**
     * Opening the stream truncates the file at construction. Writes go through an 8 KiB buffer and
     * are not flushed here.
     */
    private val output: BufferedOutputStream = BufferedOutputStream(FileOutputStream(file), 8 * 1024)
    var finished: Boolean = false

    fun writeIfMatches(
        candidateKey: String,
        bytes: ByteArray,
        totalLength: Long,
    ): Boolean {
        if (finished || candidateKey != key || expectedLength != totalLength) return false

        // Both holders must hold an AccountSession, or the cast throws. The resolver is called
        // with the uid and access token before each accepted chunk is written.
        val ownerUid = (primaryKeys.value as AccountSession).uid()
        val accessToken = secondaryKeys.value as AccountSession
        recorder.resolve(ownerUid, accessToken.getAccessToken())
        output.write(bytes)
        return true
    }
}

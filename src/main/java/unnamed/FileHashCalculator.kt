/*
 * Digests a file's contents on the IO dispatcher, returning null when the file does not exist;
 * `use` closes the stream afterward.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun calcFileHash(file: File, bufferSize: Int): String? {
    if (!file.exists()) return null
    return FileInputStream(file).use { input ->
        withContext(Dispatchers.IO) {
            computeDigest(bufferSize, input)
        }
    }
}

/*
 * Returns PCM audio for a base name from a directory cache, downloading it when no non-empty
 * cached file exists. The download writes to a uniquely named temporary file. That file is renamed
 * to the cache name only when the download reports success and leaves a non-empty file. The
 * temporary is deleted in every case.
 */
package unnamed

import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class PcmFileCache(
    private val audioDir: File
) {
    suspend fun resolvePcm(
        baseName: String,
        setStatus: () -> Unit,
        download: suspend (File) -> Boolean
    ): PcmCacheEntry? {
        val target = File(audioDir, "$baseName.pcm")
        // A zero-length cache file counts as missing, so it is deleted below and fetched again.
        if (target.isFile && target.length() > 0L) {
            setStatus()
            return PcmCacheEntry(
                file = target,
                data = withContext(Dispatchers.IO) {
                    target.readBytes()
                }
            )
        }

        val obsolete = target.takeIf { it.exists() }
        if (obsolete != null) {
            obsolete.delete()
        }

        if (!audioDir.exists() && !audioDir.mkdirs()) {
            return null
        }

        // The random suffix keeps concurrent downloads of the same base name from sharing a
        // temporary file.
        val temporary = File(audioDir, "$baseName-${UUID.randomUUID()}.pcm")
        // The temporary download is removed whatever the outcome
        try {
            val downloaded = download(temporary)
            if (
                downloaded &&
                temporary.isFile &&
                temporary.length() > 0L &&
                withContext(Dispatchers.IO) {
                    temporary.renameTo(target)
                }
            ) {
                val targetExists = target.isFile
                if (targetExists && target.length() > 0L) {
                    val data = withContext(Dispatchers.IO) {
                        target.readBytes()
                    }
                    return PcmCacheEntry(
                        file = target,
                        data = data
                    )
                }
            }
            // Any failed check, including a rename that returns false, yields null.
            return null
        } finally {
            // NonCancellable lets the cleanup finish even when the caller is cancelled during the
            // download.
            withContext(NonCancellable + Dispatchers.IO) {
                temporary.delete()
            }
        }
    }
}

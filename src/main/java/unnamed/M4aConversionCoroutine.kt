/*
 * On the IO dispatcher, probes the input URI and returns true only for a memory-scheme source
 * whose codec, MIME and container hints the session accepts as M4A, with a positive duration or
 * bitrate.
 */
package unnamed

import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun convertToM4a(
    input: String,
    converter: TracedSession,
): Any = withContext(Dispatchers.IO) {
    val session = converter.sessionBridge
    val source = input.toUri()
    val primarySample = session.probeAudioInfo(source, sessionBridge = null)
    source.scheme == "memory" && primarySample != null && session.isM4aCodec(
        codec = primarySample.codec,
        mimeHint = primarySample.mimeType,
        containerHint = primarySample.containerName,
    ) && (primarySample.durationMs > 0L || primarySample.bitrateBps > 0L)
}

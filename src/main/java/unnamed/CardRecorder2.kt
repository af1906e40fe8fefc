/*
 * Writes a key=value sidecar that describes a finished card PCM recording. It also wraps a
 * suspending start call so that failures reach a callback while coroutine cancellation still
 * propagates.
 */
package unnamed

import java.io.File
import java.util.concurrent.CancellationException

// Drops a stale .m4a next to the PCM file and writes a .meta file describing the recording.
internal fun writeRecordingMeta(
    pcmPath: String?,
    segment: CardRecordingSegment,
    content: AudioConfig?,
): Boolean {
    if (pcmPath == null || content == null) return false

    val pcmFile = File(pcmPath)
    // The delete runs before the size check, so the sibling file is removed even when the function
    // then returns false.
    File(pcmPath.replace(".pcm", ".m4a")).delete()
    if (!pcmFile.isFile || pcmFile.length() == 0L) return false

    // runCatching turns any exception from writing the file into false, so true means the whole
    // text was written.
    return runCatching {
        File("$pcmPath.meta").writeText(
            buildString {
                append("sample_rate=").append(content.sampleRate).append('\n')
                append("channel_count=").append(content.channelCount).append('\n')
                append("bit_depth=16\n")
                append("source=card\n")
                append("uid=").append(segment.identity.uid).append('\n')
                append("session_id=").append(segment.identity.sessionId).append('\n')
                append("segment_id=").append(segment.id).append('\n')
                append("link_gen=").append(segment.linkGen).append('\n')
            },
        )
    }.isSuccess
}

// Reports an unconfirmed start or any non-cancellation error through onFailure.
internal suspend fun startCardRecording(
    start: suspend () -> Boolean,
    onFailure: (Exception) -> Unit,
) {
    try {
        val accepted = start()
        if (!accepted) {
            onFailure(MessageException("Card recording start was not confirmed"))
        }
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so that it ends the coroutine normally instead of being
        // reported as a recording failure.
        throw exception
    } catch (exception: Exception) {
        onFailure(exception)
    }
}

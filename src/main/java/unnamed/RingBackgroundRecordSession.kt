/*
 * Mutable record of one background recording session: its directory, audio format, chunk file
 * paths, next chunk index, recorded duration and an optional lease.
 */
package unnamed

import java.io.File
import java.util.ArrayList

internal data class RingBackgroundRecordSession(
    val sessionId: String,
    val dir: File,
    var recordedDurationMs: Long = 0L,
    var sampleRate: Int,
    var channelCount: Int,
    val chunkPaths: ArrayList<String>,
    var nextChunkIndex: Int = 0,
    val sourceDeviceId: String?,
    val identity: MutexRunner,
    val leaseTicket: RecordingSourceController.RecordingSourceState?,
    val startedAtElapsedMs: Long,
)

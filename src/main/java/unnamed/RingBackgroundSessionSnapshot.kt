/*
 * Holds a recording session's duration, audio format, chunk paths, source device and capture
 * request.
 */
package unnamed

data class RingBackgroundSessionSnapshot(
    val sessionId: String,
    val recordedDurationMs: Long,
    val sampleRate: Int,
    val channelCount: Int,
    val chunkPaths: List<String>,
    val sourceDeviceId: String?,
    val identity: AudioCaptureRequest,
)

/*
 * Holds one PCM chunk with its format, timestamp and starting sample.
 */
package unnamed

data class PcmFrame(
    val data: ByteArray,
    val sampleRate: Int,
    val channels: Int,
    val timestampMs: Long,
    val startingSample: Long
)

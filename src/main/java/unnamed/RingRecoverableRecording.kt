/*
 * Identifies a recording session, its source device and whether it is paused.
 */
package unnamed

data class RingRecoverableRecording(
    val sessionId: String,
    val sourceDeviceId: String,
    val paused: Boolean,
)

/*
 * Account, device and session strings, compared together by data-class equality.
 */
package unnamed

data class RingRecordingRecoveryIdentity(
    val accountId: String,
    val deviceId: String,
    val sessionId: String,
)

/*
 * Pairs a device id with an optional session id; both values are immutable.
 */
package unnamed

data class RingRecorderLeaseRequest(
    val deviceId: String,
    val sessionId: String?
)

/*
 * Immutable data class of four strings and one integer, compared field by field.
 */
package unnamed

data class CardRecordingIdentity(
    val uid: String,
    val accountEpoch: Int,
    val mac: String,
    val authSN: String,
    val sessionId: String
)

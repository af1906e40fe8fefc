/*
 * Value holder pairing a Long generation with a nullable uid, compared by value.
 */
package unnamed

data class FirebaseAnalyticsSession(
    val generation: Long,
    val uid: String?
)

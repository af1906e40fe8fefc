/*
 * Mutable data holder for a single nullable syncTime, defaulting to null.
 */
package unnamed

data class TopicUpdateResponse(
    var syncTime: Long? = null
)

/*
 * Mutable holder for an optional list of topic versions, which stays null until assigned.
 */
package unnamed

data class TopicVersionResponse(
    var list: List<TopicVersion>? = null,
)

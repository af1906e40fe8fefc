/*
 * Mutable record of a topic's version and deletion flag, all with defaults.
 */
package unnamed

data class TopicVersion(
    var topicId: String = "",
    var version: Int = 0,
    var isDeleted: Boolean = false
)

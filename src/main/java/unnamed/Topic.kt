/*
 * Wraps a single TopicRecord as a value with data-class equality.
 */
package unnamed

data class Topic(
    val topicRecord: TopicRecord
)

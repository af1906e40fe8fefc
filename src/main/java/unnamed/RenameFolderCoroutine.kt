/*
 * Mutates the topic's name in place, then persists it through updateTopic.
 */
package unnamed

suspend fun NoteViewModel.renameFolder(topic: TopicRecord, name: String) {
    topic.name = name
    updateTopic(topic)
}

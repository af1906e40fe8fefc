/*
 * Copies the editor's name, emoji and matches into the given record, saves it through updateTopic,
 * and returns that same instance.
 */
package unnamed

suspend fun NoteViewModel.requestUpdateTopic(currentTopic: TopicRecord): TopicRecord {
    val name = topicEditor.name.value
    val emoji = topicEditor.emoji.value
    val tags = topicEditor.matches
    // The record is changed in place, so callers holding it see the edits even if the update
    // fails.
    return currentTopic.apply {
        this.name = name
        this.emoji = emoji
        this.tags = tags
        updateTopic(this)
    }
}

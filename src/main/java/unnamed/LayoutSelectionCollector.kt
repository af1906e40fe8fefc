/*
 * Saves a chosen layout mode, either as the global setting when no topic is open or as the open
 * topic's list style.
 */
package unnamed

class LayoutSelectionCollector(
    private val viewModel: NoteViewModel2,
) {
    suspend fun invoke(snapshot: LayoutSnapshot) {
        val topicId = snapshot.topicId
        if (topicId == null) {
            MediaFiles.getDataStore2(viewModel.getApplication())
                .setLayoutMode(viewModel.layoutModeKey, snapshot.mode.value)
        } else {
            // If no owned note with this id is found, nothing is saved.
            val topic = viewModel.getNoteApi().findOwnedNote(topicId) ?: return
            viewModel.updateTopic(TopicRecord.withListStyle(topic, snapshot.mode.value))
        }
    }
}

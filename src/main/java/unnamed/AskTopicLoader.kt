/*
 * Loads a topic and its note records on the IO dispatcher, then publishes them to the view model
 * as an AskTopicUiState. Type 1 topics get their notes directly by topic id. Other topics collect
 * the notes of every tag info whose tag is among the topic's tags.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AskTopicUiState
import unnamed.getPreferences

class AskTopicLoader(
    private val viewModel: AskTopicViewModel,
    private val topicId: String
) {
    suspend fun load() {
        val context = viewModel.context
        val uiState = withContext(Dispatchers.IO) {
            val viewModel = viewModel
            val noteRepository2 = viewModel.noteRepository2
            val topic = viewModel.noteRepository.findOwnedNote(topicId)
            val uid = context.getPreferences().uid()
            // If the topic is not found or there is no uid, the state still carries the topic,
            // which may be null, with an empty record list.
            if (topic == null || uid == null) return@withContext AskTopicUiState(topic = topic, records = emptyList())
            val records = if (topic.type == 1) {
                noteRepository2.fetchTopicNotes(uid, topic.id)
            } else {
                val tagInfos = noteRepository2.fetchTagInfos(uid, false)
                val tags = topic.tags.orEmpty()
                // Note ids shared by several tags are merged once, in first-seen order. For
                // example, tag A has [n1,n2] and tag B has [n2,n3], which gives [n1,n2,n3].
                val mergedNoteIds = tagInfos
                    .filter { tags.contains(it.tag) }
                    .flatMapTo(mutableListOf<String>()) { it.noteIds }
                    .toSet()
                    .toList()
                noteRepository2.fetchNotesByIds(mergedNoteIds, false)
            }
            AskTopicUiState(topic = topic, records = records)
        }
        // The value is assigned after withContext returns, so it is set on the caller's context
        // and not on IO.
        viewModel.uiState.value = uiState
    }
}

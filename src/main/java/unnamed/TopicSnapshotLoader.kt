package unnamed

import java.util.LinkedHashMap

internal class TopicSnapshotLoader(private val viewModel: SettingsAiTopicsViewModel) {
    suspend fun snapshot(): TopicsState {
        val config = ConfigManager.factory(viewModel.application)
        val records = viewModel.c.listNotes()
            .filter { it.getType() == 0 && !it.getIsArchived() }
        val order = LinkedHashMap<String, Int>().apply {
            // Maps each id to its list position; a repeated id keeps its last index.
            config.topicOrder().forEachIndexed { index, id -> this[id] = index }
        }
        val showSidebarTopics = config.showSidebarTopics()
        val sortedTopics = records.sortedWith(TopicNameComparator(TopicIndexComparator(order)))
        return TopicsState(topics = sortedTopics, showSidebarTopics = showSidebarTopics)
    }
}

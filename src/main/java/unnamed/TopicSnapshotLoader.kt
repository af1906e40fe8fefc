package unnamed

import com.google.gson.Gson
import java.util.LinkedHashMap

internal class TopicSnapshotLoader(private val viewModel: AiTopicsViewModel) {
    suspend fun snapshot(): SettingsAiTopicsUiState {
        val config = ConfigManager.getInstance(viewModel.app)
        // The signed-in user's topics; none while nobody is signed in.
        val records = config.uid?.let { viewModel.c.selectByPrefix(it) }.orEmpty()
            .filter { it.type == 0 && !it.isArchived }
        val order = LinkedHashMap<String, Int>().apply {
            // Maps each id to its list position; a repeated id keeps its last index.
            topicOrder(config).forEachIndexed { index, id -> this[id] = index }
        }
        val showSidebarTopics = config.getBoolean(SettingKey.IS_SHOW_SIDEBAR_TOPICS, true)
        val sortedTopics = records.sortedWith(TopicNameComparator(TopicIndexComparator(order)))
        return SettingsAiTopicsUiState(topics = sortedTopics, showInSidebar = showSidebarTopics)
    }

    /** The user's topic order: the topic ids in the order setting, a JSON list. */
    private fun topicOrder(config: ConfigManager): List<String> =
        Gson().fromJson(config.getSettingString(SettingKey.TOPIC_ORDER, "[]"), Array<String>::class.java).toList()
}

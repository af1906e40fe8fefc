package unnamed

import kotlinx.coroutines.withContext

internal class SettingsAiTopicsLoader(private val viewModel: SettingsAiTopicsViewModel) {
    suspend fun load() {
        // The snapshot is built on the IO dispatcher, and the state is assigned only after it
        // returns.
        val snapshot = withContext(IoDispatcher.instance) {
            TopicSnapshotLoader(viewModel).snapshot()
        }
        viewModel.d.value = snapshot
    }
}

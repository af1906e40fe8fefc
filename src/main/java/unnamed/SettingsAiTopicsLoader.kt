/*
 * Builds the topics snapshot on the IO dispatcher, then writes it to the view model's uiState
 * after withContext returns to the calling context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SettingsAiTopicsLoader(private val viewModel: AiTopicsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val snapshot = withContext(Dispatchers.IO) {
            TopicSnapshotLoader(viewModel).snapshot()
        }
        viewModel.uiState.value = snapshot
    }
}

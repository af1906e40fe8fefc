/*
 * Pushes settings state with false, then reloads the tag list into the shared state.
 */
package unnamed

import androidx.compose.runtime.MutableState

// TAG LOAD INVOKE
class LoadTagsJob(
  private val list: MutableState<List<TopicRecord>>,
  private val viewModel: AiTopicsRepository,
) {
  suspend fun run() {
    viewModel.pushSettingsState(false)
    loadTagsInto(list, viewModel)
  }
}

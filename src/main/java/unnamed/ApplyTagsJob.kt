/*
 * Saves a tag's new emoji through the tag repository, then replaces the shared tag list with a
 * fresh load.
 */
package unnamed

import androidx.compose.runtime.MutableState

// TAG APPLY INVOKE
class ApplyTagsJob(
  private val viewModel: AiTopicsRepository,
  private val tag: String,
  private val emoji: String,
  private val list: MutableState<List<TopicRecord>>,
) {
  suspend fun run() {
    viewModel.tagRepository.updateTagEmoji(tag, emoji)
    loadTagsInto(list, viewModel)
  }
}

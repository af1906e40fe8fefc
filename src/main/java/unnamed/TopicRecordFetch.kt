/*
 * Creates a topic note from the step state's current name, emoji and selected tags, returning the
 * repository's result.
 */
package unnamed

// TAG RECORD QUERY INVOKE
class TopicRecordFetch(
  private val topicStepState: TopicCreateStepState,
  private val viewModel: AiTopicsRepository,
) {
  suspend fun run(): Note? {
    return viewModel.createTopicNote(
      topicStepState.topicName.value,
      topicStepState.topicEmoji.value,
      topicStepState.selectedTags,
    )
  }
}

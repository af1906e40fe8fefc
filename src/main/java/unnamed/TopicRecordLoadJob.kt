/*
 * Builds a topic note from the step state's name, emoji and selected tags as they are at call
 * time.
 */
package unnamed

// TAG RECORD LOAD INVOKE
class TopicRecordLoadJob(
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

/*
 * Creates a topic entry from the step state's current name, emoji and matches, and returns the
 * result of that call.
 */
package unnamed

internal suspend fun tagManagerSaveSuspend(topicState: TopicCreateStepState, viewModel: NoteViewModel2): Any? {
    return viewModel.createTopicEntry(topicState.name.value, topicState.emoji.value, topicState.matches)
}

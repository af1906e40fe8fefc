/*
 * Passes the given topic record to the view model's updateTopic.
 */
package unnamed

internal suspend fun tagManagerRefreshSuspend(topic: TopicRecord, viewModel: NoteViewModel2) {
    viewModel.updateTopic(topic)
}

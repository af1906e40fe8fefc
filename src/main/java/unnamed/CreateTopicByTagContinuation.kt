/*
 * Packages topic creation as a suspend function object, reading the view model's editor name,
 * emoji and matches at call time.
 */
package unnamed

class CreateTopicByTagContinuation(
    private val viewModel: NoteViewModel2,
) : suspend () -> NoteTopicQuoteMigrationConstrain.CreateTopicResult {
    override suspend fun invoke(): NoteTopicQuoteMigrationConstrain.CreateTopicResult {
        val editor = viewModel.topicEditor
        return viewModel.createTopicEntry(
            editor.name.value,
            editor.emoji.value,
            editor.matches
        )
    }
}

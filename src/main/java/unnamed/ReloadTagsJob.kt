/*
 * Loads notes from the note repository and returns that call's result.
 */
package unnamed

class ReloadTagsJob(
  private val viewModel: AiTopicsRepository,
) {
  suspend fun run() = viewModel.noteRepository.loadNotes()
}

/*
 * Opens the template library and, when it returns a card, saves it as a custom card and submits it
 * to the note's ask flow.
 */
package unnamed

class SummaryToLibraryEffect(
    private val activity: ActivityEvent,
    private val viewModel: NoteDetailViewModel
) {

    suspend fun run() {

        val launchTemplateLibrary = TemplateLibraryComposables.launchTemplateLibrary(activity, "summary_to_library")
        // A null result ends the effect without saving or submitting anything.
        if (launchTemplateLibrary == null) {
            return
        }
        val configManager = ConfigManager.getInstance(viewModel.getApplication())
        configManager.saveCustomCard(launchTemplateLibrary)
        viewModel.onAskSubmitted(launchTemplateLibrary)
    }
}

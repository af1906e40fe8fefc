/*
 * Suspends while the note view model refreshes its tags, and does nothing else.
 */
package unnamed

internal class NoteDrawerSuspendAction(
    private val noteViewModel: NoteViewModel2,
) {
    public suspend fun invokeSuspend() {
        noteViewModel.refreshTags()
    }
}

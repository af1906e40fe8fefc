/*
 * Forwards the string to the view model's noteRepository fetch and returns the result.
 */
package unnamed

suspend fun NoteDetailViewModel.noteRepositoryFunctionReference(s: String) =
    noteRepository.fetch(s);

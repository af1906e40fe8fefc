/*
 * Passes the image item's id, as a one-item list, to replaceMemos for this note.
 */
package unnamed

internal suspend fun refreshNoteDetail(
    viewModel: NoteDetailViewModel,
    item: NoteItem.ImageItem
) {
    viewModel.noteRepository.replaceMemos(
        viewModel.noteId,
        listOf(item.id)
    )
}

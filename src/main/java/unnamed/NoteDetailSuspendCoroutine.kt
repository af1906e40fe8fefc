/*
 * Returns the tag records from the view model's tag repository loadAll call.
 */
package unnamed

internal suspend fun suspendNoteDetailTags(viewModel: NoteDetailViewModel): List<TagRecord> {
    return viewModel.tagRepository.loadAll()
}

package unnamed

// A trashed note goes to updateEachNote; any other note is moved to the trash.
suspend fun NoteFlagToggle(
    note: NoteRecord,
    viewModel: NoteViewModel2
) {
    // A trashed note is not trashed again; it goes to updateEachNote whole.
    if (note.isTrashed) {
        val noteList = listOf(note)
        viewModel.updateEachNote(noteList)
    } else {
        val idSet = setOf(note.id)
        viewModel.updateNotesTrashed(idSet, isTrashed = true)
    }
}

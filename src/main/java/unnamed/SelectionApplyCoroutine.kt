/*
 * Batch-updates every selected note with the inverse of selected, then clears the selection.
 */
package unnamed

internal suspend fun SelectionApplyCoroutine(viewModel: NoteViewModel2, holder: DrawerStateHolder, selected: Boolean) {
    // Copied into a set before the selection is cleared.
    val set = CollectionUtils2.toSet(holder.selectedIds)
    viewModel.updateNotesBatch(set, !selected)
    holder.clearSelection()
}

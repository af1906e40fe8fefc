/*
 * Renames the tag in the repository, then emits a Renamed list state carrying the new name, then
 * refreshes tags, in that order.
 */
package unnamed

class RequestTagRenameAction(
    private val viewModel: NoteViewModel2,
    private val oldName: String,
    private val newName: String,
) {
    suspend fun invoke() {
        NoteRepository2.renameTag(viewModel.getNoteRepository(), oldName, newName)
        viewModel.getListSource().emit(
            ListItem.Renamed(newName)
        )
        viewModel.refreshTags()
    }
}

/*
 * Renames a tag in the repository, then reloads the tag state so the list shows the new name.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TagRenameEffect(
    private val viewModel: NoteViewModel2,
    private val oldName: String,
    private val newName: String,
    private val state: MutableState<List<TagInfo>>
) {
    suspend operator fun invoke() {
        NoteRepository2.renameTag(
            repository = viewModel.noteRepository,
            oldName = oldName,
            newName = newName
        )
        // Runs only after renameTag returns, so the reload sees the renamed tag.
        state.updateFromTags(viewModel)
    }
}

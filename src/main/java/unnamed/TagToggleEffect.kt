/*
 * Passes the item's tag and selected flag to deleteTag, then reloads the tag state from the view
 * model.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TagToggleEffect(
    private val viewModel: NoteViewModel2,
    private val state: MutableState<List<TagInfo>>
) {
    suspend operator fun invoke(item: TagInfo, selected: Boolean) {
        viewModel.deleteTag(item.tag, selected)
        state.updateFromTags(viewModel)
    }
}

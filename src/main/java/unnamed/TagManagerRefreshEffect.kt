/*
 * Same body as TagManagerLoadEffect: repopulates the tag state from the view model.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TagManagerRefreshEffect(
    private val state: MutableState<List<TagInfo>>,
    private val viewModel: NoteViewModel2
) {
    suspend operator fun invoke() {
        state.updateFromTags(viewModel)
    }
}
